// stand-in for the private lmlibrary: one shared Gson for turning replies into beans.
package com.lmlibrary.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static GsonUtils instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtils gsonIntance() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }

    public <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
