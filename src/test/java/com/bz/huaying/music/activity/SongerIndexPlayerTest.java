/*
 * Player-based tests play songs from a singer page's 歌曲 tab and check the bottom player bar, the
 * song's more sheet, and that leaving the page releases what the bar registered. songs finds the
 * tab's list by scanning the fragment manager for a SongerListFragment whose list has laid-out
 * rows. row reaches a view inside a row by adapter position. startService is called after the page
 * opens and before the first tap.
 */
package com.bz.huaying.music.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bz.huaying.music.PlayerTest;
import com.bz.huaying.music.R;
import com.bz.huaying.music.fragment.SongerListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SongerIndexPlayerTest extends PlayerTest {

    /** The singer page's 歌曲 tab song rows, once listed. */
    private static RecyclerView songs(SongerIndexActivity screen) {
        // A one-slot array lets the lambda hand out the list it finds, since a lambda cannot
        // assign a local variable.
        RecyclerView[] rows = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                RecyclerView list = fragment instanceof SongerListFragment && fragment.getView() != null
                        ? fragment.getView().findViewById(R.id.recyclerView_song) : null;
                // A list with no children yet is skipped, so the wait keeps polling until rows are
                // laid out.
                if (list != null && list.getChildCount() > 0) {
                    rows[0] = list;
                }
            }
            return rows[0] != null;
        });
        return rows[0];
    }

    private static View row(RecyclerView songs, int position, int id) {
        // If the row at that position is not laid out there is no view holder, and this throws a
        // NullPointerException.
        return songs.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** On the singer page: a 歌曲 tab song plays; the bar shows it; pause, play and next follow. */
    @Test
    public void singerSongPlaysAndTheBarControlsIt() {
        SongerIndexActivity screen = open(SongerIndexActivity.class, new Intent().putExtra("songer_id", "1"));
        startService();
        RecyclerView songs = songs(screen);
        // Before anything plays, the bar shows the default song-name string.
        assertEquals(screen.getString(R.string.def_songName), text(screen, R.id.songName));
        tap(row(songs, 0, R.id.rel_play_music));
        // Each tap replaces the playing song; the wait checks both the title and the status this
        // test expects while playing, which pause turns to 1.
        waitUntil(() -> "晨光".equals(playing()) && app().getPlayStatus() == 0);
        tap(row(songs, 1, R.id.rel_play_music));
        waitUntil(() -> "小城故事多".equals(playing()) && app().getPlayStatus() == 0);
        assertEquals("小城故事多", text(screen, R.id.songName));
        assertEquals("林晓", text(screen, R.id.singerName));

        tap(screen.findViewById(R.id.bar_pause));
        assertEquals(1, app().getPlayStatus());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar_play).getVisibility());
        tap(screen.findViewById(R.id.bar_play));
        assertTrue(player().isPlaying());
        // The queue holds only the two songs played, as list_size "2" confirms, so next from the
        // second song wraps back to "晨光".
        tap(screen.findViewById(R.id.bar_next));
        // A short pass of time lets the bar update after the skip.
        pass(20);
        assertEquals("晨光", text(screen, R.id.songName));
        tap(screen.findViewById(R.id.list_menu));
        pass(400);
        assertEquals("2", text(screen, R.id.list_size));
    }

    /** On the singer's songs: the sheet queues a song without playing it, and collects it into a new list. */
    @Test
    public void singerSongSheetQueuesAndCollectsIntoANewList() {
        login();
        SongerIndexActivity screen = open(SongerIndexActivity.class, new Intent().putExtra("songer_id", "6"));
        startService();
        RecyclerView songs = songs(screen);
        tap(row(songs, 0, R.id.rel_play_music));
        waitUntil(() -> "风的方向".equals(playing()) && app().getPlayStatus() == 0);

        tap(row(songs, 1, R.id.img_more_tuijian));
        // The sheet is the dialog that holds the add-to-queue row; its header names the song and
        // its singer.
        Dialog sheet = dialogWith(R.id.rel_add_music);
        assertEquals("歌曲:远方来信(北风组合)", ((TextView) sheet.findViewById(R.id.text_music_msg)).getText().toString());
        tap(sheet.findViewById(R.id.rel_add_music));
        // Queueing grows the list to two but must not switch songs, so after a further wait the
        // first song still plays and the bar still names it.
        waitUntil(() -> app().getCurAudioInfos().size() == 2);
        pass(400);
        assertEquals("风的方向", playing());
        assertEquals("风的方向", text(screen, R.id.songName));

        tap(row(songs, 1, R.id.img_more_tuijian));
        // Picking the "新建歌单" row of the collect picker starts the create-playlist screen for a
        // result.
        tap(pickerRow(picker(dialogWith(R.id.rel_add_music)), "新建歌单"));
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        CreateNewMusicActivity create = open(CreateNewMusicActivity.class, started);
        type(create, R.id.edt_name, "歌手页新建");
        tap(create.findViewById(R.id.text_save));
        waitUntil(create::isFinishing);
        // Robolectric does not pass results between activities here, so the create screen's result
        // code and intent are fed back by hand; on that result the page adds the song.
        shadowOf(screen).receiveResult(started, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        waitToast("已添加到歌单");
        // The new list's id comes back as a string extra and is parsed to look the list up in the
        // store.
        long id = Long.parseLong(shadowOf(create).getResultIntent().getStringExtra("id"));
        assertTrue(inPlaylist(id, 10));
    }

    /** Leaving the singer page releases the player bar's receivers and stops its service checker. */
    @Test
    public void leavingTheSingerPageReleasesItsReceivers() {
        // Runs the player base's shared check with the page class and the singer extra the page
        // needs to open.
        leavesNothingBehind(SongerIndexActivity.class, new Intent().putExtra("songer_id", "1"));
    }
}
