package com.bz.huaying.music.utils;

import android.os.SystemClock;
import android.view.View;

public class ClickUtil {
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /** 防重复点击：true when the same view was clicked less than ms milliseconds ago. */
    public static boolean isFastClick(int ms, View v) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = v.getId() == lastViewId && now - lastClickTime < ms;
        lastClickTime = now;
        lastViewId = v.getId();
        return fast;
    }
}
