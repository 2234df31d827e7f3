// stand-in for the Alipay pay SDK wrapper (billing is not rebuilt): every payment ends unpaid, in
// onError(ERROR_PAY) on the main thread
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    public static final int ERROR_PAY = 2;
    private final AlipayResultCallBack mCallback;

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) mCallback.onError(ERROR_PAY);
            }
        });
    }
}
