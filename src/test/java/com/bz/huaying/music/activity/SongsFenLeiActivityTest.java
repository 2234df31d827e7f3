/*
 * Tests the playlist category screen: tabs built from the server's tags, the pop-up grid that
 * picks a tab, each tag page's looping gallery and playlist grid, and load-more that keeps the
 * scroll position. openCategories waits for more than the single "全部" tab before returning. pageOf
 * finds a tag's page by the "name" argument of its FenLeiContentFragment, so tests do not depend
 * on fragment order.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.fragment.FenLeiContentFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SongsFenLeiActivityTest extends Browse {

    static SongsFenLeiActivity openCategories() {
        SongsFenLeiActivity screen = open(SongsFenLeiActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() > 1);
        return screen;
    }

    /** The category tabs, "全部" first, then the server's tags, one page each. */
    @Test
    public void showsTheCategoryTabs() {
        SongsFenLeiActivity screen = openCategories();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(List.of("全部", "华语", "流行", "摇滚", "民谣", "轻音乐"), tabNames(tabs));
        // The pager has one page per tab, six in all.
        assertEquals(6, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** The "more" grid shows every tag with the current tab highlighted; a pick selects that tab; the dim area closes it. */
    @Test
    public void picksATabFromTheMoreGrid() {
        SongsFenLeiActivity screen = openCategories();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tap(screen.findViewById(R.id.img_more_fenlei));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.my_gridview);
        assertEquals(List.of("全部", "华语", "流行", "摇滚", "民谣", "轻音乐"), texts(grid));
        // The current tab's cell is drawn white, and right after opening the current tab is 0.
        assertEquals(Color.WHITE, ((TextView) grid.getChildAt(0).findViewById(R.id.text_fenlei)).getCurrentTextColor());
        // A pick closes the pop-up and selects the tab at the same index, since grid order matches
        // tab order.
        grid.performItemClick(grid.getChildAt(4), 4, 0);
        idle();
        assertFalse(popup.isShowing());
        assertEquals(4, tabs.getSelectedTabPosition());

        tap(screen.findViewById(R.id.img_more_fenlei));
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid2 = again.getContentView().findViewById(R.id.my_gridview);
        // Reopened, the grid's highlight follows the new selection and cell 0 loses it.
        assertEquals(Color.WHITE, ((TextView) grid2.getChildAt(4).findViewById(R.id.text_fenlei)).getCurrentTextColor());
        assertFalse(Color.WHITE == ((TextView) grid2.getChildAt(0).findViewById(R.id.text_fenlei)).getCurrentTextColor());
        // Tapping lin_bg, the dim backdrop, closes the pop-up without changing the tab.
        tap(again.getContentView().findViewById(R.id.lin_bg));
        assertFalse(again.isShowing());
        assertEquals(4, tabs.getSelectedTabPosition());
    }

    /** A tag's page, a looping gallery of its recommended lists over the grid of its lists; a tap on either opens the playlist. */
    @Test
    public void browsesATagsPlaylists() {
        SongsFenLeiActivity screen = openCategories();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The page is looked up only after the looper has run, so the selected tag's page has been
        // created.
        idle();
        View page = pageOf(screen, "华语");
        RecyclerView outer = page.findViewById(R.id.recyclerView);
        // The outer list has two rows: the gallery at 0 and the grid at 1.
        waitUntil(() -> outer.getAdapter() != null && outer.getAdapter().getItemCount() == 2);
        RecyclerView gallery = row(outer, 0).findViewById(R.id.recyclerView_banner);
        RecyclerView grid = row(outer, 1).findViewById(R.id.recyclerView);
        assertTrue(texts(row(grid, 0)).contains("清晨的民谣") && texts(row(grid, 1)).contains("华语经典"));
        assertEquals(2, grid.getAdapter().getItemCount());
        idle();
        // The looping gallery uses large adapter positions; the holder at 1000001 shows the first
        // list and starts right of centre.
        View right = gallery.findViewHolderForAdapterPosition(1000001).itemView;
        assertTrue(texts(right).contains("清晨的民谣"));
        assertTrue(right.getLeft() > gallery.getWidth() / 2);
        tap(right);
        // Two seconds of main-looper time let the scroll started by the tap finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View centred = gallery.findViewHolderForAdapterPosition(1000001).itemView;
        // Tapping a side item scrolls it to the centre, within 2 pixels.
        assertEquals(gallery.getWidth() / 2f, (centred.getLeft() + centred.getRight()) / 2f, 2);

        // The centred item's image opens its playlist with the id in "gd_id"; the grid's second
        // row opens list 5.
        tap(centred.findViewById(R.id.rel_tj_img));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyGeDanDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("gd_id"));
        tap(row(grid, 1).findViewById(R.id.rl_playlist));
        assertEquals("5", shadowOf(screen).getNextStartedActivity().getStringExtra("gd_id"));
    }

    /** A tag with no recommended lists shows an empty gallery; a tap on it opens nothing. */
    @Test
    public void anEmptyGalleryOpensNothing() {
        SongsFenLeiActivity screen = openCategories();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(5).select();
        idle();
        RecyclerView outer = pageOf(screen, "轻音乐").findViewById(R.id.recyclerView);
        waitUntil(() -> outer.getAdapter() != null && outer.getAdapter().getItemCount() == 2);
        RecyclerView gallery = row(outer, 0).findViewById(R.id.recyclerView_banner);
        idle();
        // "轻音乐" has no recommended lists, so the gallery's first child is an empty item, and
        // tapping it starts no activity.
        tap(gallery.getChildAt(0).findViewById(R.id.rel_tj_img));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Load-more adds the next page to the grid where the user is, instead of starting the list again from its top. */
    @Test
    public void loadsTheNextPageInPlace() {
        login(); // the seed's 8 lists and these 3 make a second page
        // The logged-in user creates three more lists before the screen opens.
        for (String name : List.of("跑步", "读书", "午后")) {
            post("/api/user_song/createSonglist", "name", name);
        }
        SongsFenLeiActivity screen = openCategories();
        View page = pageOf(screen, "全部");
        RecyclerView outer = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout layout = page.findViewById(R.id.refreshLayout);
        waitUntil(() -> outer.getAdapter() != null && outer.getAdapter().getItemCount() == 2);
        // The list is scrolled to its bottom and that offset kept, since load-more must leave it
        // unchanged.
        outer.scrollBy(0, outer.computeVerticalScrollRange());
        int end = outer.computeVerticalScrollOffset();
        // Dragging up by half the layout's height starts load-more, so the layout is busy at once.
        drag(layout, -layout.getHeight() / 2);
        assertTrue(busy(layout));
        waitUntil(() -> !busy(layout));
        assertEquals(end, outer.computeVerticalScrollOffset());
        // The inner grid then holds all 11 lists, the seed's 8 and the 3 new ones.
        assertEquals(11, ((RecyclerView) row(outer, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    static View pageOf(SongsFenLeiActivity screen, String name) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Pages are matched on the "name" argument each FenLeiContentFragment was given.
            if (fragment instanceof FenLeiContentFragment && name.equals(fragment.getArguments().getString("name"))) {
                return fragment.getView();
            }
        }
        // When no page matches, the test fails with the tag name.
        throw new AssertionError("no page " + name);
    }
}
