package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** Stand-in for the SmartRefreshLayout library (not served by any registry): a text footer. */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        // The text is fixed here, while the library's footer changes its text as loading starts
        // and ends.
        setText("上拉加载更多");
    }
}
