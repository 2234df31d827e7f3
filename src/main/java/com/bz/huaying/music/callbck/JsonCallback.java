/*
 * OkGo callback whose conversion step works out T at runtime and hands the body to JsonConvert.
 */
package com.bz.huaying.music.callbck;

import com.bz.huaying.music.ui.BaseActivity;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 把返回的 json 转成子类声明的 T
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    public JsonCallback(BaseActivity activity) {
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Reads the type argument from the direct superclass of the runtime class. This works only
        // for a class that extends JsonCallback<X> with a concrete X, such as an anonymous new
        // JsonCallback<X>(activity) {}; a raw subclass makes the cast fail.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }
}
