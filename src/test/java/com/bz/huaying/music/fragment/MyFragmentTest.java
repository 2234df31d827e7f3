/*
 * Drives the 我的 tab of the main screen under Robolectric and checks it against the server's data:
 * logging out, the user info shown, the daily sign-in, the entries that start other screens and
 * the two web pages. Every test except the logout one starts from openMy. openMy selects the tab
 * and waits for the nickname 小华, so the user info is bound before any assertion reads the views.
 * Expected values come from server responses or MusicServer.store() rather than fixed strings, so
 * the assertions follow whatever data the server holds.
 */
package com.bz.huaying.music.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.huaying.music.Host;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.MainScreen;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.JiFenMsgActivity;
import com.bz.huaying.music.activity.LoginActivity;
import com.bz.huaying.music.activity.MsgInfomationActivity;
import com.bz.huaying.music.activity.MyFensiActivity;
import com.bz.huaying.music.activity.MyGuanZhuActivity;
import com.bz.huaying.music.activity.MyIndexActivity;
import com.bz.huaying.music.activity.MyInfomationActivity;
import com.bz.huaying.music.activity.MyPingLunActivity;
import com.bz.huaying.music.activity.RememberActivity;
import com.bz.huaying.music.activity.SettingActivity;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import stubserver.MusicServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends MainScreen {

    /** 退出登录, confirmed, forgets the token, opens the login screen and closes the main screen. */
    @Test
    public void logsOutAfterTheConfirmation() {
        // login runs before the screen opens, so the 我的 tab has a session to end.
        login();
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.btn_buttom_my));
        tap(main.findViewById(R.id.text_cancle_login));
        // The confirmation is read from the most recent AlertDialog that Robolectric recorded, so
        // no other dialog may open between the tap and this line.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出？", shadowOf(dialog).getMessage());
        // Clearing the recorded starts first means getNextStartedActivity below returns the
        // activity launched by the positive button, not one started while the main screen came up.
        shadowOf(main).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the work posted by the click run before the token and the started activity are
        // checked.
        idle();
        assertEquals("", UserUtils.getToken());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the main screen called finish rather than staying beneath the
        // login screen.
        assertTrue(main.isFinishing());
    }

    /** The main screen on its 我的 tab once the user's info is shown. */
    private static MyFragment openMy() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_buttom_my));
        MyFragment my = tab(main, MyFragment.class);
        // Until the nickname appears, the views may still hold whatever the layout sets, so
        // reading them earlier could compare against the wrong text.
        waitUntil(() -> "小华".equals(my.text_user_name.getText().toString()));
        return my;
    }

    /** The 我的 tab shows my avatar, nickname, 关注 / 粉丝 / 积分 and today's sign-in as the server has them. */
    @Test
    public void showsMyInfo() {
        MyFragment my = openMy();
        // The expected values are read from the /api/user/userInfo response, so the test holds for
        // any user data the server returns.
        JsonObject me = post("/api/user/userInfo").getAsJsonObject("data");
        assertEquals(me.get("headurl").getAsString(), shown(my.img_header));
        assertEquals(asList(me.get("focus").getAsString(), me.get("fans").getAsString(), me.get("integral").getAsString()),
                asList(my.text_gz.getText().toString(), my.text_fensi.getText().toString(), my.text_jifen.getText().toString()));
        // The label and today_is_sign must agree either way: 1 means the label reads 已签到, and any
        // other value means it does not.
        assertEquals(me.get("today_is_sign").getAsInt() == 1, "已签到".equals(my.text_qd.getText().toString()));
    }

    /** 签到 turns the label into 已签到 and the server records today's sign-in. */
    @Test
    public void signsInForToday() {
        MyFragment my = openMy();
        // The test first requires that the user has not signed in, because otherwise the wait
        // below would pass without the tap doing anything.
        assertNotEquals("已签到", my.text_qd.getText().toString());
        tap(my.rel_qd);
        waitUntil(() -> "已签到".equals(my.text_qd.getText().toString()));
        // LocalDate.toString gives yyyy-MM-dd, so the server must store sign_date in that form for
        // today's date.
        assertEquals(LocalDate.now().toString(), MusicServer.store().userByPhone(PHONE).get("sign_date"));
    }

    /** Each entry opens its screen; 我的评论 opens mine. */
    @Test
    public void entriesOpenTheirScreens() {
        MyFragment my = openMy();
        // Each pair is a view to tap and the activity class it must start. The pairs run in order
        // against the same fragment.
        Object[][] entries = {{my.img_header, MyIndexActivity.class}, {my.lin_my_msg, MyInfomationActivity.class},
                {my.img_alock, MsgInfomationActivity.class}, {my.rel_set, SettingActivity.class}, {my.rel_rember, RememberActivity.class},
                {my.lin_fensi, MyFensiActivity.class}, {my.lin_guanzhu, MyGuanZhuActivity.class}, {my.lin_jifen, JiFenMsgActivity.class},
                {my.rel_my_pinglun, MyPingLunActivity.class}};
        for (Object[] entry : entries) {
            tap((View) entry[0]);
            // This cast is unchecked, so every second element must be an Activity subclass.
            opened(my.getActivity(), (Class<? extends Activity>) entry[1]);
        }
        // A second tap on rel_my_pinglun gives a fresh start whose extras are read here, and
        // vip_id must be "1".
        tap(my.rel_my_pinglun);
        assertEquals("1", shadowOf(my.getActivity()).getNextStartedActivity().getStringExtra("vip_id"));
    }

    /** 关于我们 and 联系我们 open a web page with that title. */
    @Test
    public void opensTheWebPages() {
        MyFragment my = openMy();
        String[][] pages = {{"关于我们", "about_us"}, {"联系我们", "contact_us"}};
        View[] entries = {my.rel_about_us, my.rel_call_us};
        // i indexes both arrays, so pages and entries must keep the same length and order.
        for (int i = 0; i < 2; i++) {
            tap(entries[i]);
            Activity web = follow(my.getActivity());
            // The web screen's views are found by position: the content view's first child is a
            // LinearLayout whose child 0 is the title and child 1 the WebView. Changing that
            // layout breaks these casts.
            LinearLayout root = (LinearLayout) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(pages[i][0], ((TextView) root.getChildAt(0)).getText().toString());
            // The expected URL is Host.baseUrl() plus /app/music/articles/content/ plus the page
            // key, for example …/content/about_us for 关于我们.
            assertEquals(Host.baseUrl() + "/app/music/articles/content/" + pages[i][1], shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
        }
    }
}
