/*
 * Asks Umeng for the user's profile on a platform and turns its callback into one of three
 * OnLoginListener calls, each tagged with the platform. The platform is named to Umeng by its enum
 * name, such as WECHAT, QQ or SINA. The package-private login is reached through LoginUtil, which
 * first checks that the client app is installed.
 */
package com.bz.huaying.music.wxapi;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;

import java.util.Map;

/**
 * 通过友盟授权取得第三方账号的资料
 */
public class UmengLogin {

    static void login(Activity activity, final Platform platform, final OnLoginListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.name(), new UMShareAPI.AuthListener() {
            @Override
            public void onComplete(Map<String, String> data) {
                // Only the uid, name, gender and iconurl entries are kept; a key absent from the
                // map becomes null in LoginData.
                listener.onSucceed(platform, new LoginData(data.get("uid"), data.get("name"), data.get("gender"), data.get("iconurl")));
            }

            @Override
            public void onError(Throwable t) {
                listener.onError(platform, t);
            }

            @Override
            public void onCancel() {
                listener.onCancel(platform);
            }
        });
    }

    public interface OnLoginListener {
        void onSucceed(Platform platform, LoginData loginData);

        void onError(Platform platform, Throwable throwable);

        void onCancel(Platform platform);
    }

    /**
     * Read-only profile fields; sex holds the gender value just as Umeng returned it.
     */
    public static class LoginData {
        private final String id;
        private final String name;
        private final String sex;
        private final String avatar;

        LoginData(String id, String name, String sex, String avatar) {
            this.id = id;
            this.name = name;
            this.sex = sex;
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
