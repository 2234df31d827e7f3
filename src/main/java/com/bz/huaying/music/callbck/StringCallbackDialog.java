/*
 * Extends OkGo's StringCallback, so bodies arrive as Strings; the loading dialog appears in
 * onStart and is dismissed in onFinish, after success or error.
 */
package com.bz.huaying.music.callbck;

import com.bz.huaying.music.View.LoadingDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.lzy.okgo.request.base.Request;

/**
 * 返回文本的请求回调：请求期间显示界面的加载框，结束后关闭
 */
public abstract class StringCallbackDialog extends com.lzy.okgo.callback.StringCallback {

    private BaseActivity activity;

    public StringCallbackDialog(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // Showing a dialog on a finishing activity can fail with a bad window token, so it is
        // skipped then; onFinish dismisses whenever the activity is non-null.
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).show();
        }
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
    }
}
