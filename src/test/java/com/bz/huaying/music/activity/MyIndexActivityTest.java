/*
 * Builds a fresh user with an avatar, sex "1", one followed friend and one comment on its own
 * liked playlist. It then opens the home page and checks the header, the lists on both tabs and
 * the edit entry. Setup goes through the API, so the server holds one follow, no fans, one
 * playlist and one comment for this user.
 */
package com.bz.huaying.music.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyIndexActivityTest extends AppTest {

    /** My home page: header from my profile (the avatar as background when there is none), my playlists, my comments. */
    @Test
    public void showsMyProfilePlaylistsAndComments() {
        String friend = RegisterActivityTest.newUser();
        String phone = RegisterActivityTest.newUser();
        Map<String, Object> me = MusicServer.store().userByPhone(phone);
        post("/api/user/changeInfo", "headurl", "/files/blue.png", "sex", "1");
        post("/api/user_care/care", "id", "" + MusicServer.store().userByPhone(friend).get("id"), "type", "1");
        // A fresh user already owns a single playlist, the one asserted as "我喜欢的" below, and the
        // comment is posted on it.
        Object liked = MusicServer.store().table("songlists").stream().filter(p -> me.get("id").equals(p.get("user_id"))).findFirst().get().get("id");
        post("/api/user_comment/addComment", "type", "2", "c_id", "" + liked, "content", "自己的歌单");

        MyIndexActivity screen = open(MyIndexActivity.class);
        waitUntil(() -> text(screen, R.id.text_num_msg).length() > 0);
        assertEquals("用户" + phone.substring(7), text(screen, R.id.text_user_name));
        // One follow, posted above. No fans, because the friend followed nobody.
        assertEquals("关注1|粉丝0", text(screen, R.id.text_num_msg));
        // Sex "1" posted above must show the male icon.
        assertEquals(R.drawable.ico_male, shadowOf(((ImageView) screen.findViewById(R.id.img_sex)).getDrawable()).getCreatedFromResId());
        // No background was set, so the header is expected to use the avatar bitmap. The wait
        // covers the image load.
        waitUntil(() -> screen.findViewById(R.id.rel_bg).getBackground() instanceof BitmapDrawable);

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("音乐", tabs.getTabAt(0).getText());
        assertEquals("关于我", tabs.getTabAt(1).getText());
        RecyclerView playlists = screen.findViewById(R.id.recyclerView_my_create);
        waitUntil(() -> playlists.getAdapter() != null && playlists.getChildCount() == 1);
        assertEquals("我喜欢的", text(screen, R.id.text_song_name));
        // The comment list is only checked after the second tab is selected.
        tabs.getTabAt(1).select();
        RecyclerView comments = screen.findViewById(R.id.recyclerView_my_pl);
        waitUntil(() -> comments.getAdapter() != null && comments.getChildCount() == 1);
        assertEquals("自己的歌单", text(screen, R.id.text_pl_content));

        tap(screen.findViewById(R.id.rel_update));
        assertEquals(MyInfomationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
