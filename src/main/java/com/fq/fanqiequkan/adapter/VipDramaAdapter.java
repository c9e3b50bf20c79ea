/*
 * Shows video demo rows, each with a cover image over a SurfaceView, and plays one row's video at
 * a time through a single MediaPlayer. convert records each bound row's views at the item's data
 * index in three parallel lists. playMedia looks up the holder and cover at a position, releases
 * any earlier player, shows every cover, and prepares the new player asynchronously. The prepared
 * callback starts playback and hides that row's cover. The completion callback puts the cover back
 * and notifies the listener.
 */
package com.fq.fanqiequkan.adapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.util.GlideUtils;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each bound row puts its cover ImageView, SurfaceView and SurfaceHolder at its position in
 * parallel lists, and this adapter receives the surface callbacks for every holder.
 */
public class VipDramaAdapter extends BaseQuickAdapter<FeatureListBean.VipPopup.VideoDemo, BaseViewHolder> implements SurfaceHolder.Callback {
    final String TAG = "VipDramaAdapter";
    /**
     * Indexed by data position; slots for rows not yet bound hold null.
     */
    List<SurfaceHolder> surfaceHolders = new ArrayList<>();
    /**
     * One player shared by all rows; null before the first playMedia and after release.
     */
    private MediaPlayer mediaPlayer;
    List<ImageView> imageViews = new ArrayList<>();
    List<SurfaceView> surfaceViewList = new ArrayList<>();
    /**
     * Optional; when null, finished videos keep their cover hidden.
     */
    VideoPlayListener videoPlayListener;

    public VipDramaAdapter(int layoutResId, @Nullable List<FeatureListBean.VipPopup.VideoDemo> data) {
        super(layoutResId, data);
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Does nothing but log unless the position is within the lists and its holder is set. For
     * example, if only rows 0 and 2 were bound, the lists have size 3 with null at 1, so
     * playMedia(1) only logs.
     */
    public void playMedia(int position) {
        if (!ListUtil.isEmpty(surfaceHolders) && surfaceHolders.size() > position && surfaceHolders.get(position) != null) {
            // Shows every cover first, so the row that was playing before gets its cover back.
            for (ImageView imageView : imageViews) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
            // Releasing before creating keeps at most one player alive.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            String playUrl = getData().get(position).getVideo();
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDisplay(surfaceHolders.get(position));
                mediaPlayer.setDataSource(mContext, Uri.parse(playUrl));
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Returns at once; playback starts only in the prepared listener below.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // Failures are only logged; no listener is told.
                LogUtils.d(TAG, "playVideo Exception");
            }
            //准备完成后开始播放并隐藏封面
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                // Hides the cover so the video drawn on the surface shows.
                imageViews.get(position).setVisibility(View.GONE);
            });
            //播放完毕监听
            mediaPlayer.setOnCompletionListener(mp -> {
                // Both the cover restore and playFinish depend on a listener being set.
                if (videoPlayListener != null) {
                    imageViews.get(position).setVisibility(View.VISIBLE);
                    LogUtils.d(TAG, "playMedia setOnCompletionListener");
                    videoPlayListener.playFinish();
                }
            });
        } else {
            LogUtils.d(TAG, "ListUtil.isEmpty(surfaceHolders):" + ListUtil.isEmpty(surfaceHolders));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FeatureListBean.VipPopup.VideoDemo item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        GlideUtils.load(mContext, imageView, item.getCover());
        // Kept at the item's position, which playMedia reads: a rebound row replaces its entry.
        int position = getData().indexOf(item);
        // Pads all three lists with nulls so set() at the position is in range; with empty lists
        // and position 2, three nulls are added and index 2 is then filled.
        while (imageViews.size() <= position) {
            imageViews.add(null);
            surfaceHolders.add(null);
            surfaceViewList.add(null);
        }
        imageViews.set(position, imageView);
        SurfaceView surfaceView = helper.getView(R.id.sv_video);
        SurfaceHolder holder = surfaceView.getHolder();
        // The adapter's surface callbacks only log; the display is attached to the player in
        // playMedia.
        holder.addCallback(this);
        surfaceHolders.set(position, holder);
        surfaceViewList.set(position, surfaceView);
    }

    /**
     * Releases the player of the last playMedia, e.g. when the screen closes.
     */
    public void release() {
        // Nulling the field makes a second call do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        LogUtils.d(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        LogUtils.d(TAG, "surfaceDestroyed");
    }

    /**
     * Called from the completion listener in playMedia.
     */
    public interface VideoPlayListener {
        void playFinish();
    }
}
