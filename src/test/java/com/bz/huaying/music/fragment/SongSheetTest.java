/*
 * Exercises the per-song sheet opened from img_more_tuijian on the radio programme and album
 * screens, and also the album download. songs walks the decor view to the first shown RecyclerView
 * whose first row has that icon, and more taps the icon in a given row. dialogWith and picker then
 * reach the sheet and its list of playlists. The two sheet tests build AudioPlayerService by hand
 * before opening a screen, so queueing and playback can be read through app() and playing().
 */
package com.bz.huaying.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.huaying.music.PlayerTest;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.CreateNewMusicActivity;
import com.bz.huaying.music.activity.DianTaiDetailActivity;
import com.bz.huaying.music.activity.ZhuanJiDetailActivity;
import com.bz.huaying.music.db.DownloadThreadDB;
import com.bz.huaying.music.service.AudioPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The song sheets of the album songs and radio programme tabs, and the album download. */
public class SongSheetTest extends PlayerTest {

    /** The shown list whose rows hold this view. */
    private static RecyclerView rows(View view, int id) {
        // A list matches only if it is shown, has at least one row and has the id in its first
        // row. This skips hidden lists, empty lists and lists whose rows are of another kind.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0
                && ((RecyclerView) view).getChildAt(0).findViewById(id) != null) {
            return (RecyclerView) view;
        }
        // instanceof is part of the loop condition, so a leaf view returns null at once. Children
        // are otherwise searched depth first, in order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the screen's song rows. */
    private static RecyclerView songs(Activity screen) {
        // The one-slot array lets the lambda store the list it finds, because a lambda can capture
        // only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> (list[0] = rows(screen.getWindow().getDecorView(), R.id.img_more_tuijian)) != null);
        return list[0];
    }

    /** Opens the sheet of a row. */
    private static void more(Activity screen, int position) {
        tap(songs(screen).getChildAt(position).findViewById(R.id.img_more_tuijian));
    }

    /** On radio programmes: 加入播放列表 queues without playing; 新建歌单 makes a list holding the song. */
    @Test
    public void radioProgrammeSheetQueuesAndCollectsIntoANewList() {
        login();
        // the player service runs, started by the main screen
        service = Robolectric.buildService(AudioPlayerService.class).create().get();
        DianTaiDetailActivity screen = open(DianTaiDetailActivity.class, new Intent().putExtra("id", "1"));
        more(screen, 1);
        tap(dialogWith(R.id.rel_add_music).findViewById(R.id.rel_add_music));
        // The queue grows to one song while getCurAudioInfo stays null, which shows the radio
        // sheet queued the song without starting it.
        waitUntil(() -> app().getCurAudioInfos().size() == 1);
        assertNull(app().getCurAudioInfo());

        more(screen, 2);
        // The picker's rows arrive later, so the test waits for the 新建歌单 row before tapping it.
        waitUntil(() -> pickerRow(picker(dialogWith(R.id.rel_add_music)), "新建歌单") != null);
        tap(pickerRow(picker(dialogWith(R.id.rel_add_music)), "新建歌单"));
        // The create screen is started for a result, and receiveResult below hands that result
        // back to the radio screen, which then adds the song to the new list.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateNewMusicActivity create = open(CreateNewMusicActivity.class, started);
        type(create, R.id.edt_name, "电台新建");
        tap(create.findViewById(R.id.text_save));
        waitUntil(create::isFinishing);
        shadowOf(screen).receiveResult(started, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        waitToast("已添加到歌单");
        // The new list's id comes back as a string extra, and that list must hold song 10.
        assertTrue(inPlaylist(Long.parseLong(shadowOf(create).getResultIntent().getStringExtra("id")), 10));
        waitUntil(() -> pickerRow(picker(dialogWith(R.id.rel_add_music)), "电台新建") != null);
    }

    /** On album songs: 加入播放列表 plays the song added, a second one too; the picker, opened again, still has one 新建歌单 row; a pick collects the song. */
    @Test
    public void albumSongSheetPlaysAndCollectsIntoMyPlaylist() {
        login();
        service = Robolectric.buildService(AudioPlayerService.class).create().get();
        long playlistId = post("/api/user_song/createSonglist", "name", "专辑收藏").getAsJsonObject("data").get("id").getAsLong();
        ZhuanJiDetailActivity screen = open(ZhuanJiDetailActivity.class, new Intent().putExtra("zj_id", "1"));
        // The sheet opens twice on row 1. The first time waits for the picker to load, and the
        // second checks that reopening it still gives exactly one 新建歌单 row.
        more(screen, 1);
        waitUntil(() -> pickerRow(picker(dialogWith(R.id.rel_add_music)), "专辑收藏") != null);
        more(screen, 1);
        RecyclerView lists = picker(dialogWith(R.id.rel_add_music));
        int created = 0;
        // Counts the 新建歌单 rows among those attached, and any count other than 1 fails the test.
        for (int i = 0; i < lists.getChildCount(); i++) {
            created += "新建歌单".equals(((TextView) lists.getChildAt(i).findViewById(R.id.text_song_name)).getText().toString()) ? 1 : 0;
        }
        assertEquals(1, created);
        tap(pickerRow(lists, "专辑收藏"));
        waitToast("已添加到歌单");
        // Picking 专辑收藏 from row 1's sheet must put song 2 into that playlist.
        assertTrue(inPlaylist(playlistId, 2));

        more(screen, 0);
        tap(dialogWith(R.id.rel_add_music).findViewById(R.id.rel_add_music));
        // Adding row 0 starts 晨光 at once, and adding row 1 then switches playback to 小城故事多.
        waitUntil(() -> "晨光".equals(playing()));
        more(screen, 1);
        tap(dialogWith(R.id.rel_add_music).findViewById(R.id.rel_add_music));
        waitUntil(() -> "小城故事多".equals(playing()));
    }

    /** 下载 saves every song of the album on the device. */
    @Test
    public void albumDownloadSavesEverySong() {
        ZhuanJiDetailActivity screen = open(ZhuanJiDetailActivity.class, new Intent().putExtra("zj_id", "1"));
        songs(screen);
        tap(screen.findViewById(R.id.lin_xiazai));
        // The toast names the number of songs to fetch, which is 2 for album 1.
        assertEquals("开始下载2首歌曲", toast());
        File dir = screen.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // The download counts as done when both files are non-empty and getDownloadedSize("2", 1)
        // equals the length of the 小城故事多 file, so the recorded progress matches the bytes written.
        waitUntil(() -> new File(dir, "林晓 - 晨光.mp3").length() > 0 && new File(dir, "林晓 - 小城故事多.mp3").length() > 0
                && DownloadThreadDB.getDownloadThreadDB(screen).getDownloadedSize("2", 1) == new File(dir, "林晓 - 小城故事多.mp3").length());
    }
}
