// stand-in for the private lmlibrary: toasts shown with the application context.
package com.lmlibrary.utils;

import android.widget.Toast;

import com.lmlibrary.base.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
