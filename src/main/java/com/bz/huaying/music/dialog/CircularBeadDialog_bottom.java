/*
 * Bottom-anchored dialog: it shows the given view with the given theme, then rewrites its window
 * attributes so the window fills the screen width, takes its height from the content and sits on
 * the bottom edge. Both constructors end in that same window setup.
 */
package com.bz.huaying.music.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CircularBeadDialog_bottom extends Dialog {

    private static int default_width = 300;

    private static int default_height = 150;

    public CircularBeadDialog_bottom(Context context, View layout, int style) {
        this(context, default_width, default_height, layout, style);
    }

    public CircularBeadDialog_bottom(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        // The edited params only reach the window when they are written back here, after the
        // content view has been set.
        window.setAttributes(params);
    }
}
