/*
 * Opens the new-items screen with type extras 0, 1 and 2 and checks its title, rows, paging and
 * taps against stub data. openKind waits until at least one row is present. The paging test uses
 * the boolean from Browse.pullUp, true for the first pull and false after the last page, and waits
 * on Browse.busy between gestures.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewSongsMoreActivityTest extends Browse {

    static NewSongsMoreActivity openKind(int type) {
        NewSongsMoreActivity screen = open(NewSongsMoreActivity.class, new Intent().putExtra("type", type));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** New songs, newest first; a refresh reloads page 1, a load after the full page brings the short last one and stops. */
    @Test
    public void browsesNewSongsAndStopsAfterAShortPage() {
        NewSongsMoreActivity screen = openKind(0);
        assertEquals("新歌", text(screen, R.id.text_title));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        // The trailing space is part of the seeded title, so the text must match it exactly.
        assertTrue(texts(row(list, 0)).containsAll(java.util.List.of("远方来信 ", "北风组合")));

        pullDown(layout, list);
        waitUntil(() -> !busy(layout));
        // A refresh reloads page 1, so the count stays at 10 rather than growing.
        assertEquals(10, list.getAdapter().getItemCount());

        assertTrue(pullUp(layout, list));
        waitUntil(() -> !busy(layout));
        assertEquals(10, list.getAdapter().getItemCount());
        // After the short page, another pull-up must not start a load.
        assertFalse(pullUp(layout, list));
    }

    /** New albums with name and intro; a short first page leaves nothing to load; a tap opens the album. */
    @Test
    public void opensANewAlbum() {
        NewSongsMoreActivity screen = openKind(1);
        assertEquals("新碟", text(screen, R.id.text_title));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        // 5 rows is fewer than the full page of 10 seen above, so there is nothing more to load.
        assertFalse(pullUp(screen.findViewById(R.id.refreshLayout), list));
        assertTrue(texts(row(list, 0)).containsAll(java.util.List.of("风的方向", "北风组合的民谣新作。")));
        tap(row(list, 0).findViewById(R.id.lin_all));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhuanJiDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is album 5, so the intent carries zj_id "5".
        assertEquals("5", next.getStringExtra("zj_id"));
    }

    /** New radio stations; a tap opens the station. */
    @Test
    public void opensANewRadioStation() {
        NewSongsMoreActivity screen = openKind(2);
        assertEquals("新电台", text(screen, R.id.text_title));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 3, the last of four, is station 1, which the intent must carry.
        assertTrue(texts(row(list, 3)).contains("晚安电台"));
        tap(row(list, 3).findViewById(R.id.lin_all));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DianTaiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }
}
