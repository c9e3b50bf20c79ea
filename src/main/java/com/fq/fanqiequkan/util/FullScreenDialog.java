/*
 * Sets up the window in the constructor: no title, a transparent background, and full width and
 * height, so any content view set afterwards spans the screen.
 */
package com.fq.fanqiequkan.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog filling the screen, without title or background, so the content view draws its own.
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before the decor view exists, which is why it runs
        // before getDecorView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // The decor is made now: making it later would reset a floating window to wrap_content.
        window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
