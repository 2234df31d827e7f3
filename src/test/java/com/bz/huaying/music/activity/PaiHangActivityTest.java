/*
 * Opens the chart screen and waits for its three adapters: the hot grid, the peak cards and the
 * category list. It checks the texts of one item in each, then taps one of each and reads the
 * extras of the intent started.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.bz.huaying.music.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaiHangActivityTest extends Browse {

    /** Hot charts, peak cards with their top songs and the category grid; a tap opens that chart's songs. */
    @Test
    public void browsesTheChartsAndOpensOne() {
        PaiHangActivity screen = open(PaiHangActivity.class);
        GridView hot = screen.findViewById(R.id.hgridview3);
        RecyclerView peak = screen.findViewById(R.id.recyclerView_df);
        RecyclerView kinds = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> hot.getAdapter() != null && peak.getAdapter() != null && kinds.getAdapter() != null);
        // After the adapters are set, idle() runs pending work so the grid and lists have child
        // views to read.
        idle();
        // The grid item must hold exactly these three texts in this order, while the list rows
        // only need to contain theirs.
        assertEquals(List.of("热歌榜", "8321", "每天更新"), texts(hot.getChildAt(0)));
        assertTrue(texts(row(peak, 0)).containsAll(List.of("飙升榜", "每周更新", "霓虹", "——Anna Lee")));
        assertTrue(texts(row(kinds, 1)).containsAll(List.of("摇滚榜", "13321", "每周更新")));

        tap(row(kinds, 1).findViewById(R.id.rl_playlist));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DailyRecommendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("type_id"));
        assertEquals("摇滚榜", next.getStringExtra("title"));
        tap(row(peak, 1).findViewById(R.id.lin_df_ph));
        // Peak card 1 opens chart 11.
        assertEquals("11", shadowOf(screen).getNextStartedActivity().getStringExtra("type_id"));
        tap(hot.getChildAt(1).findViewById(R.id.rl_playlist));
        // The hot grid item's start is read from the application's shadow rather than the
        // activity's.
        next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This intent carries type "1" as well as type_id.
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("9", next.getStringExtra("type_id"));
    }
}
