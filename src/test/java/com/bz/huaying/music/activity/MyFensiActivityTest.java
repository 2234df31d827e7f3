/*
 * Checks the fan list for the seeded login: three rows with VIP badge, sex icon and follow-back
 * label, and a pull-down refresh that still yields three rows. A second test swaps in a token the
 * server refuses and loads more. It checks that the page counter stays at 1 until the real token
 * is restored, after which the next load moves it to 2. The row helper reads one bound row by
 * adapter position.
 */
package com.bz.huaying.music.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;
import com.lmlibrary.UserUtils;

import org.junit.Test;

import static com.bz.huaying.music.activity.MyPingLunActivityTest.pull;
import static com.bz.huaying.music.activity.MyPingLunActivityTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFensiActivityTest extends AppTest {

    /** My fans, newest first, with VIP badge, sex icon and whether I follow them back; a refresh lists them again. */
    @Test
    public void listsMyFans() {
        login();
        MyFensiActivity screen = open(MyFensiActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, 0, true, R.drawable.ico_female, "已关注");
        row(list, 1, true, R.drawable.ico_female, "关注");
        row(list, 2, false, R.drawable.ico_male, "已关注");

        // The refresh is detected by adapter identity, because the row count is 3 both before and
        // after. Waiting for a different adapter object marks the answer's arrival.
        RecyclerView.Adapter<?> before = list.getAdapter();
        pull(screen.findViewById(R.id.refreshLayout), list, 300);
        waitUntil(() -> list.getAdapter() != before);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** A load-more refused for an expired login ends and keeps its page; logged in again, the next one answers. */
    @Test
    public void endsARefusedLoadMore() {
        login();
        // The working token is kept so the same login can be restored after the refused request.
        String token = UserUtils.getToken();
        UserUtils.login("expired", "");
        MyFensiActivity screen = open(MyFensiActivity.class);
        MyData.settle(screen);
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        MyData.settle(screen);
        // The refused load-more must leave the page counter at 1.
        assertEquals(1, screen.page);

        UserUtils.login(token, "");
        MyData.pullUp(screen.findViewById(R.id.refreshLayout));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // With the restored token the same pull-up is answered and the page moves from 1 to 2.
        assertEquals(2, screen.page);
    }

    private static void row(RecyclerView list, int position, boolean vip, int sex, String follow) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers wait for
        // the row count first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(vip, row.findViewById(R.id.img_vip).getVisibility() == View.VISIBLE);
        // Compares the resource id that Robolectric records for the drawable with the expected sex
        // icon.
        assertEquals(sex, shadowOf(((ImageView) row.findViewById(R.id.img_sex)).getDrawable()).getCreatedFromResId());
        assertEquals(follow, textOf(row, R.id.text_gz_type));
    }
}
