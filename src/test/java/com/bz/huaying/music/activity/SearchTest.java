/*
 * Robolectric tests drive the search screen and the results screen through their views and check
 * them against the stub music server's data and the saved search history. Each search goes through
 * the shared search helper, which types a keyword and fires the keyboard's search action; each
 * test then reads the next started intent or the list views. The history test expects
 * SearchHistoryUtils to list entries newest first. The results tests read the screen's page
 * counter to tell whether a pull gave another page.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;
import com.bz.huaying.music.utils.SearchHistoryUtils;
import com.bz.huaying.music.widget.FoldFlowLayout;
import com.bz.huaying.music.widget.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    /** A typed keyword opens its results and joins the history; a blank one is refused. */
    @Test
    public void searchesATypedKeyword() {
        SearchMusicActivity screen = open(SearchMusicActivity.class);
        // Three spaces count as blank, so the screen shows a toast and starts nothing, which
        // leaves getNextStartedActivity null.
        search(screen, "   ");
        assertEquals("请输入搜索内容", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        search(screen, "晨光");
        assertResultsFor(screen, "晨光");
        // The history holds only the one accepted keyword; the refused blank never entered it.
        assertEquals(Arrays.asList("晨光"), chips(screen));
    }

    /** A hot tag opens its results and joins the history. */
    @Test
    public void searchesAHotTag() {
        SearchMusicActivity screen = open(SearchMusicActivity.class);
        TagFlowLayout tags = screen.findViewById(R.id.flow_hot);
        // Hot tags come from a request, so the count is compared only after at least one chip
        // exists.
        waitUntil(() -> tags.getChildCount() > 0);
        // There is one chip per entry of the list the stub server returns for this endpoint.
        assertEquals(post("/api/song/songSearchList").getAsJsonObject("data").getAsJsonArray("list").size(), tags.getChildCount());
        // The second chip's text is read before the tap so the started intent and the history can
        // be compared with it.
        String word = ((TextView) tags.getChildAt(1)).getText().toString();
        tap(tags.getChildAt(1));
        assertResultsFor(screen, word);
        assertEquals(Arrays.asList(word), chips(screen));
    }

    /** A long history folds to two lines, expands and folds; an entry searches unsaved; the trash clears it. */
    @Test
    public void foldsOpensAndClearsTheHistory() {
        // Twenty long entries are saved before the screen opens, so the fold layout starts with
        // far more than two lines of chips.
        for (int i = 1; i <= 20; i++) {
            SearchHistoryUtils.saveSearchHistory("很长的搜索历史第" + i + "条", RuntimeEnvironment.getApplication());
        }
        SearchMusicActivity screen = open(SearchMusicActivity.class);
        FoldFlowLayout flow = screen.findViewById(R.id.flow_record);
        idle();
        // Folded, the chips fill two lines and the last child is the expand control, tagged "展开".
        assertEquals(2, flow.getLineCount());
        View more = flow.getChildAt(flow.getChildCount() - 1);
        assertEquals("展开", more.getTag());

        tap(more);
        idle();
        // Expanded, all 20 entries show, plus one collapse chip "↑" at index 20.
        assertEquals(21, flow.getChildCount());
        assertEquals("↑", ((TextView) flow.getChildAt(20)).getText().toString());
        tap(flow.getChildAt(20));
        idle();
        assertEquals(2, flow.getLineCount());

        // Index 1 holds entry 19 because the history is listed newest first; tapping it searches
        // without moving it to the front, so entry 20 stays first.
        tap(flow.getChildAt(1));
        assertResultsFor(screen, "很长的搜索历史第19条");
        assertEquals("很长的搜索历史第20条", SearchHistoryUtils.getSearchHistory(screen).get(0));

        // The trash icon empties both the flow and the stored history.
        tap(screen.findViewById(R.id.iv_search_delete));
        assertEquals(0, flow.getChildCount());
        assertTrue(SearchHistoryUtils.getSearchHistory(screen).isEmpty());
    }

    /** The hot songs list shows the songs of the hot playlist. */
    @Test
    public void listsTheHotSongs() {
        SearchMusicActivity screen = open(SearchMusicActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_hot_topic);
        waitUntil(() -> list.getAdapter() != null);
        // The song ids of stub playlist 1 give both the expected row count and the first row's
        // song.
        List<?> ids = (List<?>) MusicServer.store().playlist(1).get("songs");
        assertEquals(ids.size(), list.getAdapter().getItemCount());
        // Rows are read only after the main looper has run, so the first child view exists.
        idle();
        assertEquals(song(ids.get(0)).get("name"), ((TextView) list.getChildAt(0).findViewById(R.id.music_name)).getText().toString());
    }

    /** Results with name, lyric line and singers; the empty search's hint; no load after a short page. */
    @Test
    public void showsTheResults() {
        // The keyword arrives in the "search_msg" extra, the same key the search screen's intent
        // carries.
        SearchResultActivity screen = open(SearchResultActivity.class, new Intent().putExtra("search_msg", "林晓"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // Three songs match "林晓" in the stub data, a short page, so the pull-up below must not
        // fetch again and page stays 1.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("晨光", ((TextView) row.findViewById(R.id.music_name)).getText().toString());
        assertEquals("晨光 - 林晓", ((TextView) row.findViewById(R.id.text_type_name)).getText().toString());
        assertEquals("林晓", ((TextView) row.findViewById(R.id.text_singer_name)).getText().toString());
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        assertEquals(1, screen.page);

        // A keyword typed on the results screen searches in place; no stub song matches it, so the
        // list empties and the hint view shows its text.
        search(screen, "没有这首歌");
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(shows(screen.findViewById(R.id.hint), "暂无搜索结果"));
    }

    /** A full page loads 10 more, a refresh starts again; a new keyword then lists its results from page 1. */
    @Test
    public void loadsMoreThenSearchesANewKeyword() {
        SearchResultActivity screen = open(SearchResultActivity.class, new Intent().putExtra("search_msg", "-"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // The first page is full at 10 rows, which is what lets a pull-up ask for page 2.
        assertEquals(10, list.getAdapter().getItemCount());
        // The list is scrolled to its last row before each pull-up and to its top before each
        // pull-down.
        list.scrollToPosition(9);
        idle();
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        assertEquals(2, screen.page);
        MyData.settle(screen);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        // The pull-down sets page back to 1; the pull-up that follows reaching page 2 again shows
        // that paging restarted.
        MyData.pullDown(screen.findViewById(R.id.refreshLayout));
        assertEquals(1, screen.page);
        MyData.settle(screen);
        list.scrollToPosition(9);
        idle();
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        assertEquals(2, screen.page);
        MyData.settle(screen);

        // "夜航" has a single match, so exactly one row after the new search means the page-2 state
        // was dropped and paging began at page 1.
        search(screen, "夜航");
        MyData.settle(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("夜航", ((TextView) list.getChildAt(0).findViewById(R.id.music_name)).getText().toString());
    }

    /**
     * Sets the keyword in the search box and fires IME_ACTION_SEARCH on it, the path a keyboard
     * search key takes, so the screen's editor-action handling runs. Package access lets other
     * tests in this package reuse it.
     */
    static void search(android.app.Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.edt_music_name);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Reads the next started intent from the Robolectric shadow, which also consumes it, so a
     * later call sees only a later launch.
     */
    private static void assertResultsFor(android.app.Activity screen, String keyword) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(keyword, next.getStringExtra("search_msg"));
    }

    /**
     * Collects the text of every child of the history flow in display order, casting each child to
     * TextView.
     */
    private static List<String> chips(android.app.Activity screen) {
        FoldFlowLayout flow = screen.findViewById(R.id.flow_record);
        String[] texts = new String[flow.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) flow.getChildAt(i)).getText().toString();
        }
        return Arrays.asList(texts);
    }

    /** Whether a shown text view inside the view has this text. */
    private static boolean shows(View view, String text) {
        // A TextView matches only when it is shown, meaning it and its ancestors are visible and
        // attached, and its text is exactly equal.
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().toString().equals(text);
        }
        // The instanceof test in the loop condition makes a leaf view that is not a ViewGroup fall
        // straight through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> song(Object id) {
        for (Map<String, Object> song : MusicServer.store().table("songs")) {
            // Ids are compared as strings, so a Long 3 from the store matches the id 3 whether the
            // caller passes a number or "3"; when nothing matches the method returns null.
            if (("" + song.get("id")).equals("" + id)) {
                return song;
            }
        }
        return null;
    }
}
