/*
 * Lazily created single instance of this subclass; synchronized so that concurrent first calls
 * still create only one.
 */
package com.bz.huaying.music.utils;

/**
 * 应用内的 Gson 工具，与 lmlibrary 的相同
 */
public class GsonUtils extends com.lmlibrary.utils.GsonUtils {

    private static GsonUtils instance;

    public static synchronized GsonUtils gsonIntance() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }
}
