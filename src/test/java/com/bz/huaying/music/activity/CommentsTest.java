/*
 * Tests for the comments screen: paging, posting, and the comment buttons that lead to it. The
 * fixtures post comments straight to the server, then open SelectedCommentsActivity with an Intent
 * naming a target id and a type. They drive it with pull gestures and the keyboard's send action,
 * and read its page counter and its list of beans. Rows are read by child index through rowText,
 * so callers scroll the list to the top before reading row 0.
 */
package com.bz.huaying.music.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.Host;
import com.bz.huaying.music.R;

import org.junit.Test;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CommentsTest extends AppTest {

    /** The header, then the comments ten a page: load more, no more after a short page, refresh. */
    @Test
    public void readsAndPagesTheComments() {
        String phone = MyData.newUser();
        String id = MyData.newPlaylist("评论很多的歌单");
        // Eleven comments make one full page of ten plus one left over, so the second page is
        // short.
        for (int i = 1; i <= 11; i++) {
            post("/api/user_comment/addComment", "type", "2", "c_id", id, "content", "第" + i + "条");
        }
        SelectedCommentsActivity screen = open(SelectedCommentsActivity.class, comments(id, "2"));
        assertEquals("评论很多的歌单", text(screen, R.id.text_title));
        assertEquals("我", text(screen, R.id.text_songer_name));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        // The poster's name is 用户 followed by the phone number from its eighth character on.
        assertEquals("用户" + phone.substring(7), rowText(list, 0, R.id.text_song_title));
        // The newest comment comes first, so row 0 holds the last one posted.
        assertEquals("第11条", rowText(list, 0, R.id.text_pl_content));

        list.scrollToPosition(9);
        idle();
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        MyData.settle(screen);
        list.scrollToPosition(10);
        idle();
        assertEquals("第1条", ((TextView) list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.text_pl_content)).getText().toString());
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        // The second page held only one comment, fewer than ten, so a further pull loads nothing
        // and the page stays at 2.
        assertEquals(2, screen.page);

        list.scrollToPosition(0);
        idle();
        // A refresh drops the loaded pages and loads page 1 again: ten rows, page 1.
        MyData.pullDown(screen.findViewById(R.id.refreshLayout));
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(1, screen.page);
    }

    /** A typed comment is posted and the list reloads from page 1 with it; an empty one is refused. */
    @Test
    public void sendsAComment() {
        MyData.newUser();
        String id = MyData.newPlaylist("新歌单");
        for (int i = 1; i <= 10; i++) {
            post("/api/user_comment/addComment", "type", "2", "c_id", id, "content", "第" + i + "条");
        }
        SelectedCommentsActivity screen = open(SelectedCommentsActivity.class, comments(id, "2"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        list.scrollToPosition(9);
        idle();
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        MyData.settle(screen);

        // Blank input is refused as empty, with a toast and no post.
        send(screen, R.id.edt_speak, "  ");
        assertEquals("请输入评论内容", toast());
        send(screen, R.id.edt_speak, "好听");
        waitUntil(() -> "好听".equals(screen.listBeans.get(0).getContent()));
        // Eleven comments now exist, but the list holds ten, which shows that sending reloaded
        // page 1 rather than appending.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        assertEquals("好听", rowText(list, 0, R.id.text_pl_content));
    }

    /** The comment buttons of a playlist, a chart and an album open the comments of that list or album. */
    @Test
    public void opensTheCommentsOfListsAndAlbums() {
        MyGeDanDetailActivity playlist = open(MyGeDanDetailActivity.class, new Intent().putExtra("gd_id", "2"));
        waitUntil(() -> playlist.info != null);
        // The server stores type and c_id as Long, hence 2L; playlist comments use type 2.
        long count = MusicServer.store().table("comments").stream().filter(c -> c.get("type").equals(2L) && c.get("c_id").equals(2L)).count();
        assertEquals("" + count, text(playlist, R.id.text_num1));
        SelectedCommentsActivity screen = follow(playlist, R.id.lin_msg_num, "2", "2");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals("清晨的民谣", text(screen, R.id.text_title));

        DailyRecommendActivity chart = open(DailyRecommendActivity.class, new Intent().putExtra("type", "1").putExtra("type_id", "8"));
        waitUntil(() -> chart.info != null);
        // A chart's comments use the playlist type 2, with the chart's id.
        follow(chart, R.id.lin_msg_num, "8", "2");

        ZhuanJiDetailActivity album = open(ZhuanJiDetailActivity.class, new Intent().putExtra("zj_id", "1"));
        waitUntil(() -> album.album != null);
        // Albums use comment type 3.
        follow(album, R.id.lin_pinglun, "1", "3");
    }

    /** Taps the comment button and opens the comments screen it starts, checking its id and type. */
    private static SelectedCommentsActivity follow(Activity screen, int button, String id, String type) {
        tap(screen.findViewById(button));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectedCommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        assertEquals(type, next.getStringExtra("type"));
        return open(SelectedCommentsActivity.class, next);
    }

    /**
     * The title, singer and cover URL are the screen's header extras; the title is fixed whatever
     * the id.
     */
    static Intent comments(String id, String type) {
        return new Intent().putExtra("id", id).putExtra("type", type).putExtra("music_name", "评论很多的歌单")
                .putExtra("singer_name", "我").putExtra("content_url", Host.baseUrl() + "/files/red.png");
    }

    static void send(Activity screen, int box, String text) {
        EditText edit = screen.findViewById(box);
        edit.setText(text);
        // The editor action fires the screen's send handler as the keyboard's send key would; idle
        // then runs the posted work.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
    }

    /**
     * row is a child index, not an adapter position, so it matches position row only while the
     * list is scrolled to its top.
     */
    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
