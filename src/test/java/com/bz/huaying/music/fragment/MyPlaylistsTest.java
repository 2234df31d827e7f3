/*
 * Creates, deletes and uncollects playlists through the app's screens, then checks each change
 * both in the RecyclerViews and in MusicServer.store(). Each test starts from MyData.newUser(),
 * whose created list holds a single row, 我喜欢的, and the counts the tests wait on (1, 2, 3) follow
 * from that start. The tab helper scans the activity's support fragments for a fragment root, and
 * row finds rows by their text_song_name. Both see only fragments and rows already attached, so
 * each lookup follows a waitUntil and an idle.
 */
package com.bz.huaying.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.CreateNewMusicActivity;
import com.bz.huaying.music.activity.MyData;
import com.bz.huaying.music.activity.MyIndexActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyPlaylistsTest extends AppTest {

    /** + on My music names a new playlist (with chosen songs when given); back on My music it is listed. */
    @Test
    public void createsAPlaylist() {
        MyData.newUser();
        MainActivity main = myMusic();
        RecyclerView created = tab(main, MyMusicFragment.class).findViewById(R.id.recyclerView_my_create);
        // The new user's list starts with one row, and the save below must raise that count to 2.
        waitUntil(() -> created.getAdapter() != null && created.getAdapter().getItemCount() == 1);

        tap(main.findViewById(R.id.img_create_music));
        // The start request is kept so that the create screen's result can be delivered to the
        // main screen for this same request.
        Intent request = shadowOf(main).getNextStartedActivity();
        CreateNewMusicActivity create = open(CreateNewMusicActivity.class, request);
        tap(create.findViewById(R.id.text_save));
        // Saving with an empty name is refused with a toast and leaves the create screen open.
        assertEquals("请输入歌单名称", toast());
        type(create, R.id.edt_name, "周末歌单");
        tap(create.findViewById(R.id.text_save));
        waitUntil(create::isFinishing);
        assertEquals("创建成功", toast());
        // Robolectric does not pass a finished activity's result back on its own, so it is
        // delivered here with RESULT_OK.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        waitUntil(() -> created.getAdapter().getItemCount() == 2);
        // idle lets the RecyclerView lay out the new row, since row searches only attached
        // children.
        idle();
        assertNotNull(row(created, "周末歌单"));

        // Opened directly with song_ids "1,2", the create screen must put those songs into the new
        // playlist. The store holds them as longs, so the expected list is [1L, 2L].
        CreateNewMusicActivity withSongs = open(CreateNewMusicActivity.class, new Intent().putExtra("song_ids", "1,2"));
        type(withSongs, R.id.edt_name, "两首歌");
        tap(withSongs.findViewById(R.id.text_save));
        waitUntil(withSongs::isFinishing);
        // The result intent carries the new playlist's id as a string extra.
        Map<String, Object> playlist = MusicServer.store().playlist(shadowOf(withSongs).getResultIntent().getStringExtra("id"));
        assertEquals(Arrays.asList(1L, 2L), playlist.get("songs"));
    }

    /** Deleting my playlist on My music and on my home page removes it; "我喜欢的" cannot go. */
    @Test
    public void deletesMyPlaylists() {
        MyData.newUser();
        String first = MyData.newPlaylist("要删的歌单");
        String second = MyData.newPlaylist("也要删");
        MainActivity main = myMusic();
        RecyclerView created = tab(main, MyMusicFragment.class).findViewById(R.id.recyclerView_my_create);
        waitUntil(() -> created.getAdapter() != null && created.getAdapter().getItemCount() == 3);
        idle();
        // Deleting 我喜欢的 is refused with a toast, and the count stays at 3.
        tap(row(created, "我喜欢的").findViewById(R.id.btnDelete));
        waitToast("“我喜欢的”不能删除");
        assertEquals(3, created.getAdapter().getItemCount());
        tap(row(created, "要删的歌单").findViewById(R.id.btnDelete));
        waitToast("删除成功");
        assertEquals(2, created.getAdapter().getItemCount());
        // The server is checked as well: playlist returns null once the row has gone.
        assertNull(MusicServer.store().playlist(first));

        // The same delete is repeated in MyIndexActivity's MusicFragment, whose list now has two
        // rows, 我喜欢的 and 也要删.
        MyIndexActivity home = open(MyIndexActivity.class);
        RecyclerView homeCreated = tab(home, MusicFragment.class).findViewById(R.id.recyclerView_my_create);
        waitUntil(() -> homeCreated.getAdapter() != null && homeCreated.getAdapter().getItemCount() == 2);
        idle();
        tap(row(homeCreated, "也要删").findViewById(R.id.btnDelete));
        waitUntil(() -> homeCreated.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        assertNull(MusicServer.store().playlist(second));
    }

    /** Removing a collected playlist on My music and on my home page uncollects it. */
    @Test
    public void removesCollectedPlaylists() {
        // newUser's return value looks the user up by phone, and the id found is what collects
        // compares against.
        Object me = MusicServer.store().userByPhone(MyData.newUser()).get("id");
        // Playlists 2 and 3 are collected with type 1 before any screen opens, so the collected
        // list starts with two rows.
        post("/api/collect/addCollect", "id", "2", "type", "1");
        post("/api/collect/addCollect", "id", "3", "type", "1");
        MainActivity main = myMusic();
        RecyclerView collected = tab(main, MyMusicFragment.class).findViewById(R.id.recyclerView_my_collect);
        waitUntil(() -> collected.getAdapter() != null && collected.getAdapter().getItemCount() == 2);
        idle();
        tap(row(collected, "清晨的民谣").findViewById(R.id.btnDelete));
        waitToast("已取消收藏");
        assertEquals(1, collected.getAdapter().getItemCount());
        assertFalse(collects(me, "2"));

        MyIndexActivity home = open(MyIndexActivity.class);
        RecyclerView homeCollected = tab(home, MusicFragment.class).findViewById(R.id.recyclerView_my_collect);
        waitUntil(() -> homeCollected.getAdapter() != null && homeCollected.getAdapter().getItemCount() == 1);
        idle();
        tap(row(homeCollected, "摇滚不死").findViewById(R.id.btnDelete));
        waitUntil(() -> homeCollected.getAdapter().getItemCount() == 0);
        assertFalse(collects(me, "3"));
    }

    /** The main screen with its 音乐 tab chosen. */
    public static MainActivity myMusic() {
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.btn_buttom_music));
        return main;
    }

    /**
     * Returns the root view of the first attached fragment of the given class, and fails the test
     * if none is attached.
     */
    private static View tab(FragmentActivity screen, Class<? extends Fragment> cls) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /**
     * Checks the attached rows in order and returns null when no title matches, so a missing name
     * surfaces as a NullPointerException at findViewById or as an assertNotNull failure.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text_song_name);
            if (title.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Each value is turned into a string with "" +, so an id stored as a Long still matches one
     * given as an Object or a String. Type "1" is the type passed to addCollect above.
     */
    private static boolean collects(Object user, String playlist) {
        return MusicServer.store().table("collects").stream().anyMatch(c -> ("" + c.get("user_id")).equals("" + user)
                && ("" + c.get("type")).equals("1") && ("" + c.get("c_id")).equals(playlist));
    }
}
