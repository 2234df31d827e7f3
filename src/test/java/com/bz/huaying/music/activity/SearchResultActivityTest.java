/*
 * Tests the search results screen and its player bar using PlayerTest's helpers. search opens
 * results for a keyword, play starts a row's song, and app() and player() expose the app's play
 * state and the media player. Tests that need playback call startService before playing. The sheet
 * behind each row's more button, opened with sheet, drives queueing, collecting into playlists,
 * and opening the singer, and those effects are checked in MusicServer's store. pass advances
 * time, and drag injects a gesture with a callback that reads state during it.
 */
package com.bz.huaying.music.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bz.huaying.music.PlayerTest;
import com.bz.huaying.music.R;
import com.bz.huaying.music.song.mvp.view.SongActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchResultActivityTest extends PlayerTest {

    /**
     * This taps the row's img_more and returns the open dialog that contains rel_add_music, which
     * is the song sheet.
     */
    static Dialog sheet(Activity screen, int position) {
        tapRow(screen, position, R.id.img_more);
        return dialogWith(R.id.rel_add_music);
    }

    /** A search result's play area makes the song current, plays it and opens the now-playing screen. */
    @Test
    public void playsATappedSong() {
        SearchResultActivity screen = search("晨光");
        startService();
        play(screen, 0, "晨光");
        // Play status 0 is playing. The bar test shows that 1 is paused.
        assertEquals(0, app().getPlayStatus());
        assertTrue(player().isPlaying());
        assertEquals("晨光", app().getCurAudioInfos().get(0).getSongName());
        assertEquals(SongActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The bar shows the default texts, then the current song; pause, play and next follow. */
    @Test
    public void barShowsTheSongAndControlsPlayback() {
        SearchResultActivity screen = search("林晓");
        startService();
        // Before anything plays, the bar shows the def_songName and def_artist strings.
        assertEquals(screen.getString(R.string.def_songName), text(screen, R.id.songName));
        assertEquals(screen.getString(R.string.def_artist), text(screen, R.id.singerName));
        play(screen, 0, "晨光");
        // The queue now holds two songs and the second one is current.
        play(screen, 1, "小城故事多");
        assertEquals("小城故事多", text(screen, R.id.songName));
        assertEquals("林晓", text(screen, R.id.singerName));

        tap(screen.findViewById(R.id.bar_pause));
        assertEquals(1, app().getPlayStatus());
        assertFalse(player().isPlaying());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar_play).getVisibility());
        tap(screen.findViewById(R.id.bar_play));
        assertTrue(player().isPlaying());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar_pause).getVisibility());
        // Next from the last song wraps to the first, "晨光", under the default play mode. pass(20)
        // gives the switch time to happen.
        tap(screen.findViewById(R.id.bar_next));
        pass(20);
        assertEquals("晨光", text(screen, R.id.songName));
        assertTrue(player().isPlaying());
    }

    /** Dragging the bar's seek bar shows time and lyric line, and playback jumps to that line's start. */
    @Test
    public void seekBarDragShowsTheLyricLineAndSeeks() {
        SearchResultActivity screen = search("晨光");
        startService();
        play(screen, 0, "晨光");
        View seekBar = screen.findViewById(R.id.seekBar);
        // The usable track width excludes the seek bar's left and right padding.
        int width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // The finger lands at 11500/215000, about 5.35%, of the track, measured from its left
        // padding.
        float x = seekBar.getPaddingLeft() + width * 11500f / 215000;
        // A one-element array lets the lambda hand the popup text back out.
        String[] popup = new String[1];
        drag(seekBar, x, x, () -> {
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The value stays null when no popup is showing during the drag.
            popup[0] = window.isShowing() ? ((TextView) window.getContentView()).getText().toString() : null;
        });
        assertEquals("00:09\n我把昨天折成纸船", popup[0]);
        // Playback jumps to 9370, the start of the shown lyric line, not to the exact dragged
        // point, with a 30 ms tolerance.
        assertEquals(9370, player().getCurrentPosition(), 30);
    }

    /** A sideways swipe switches the bar between song info and the floating lyric, on every screen. */
    @Test
    public void swipeSwitchesToTheFloatingLyric() {
        SearchResultActivity screen = search("晨光");
        View bar = screen.findViewById(R.id.playerBar);
        // This is a left-to-right swipe across the bar, keeping 10 px from each edge.
        drag(bar, 10, bar.getWidth() - 10, () -> { });
        assertTrue(app().isBarMenuShow());
        assertEquals(View.VISIBLE, ((View) screen.findViewById(R.id.floatLyricsView).getParent()).getVisibility());
        // The song info block, which is the grandparent of songName, becomes INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, ((View) screen.findViewById(R.id.songName).getParent().getParent()).getVisibility());

        // A second results screen opens already in lyric mode because isBarMenuShow is kept by the
        // app, not by the screen.
        SearchResultActivity other = search("晨光");
        assertEquals(View.VISIBLE, ((View) other.findViewById(R.id.floatLyricsView).getParent()).getVisibility());
        // A right-to-left swipe switches back and clears the app-wide flag.
        drag(other.findViewById(R.id.playerBar), other.findViewById(R.id.playerBar).getWidth() - 10, 10, () -> { });
        assertFalse(app().isBarMenuShow());
    }

    /** A tap on the bar opens the now-playing screen; its result 1 brings the bar back. */
    @Test
    public void barTapOpensNowPlaying() {
        SearchResultActivity screen = search("晨光");
        View bar = screen.findViewById(R.id.playerBar);
        // A drag that starts and ends at the same point counts as a tap.
        drag(bar, 20, 20, () -> { });
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SongActivity.class.getName(), started.getComponent().getClassName());
        SongActivity song = open(SongActivity.class, started);
        song.finish();
        // The now-playing screen's result code is handed back to the results screen as Android
        // would after finish().
        shadowOf(screen).receiveResult(started, shadowOf(song).getResultCode(), null);
        assertEquals(1, shadowOf(song).getResultCode());
        // An animation on playerBarParent shows the bar is being brought back.
        assertTrue(screen.findViewById(R.id.playerBarParent).getAnimation() != null);
    }

    /** The list button slides up the queue with its count; its mode icons cycle; a tap outside hides it. */
    @Test
    public void queuePopupShowsTheQueueAndCyclesModes() {
        SearchResultActivity screen = search("林晓");
        startService();
        play(screen, 0, "晨光");
        play(screen, 1, "小城故事多");
        tap(screen.findViewById(R.id.list_menu));
        // pass(400) lets the slide-up animation finish before visibility is checked.
        pass(400);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.list_pop).getVisibility());
        assertEquals("2", text(screen, R.id.list_size));
        RecyclerView queue = screen.findViewById(R.id.curplaylist_recyclerView);
        assertEquals(2, queue.getAdapter().getItemCount());

        // Tapping the visible mode icon cycles the mode: 0 (顺序播放) to 1 (随机播放), then 3 (单曲播放), then
        // back to 0, each with its toast.
        tap(screen.findViewById(R.id.modeAll));
        assertEquals(1, app().getPlayModel());
        assertEquals("随机播放", toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.modeRandom).getVisibility());
        tap(screen.findViewById(R.id.modeRandom));
        assertEquals(3, app().getPlayModel());
        assertEquals("单曲播放", toast());
        tap(screen.findViewById(R.id.modeSingle));
        assertEquals(0, app().getPlayModel());
        assertEquals("顺序播放", toast());

        // A tap on list_pop outside the queue list hides the popup after its animation.
        tap(screen.findViewById(R.id.list_pop));
        pass(400);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.list_pop).getVisibility());
    }

    /** A result's sheet shows comments, singer and song; 加入播放列表 queues it without playing. */
    @Test
    public void sheetShowsTheSongAndQueuesIt() {
        SearchResultActivity screen = search("林晓");
        startService();
        play(screen, 0, "晨光");
        Dialog sheet = sheet(screen, 1);
        // The expected count is the number of comments with type 1 and c_id 2 in the store, shown
        // as "评论(n)".
        assertEquals("评论(" + MusicServer.store().table("comments").stream()
                .filter(c -> ((Number) c.get("type")).intValue() == 1 && ((Number) c.get("c_id")).intValue() == 2).count() + ")",
                ((TextView) sheet.findViewById(R.id.text_pl_num)).getText().toString());
        assertEquals("歌手:林晓", ((TextView) sheet.findViewById(R.id.text_singer_msg)).getText().toString());
        assertEquals("歌曲:小城故事多(林晓)", ((TextView) sheet.findViewById(R.id.text_music_msg)).getText().toString());

        tap(sheet.findViewById(R.id.rel_add_music));
        // Adding to the queue is asynchronous, so the test waits until the queue holds two songs.
        waitUntil(() -> app().getCurAudioInfos().size() == 2);
        pass(400);
        assertEquals("小城故事多", app().getCurAudioInfos().get(1).getSongName());
        // Queueing does not change the current song, which is still "晨光" in the player and on the
        // bar.
        assertEquals("晨光", playing());
        assertEquals("晨光", text(screen, R.id.songName));
    }

    /** 收藏到歌单 then one of my playlists: the server's msg, the song is in that playlist. */
    @Test
    public void sheetCollectsIntoMyPlaylist() {
        login();
        JsonObject created = post("/api/user_song/createSonglist", "name", "收藏测试");
        // The new playlist's id is read as a Long for inPlaylist.
        Object id = created.getAsJsonObject("data").get("id").getAsLong();
        SearchResultActivity screen = search("破晓");
        // Each poll reopens the sheet and its playlist picker, so the wait ends once a fresh
        // picker lists the playlist.
        waitUntil(() -> pickerRow(picker(sheet(screen, 0)), "收藏测试") != null);
        tap(pickerRow(picker(sheet(screen, 0)), "收藏测试"));
        waitToast("已添加到歌单");
        assertTrue(inPlaylist(id, 3));
    }

    /** 收藏到歌单 → 新建歌单: CreateNewMusicActivity makes the list, the song joins it, the picker shows it. */
    @Test
    public void sheetCollectsIntoANewPlaylist() {
        login();
        SearchResultActivity screen = search("奔跑");
        waitUntil(() -> pickerRow(picker(sheet(screen, 0)), "新建歌单") != null);
        tap(pickerRow(picker(sheet(screen, 0)), "新建歌单"));
        // 新建歌单 starts CreateNewMusicActivity for a result rather than creating the list itself.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateNewMusicActivity create = open(CreateNewMusicActivity.class, started);
        type(create, R.id.edt_name, "新建测试");
        tap(create.findViewById(R.id.text_save));
        waitUntil(create::isFinishing);
        // The results screen adds the song only after it receives the create screen's result
        // intent.
        shadowOf(screen).receiveResult(started, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        waitToast("已添加到歌单");
        // The created playlist's id comes back as the String extra "id".
        Object id = Long.parseLong(shadowOf(create).getResultIntent().getStringExtra("id"));
        assertTrue(inPlaylist(id, 4));
        // Reopening the picker later lists the playlist made on the create screen.
        waitUntil(() -> pickerRow(picker(sheet(screen, 0)), "新建测试") != null);
    }

    /** The sheet's 歌手 opens that singer's page. */
    @Test
    public void sheetOpensTheSinger() {
        SearchResultActivity screen = search("夜航");
        tap(sheet(screen, 0).findViewById(R.id.rel_singer));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SongerIndexActivity.class.getName(), started.getComponent().getClassName());
        // The singer page receives the singer's id as a String extra.
        assertEquals("3", started.getStringExtra("songer_id"));
    }

    /** Leaving the results releases the player bar's receivers and stops its service checker. */
    @Test
    public void leavingTheResultsReleasesTheirReceivers() {
        // The "search_msg" extra is the keyword the results screen searches for.
        leavesNothingBehind(SearchResultActivity.class, new Intent().putExtra("search_msg", "晨光"));
    }
}
