/*
 * getInstance keeps one dialog in a static field and replaces it whenever a different activity
 * asks, so each caller gets a dialog for its own screen. show and dismiss are guarded so that
 * repeated or late calls do nothing.
 */
package com.bz.huaying.music.View;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import com.bz.huaying.music.ui.BaseActivity;

/**
 * 请求时的加载框，每个界面一个
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog instance;
    private final BaseActivity activity;

    private LoadingDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(new ProgressBar(activity));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps don't close it, but the dialog can still be cancelled with the back key.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(BaseActivity activity) {
        // For example, if activity A asks and then B asks, B gets a new dialog; if A asks again,
        // another one is built.
        if (instance == null || instance.activity != activity) {
            instance = new LoadingDialog(activity);
        }
        return instance;
    }

    @Override
    public void show() {
        // This skips a second show, and also skips showing on a finishing activity, whose window
        // may be gone.
        if (!isShowing() && !activity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
