/*
 * Abstract OkGo callback whose conversion returns the whole body as a String through
 * StringConvert.
 */
package com.bz.huaying.music.callbck;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

/**
 * 返回文本的请求回调，不显示加载框
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        String body = new StringConvert().convertResponse(response);
        // The body is already read into a String, so the response is closed here to release its
        // connection.
        response.close();
        return body;
    }
}
