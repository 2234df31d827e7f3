/*
 * Tests open a singer page by id and check its header, follow button, blurred background and four
 * tab pages against the stub server data. openSinger waits for the follow-count line to begin with
 * "关注" before any test reads the header. page reaches a tab page by its index in the fragment
 * manager's list.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bz.huaying.music.R;
import com.bz.huaying.music.utils.BlurTransformation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SongerIndexActivityTest extends Browse {

    /**
     * Every singer test opens its page here, so the wait gates all later header assertions.
     */
    static SongerIndexActivity openSinger(String id) {
        SongerIndexActivity screen = open(SongerIndexActivity.class, new Intent().putExtra("songer_id", id));
        waitUntil(() -> text(screen, R.id.text_guanzhu_num).startsWith("关注"));
        return screen;
    }

    /** The tab page at index: 0 歌曲, 1 信息, 2 专辑, 3 视频. */
    static View page(SongerIndexActivity screen, int index) {
        // This relies on the fragments being listed in tab order, so index 0 is 歌曲 through 3 视频;
        // getView gives null for a page whose view is not yet created.
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        return pages.get(index).getView();
    }

    /** A singer's background, name, follow and fan counts, follow state and the four tabs. */
    @Test
    public void showsASinger() {
        // The logged-in seed user already follows singer 1, hence "已关注" and the counts below.
        login();
        SongerIndexActivity screen = openSinger("1");
        assertEquals("林晓", text(screen, R.id.text_songer_name));
        assertEquals("关注12 | 粉丝2", text(screen, R.id.text_guanzhu_num));
        assertEquals("已关注", text(screen, R.id.text_gz));
        // The background starts as a plain colour and is replaced once the picture loads, so the
        // wait ends when it is no longer a ColorDrawable.
        waitUntil(() -> !(screen.findViewById(R.id.rel_bg).getBackground() instanceof ColorDrawable));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(List.of("歌曲", "信息", "专辑", "视频"), tabNames(tabs));
    }

    /** The background's blur (radius 15) and the now-playing screen's (radius 25) of one picture keep apart in Glide's disk cache. */
    @Test
    public void blursOfOtherRadiiKeepApartOnDisk() throws Exception {
        // Each transformation writes its cache key into its own digest. Different digests mean the
        // radius is part of the key, so the 15 and 25 blurs of one image get separate disk
        // entries.
        MessageDigest singer = MessageDigest.getInstance("SHA-256");
        MessageDigest nowPlaying = MessageDigest.getInstance("SHA-256");
        new BlurTransformation(RuntimeEnvironment.getApplication(), 15).updateDiskCacheKey(singer);
        new BlurTransformation(RuntimeEnvironment.getApplication(), 25).updateDiskCacheKey(nowPlaying);
        assertFalse(Arrays.equals(singer.digest(), nowPlaying.digest()));
    }

    /** 关注 follows the singer (server msg, "已关注", one more fan); a second tap unfollows. */
    @Test
    public void followsAndUnfollowsASinger() {
        // Singer 2 starts unfollowed, and the fan count after one follow is 1.
        login();
        SongerIndexActivity screen = openSinger("2");
        assertEquals("关注", text(screen, R.id.text_gz));
        tap(screen.findViewById(R.id.lin_guanzhu));
        waitUntil(() -> text(screen, R.id.text_gz).equals("已关注"));
        assertEquals("关注成功", toast());
        assertEquals("1", post("/api/singer/singerInfo", "id", "2").getAsJsonObject("data").get("fans").getAsString());
        // The returned care list is checked as raw JSON text for the singer's name; after the
        // unfollow the name must be gone.
        assertTrue(post("/api/user_care/careList", "type", "3").get("data").toString().contains("陈默"));
        tap(screen.findViewById(R.id.lin_guanzhu));
        waitUntil(() -> text(screen, R.id.text_gz).equals("关注"));
        assertEquals("已取消关注", toast());
        assertFalse(post("/api/user_care/careList", "type", "3").get("data").toString().contains("陈默"));
    }

    /** The 歌曲 tab lists the songs, 信息 the singer's info, 专辑 the albums (a tap opens one), 视频 the videos. */
    @Test
    public void showsTheSingersTabs() {
        SongerIndexActivity screen = openSinger("1");
        RecyclerView songs = page(screen, 0).findViewById(R.id.recyclerView_song);
        RecyclerView albums = page(screen, 2).findViewById(R.id.recycle_zj);
        RecyclerView videos = page(screen, 3).findViewById(R.id.recycle_video);
        // Each tab fills from its own request, so the wait covers all three lists and the 信息 text
        // before anything is read.
        waitUntil(() -> songs.getAdapter() != null && albums.getAdapter() != null && videos.getAdapter() != null
                && !label(page(screen, 1), R.id.text_content_msg).isEmpty());
        assertEquals(3, songs.getAdapter().getItemCount());
        assertTrue(texts(row(songs, 2)).containsAll(List.of("同行", "林晓/星河乐队")));
        // The first four lines of the 信息 page are label:value pairs in this fixed order.
        assertEquals(List.of("外文名:Lin Xiao", "别名:晓晓", "国籍:华语", "简介:华语流行女歌手，嗓音清亮，擅长民谣与抒情。"),
                texts(page(screen, 1).findViewById(R.id.lin_songer_index)).subList(0, 4));
        assertTrue(texts(row(albums, 0)).contains("清晨"));
        assertTrue(texts(row(videos, 0)).contains("晨光 MV"));
        // Tapping the album row starts the album detail screen with the album's id in "zj_id".
        tap(row(albums, 0).findViewById(R.id.rel_zj));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhuanJiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("zj_id"));
    }
}
