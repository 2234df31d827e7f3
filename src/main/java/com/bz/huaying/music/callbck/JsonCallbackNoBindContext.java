/*
 * OkGo callback that needs no activity and hands body parsing to JsonConvert. It passes along the
 * Type or Class given at construction, or else the type argument of its own generic superclass.
 */
package com.bz.huaying.music.callbck;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallbackNoBindContext<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallbackNoBindContext() {
    }

    public JsonCallbackNoBindContext(Type type) {
        this.type = type;
    }

    public JsonCallbackNoBindContext(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // This only works from a subclass that fixes T, e.g. new
                // JsonCallbackNoBindContext<ResponseBean<Foo>>() {}; otherwise the cast fails. The
                // type it finds is cached in type for later calls.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }
}
