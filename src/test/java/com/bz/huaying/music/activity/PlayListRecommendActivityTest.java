/*
 * Tests the singer list of PlayListRecommendActivity. Three rows of filter chips (hgridview,
 * hgridview2, hgridview3) sit above a RecyclerView of singers inside a SmartRefreshLayout.
 * openSingers waits until the list has an adapter and the third chip row has children. pick
 * assumes each reload installs a new adapter and waits for the adapter object to change. Expected
 * rows come from MusicServer's singers table, which one test extends for its duration.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayListRecommendActivityTest extends Browse {

    /**
     * The wait covers both the list adapter and the third chip row's children, so that pick can
     * click children of any row afterwards.
     */
    static PlayListRecommendActivity openSingers() {
        PlayListRecommendActivity screen = open(PlayListRecommendActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && ((GridView) screen.findViewById(R.id.hgridview3)).getChildCount() > 0);
        return screen;
    }

    /** The user picks a chip of a filter row; the list reloads. */
    static void pick(PlayListRecommendActivity screen, int gridId, int position) {
        GridView grid = screen.findViewById(gridId);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter is captured right after the click. Waiting until it differs treats a new
        // adapter as the sign that the reload is done.
        RecyclerView.Adapter<?> before = list.getAdapter();
        waitUntil(() -> list.getAdapter() != before);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // This reads each row's text_song_name label in adapter order.
            names.add(label(row(list, i), R.id.text_song_name));
        }
        return names;
    }

    /** Area, sex and style chips narrow the singers (chosen chip white); a tap opens the singer's page. */
    @Test
    public void filtersSingersAndOpensOne() {
        PlayListRecommendActivity screen = openSingers();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(List.of("全部", "华语", "欧美", "日韩"), texts(screen, R.id.hgridview));
        assertEquals(List.of("全部", "男", "女", "组合"), texts(screen, R.id.hgridview2));
        // With no filters picked, six singers are listed.
        assertEquals(6, list.getAdapter().getItemCount());
        // Position 1 of the first row is "华语", and position 3 of the second row is "组合", as the
        // label asserts above show.
        pick(screen, R.id.hgridview, 1);
        pick(screen, R.id.hgridview2, 3);
        assertEquals(List.of("星河乐队", "北风组合"), names(list));
        TextView group = ((GridView) screen.findViewById(R.id.hgridview2)).getChildAt(3).findViewById(R.id.text_type_name);
        assertEquals(Color.WHITE, group.getCurrentTextColor());
        pick(screen, R.id.hgridview3, 3);
        assertEquals(List.of("北风组合"), names(list));
        assertTrue(texts(row(list, 0)).contains("粉丝:0"));
        tap(row(list, 0).findViewById(R.id.rel_songer_detail));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SongerIndexActivity.class.getName(), next.getComponent().getClassName());
        // The singer's id is passed as a String extra.
        assertEquals("6", next.getStringExtra("songer_id"));
    }

    /** A row's 关注 follows the singer and turns "已关注"; a second tap unfollows. */
    @Test
    public void followsASingerFromTheList() {
        login();
        PlayListRecommendActivity screen = openSingers();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The row is found by name, and the index stays usable because following and unfollowing
        // do not reorder the list.
        int yamada = names(list).indexOf("山田一郎");
        assertTrue(texts(row(list, yamada)).contains("关注"));
        tap(row(list, yamada).findViewById(R.id.lin_guanzhu));
        // The label changes only after the server answers, so the test waits for the row to show
        // "已关注".
        waitUntil(() -> texts(row(list, yamada)).contains("已关注"));
        assertEquals("关注成功", toast());
        // careList with type 3 returns the followed singers. Searching its data as text for the
        // name confirms the follow on the server.
        assertTrue(post("/api/user_care/careList", "type", "3").get("data").toString().contains("山田一郎"));
        tap(row(list, yamada).findViewById(R.id.lin_guanzhu));
        waitUntil(() -> texts(row(list, yamada)).contains("关注"));
        assertFalse(post("/api/user_care/careList", "type", "3").get("data").toString().contains("山田一郎"));
    }

    /** A full page loads 10 more, the short page after it stops; a filter picked then starts again from page 1. */
    @Test
    public void aFilterAfterLoadingMoreStartsFromPageOne() {
        List<Map<String, Object>> singers = MusicServer.store().table("singers");
        List<Map<String, Object>> added = new ArrayList<>();
        // This adds five copies of the first singer with ids 900 to 904. Six plus five gives 11
        // singers, one more than a 10-row page.
        for (int i = 0; i < 5; i++) {
            Map<String, Object> singer = new HashMap<>(singers.get(0));
            singer.put("id", 900 + i);
            singer.put("name", "新人" + i);
            added.add(singer);
        }
        singers.addAll(added);
        try {
            PlayListRecommendActivity screen = openSingers();
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
            assertEquals(10, list.getAdapter().getItemCount());
            // The first pull-up loads the 11th singer. The second returns false because that
            // one-row page ended loading more.
            assertTrue(pullUp(layout, list));
            waitUntil(() -> !busy(layout));
            assertEquals(11, list.getAdapter().getItemCount());
            assertFalse(pullUp(layout, list));
            pick(screen, R.id.hgridview2, 2);
            // Position 2 of the second row is "女". Seven rows after more had been loaded means the
            // list restarted from page 1.
            assertEquals(7, list.getAdapter().getItemCount());
            assertEquals("林晓", names(list).get(0));
            pullDown(layout, list);
            waitUntil(() -> !busy(layout));
            // A pull-down refresh keeps the picked filter and still gives 7 rows.
            assertEquals(7, list.getAdapter().getItemCount());
        } finally {
            // The added rows are removed even when an assert fails, so later tests see only the
            // seeded singers.
            singers.removeAll(added);
        }
    }
}
