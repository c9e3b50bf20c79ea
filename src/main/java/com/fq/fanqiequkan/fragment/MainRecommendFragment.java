/*
 * Hosts a drama feed widget obtained from AdManager, with a caption above it. Each time the widget
 * reports a video playing, the listener shows its title and description and stores its cover,
 * title, total, id and status in fields. Tapping the next button packs those fields into a
 * SelectedDramaBean and opens the detail screen with showChoiceView set, so the tap acts on the
 * drama that played last.
 */
package com.fq.fanqiequkan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.djx.IDJXWidget;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.DramaDetailActivity;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;

import java.util.Map;

public class MainRecommendFragment extends BaseFragment {
    final String TAG = "MainRecommendFragment";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    IDJXWidget idjxWidget;
    String cover, title;
    int total;
    long dramaId;
    int status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        // Pads the title by the status bar height so the status bar does not cover it.
        mTvTitle.setPadding(0, statusBarHeight, 0, 0);

        idjxWidget = AdManager.getInstance().loadDrawDrama();
        // If no widget is returned, the container stays empty, but the listener and buttons are
        // still set up.
        if (idjxWidget != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, idjxWidget.getFragment()).commit();
        }
        AdManager.getInstance().setDrawDramaListener(new AdManager.DrawDramaListener() {
            @Override
            public void onDJXVideoPlay(Map<String, Object> info) {
                mTvTitle.setText((String) info.get("title"));
                mTvDesc.setText((String) info.get("desc"));
                cover = (String) info.get("cover_image");
                title = (String) info.get("title");
                // These casts unbox, so total and status must arrive as Integer and drama_id as
                // Long; a missing or differently typed value throws here.
                total = (int) info.get("total");
                dramaId = (long) info.get("drama_id");
                status = (int) info.get("status");
            }
        });
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any video has played, the fields hold null and 0, and those defaults are
                // sent.
                SelectedDramaBean drama = new SelectedDramaBean();
                drama.setCoverImage(cover);
                drama.setTitle(title);
                drama.setTotal(total);
                // The id is passed as its decimal string.
                drama.setPlayletId(String.valueOf(dramaId));
                drama.setStatus(status);
                mBundle = new Bundle();
                mBundle.putSerializable("dramaData", drama);
                mBundle.putBoolean("showChoiceView", true);
                startActivity(DramaDetailActivity.class, mBundle);
                LogUtils.d(TAG, "onItemChildClick");
            }
        });
        mTvNext.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }
}
