/*
 * Tests the recommended-playlists screen: its three-column grid, a refresh and a refused load-more
 * on a short page, opening a playlist from the grid, and narrowing the grid by a tag from the tag
 * grid above it.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TuiJianMoreActivityTest extends Browse {

    /** The recommended playlists in a 3-column grid; a refresh reloads, the short page leaves nothing to load; a tap opens one. */
    @Test
    public void browsesRecommendedPlaylists() {
        TuiJianMoreActivity screen = open(TuiJianMoreActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The stub server has three recommended lists, a page too short to have a next one.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(texts(row(grid, 1)).containsAll(List.of("摇滚不死", "3321", "每周更新")));
        assertTrue(texts(row(grid, 0)).contains("每天更新"));
        // The refresh reloads the same three lists, and the assertion below expects pullUp to
        // report that nothing more loaded.
        pullDown(layout, grid);
        waitUntil(() -> !busy(layout));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertFalse(pullUp(layout, grid));

        tap(row(grid, 2).findViewById(R.id.rl_playlist));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyGeDanDetailActivity.class.getName(), next.getComponent().getClassName());
        // Grid position 2 opens playlist 4 through the "gd_id" extra.
        assertEquals("4", next.getStringExtra("gd_id"));
    }

    /** A category tag narrows the grid to its playlists, from the first page. */
    @Test
    public void filtersByATag() {
        TuiJianMoreActivity screen = open(TuiJianMoreActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        android.widget.GridView tags = screen.findViewById(R.id.mygridview);
        waitUntil(() -> grid.getAdapter() != null && tags.getAdapter() != null && tags.getAdapter().getCount() == 5);
        // The click passes a view built from the adapter for position 2, the third of the five
        // tags; the grid reloads from its first page with that tag's single list.
        tags.performItemClick(tags.getAdapter().getView(2, null, tags), 2, 2);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(grid, 0)).contains("摇滚不死"));
    }
}
