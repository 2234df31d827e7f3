/*
 * Tests AudioPlayerService's playback control: pausing on headset unplug, calls and SMS, headset
 * buttons, next and previous wrapping, play modes at the end of a song, a failing URL and an empty
 * queue. Four of the five tests build the queue with queueOfTwo, which searches 林晓 and plays rows
 * 0 and 1, so 小城故事多 is playing when they begin. Broadcasts and headset keys each end with idle and
 * pass(20), so the reaction has run before assertions read app().getPlayStatus(),
 * player().isPlaying() and the play bar.
 */
package com.bz.huaying.music.service;

import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import com.bz.huaying.music.Host;
import com.bz.huaying.music.PlayerTest;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.SearchResultActivity;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.receiver.PhoneReceiver;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AudioPlayerServiceTest extends PlayerTest {

    /** The results for 林晓 with 晨光 then 小城故事多 played: the queue is [晨光, 小城故事多], the last one playing. */
    private SearchResultActivity queueOfTwo() {
        SearchResultActivity screen = search("林晓");
        startService();
        play(screen, 0, "晨光");
        play(screen, 1, "小城故事多");
        return screen;
    }

    private static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        idle();
        // idle and then pass(20) let both the receivers and the service respond before the caller
        // asserts.
        pass(20);
    }

    /** A headset button as the system hands it to the app's media session. */
    private static void headset(SearchResultActivity screen, int keyCode) throws Exception {
        // mPhoneReceiver and mMediaSession are private, so they are reached by reflection, and
        // renaming either field makes this helper throw NoSuchFieldException.
        Field receiver = SearchResultActivity.class.getDeclaredField("mPhoneReceiver");
        Field session = PhoneReceiver.class.getDeclaredField("mMediaSession");
        receiver.setAccessible(true);
        session.setAccessible(true);
        MediaSession mediaSession = (MediaSession) session.get(receiver.get(screen));
        // MSG_MEDIA_BUTTON and postToCallback are hidden framework members. Posting through them
        // hands the key to the session's callback the way the system delivers a media button.
        Field button = Class.forName("android.media.session.MediaSession$CallbackMessageHandler").getDeclaredField("MSG_MEDIA_BUTTON");
        button.setAccessible(true);
        Method post = MediaSession.class.getDeclaredMethod("postToCallback", MediaSessionManager.RemoteUserInfo.class, int.class, Object.class,
                android.os.Bundle.class);
        post.setAccessible(true);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // The caller is package android with pid 0 and uid 1000, the system uid. Only an ACTION_UP
        // event is sent.
        post.invoke(mediaSession, new MediaSessionManager.RemoteUserInfo("android", 0, 1000), button.getInt(null), intent, null);
        idle();
        pass(20);
    }

    /** Headset unplug, a call and an SMS pause playback; headset buttons play, pause and skip. */
    @Test
    public void pausesOnUnplugCallAndSmsAndObeysHeadsetButtons() throws Exception {
        app().setWire(true);
        SearchResultActivity screen = queueOfTwo();
        broadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertEquals(1, app().getPlayStatus());
        assertFalse(player().isPlaying());

        // KEYCODE_HEADSETHOOK resumes the paused song, and KEYCODE_MEDIA_PLAY_PAUSE does the same
        // after the call has paused it.
        headset(screen, KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(player().isPlaying());
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertFalse(player().isPlaying());
        headset(screen, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(player().isPlaying());
        broadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
        assertFalse(player().isPlaying());
        // bar_play stays visible while playback is paused.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar_play).getVisibility());

        // From 小城故事多, previous goes to 晨光 and starts playing it.
        headset(screen, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("晨光", playing());
        assertTrue(player().isPlaying());
    }

    /** Next after the last song wraps to the first, previous before the first to the last. */
    @Test
    public void nextAndPreviousWrapAround() throws Exception {
        app().setWire(true);
        SearchResultActivity screen = queueOfTwo();
        // The queue is [晨光, 小城故事多] with index 1 playing, so next wraps to index 0, 晨光, and
        // previous from there wraps back to index 1.
        tap(screen.findViewById(R.id.bar_next));
        pass(20);
        assertEquals("晨光", playing());
        headset(screen, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("小城故事多", playing());
        assertTrue(player().isPlaying());
        assertEquals("小城故事多", text(screen, R.id.songName));
    }

    /** At the end of a song: 顺序 stops after the last song, 单曲 plays the same song again, 随机 plays one of the queue. */
    @Test
    public void endOfTheQueueInEachPlayMode() {
        SearchResultActivity screen = queueOfTwo();
        // Advancing the clock by 188000 ms lets the current song end. In the starting mode, the
        // last song ends the queue with status 2 and the player stopped.
        pass(188000);
        assertEquals(2, app().getPlayStatus());
        assertFalse(player().isPlaying());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar_play).getVisibility());

        // With mode 3, once playback resumes and the song ends again, 小城故事多 plays once more with
        // status 0.
        app().setPlayModel(3);
        tap(screen.findViewById(R.id.bar_play));
        pass(20);
        assertTrue(player().isPlaying());
        pass(188000);
        assertEquals("小城故事多", playing());
        assertEquals(0, app().getPlayStatus());
        assertTrue(player().isPlaying());

        // Mode 1 may pick any queued song, so either status 0 or status 3 passes, and the current
        // song must belong to the queue.
        app().setPlayModel(1);
        pass(188000);
        assertTrue(app().getPlayStatus() == 0 || app().getPlayStatus() == 3);
        assertTrue(app().getCurAudioInfos().contains(app().getCurAudioInfo()));
    }

    /** A song whose file cannot be had stops the player with a toast. */
    @Test
    public void anUnknownSongUrlFailsWithAToast() {
        SearchResultActivity screen = queueOfTwo();
        AudioInfo info = new AudioInfo();
        info.setHash("99");
        info.setId(99);
        info.setSongName("不存在");
        info.setType(2);
        // Song 99's URL is expected to give no playable file, which drives the failure path.
        info.setDownloadUrl(Host.baseUrl() + "/audio/99.mp3");
        AudioMessage msg = new AudioMessage();
        msg.setAudioInfo(info);
        // The play request uses the app's own action string and extra key, with the AudioMessage
        // wrapping the AudioInfo.
        broadcast(new Intent("com.zlm.hp.play.music").putExtra("com.zlm.hp.am.key", msg));
        assertEquals(2, app().getPlayStatus());
        assertFalse(player().isPlaying());
        assertEquals("歌曲播放失败", toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar_play).getVisibility());
    }

    /** With nothing in the queue, play does nothing and next leaves the bar at its default texts. */
    @Test
    public void nothingToPlay() {
        // The service starts without any row being played, so the queue is empty when play and
        // next are tapped.
        SearchResultActivity screen = search("晨光");
        startService();
        tap(screen.findViewById(R.id.bar_play));
        tap(screen.findViewById(R.id.bar_next));
        pass(20);
        assertEquals(2, app().getPlayStatus());
        assertFalse(player().isPlaying());
        // songName still shows R.string.def_songName, so next bound no song to the bar.
        assertEquals(screen.getString(R.string.def_songName), text(screen, R.id.songName));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bar_play).getVisibility());
    }
}
