package com.bz.huaying.music.activity;

import android.view.View;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.View.LoadingDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.lmlibrary.UserUtils;
import com.lzy.okgo.OkGo;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;

/**
 * Helpers of the search, comment, playlist and points tests: a user of the test's own (so its
 * writes touch no seeded data) and the pull gestures of the refresh layout.
 */
public class MyData {

    private static int users;

    /** Registers a new user through the server's SMS and register paths and logs it in. */
    public static String newUser() {
        UserUtils.loginOut(false);
        String phone;
        do {
            phone = String.format("1779509%04d", ++users);
        } while (MusicServer.store().userByPhone(phone) != null);
        assertEquals(0, AppTest.post("/api/base_api/sendSms", "phone", phone, "send_type", "1").get("code").getAsInt());
        String token = AppTest.post("/api/base_api/register", "phone", phone, "password", "abc123", "code", AppTest.sms(phone))
                .getAsJsonObject("data").get("token").getAsString();
        UserUtils.login(token, "");
        return phone;
    }

    /** Logs in the seeded user with the password the server now holds (other tests may change it). */
    public static void loginSeeded() {
        AppTest.login(AppTest.PHONE, "" + MusicServer.store().userByPhone(AppTest.PHONE).get("password"));
    }

    /** A playlist of the logged-in user; its id. */
    public static String newPlaylist(String name) {
        return AppTest.post("/api/user_song/createSonglist", "name", name).getAsJsonObject("data").get("id").getAsString();
    }

    /** Waits until the screen's requests are answered (its loading dialog closes and no call is left). */
    public static void settle(BaseActivity screen) {
        AppTest.waitUntil(() -> !LoadingDialog.getInstance(screen).isShowing()
                && OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        AppTest.idle();
    }

    /** A drag down from the top of the refresh layout (refresh). */
    public static void pullDown(View layout) {
        drag(layout, 10, 300);
    }

    /** A drag up at the end of the refresh layout (load more). */
    public static void pullUp(View layout) {
        drag(layout, 300, 10);
    }

    private static void drag(View layout, float fromY, float toY) {
        AppTest.drag(layout, 50, fromY, 50, toY);
        AppTest.idle();
    }
}
