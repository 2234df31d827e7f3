/*
 * Creates messages through the server. A new user makes a playlist, then a second new user
 * comments on it (type "2") and follows the first user (type "1"). The test logs back in as the
 * first user and expects the follow listed before the comment.
 */
package com.bz.huaying.music.activity;

import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MsgInfomationActivityTest extends AppTest {

    /** My messages, newest first: a follow and a comment on my playlist reach me. */
    @Test
    public void listsMyMessages() {
        String phone = MyData.newUser();
        String playlist = MyData.newPlaylist("我的歌单");
        MyData.newUser();
        post("/api/user_comment/addComment", "type", "2", "c_id", playlist, "content", "不错");
        // The follow target is the first user's id, looked up by phone in the stub server's store.
        post("/api/user_care/care", "id", "" + MusicServer.store().userByPhone(phone).get("id"), "type", "1");
        login(phone, "abc123");

        MsgInfomationActivity screen = open(MsgInfomationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The two messages may arrive after the screen opens, so the test waits for the count.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("新粉丝", CommentsTest.rowText(list, 0, R.id.text_title));
        assertEquals("新评论", CommentsTest.rowText(list, 1, R.id.text_title));
        // A comment message ends with "评论了你的歌单", the playlist name, a full-width colon and the
        // comment text.
        assertTrue(CommentsTest.rowText(list, 1, R.id.text_content).endsWith("评论了你的歌单 我的歌单：不错"));
    }
}
