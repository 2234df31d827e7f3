package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPingLunActivityTest extends AppTest {

    /** My comments, 10 a page: rows with the commented list's title, my text and the time; load more until a short page. */
    @Test
    public void listsMyCommentsPageByPage() {
        String phone = RegisterActivityTest.newUser();
        Object id = MusicServer.store().userByPhone(phone).get("id");
        Object liked = MusicServer.store().table("songlists").stream().filter(p -> id.equals(p.get("user_id"))).findFirst().get().get("id");
        for (int i = 1; i <= 11; i++) {
            post("/api/user_comment/addComment", "type", "2", "c_id", "" + liked, "content", "评论" + i);
        }
        MyPingLunActivity screen = open(MyPingLunActivity.class, new Intent().putExtra("vip_id", "" + id));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("我喜欢的", textOf(first, R.id.text_song_title));
        assertEquals("评论11", textOf(first, R.id.text_pl_content));
        assertTrue(textOf(first, R.id.text_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        View footer = (View) MyInfomationActivityTest.withText(screen.findViewById(R.id.refreshLayout), "正在加载...").getParent();
        pull(screen.findViewById(R.id.refreshLayout), list, -300);
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        pull(screen.findViewById(R.id.refreshLayout), list, -300);
        assertEquals(View.GONE, footer.getVisibility());
        pull(screen.findViewById(R.id.refreshLayout), list, 300);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        tap(screen.findViewById(R.id.text_set));
        assertEquals(SetPingLunActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    static String textOf(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A finger drag over the refresh layout: down (dy > 0) at the top of the list refreshes, up (dy < 0) at its
     * end loads more (the footer shows until the answer); the list is scrolled to that end first.
     */
    static void pull(View layout, RecyclerView list, int dy) {
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idle();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        drag(layout, x, y, x, y + dy);
    }
}
