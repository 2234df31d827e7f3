/*
 * Checks that the radio home loads a two-page banner plus the newest and hottest station lists
 * from the stub server. It also checks that tapping a hot station starts DianTaiDetailActivity
 * carrying that station's id. The second test calls postIndexDianTai again on the same screen and
 * requires every count to stay the same, so a reload must replace the lists rather than append to
 * them.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DianTaiActivityTest extends Browse {

    /** The radio home shows its banner and the newest and hottest stations; a tap opens the station. */
    @Test
    public void browsesStationsAndOpensOne() {
        DianTaiActivity screen = open(DianTaiActivity.class);
        RecyclerView newest = screen.findViewById(R.id.rv_recommend_new);
        RecyclerView hottest = screen.findViewById(R.id.rv_recommend_hot);
        // A set adapter on the hottest list is the sign that loading finished. The banner page
        // count is read from the ViewPager that is wow_banner's first child.
        waitUntil(() -> hottest.getAdapter() != null);
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) screen.findViewById(R.id.wow_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(4, newest.getAdapter().getItemCount());
        assertEquals("电子实验室", texts(row(newest, 0)).get(0));
        assertEquals("晚安电台", texts(row(hottest, 0)).get(0));
        assertEquals("摇滚现场", texts(row(hottest, 1)).get(0));

        // Row 1 of the hottest list is 摇滚现场, and the started intent must carry its id "2" under
        // "id".
        tap(row(hottest, 1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DianTaiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    /** The radio home loaded a second time still shows each banner and station once. */
    @Test
    public void aSecondLoadShowsEachStationOnce() {
        DianTaiActivity screen = open(DianTaiActivity.class);
        RecyclerView newest = screen.findViewById(R.id.rv_recommend_new);
        RecyclerView hottest = screen.findViewById(R.id.rv_recommend_hot);
        waitUntil(() -> hottest.getAdapter() != null);
        // The count from the first load is kept, then after the reload the test expects 2 banner
        // pages, 4 newest stations and this same number of hot stations.
        int stations = hottest.getAdapter().getItemCount();
        screen.postIndexDianTai();
        MyData.settle(screen);
        assertEquals(2, ((ViewPager) ((android.view.ViewGroup) screen.findViewById(R.id.wow_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(4, newest.getAdapter().getItemCount());
        assertEquals(stations, hottest.getAdapter().getItemCount());
    }
}
