// stand-in for OkGo 3: its log.
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {

    public static void e(String msg) {
        Log.e("OkGo", msg);
    }
}
