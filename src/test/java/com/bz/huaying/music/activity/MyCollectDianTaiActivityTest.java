/*
 * Drives a freshly registered user from the my-music tab into the list of subscribed stations. It
 * checks the order of the two stations it subscribed to and checks that tapping a row starts the
 * station detail screen with that station's id.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.fragment.MyPlaylistsTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyCollectDianTaiActivityTest extends AppTest {

    /** My music's radio entry lists my subscribed stations, newest first; a tap opens the station. */
    @Test
    public void listsMyStationsAndOpensOne() {
        // A new user keeps its two subscriptions apart from seeded data, so exactly two rows are
        // expected.
        MyData.newUser();
        post("/api/collect/addCollect", "id", "2", "type", "3");
        post("/api/collect/addCollect", "id", "4", "type", "3");
        MainActivity main = MyPlaylistsTest.myMusic();
        tap(main.findViewById(R.id.rel_about_us));
        Intent next = shadowOf(main).getNextStartedActivity();
        MyCollectDianTaiActivity screen = open(MyCollectDianTaiActivity.class, next);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows arrive from the stub server asynchronously, so the test waits for both of them
        // before reading any row.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("电子实验室", CommentsTest.rowText(list, 0, R.id.text_music_name));
        assertEquals("摇滚现场", CommentsTest.rowText(list, 1, R.id.text_music_name));

        // Child 1 is the second row. With newest first, row 0 is station 4, posted last, and row 1
        // is station 2, so the intent must carry "2".
        tap(list.getChildAt(1));
        Intent station = shadowOf(screen).getNextStartedActivity();
        assertEquals(DianTaiDetailActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("2", station.getStringExtra("id"));
    }
}
