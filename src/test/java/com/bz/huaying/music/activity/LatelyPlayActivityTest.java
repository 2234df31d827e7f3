/*
 * Starts the main screen, builds the player service from the intent it started, and plays two
 * songs made from the stub server's song rows. It then opens 最近播放 from the my-music tab, expects
 * the later play listed first, and taps a row to replay it. The service is destroyed at the end so
 * it does not outlive the test.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.Host;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.service.AudioPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LatelyPlayActivityTest extends AppTest {

    /** My music's 最近播放 shows the songs the player played, newest first; a tap plays one again. */
    @Test
    public void listsRecentPlaysAndPlaysOne() {
        MainActivity main = open(MainActivity.class);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), request.getComponent().getClassName());
        // Robolectric records a started service rather than running it, so the service is built
        // from the captured intent and started with startId 1.
        ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class, request).create().startCommand(0, 1);
        SongListActivity.playAudio(main, song(1, "林晓"));
        play();
        SongListActivity.playAudio(main, song(5, "星河乐队"));
        play();

        tap(main.findViewById(R.id.btn_buttom_music));
        tap(main.findViewById(R.id.rel_lately));
        LatelyPlayActivity screen = open(LatelyPlayActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Row text is the song name followed by the singer. Song 5 was played last, so it comes
        // first.
        assertEquals("夜航 星河乐队", CommentsTest.rowText(grid, 0, R.id.text_music_name));
        assertEquals("晨光 林晓", CommentsTest.rowText(grid, 1, R.id.text_music_name));

        tap(grid.getChildAt(1));
        play();
        // Hash "1" is song 1, and play status 0 is expected once playback is under way.
        assertEquals("1", HPApplication.getInstance().getCurAudioInfo().getHash());
        assertEquals(0, HPApplication.getInstance().getPlayStatus());
        service.destroy();
    }

    /**
     * Builds an AudioInfo from the server's song row: the id doubles as the hash text, type is 2,
     * and the URLs are the base URL plus the row's link and cover paths. For example, id 5 gives
     * hash "5".
     */
    private static AudioInfo song(int id, String singer) {
        Map<String, Object> row = SearchTest.song(id);
        AudioInfo info = new AudioInfo();
        info.setId(id);
        info.setHash("" + id);
        info.setSongName("" + row.get("name"));
        info.setSingerName(singer);
        info.setType(2);
        info.setDownloadUrl(Host.baseUrl() + row.get("link"));
        info.setCoverimg(Host.baseUrl() + row.get("cover"));
        return info;
    }

    /**
     * Runs pending main-looper work, then 100 ms more, so playback started by the previous step is
     * under way.
     */
    private static void play() {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
