/*
 * Tests the points screen. A fresh user signs in once through the server, so the screen should
 * show a balance of 5 and one log row. Pulling up must not move past page 1, because the log fits
 * one page. Pulling down reloads the same single row, and 充值 starts ChongZhiActivity. The second
 * test swaps in an "expired" token for one refresh, then restores the real token and expects the
 * next refresh to load again.
 */
package com.bz.huaying.music.activity;

import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;
import com.lmlibrary.UserUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class JiFenMsgActivityTest extends AppTest {

    /** My balance and points log; a short page loads no more, a refresh reloads; 充值 opens the packages. */
    @Test
    public void showsMyPointsAndTheirLog() {
        MyData.newUser();
        post("/api/user/sign");
        JiFenMsgActivity screen = open(JiFenMsgActivity.class);
        RecyclerView log = screen.findViewById(R.id.recyclerView);
        // The balance text reaching "5" shows that the sign-in from the server call has been
        // counted.
        waitUntil(() -> log.getAdapter() != null && text(screen, R.id.text_jifen).equals("5"));
        idle();
        assertEquals(1, log.getAdapter().getItemCount());
        assertEquals("每日签到", CommentsTest.rowText(log, 0, R.id.text_title));
        assertEquals("+5", CommentsTest.rowText(log, 0, R.id.text_jifen_num));

        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        // With a single entry there is no next page, so page stays 1 after pulling up.
        assertEquals(1, screen.page);
        MyData.pullDown(screen.findViewById(R.id.refreshLayout));
        MyData.settle(screen);
        assertEquals(1, log.getAdapter().getItemCount());

        tap(screen.findViewById(R.id.text_cz_money));
        assertEquals(ChongZhiActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A refresh refused for an expired login ends; logged in again, the next refresh reloads the log. */
    @Test
    public void endsARefusedRefresh() {
        login();
        JiFenMsgActivity screen = open(JiFenMsgActivity.class);
        RecyclerView log = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> log.getAdapter() != null);
        MyData.settle(screen);
        String token = UserUtils.getToken();
        // Replacing the stored token makes the server refuse the refresh, which must still end so
        // a later pull can start.
        UserUtils.login("expired", "");
        MyData.pullDown(screen.findViewById(R.id.refreshLayout));
        MyData.settle(screen);

        UserUtils.login(token, "");
        // A new adapter object is taken as the sign that the log was loaded again.
        RecyclerView.Adapter<?> before = log.getAdapter();
        MyData.pullDown(screen.findViewById(R.id.refreshLayout));
        waitUntil(() -> log.getAdapter() != before);
    }
}
