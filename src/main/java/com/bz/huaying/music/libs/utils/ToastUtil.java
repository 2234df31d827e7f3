package com.bz.huaying.music.libs.utils;

import android.content.Context;

import com.bz.huaying.music.utils.ToastShowUtil;

public class ToastUtil {

    public static void showTextToast(Context context, String msg) {
        ToastShowUtil.showTextToast(context, msg);
    }
}
