/*
 * Covers the follow screen's singer and friend tabs: newest-first listing, opening a singer,
 * unfollowing through the confirmation dialog, and ending a refresh the server refuses. Each test
 * registers fresh users and posts its follows through the API before opening the screen. Each then
 * checks the rows, and the unfollow tests also check the stub server's care tables. tab() finds a
 * tab's fragment by its "name" argument and waits until its list is bound. unfollow() drives the
 * more button, the dialog and the toast.
 */
package com.bz.huaying.music.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;
import com.lmlibrary.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.MusicServer;

import static com.bz.huaying.music.activity.MyPingLunActivityTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyGuanZhuActivityTest extends AppTest {

    /** The 歌手 tab lists the singers I follow, newest first; a tap opens the singer's page. */
    @Test
    public void listsMySingersAndOpensOne() {
        RegisterActivityTest.newUser();
        // The type "1" follows here are paired with the type "2" posts at the end, so the singers'
        // fans return to their seeded state.
        post("/api/user_care/singerCare", "id", "1", "type", "1");
        post("/api/user_care/singerCare", "id", "3", "type", "1");
        MyGuanZhuActivity screen = open(MyGuanZhuActivity.class);
        RecyclerView singers = tab(screen, "歌手", 2);
        // Singer 3 was followed last, so it is row 0 and singer 1 is row 1.
        assertEquals("星河乐队", textOf(singers.findViewHolderForAdapterPosition(0).itemView, R.id.text_song_name));
        assertEquals("林晓", textOf(singers.findViewHolderForAdapterPosition(1).itemView, R.id.text_song_name));
        tap(singers.findViewHolderForAdapterPosition(0).itemView);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SongerIndexActivity.class.getName(), started.getComponent().getClassName());
        // Row 0 is singer 3, so the started intent carries "3".
        assertEquals("3", started.getStringExtra("songer_id"));
        post("/api/user_care/singerCare", "id", "1", "type", "2"); // the singers' fans stay as seeded for the other tests
        post("/api/user_care/singerCare", "id", "3", "type", "2");
    }

    /** Unfollowing a singer after the confirmation removes the row and the follow. */
    @Test
    public void unfollowsASinger() {
        String phone = RegisterActivityTest.newUser();
        post("/api/user_care/singerCare", "id", "2", "type", "1");
        MyGuanZhuActivity screen = open(MyGuanZhuActivity.class);
        RecyclerView singers = tab(screen, "歌手", 1);
        unfollow(singers, "取消关注该歌手？");
        // Counts this user's rows in singer_cares; after unfollowing the only singer followed,
        // none may remain.
        assertEquals(0, MusicServer.store().table("singer_cares").stream()
                .filter(c -> c.get("user_id").equals(MusicServer.store().userByPhone(phone).get("id"))).count());
    }

    /** The 好友 tab lists the users I follow; unfollowing one after the confirmation removes the row and the follow. */
    @Test
    public void listsAndUnfollowsMyFriends() {
        // The phone registered last posts the follows and is the user whose cares are counted at
        // the end.
        String first = RegisterActivityTest.newUser();
        String second = RegisterActivityTest.newUser();
        String phone = RegisterActivityTest.newUser();
        post("/api/user_care/care", "id", "" + MusicServer.store().userByPhone(first).get("id"), "type", "1");
        post("/api/user_care/care", "id", "" + MusicServer.store().userByPhone(second).get("id"), "type", "1");
        MyGuanZhuActivity screen = open(MyGuanZhuActivity.class);
        RecyclerView friends = tab(screen, "好友", 2);
        // Names are "用户" plus the phone digits from index 7. The second user was followed last, so
        // it shows first.
        assertEquals("用户" + second.substring(7), textOf(friends.findViewHolderForAdapterPosition(0).itemView, R.id.text_song_name));
        // Unfollowing removes row 0, the second user, so the first user moves to row 0 and one
        // care row remains.
        unfollow(friends, "取消关注该用户？");
        assertEquals("用户" + first.substring(7), textOf(friends.findViewHolderForAdapterPosition(0).itemView, R.id.text_song_name));
        assertEquals(1, MusicServer.store().table("cares").stream()
                .filter(c -> c.get("user_id").equals(MusicServer.store().userByPhone(phone).get("id"))).count());
    }

    /** A refresh the server refuses (the sign-in has lapsed) ends on both tabs instead of spinning on. */
    @Test
    public void endsARefreshTheServerRefuses() {
        String friend = RegisterActivityTest.newUser();
        RegisterActivityTest.newUser();
        post("/api/user_care/care", "id", "" + MusicServer.store().userByPhone(friend).get("id"), "type", "1");
        post("/api/user_care/singerCare", "id", "2", "type", "1");
        MyGuanZhuActivity screen = open(MyGuanZhuActivity.class);
        RecyclerView singers = tab(screen, "歌手", 1);
        RecyclerView friends = tab(screen, "好友", 1);
        // The token is replaced only after both tabs have loaded, so only the refreshes below meet
        // the refusal.
        UserUtils.login("lapsed", "");
        for (RecyclerView list : List.of(singers, friends)) {
            // The cast needs each list to sit directly inside the refresh layout.
            SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
            Browse.pullDown(layout, list);
            // The loop passes only if the refused refresh stops being busy. A refresh left
            // spinning would never satisfy the wait.
            waitUntil(() -> !Browse.busy(layout));
        }
    }

    /** The list of that tab once it holds its rows. */
    private static RecyclerView tab(MyGuanZhuActivity screen, String name, int rows) {
        // getArguments() is read unchecked, so every fragment in the manager must carry arguments.
        // get() throws if no tab has the name.
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> name.equals(f.getArguments().getString("name"))).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Waiting for the last position's view holder too ensures the rows are laid out, not just
        // counted.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return list;
    }

    /** Taps the first row's more button and confirms; the row goes. */
    private static void unfollow(RecyclerView list, String question) {
        // The count is taken before the tap so the wait can expect exactly one row fewer.
        int rows = list.getAdapter().getItemCount();
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast comes with the server's answer; the row removal is awaited after it.
        waitToast("已取消关注");
        waitUntil(() -> list.getAdapter().getItemCount() == rows - 1);
        idle();
    }
}
