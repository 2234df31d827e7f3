/*
 * Tests the station detail screen for several station ids. openStation opens the screen by id and
 * waits for the subscriber line. The tests check the header and the three tabs, and the 详情 page's
 * host, intro, programs and comments. They also check subscribing against the server's collect
 * list, and that share and more start nothing. Station 1 has comments, station 2 starts with 0
 * subscribers, and station 3 has no comments.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.bz.huaying.music.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DianTaiDetailActivityTest extends Browse {

    /**
     * The wait lasts until dy_num ends in "人订阅", which means the station's header data has
     * arrived.
     */
    static DianTaiDetailActivity openStation(String id) {
        DianTaiDetailActivity screen = open(DianTaiDetailActivity.class, new Intent().putExtra("id", id));
        waitUntil(() -> text(screen, R.id.dy_num).endsWith("人订阅"));
        return screen;
    }

    /** A station's name, category and subscribers; tabs 详情 (host and intro), 节目 and 评论. */
    @Test
    public void showsAStation() {
        DianTaiDetailActivity screen = openStation("1");
        assertEquals("晚安电台", text(screen, R.id.dt_name));
        assertEquals("情感", text(screen, R.id.dy_type));
        assertEquals("2人订阅", text(screen, R.id.dy_num));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(List.of("详情", "节目", "评论"), tabNames(tabs));
        // The first fragment is the 详情 page, and a non-empty text_name shows that its data has
        // loaded.
        android.view.View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> !label(page, R.id.text_name).isEmpty());
        assertTrue(texts(page.findViewById(R.id.lin_zhubo)).containsAll(List.of("音乐小编", "每晚十点，陪你说晚安。")));
        // The second text of recyclerView2's first row is 晨光, and recyclerView's first row carries
        // a listener comment.
        assertEquals("晨光", texts(row(page.findViewById(R.id.recyclerView2), 0)).get(1));
        assertTrue(texts(row(page.findViewById(R.id.recyclerView), 0)).contains("主播的声音好温柔"));
        // When a station has comments, hint2 shows no text at all. Station 3 below shows 暂无数据
        // instead.
        assertEquals(List.of(), texts(page.findViewById(R.id.hint2)));
    }

    /** A station nobody has commented on shows the empty hint under 评论. */
    @Test
    public void hintsAStationWithoutComments() {
        DianTaiDetailActivity screen = openStation("3");
        android.view.View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> !label(page, R.id.text_name).isEmpty());
        assertEquals(List.of("暂无数据"), texts(page.findViewById(R.id.hint2)));
    }

    /** 订阅 subscribes me (count +1, in my collected radios); a second tap unsubscribes. */
    @Test
    public void subscribesAndUnsubscribes() {
        // Subscribing requires a logged-in user, and station 2 starts at 0 subscribers.
        login();
        DianTaiDetailActivity screen = openStation("2");
        assertEquals("0人订阅", text(screen, R.id.dy_num));
        tap(screen.findViewById(R.id.lin_dt_dingyue));
        waitUntil(() -> text(screen, R.id.dy_num).equals("1人订阅"));
        assertEquals("订阅成功", toast());
        // The subscribe button's selected state tracks the subscription and flips back after the
        // second tap.
        assertTrue(screen.findViewById(R.id.lin_dt_dingyue).isSelected());
        assertTrue(collectedRadios().contains("摇滚现场"));
        tap(screen.findViewById(R.id.lin_dt_dingyue));
        waitUntil(() -> text(screen, R.id.dy_num).equals("0人订阅"));
        assertFalse(screen.findViewById(R.id.lin_dt_dingyue).isSelected());
        assertFalse(collectedRadios().contains("摇滚现场"));
    }

    /** Share stops at its stand-in: with no share SDK in the app, 分享 and 更多 open nothing and the page stays. */
    @Test
    public void shareOpensNothing() {
        DianTaiDetailActivity screen = openStation("3");
        // Dialogs already shown are counted first, so only ones opened by the taps would change
        // the total.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(screen.findViewById(R.id.img_share));
        tap(screen.findViewById(R.id.img_more));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(screen.isFinishing());
    }

    /**
     * Fetches the logged-in user's collect list of type "3", page 1 with a limit of 10, and
     * returns its data as JSON text for contains checks. These tests use type 3 for radios.
     */
    private static String collectedRadios() {
        return post("/api/collect/collectList", "type", "3", "page", "1", "limit", "10").get("data").toString();
    }
}
