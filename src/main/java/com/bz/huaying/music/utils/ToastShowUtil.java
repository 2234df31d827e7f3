/*
 * Shows a short toast through the application context of the given context; the one-argument
 * overload takes its context from HPApplication.getContext().
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.widget.Toast;

import com.bz.huaying.music.application.HPApplication;

public class ToastShowUtil {

    public static void showTextToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTextToast(String msg) {
        showTextToast(HPApplication.getContext(), msg);
    }
}
