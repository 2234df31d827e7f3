/*
 * Walks the now-playing "more" sheet for one song. After login a playlist is created through the
 * API, and the song is played from search results. The now-playing screen is opened from the
 * recorded intent, and its info button starts SongDetailActivity. Each sheet action is then tapped
 * in turn and checked by a toast, the queue size, the server's playlist or the next started
 * activity.
 */
package com.bz.huaying.music.song.mvp.view;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.bz.huaying.music.PlayerTest;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.SearchResultActivity;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SongDetailActivityTest extends PlayerTest {

    private static Intent next(Activity screen, Class<?> expected) {
        // Consumes the next recorded start, so calls must come in the order the activities were
        // started; with none recorded the intent is null and the next line throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The now-playing "more" sheet: play next, collect, comments, singer, MV, share; the dim area closes it. */
    @Test
    public void sheetActsOnTheSong() {
        login();
        // The new playlist's id, read from data.id of the JSON reply, is what the collect step
        // checks at the end.
        long playlistId = post("/api/user_song/createSonglist", "name", "更多测试").getAsJsonObject("data").get("id").getAsLong();
        SearchResultActivity search = search("晨光");
        startService();
        play(search, 0, "晨光");
        SongActivity nowPlaying = open(SongActivity.class, shadowOf(search).getNextStartedActivity());
        tap(nowPlaying.findViewById(R.id.iv_info));
        SongDetailActivity sheet = open(SongDetailActivity.class, next(nowPlaying, SongDetailActivity.class));
        waitUntil(() -> "歌手：林晓".equals(text(sheet, R.id.md_singer)));
        assertEquals("晨光", text(sheet, R.id.tv_songname));

        tap(sheet.findViewById(R.id.md_nextplay));
        assertEquals("已添加到下一首播放", toast());
        assertEquals(1, app().getCurAudioInfos().size());
        tap(sheet.findViewById(R.id.md_collect));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the dialog row labelled with the new playlist's name; if none matches, nothing is
        // clicked and waitToast fails.
        for (int i = 0; i < items.getCount(); i++) {
            if ("更多测试".equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
            }
        }
        waitToast("已添加到歌单");
        assertTrue(inPlaylist(playlistId, 1));

        tap(sheet.findViewById(R.id.md_commend));
        assertEquals(1, next(sheet, CommentActivity.class).getIntExtra("id", 0));
        tap(sheet.findViewById(R.id.md_singer));
        assertEquals("1", next(sheet, SongerIndexActivity.class).getStringExtra("songer_id"));
        tap(sheet.findViewById(R.id.md_video));
        // peek waits for the start without consuming it, so next() can still check its class.
        waitUntil(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        next(sheet, VideoPlayActivity.class);
        tap(sheet.findViewById(R.id.md_share));
        assertEquals("暂不支持分享", toast());
        tap(sheet.findViewById(R.id.view));
        assertTrue(sheet.isFinishing());
    }
}
