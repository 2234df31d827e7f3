/*
 * Adds a loading dialog to the JSON callback: it is shown for the given activity when a request
 * starts and dismissed when the request finishes.
 */
package com.bz.huaying.music.callbck;

import com.bz.huaying.music.View.LoadingDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    BaseActivity activity;

    public DialogCallback(BaseActivity activity ) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if(LoadingDialog.getInstance(activity) != null){
            // Any exception from show is swallowed, so the request still proceeds.
            try {
                LoadingDialog.getInstance(activity).show();
            } catch (Exception e) {
            }
        }

    }


    @Override
    public void onFinish() {
        if(LoadingDialog.getInstance(activity) != null){
            LoadingDialog.getInstance(activity).dismiss();
        }
    }
}
