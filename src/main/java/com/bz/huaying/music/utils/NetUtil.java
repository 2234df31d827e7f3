/*
 * Reports whether an active network exists and is connected, using the application context from
 * HPApplication, so no caller context is needed; no active network gives false.
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bz.huaying.music.application.HPApplication;

public class NetUtil {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) HPApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
