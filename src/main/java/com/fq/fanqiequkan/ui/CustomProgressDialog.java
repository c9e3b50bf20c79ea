/*
 * A dialog whose only content is a ProgressBar made in code, styled by the given theme; touches
 * outside the dialog do not close it.
 */
package com.fq.fanqiequkan.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog with a spinning ProgressBar, shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(getContext()));
        setCanceledOnTouchOutside(false);
    }
}
