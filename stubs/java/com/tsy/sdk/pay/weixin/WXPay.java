// stand-in for the WeChat pay SDK wrapper (billing is not rebuilt): every payment ends unpaid, on the
// main thread: onError(NO_OR_LOW_WX) when WeChat is not installed, else onError(ERROR_PAY)
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class WXPay {
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY = 3;
    private static WXPay sInstance;
    private final Context mContext;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * wxAppId is ignored here, while the library's wrapper registers it with the WeChat API, and
     * its doPay then sends a real pay request to WeChat.
     */
    public static void init(Context context, String wxAppId) {
        if (sInstance == null) sInstance = new WXPay(context);
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        final int error = isWeChatInstalled() ? ERROR_PAY : NO_OR_LOW_WX;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(error);
            }
        });
    }

    private boolean isWeChatInstalled() {
        try {
            mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
