/*
 * Runs the comment screen for song 1 under Robolectric against the stub music server. Each test
 * opens the screen with the song() intent, waits until the newest-comments list has an adapter,
 * and idles before reading rows. rowText and heart read views inside a row by child index, and
 * heart gives the resource its like icon was loaded from. The like test compares counts as text
 * derived from the first reading.
 */
package com.bz.huaying.music.song.mvp.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.Host;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.MyData;

import org.junit.Test;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CommentActivityTest extends AppTest {

    /** The song's header, its hot comments and its newest comments. */
    @Test
    public void showsTheHotAndNewestComments() {
        CommentActivity screen = open(CommentActivity.class, song());
        assertEquals("晨光", text(screen, R.id.tv_music_name));
        assertEquals("林晓", text(screen, R.id.tv_artist));
        RecyclerView hot = screen.findViewById(R.id.rv_hot_comment);
        RecyclerView newest = screen.findViewById(R.id.rv_new_comment);
        waitUntil(() -> newest.getAdapter() != null);
        idle();
        assertEquals(2, hot.getAdapter().getItemCount());
        assertEquals("单曲循环一整天", rowText(hot, 0, R.id.tv_comment_content));
        assertEquals("2", rowText(hot, 0, R.id.tv_comment_like));
        int last = newest.getAdapter().getItemCount() - 1;
        // The newest list must hold every stored comment with type 1 and c_id 1; count() is a
        // long, and last + 1 is widened to compare with it.
        assertEquals(MusicServer.store().table("comments").stream().filter(c -> c.get("type").equals(1L) && c.get("c_id").equals(1L)).count(), last + 1);
        assertEquals("阿杰", rowText(newest, last, R.id.tv_comment_name));
        assertEquals("清晨听这首歌太舒服了", rowText(newest, last, R.id.tv_comment_content));
    }

    /** The heart likes a comment (count +1, red heart) and a second tap takes the like back. */
    @Test
    public void likesAndUnlikesAComment() {
        MyData.newUser();
        CommentActivity screen = open(CommentActivity.class, song());
        RecyclerView newest = screen.findViewById(R.id.rv_new_comment);
        waitUntil(() -> newest.getAdapter() != null);
        idle();
        int last = newest.getAdapter().getItemCount() - 1;
        String likes = rowText(newest, last, R.id.tv_comment_like);
        // The expected count after one like, e.g. "7" gives "8"; it is kept as text because
        // rowText returns the TextView's string.
        String more = "" + (Integer.parseInt(likes) + 1);
        assertEquals(R.drawable.ico_dz, heart(newest, last));
        tap(newest.getChildAt(last).findViewById(R.id.iv_comment_like));
        waitUntil(() -> rowText(newest, last, R.id.tv_comment_like).equals(more));
        assertEquals(R.drawable.ico_dz_2, heart(newest, last));

        tap(newest.getChildAt(last).findViewById(R.id.iv_comment_like));
        // The second tap must bring the text back to exactly the first reading, not just any lower
        // number.
        waitUntil(() -> rowText(newest, last, R.id.tv_comment_like).equals(likes));
        assertEquals(R.drawable.ico_dz, heart(newest, last));
    }

    private static Intent song() {
        return new Intent().putExtra("id", 1).putExtra("cover", Host.baseUrl() + "/files/pink.png").putExtra("name", "晨光").putExtra("artist", "林晓");
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // position is a child index of the RecyclerView, which matches the adapter position only
        // while row 0 is the first attached child.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static int heart(RecyclerView list, int position) {
        ImageView heart = list.getChildAt(position).findViewById(R.id.iv_comment_like);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }
}
