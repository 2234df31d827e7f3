// stand-in for Umeng share/login (a sign-in service, not rebuilt): the shared instance; an authorization always ends in its error callback
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, String platform, AuthListener listener) {
        listener.onError(new IllegalStateException("第三方登录服务不可用"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface AuthListener {
        void onComplete(Map<String, String> data);

        void onError(Throwable t);

        void onCancel();
    }
}
