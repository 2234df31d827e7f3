/*
 * Tests the daily-recommend list screen by driving its UI against the stub music server. openList
 * builds the launching intent and blocks until the count header is filled in. Each test then reads
 * rows, taps controls, and checks the app's shared player state or the server's stored data. Type
 * "0" opens the official picks, and type "1" with a type_id opens a chart. The collect tests call
 * login() first because they read the user's own collections back through post calls.
 */
package com.bz.huaying.music.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.model.AudioInfo;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyRecommendActivityTest extends Browse {

    /**
     * Puts "type" and "title" on the intent and adds "type_id" only when it is non-null, so the
     * official picks launch without it. Returns only once the header starts with "（共", as in
     * "（共6首）". Callers can therefore read rows straight away.
     */
    static DailyRecommendActivity openList(String type, String typeId, String title) {
        Intent intent = new Intent().putExtra("type", type).putExtra("title", title);
        if (typeId != null) {
            intent.putExtra("type_id", typeId);
        }
        DailyRecommendActivity screen = open(DailyRecommendActivity.class, intent);
        waitUntil(() -> text(screen, R.id.text_all_num).startsWith("（共"));
        return screen;
    }

    /** The official picks and a chart open with title, count and rows; a chart shows rank changes. */
    @Test
    public void showsTheOfficialPicksAndAChart() {
        DailyRecommendActivity picks = openList("0", null, "官方推荐");
        assertEquals("官方推荐", text(picks, R.id.text_title_name));
        assertEquals("（共6首）", text(picks, R.id.text_all_num));
        RecyclerView list = picks.findViewById(R.id.rv_dailyrecommend);
        // Row 0 holds the rank "1", the song name and the singers joined with "/".
        assertTrue(texts(row(list, 0)).containsAll(List.of("1", "同行", "林晓/星河乐队")));

        DailyRecommendActivity chart = openList("1", "8", "热歌榜");
        RecyclerView rows = chart.findViewById(R.id.rv_dailyrecommend);
        assertEquals("（共5首）", text(chart, R.id.text_all_num));
        // On the chart, row 0 shows "-" in place of a rank number, while row 1 shows "2" with the
        // img_down arrow visible.
        assertTrue(texts(row(rows, 0)).contains("-"));
        assertTrue(texts(row(rows, 1)).contains("2"));
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.img_down).getVisibility());
    }

    /** A row that showed "-" shows its arrow when it is reused for a song that moved; one that played shows its number again. */
    @Test
    public void aReusedRowShowsItsRankAgain() {
        DailyRecommendActivity chart = openList("1", "8", "热歌榜");
        RecyclerView rows = chart.findViewById(R.id.rv_dailyrecommend);
        // Playing the first two rows must leave row 0's text_index visible again.
        tap(row(rows, 0).findViewById(R.id.rel_play_music));
        tap(row(rows, 1).findViewById(R.id.rel_play_music));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.text_index).getVisibility());

        // Rebinding the same holder to adapter position 3 reuses a view that last showed "-". The
        // check demands that img_down gets a positive layout width, not just visibility.
        RecyclerView.ViewHolder unchanged = rows.findViewHolderForAdapterPosition(0);
        rows.getAdapter().bindViewHolder(unchanged, 3);
        assertTrue(unchanged.itemView.findViewById(R.id.img_down).getLayoutParams().width > 0);
    }

    /** 播放全部 replaces the queue with the list and plays its first song. */
    @Test
    public void playsTheWholeList() {
        home();
        DailyRecommendActivity screen = openList("0", null, "官方推荐");
        tap(screen.findViewById(R.id.rl_playall));
        // Advances the main looper by 100 ms so work scheduled by the tap runs before the queue
        // and play status are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HPApplication app = HPApplication.getInstance();
        List<String> queue = new ArrayList<>();
        for (AudioInfo info : app.getCurAudioInfos()) {
            queue.add(info.getSongName());
        }
        // The queue must hold all six songs in list order, matching the "（共6首）" count. The current
        // song must be the first one, and status 0 is the value expected once playback starts.
        assertEquals(List.of("同行", "霓虹", "小城故事多", "樱花雨", "破晓", "远方来信"), queue);
        assertEquals("同行", app.getCurAudioInfo().getSongName());
        assertEquals(0, app.getPlayStatus());
    }

    /** 收藏 collects the chart for me and shows it in my collected lists; a second tap uncollects. */
    @Test
    public void collectsAndUncollectsTheList() {
        // Collecting belongs to a user, so the test logs in first. The chart with type_id "9"
        // starts out uncollected and shows "收藏".
        login();
        DailyRecommendActivity screen = openList("1", "9", "新歌榜");
        assertEquals("收藏", text(screen, R.id.text_collect_msg));
        tap(screen.findViewById(R.id.lin_collect));
        waitUntil(() -> text(screen, R.id.text_collect_msg).equals("已收藏"));
        assertEquals("收藏成功", toast());
        // The label alone does not prove the change was stored, so myMusic's data.collect is
        // fetched from the server and searched for the chart name.
        assertTrue(post("/api/user_song/myMusic").getAsJsonObject("data").get("collect").toString().contains("新歌榜"));
        tap(screen.findViewById(R.id.lin_collect));
        waitUntil(() -> text(screen, R.id.text_collect_msg).equals("收藏"));
        assertTrue(!post("/api/user_song/myMusic").getAsJsonObject("data").get("collect").toString().contains("新歌榜"));
    }

    /** 多选, tick two songs and collect them into a new playlist made for them. */
    @Test
    public void collectsChosenSongsIntoANewPlaylist() {
        login();
        DailyRecommendActivity screen = openList("0", null, "官方推荐");
        // 多选 opens a sheet listing the songs, and rows 0 and 2 are ticked.
        tap(screen.findViewById(R.id.lin_choose_num));
        Dialog choose = sheet();
        RecyclerView songs = choose.findViewById(R.id.recyclerView);
        tap(row(songs, 0).findViewById(R.id.ck_choose));
        tap(row(songs, 2).findViewById(R.id.ck_choose));
        tap(choose.findViewById(R.id.text_collect));
        // The picker replaces the choose sheet, so the wait lasts until the shown sheet is a
        // different dialog. The picker's first row is 新建歌单.
        waitUntil(() -> sheet() != choose);
        RecyclerView lists = sheet().findViewById(R.id.recyclerView);
        assertTrue(texts(row(lists, 0)).contains("新建歌单"));
        tap(row(lists, 0).findViewById(R.id.rel_add));
        // Tapping 新建歌单 starts CreateNewMusicActivity, which is opened from that intent and saved
        // under a fixed name.
        Intent next = shadowOf(screen).getNextStartedActivity();
        CreateNewMusicActivity create = open(CreateNewMusicActivity.class, next);
        type(create, R.id.edt_name, "多选收藏");
        tap(create.findViewById(R.id.text_save));
        waitUntil(create::isFinishing);
        Map<String, Object> playlist = MusicServer.store().table("songlists").stream()
                .filter(p -> "多选收藏".equals(p.get("name"))).findFirst().get();
        // The new playlist stores "[9, 2]", the ids of rows 0 and 2 in tick order. It is deleted
        // afterwards so later tests do not see it.
        assertEquals("[9, 2]", String.valueOf(playlist.get("songs")));
        post("/api/user_song/delSonglist", "id", String.valueOf(playlist.get("id")));
    }
}
