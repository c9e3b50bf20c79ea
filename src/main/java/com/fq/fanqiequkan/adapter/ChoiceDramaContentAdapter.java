/*
 * Binds one episode cell in an episode picker grid. The cell shows the episode number, a running
 * playing icon with highlight when selected, and a lock badge for episodes past the free count.
 * The free count comes from setFreeNum, and the member flag is read from SPUtils when the adapter
 * is built.
 */
package com.fq.fanqiequkan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.ChoiceDramaContentBean;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.VoicePlayingIcon;

import java.util.List;

public class ChoiceDramaContentAdapter extends BaseQuickAdapter<ChoiceDramaContentBean, BaseViewHolder> {
    public ChoiceDramaContentAdapter(int layoutResId, @Nullable List<ChoiceDramaContentBean> data) {
        super(layoutResId, data);
        if (SPUtils.getUserInfo()!=null)
        {
            isVip= SPUtils.getUserInfo().isMember();
        }
    }
    /**
     * Highest free episode index. It stays 0 until setFreeNum is called, so until then every index
     * above 0 gets the badge.
     */
    int freeNum;
    /**
     * Only the constructor here assigns this, so a membership change after the adapter is built
     * does not reach it.
     */
    boolean isVip;

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChoiceDramaContentBean item) {
        VoicePlayingIcon voicePlayingIcon=helper.getView(R.id.voice_play_icon);

        helper.setText(R.id.tv_content, String.valueOf(item.getIndex()));
        // Both branches set every state because a recycled cell keeps the animation and selection
        // of the row it showed before.
        if (item.isSelect)
        {
            voicePlayingIcon.setVisibility(View.VISIBLE);
            voicePlayingIcon.start();
           helper.getView(R.id.cl_content_root).setSelected(true);
           helper.getView(R.id.tv_content).setSelected(true);
        }else
        {
            voicePlayingIcon.setVisibility(View.GONE);
            voicePlayingIcon.stop();
            helper.getView(R.id.cl_content_root).setSelected(false);
           helper.getView(R.id.tv_content).setSelected(false);
        }
        // Example: with freeNum 5, episode 5 has no badge and episode 6 shows one, unlocked for
        // members and locked for others.
        if (item.getIndex() > freeNum) {
            //判断是否需要展示锁
            helper.getView(R.id.cl_clock).setVisibility(View.VISIBLE);
            ImageView clockImg=helper.getView(R.id.iv_clock);
            //判断是否是会员

            if (isVip) {
                helper.getView(R.id.cl_clock).setSelected(false);
                clockImg.setImageResource(R.mipmap.ic_unclock);
            } else {
                helper.getView(R.id.cl_clock).setSelected(true);
                clockImg.setImageResource(R.mipmap.ic_clock);
            }
        } else {
            helper.getView(R.id.cl_clock).setVisibility(View.GONE);
        }
    }

}
