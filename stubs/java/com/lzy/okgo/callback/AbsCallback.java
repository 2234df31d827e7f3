// stand-in for OkGo 3: a callback that only has to convert and take the success.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.OkLogger;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        OkLogger.e("request failed: " + response.getException());
    }

    @Override
    public void onFinish() {
    }
}
