// stand-in for the private lmlibrary: the logged-in user's token and id, kept in SpUtils.
package com.lmlibrary;

import com.lmlibrary.utils.SpUtils;

public class UserUtils {

    public static void login(String token, String userId) {
        SpUtils.getInstance().put("token", token);
        SpUtils.getInstance().put("user_id", userId);
    }

    /** Forgets the user; the callers open the login screen themselves. */
    public static void loginOut(boolean isToLogin) {
        SpUtils.getInstance().remove("token");
        SpUtils.getInstance().remove("user_id");
    }

    public static String getToken() {
        return (String) SpUtils.getInstance().get("token", "");
    }

    public static String getUserId() {
        return (String) SpUtils.getInstance().get("user_id", "");
    }
}
