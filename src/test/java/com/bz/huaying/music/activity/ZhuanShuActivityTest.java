/*
 * Tests the 专属 playlist list. openZhuanShu waits until the list's RecyclerView has an adapter. One
 * test checks the cards, the hint, that a pull-up loads nothing more, and that a tap opens
 * MyGeDanDetailActivity with a gd_id extra. The other test empties the list by taking the zs key
 * off every playlist in the stub store, and puts it back afterwards.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZhuanShuActivityTest extends Browse {

    static ZhuanShuActivity openZhuanShu() {
        ZhuanShuActivity screen = open(ZhuanShuActivity.class);
        // The adapter being set is the sign taken here that the first load has reached the list.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null);
        return screen;
    }

    /** The 专属 playlists as cards with name and play count; the short page leaves nothing to load; a tap opens one. */
    @Test
    public void browsesZhuanShuPlaylists() {
        ZhuanShuActivity screen = openZhuanShu();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second card shows the playlist name and its play count as plain text.
        assertTrue(texts(row(list, 1)).containsAll(List.of("安静轻音乐", "6321")));
        assertFalse(texts(screen, R.id.hint).contains("暂无数据"));
        // pullUp returning false means no further page was fetched; two items fit on the first
        // page, so there is nothing more.
        assertFalse(pullUp(screen.findViewById(R.id.refreshLayout), list));
        tap(row(list, 0).findViewById(R.id.rl_playlist));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyGeDanDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first card opens playlist 5, passed as a string extra.
        assertEquals("5", next.getStringExtra("gd_id"));
    }

    /** With no 专属 playlists the empty hint shows. */
    @Test
    public void showsTheHintWhenEmpty() {
        List<Map<String, Object>> zs = new ArrayList<>();
        for (Map<String, Object> playlist : MusicServer.store().table("songlists")) {
            // remove returns the old value, so each playlist that had zs is stripped and
            // remembered in one step, and playlists without it are left alone.
            if (playlist.remove("zs") != null) {
                zs.add(playlist);
            }
        }
        // The stub store outlives this test, so finally puts zs back, as 1L, on exactly the
        // stripped playlists even when an assertion fails.
        try {
            ZhuanShuActivity screen = openZhuanShu();
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            assertTrue(texts(screen, R.id.hint).contains("暂无数据"));
        } finally {
            for (Map<String, Object> playlist : zs) {
                playlist.put("zs", 1L);
            }
        }
    }
}
