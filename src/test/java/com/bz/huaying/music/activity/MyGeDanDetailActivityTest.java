/*
 * Opens the playlist detail screen with different intent extras and checks header fields, song
 * rows, the edit entry and the name filter against stub server data. openList waits for the
 * song-count label before returning, so every test reads a loaded screen. Playlists 15, 14 and 18
 * are used, with the seeded contents asserted here.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bz.huaying.music.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyGeDanDetailActivityTest extends Browse {

    static MyGeDanDetailActivity openList(Intent intent) {
        MyGeDanDetailActivity screen = open(MyGeDanDetailActivity.class, intent);
        // The count label begins with "（共" only once the list answer is bound, so it serves as the
        // ready signal for all three tests.
        waitUntil(() -> text(screen, R.id.text_all_num).startsWith("（共"));
        return screen;
    }

    /** My playlist with cover, name, creator with VIP badge, play count, songs and its edit entry. */
    @Test
    public void showsAPlaylist() {
        login();
        home();
        MyGeDanDetailActivity screen = openList(new Intent().putExtra("gd_id", "15"));
        assertEquals("跑步歌单", text(screen, R.id.gd_name));
        assertEquals("小华", text(screen, R.id.text_user_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_vip).getVisibility());
        assertEquals("12", text(screen, R.id.text_play_num));
        assertEquals("（共3首）", text(screen, R.id.text_all_num));
        assertEquals("1", text(screen, R.id.text_num1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_update_msg).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rv_dailyrecommend);
        // Row 2 is the third song, and its texts include "3", so numbering starts at 1.
        assertTrue(texts(row(list, 2)).containsAll(List.of("3", "破晓", "陈默")));
    }

    /** "我喜欢的" cannot be edited; the filter keeps the songs whose names hold the text, none shows the hint. */
    @Test
    public void filtersMyLikedSongs() {
        login();
        // With type_like set, the screen shows the liked list's title and hides the edit entry.
        MyGeDanDetailActivity screen = openList(new Intent().putExtra("gd_id", "14").putExtra("type_like", "6"));
        assertEquals("我喜欢的", text(screen, R.id.gd_name));
        assertEquals(View.GONE, screen.findViewById(R.id.text_update_msg).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rv_dailyrecommend);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each call replaces the field text and the list filters at once, with no wait. "破" keeps
        // 1 of 2 songs, "海" keeps 0 and shows the hint, and "" restores both.
        type(screen, R.id.edt_music_name, "破");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("破晓"));
        type(screen, R.id.edt_music_name, "海");
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(texts(screen.findViewById(R.id.hint)).contains("暂无数据"));
        type(screen, R.id.edt_music_name, "");
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(texts(screen.findViewById(R.id.hint)).contains("暂无数据"));
    }

    /** An empty playlist shows the empty hint. */
    @Test
    public void showsTheHintForAnEmptyList() {
        // Unlike the other tests, this one opens the list without logging in.
        MyGeDanDetailActivity screen = openList(new Intent().putExtra("gd_id", "18").putExtra("type_like", "6"));
        assertEquals("（共0首）", text(screen, R.id.text_all_num));
        assertTrue(texts(screen.findViewById(R.id.hint)).contains("暂无数据"));
    }
}
