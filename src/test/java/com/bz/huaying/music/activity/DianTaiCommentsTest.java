/*
 * Posts a comment on station 4 from the detail screen's 评论 tab and checks that it appears there
 * under the new user's name. The tab's fragment is looked up by the tag FragmentPagerAdapter gives
 * its pages, "android:switcher:<pager id>:<position>", and 评论 is position 2. The list must start
 * empty, and the input box must be cleared after a successful post.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DianTaiCommentsTest extends AppTest {

    /** The station's comments tab lists its comments; a written comment is posted and shows there. */
    @Test
    public void writesACommentOnAStation() {
        String phone = MyData.newUser();
        DianTaiDetailActivity screen = open(DianTaiDetailActivity.class, new Intent().putExtra("id", "4"));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        RecyclerView comments = tab.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> comments.getAdapter() != null);
        assertEquals(0, comments.getAdapter().getItemCount());

        // An empty comment is refused with a toast, and only the second send reaches the server.
        CommentsTest.send(screen, R.id.edt_speak, "");
        assertEquals("请输入评论内容", toast());
        CommentsTest.send(screen, R.id.edt_speak, "好节目");
        waitToast("评论成功");
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("好节目", CommentsTest.rowText(comments, 0, R.id.text_content));
        // The default user name is "用户" plus the phone from index 7 on; for example, 13900001234
        // gives 用户1234.
        assertEquals("用户" + phone.substring(7), CommentsTest.rowText(comments, 0, R.id.text_user_name));
        assertEquals("", text(screen, R.id.edt_speak));
    }
}
