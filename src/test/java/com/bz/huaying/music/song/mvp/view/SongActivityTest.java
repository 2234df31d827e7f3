package com.bz.huaying.music.song.mvp.view;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bz.huaying.music.PlayerTest;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.SearchResultActivity;
import com.bz.huaying.music.db.DownloadThreadDB;
import com.bz.huaying.music.widget.LyricView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SongActivityTest extends PlayerTest {

    /** The results screen the song was played from, under the now-playing screen. */
    private SearchResultActivity search;

    /** The record spins for ever: frames run only as time passes, so that idling does not move the clock. */
    @After
    public void freeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    /** Plays the first results of a search one after the other, then opens the now-playing screen it started. */
    private SongActivity nowPlaying(String keyword, String... names) {
        search = search(keyword);
        startService();
        for (int i = 0; i < names.length; i++) {
            play(search, i, names[i]);
        }
        Intent started = shadowOf(search).getNextStartedActivity();
        ShadowChoreographer.setPaused(true);
        SongActivity screen = open(SongActivity.class, started);
        pass(20);
        return screen;
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The line the lyric view shows as current. */
    private static String lyricLine(LyricView lrc) {
        try {
            Field lines = LyricView.class.getDeclaredField("mLines");
            Field cur = LyricView.class.getDeclaredField("mCurLine");
            lines.setAccessible(true);
            cur.setAccessible(true);
            List<?> all = (List<?>) lines.get(lrc);
            return all.isEmpty() ? null : (String) all.get(cur.getInt(lrc));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The now-playing screen shows the song, its times and the spinning record; closing returns 1. */
    @Test
    public void showsThePlayingSong() {
        SongActivity screen = nowPlaying("晨光", "晨光");
        assertEquals("晨光", text(screen, R.id.tv_songname));
        assertEquals("林晓", text(screen, R.id.tv_singer));
        assertEquals("03:35", text(screen, R.id.total_time));
        assertEquals(215000, ((SeekBar) screen.findViewById(R.id.seek_bar)).getMax());
        assertEquals(R.drawable.music_ico_pause, icon(screen.findViewById(R.id.iv_play)));
        float angle = screen.findViewById(R.id.iv_record).getRotation();
        pass(1500);
        assertTrue(screen.findViewById(R.id.iv_record).getRotation() != angle);
        assertEquals("00:01", text(screen, R.id.tv_past_time));
        screen.finish();
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    /** Play/pause toggles playback; next and previous move along the queue; icon and texts follow. */
    @Test
    public void playPausePreviousNext() {
        SongActivity screen = nowPlaying("林晓", "晨光", "小城故事多");
        press(screen.findViewById(R.id.iv_play));
        waitFrames(() -> icon(screen.findViewById(R.id.iv_play)) == R.drawable.home_dq_bof);
        assertEquals(1, app().getPlayStatus());
        assertFalse(player().isPlaying());
        press(screen.findViewById(R.id.iv_play));
        waitFrames(() -> icon(screen.findViewById(R.id.iv_play)) == R.drawable.music_ico_pause);
        assertTrue(player().isPlaying());

        press(screen.findViewById(R.id.iv_pre));
        waitFrames(() -> "晨光".equals(text(screen, R.id.tv_songname)));
        assertTrue(player().isPlaying());
        press(screen.findViewById(R.id.iv_next));
        waitFrames(() -> "小城故事多".equals(text(screen, R.id.tv_songname)));
        assertEquals("03:08", text(screen, R.id.total_time));
    }

    /** Dragging the seek bar moves playback there and the elapsed time follows. */
    @Test
    public void seekBarMovesPlayback() {
        SongActivity screen = nowPlaying("晨光", "晨光");
        View seekBar = screen.findViewById(R.id.seek_bar);
        int width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float x = seekBar.getPaddingLeft() + width / 2f;
        drag(seekBar, x, x, () -> { });
        int progress = ((SeekBar) seekBar).getProgress();
        assertTrue(progress > 50000 && progress < 200000);
        waitFrames(() -> Math.abs(player().getCurrentPosition() - progress) < 100);
        assertEquals(text(screen, R.id.tv_past_time), String.format("%02d:%02d", progress / 60000, progress / 1000 % 60));
    }

    /** The play-mode icon cycles 顺序 → 随机 → 单曲 → 顺序 with its toast. */
    @Test
    public void playModeCycles() {
        SongActivity screen = nowPlaying("晨光", "晨光");
        View mode = screen.findViewById(R.id.iv_play_mode);
        assertEquals(R.drawable.ico_mode_all, icon(mode));
        press(mode);
        assertEquals(1, app().getPlayModel());
        assertEquals("随机播放", toast());
        assertEquals(R.drawable.ico_mode_random, icon(mode));
        press(mode);
        assertEquals(3, app().getPlayModel());
        assertEquals("单曲播放", toast());
        assertEquals(R.drawable.ico_mode_single, icon(mode));
        press(mode);
        assertEquals(0, app().getPlayModel());
        assertEquals("顺序播放", toast());
        assertEquals(R.drawable.ico_mode_all, icon(mode));
    }

    /** Whether the seeded user's "我喜欢的" list holds the song. */
    private static boolean liked(int songId) {
        return MusicServer.store().table("songlists").stream()
                .filter(p -> ((Number) p.get("user_id")).intValue() == 1 && p.get("is_like") != null && ((Number) p.get("is_like")).intValue() == 1)
                .anyMatch(p -> ((List<?>) p.get("songs")).stream().anyMatch(id -> ((Number) id).intValue() == songId));
    }

    /** Like and unlike the current song: the heart toggles, the song joins and leaves my liked list. */
    @Test
    public void likeTogglesTheHeartAndMyLikedList() {
        login();
        SongActivity screen = nowPlaying("夜航", "夜航");
        boolean before = liked(5);
        press(screen.findViewById(R.id.iv_like));
        waitFrames(() -> liked(5) != before && icon(screen.findViewById(R.id.iv_like)) == (before ? R.drawable.ico_dz : R.drawable.ico_dz_2));
        assertEquals(before ? "已取消喜欢" : "已添加到我喜欢的音乐", toast());
        press(screen.findViewById(R.id.iv_like));
        waitFrames(() -> liked(5) == before && icon(screen.findViewById(R.id.iv_like)) == (before ? R.drawable.ico_dz_2 : R.drawable.ico_dz));
    }

    /** A tap on the record shows the lyrics synced to playback; a tap on them brings the record back. */
    @Test
    public void lyricsFollowPlayback() {
        SongActivity screen = nowPlaying("晨光", "晨光");
        LyricView lrc = screen.findViewById(R.id.lrc);
        press(screen.findViewById(R.id.rl_center));
        assertEquals(View.VISIBLE, lrc.getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_record).getVisibility());
        waitFrames(() -> lyricLine(lrc) != null);
        pass(10000 - app().getCurAudioMessage().getPlayProgress());
        assertEquals("我把昨天折成纸船", lyricLine(lrc));
        press(lrc);
        assertEquals(View.GONE, lrc.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_record).getVisibility());
    }

    /** 下载 saves the song's file on the device; the bar's secondary progress shows it. */
    @Test
    public void downloadSavesTheSong() {
        SongActivity screen = nowPlaying("破晓", "破晓");
        press(screen.findViewById(R.id.iv_download));
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "陈默 - 破晓.mp3");
        DownloadThreadDB db = DownloadThreadDB.getDownloadThreadDB(screen);
        waitFrames(() -> "破晓 下载完成".equals(toast()));
        assertTrue(file.length() > 0);
        assertEquals(file.length(), db.getDownloadedSize("3", 1));
        SeekBar bar = search.findViewById(R.id.seekBar);
        assertEquals(bar.getMax(), bar.getSecondaryProgress());
    }
}
