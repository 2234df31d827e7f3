/*
 * Tests the album detail screen, opened by its zj_id extra. The tests cover its header, its two
 * tab pages (songs and info), playing the whole album or one song into HPApplication's queue, and
 * collecting the album on the stub server. openAlbum waits until the header and both tab pages
 * show server data, so every test starts after those loads. page reads a tab's view from the
 * fragment manager by position. Some tests remove rows from the stub store's songs table under its
 * lock, to get an album with no songs or a song the server no longer has.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.model.AudioInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ZhuanJiDetailActivityTest extends Browse {

    static ZhuanJiDetailActivity openAlbum(String id) {
        ZhuanJiDetailActivity screen = open(ZhuanJiDetailActivity.class, new Intent().putExtra("zj_id", id));
        // Four signs are awaited because the header and each page fill separately: the
        // release-time text gaining its 发行时间 prefix, the second fragment existing, the song count
        // label filled, and text_zj_yy on the second page filled.
        waitUntil(() -> text(screen, R.id.text_create_time).startsWith("发行时间") && page(screen, 1) != null
                && !label(page(screen, 0), R.id.text_all_num).isEmpty() && !label(page(screen, 1), R.id.text_zj_yy).isEmpty());
        return screen;
    }

    /** The view of the album's tab page: 0 歌曲列表, 1 专辑信息. */
    static View page(ZhuanJiDetailActivity screen, int index) {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // A page not created yet gives null instead of an IndexOutOfBoundsException, which lets
        // openAlbum poll on it; positions are assumed to follow the tab order.
        return pages.size() > index ? pages.get(index).getView() : null;
    }

    /** An album's header and its two tabs, the songs with their count and the album's info. */
    @Test
    public void showsAnAlbum() {
        ZhuanJiDetailActivity screen = openAlbum("3");
        assertEquals("城市夜航", text(screen, R.id.text_zj_name));
        assertEquals("歌手：星河乐队", text(screen, R.id.text_name));
        assertEquals("现场专辑", text(screen, R.id.text_gz_type));
        assertEquals("发行时间：2025-01-10", text(screen, R.id.text_create_time));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(List.of("歌曲列表", "专辑信息"), tabNames(tabs));
        // The count is shown with full-width brackets, here for an album of two songs.
        assertEquals("（共2首）", label(page(screen, 0), R.id.text_all_num));
        // Row 1 is the second song; its texts include the name and its singers joined by a slash.
        assertTrue(texts(row(page(screen, 0).findViewById(R.id.rv_zjrecommend), 1)).containsAll(List.of("同行", "林晓/星河乐队")));
        assertTrue(texts(page(screen, 1)).containsAll(List.of("城市夜航", "国语", "2025-01-10", "星河工作室", "星河乐队现场录音。")));
    }

    /** 播放全部 makes the album the queue and plays its first song, also when tapped again. */
    @Test
    public void playsTheWholeAlbum() {
        home();
        ZhuanJiDetailActivity screen = openAlbum("5");
        tap(page(screen, 0).findViewById(R.id.rl_playall));
        HPApplication app = HPApplication.getInstance();
        // Play status 0 is awaited after the tap. The repeat tap below reads 1 at once and then
        // returns to 0, so tapping 播放全部 again ends up playing rather than staying at 1.
        waitUntil(() -> app.getPlayStatus() == 0);
        assertEquals("风的方向", app.getCurAudioInfo().getSongName());
        tap(page(screen, 0).findViewById(R.id.rl_playall));
        assertEquals(1, app.getPlayStatus());
        waitUntil(() -> app.getPlayStatus() == 0);
        List<String> queue = new ArrayList<>();
        for (AudioInfo info : app.getCurAudioInfos()) {
            queue.add(info.getSongName());
        }
        // The queue holds the album's songs in the album's order, with the first one current.
        assertEquals(List.of("风的方向", "远方来信"), queue);
    }

    /** 播放全部 on an album with no songs leaves the queue as it is. */
    @Test
    public void playAllOnAnAlbumWithoutSongsKeepsTheQueue() {
        // The store is read by the server while the test runs, so the table is edited inside the
        // store's lock; ids are compared as Long, since a Long never equals an Integer 4.
        synchronized (MusicServer.store()) {
            MusicServer.store().table("songs").removeIf(song -> song.get("album_id").equals(4L));
        }
        ZhuanJiDetailActivity screen = openAlbum("4");
        tap(page(screen, 0).findViewById(R.id.rl_playall));
        // Play-all on zero songs puts nothing in the queue, which is still empty after the tap.
        assertTrue(HPApplication.getInstance().getCurAudioInfos().isEmpty());
    }

    /** After a song the server no longer has, the next song tapped plays. */
    @Test
    public void aSongPlaysAfterARefusedOne() {
        ZhuanJiDetailActivity screen = openAlbum("1");
        RecyclerView songs = page(screen, 0).findViewById(R.id.rv_zjrecommend);
        // The song is removed only after openAlbum, so the list still shows its row while the
        // server no longer has it.
        synchronized (MusicServer.store()) {
            MusicServer.store().table("songs").removeIf(song -> song.get("id").equals(1L));
        }
        tap(row(songs, 0).findViewById(R.id.rel_play_music));
        // settle runs between the taps, so the refused play has finished before the next song is
        // requested.
        settle();
        tap(row(songs, 1).findViewById(R.id.rel_play_music));
        waitUntil(() -> HPApplication.getInstance().getCurAudioInfo() != null);
        // The second row's song plays even though the one before it was refused.
        assertEquals("小城故事多", HPApplication.getInstance().getCurAudioInfo().getSongName());
    }

    /** 收藏 collects the album for me, a second tap uncollects it. */
    @Test
    public void collectsAndUncollectsTheAlbum() {
        // Collecting needs a user, so the test logs in before opening the album.
        login();
        ZhuanJiDetailActivity screen = openAlbum("2");
        View songs = page(screen, 0);
        assertEquals("收藏", label(songs, R.id.text_shoucang));
        tap(songs.findViewById(R.id.lin_collect));
        waitUntil(() -> label(songs, R.id.text_shoucang).equals("已收藏"));
        assertEquals("收藏成功", toast());
        // albumInfo is read back from the server, so the collect is proven stored, not just shown
        // on the label.
        assertEquals(1, post("/api/song/albumInfo", "id", "2").getAsJsonObject("data").get("is_collect").getAsInt());
        tap(songs.findViewById(R.id.lin_collect));
        waitUntil(() -> label(songs, R.id.text_shoucang).equals("收藏"));
        // The second tap clears the stored flag back to 0 as well as the label.
        assertEquals(0, post("/api/song/albumInfo", "id", "2").getAsJsonObject("data").get("is_collect").getAsInt());
    }
}
