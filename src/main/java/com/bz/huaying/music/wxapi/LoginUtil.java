/*
 * Starts a third-party login through Umeng only when the platform's client app is installed,
 * tested by looking up its package; otherwise the listener's onError gets an IllegalStateException
 * naming the platform. The hosting Activity must pass its onActivityResult on so that Umeng gets
 * the authorization result.
 */
package com.bz.huaying.music.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.UMShareAPI;

/**
 * 微信、QQ、微博登录
 */
public class LoginUtil {

    public static boolean isAppInstalled(Context context, Platform platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        if (!isAppInstalled(activity, platform)) {
            listener.onError(platform, new IllegalStateException("暂未安装" + platform.label));
            return;
        }
        UmengLogin.login(activity, platform, listener);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
