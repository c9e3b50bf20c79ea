/*
 * Spaces the cards of a horizontal RecyclerView by writing margins onto each child's layout
 * params. The first and last cards get a wide outer margin of 110dp, and every card gets 10dp on
 * its right in between.
 */
package com.fq.fanqiequkan.adapter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration{

    int mPageMargin=10;//dp
    int mLeftPageVisibleWidth=110;//dp

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition=parent.getChildAdapterPosition(view);
        int itemCount=parent.getAdapter().getItemCount();

        int left;
        int right;

        if (itemPosition==0){
            left=dpToPx(mLeftPageVisibleWidth);
            right=0;
        }else {
            left=0;
            right=dpToPx(mPageMargin);
        }

        // This branch always decides the right margin, replacing whatever the branch above set. A
        // list with one item gets 110dp on both sides.
        if (itemPosition==itemCount-1){
            right=dpToPx(mLeftPageVisibleWidth);
        }else {
            right=dpToPx(mPageMargin);
        }

        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)view.getLayoutParams();
        layoutParams.setMargins(left,0,right,0);
        view.setLayoutParams(layoutParams);

        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Example: at density 2.0, 10dp becomes (int)(20 + 0.5) = 20px. At density 1.5, it becomes
     * (int)(15.5) = 15px.
     */
    private int dpToPx(Integer num){
        return (int)(num* Resources.getSystem().getDisplayMetrics().density+0.5f);
    }

}
