/*
 * Turns headset and media buttons into player broadcasts. registerReceiver opens an active
 * MediaSession that takes media buttons, and doKey maps each released key to the next, previous,
 * play or pause action with the current AudioMessage attached. It is not a BroadcastReceiver;
 * unregisterReceiver releases the session.
 */
package com.bz.huaying.music.receiver;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.view.KeyEvent;

import com.bz.huaying.music.application.HPApplication;

/**
 * 耳机线控：播放/暂停、下一首、上一首按键（经媒体会话送来）转成播放器的广播
 */
public class PhoneReceiver {

    private MediaSession mMediaSession;

    public void registerReceiver(final Context context) {
        // A second call keeps the existing session.
        if (mMediaSession != null) {
            return;
        }
        mMediaSession = new MediaSession(context, "PhoneReceiver");
        mMediaSession.setCallback(new MediaSession.Callback() {

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                KeyEvent event = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Each press arrives as a down and an up event; acting only on the up counts it
                // once.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    doKey(context, event.getKeyCode());
                }
                // True consumes every button event, including the ignored down events.
                return true;
            }
        });
        mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
        mMediaSession.setActive(true);
    }

    public void unregisterReceiver(Context context) {
        if (mMediaSession != null) {
            mMediaSession.release();
            mMediaSession = null;
        }
    }

    private void doKey(Context context, int keyCode) {
        HPApplication hpApplication = HPApplication.getInstance();
        String action;
        if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
            action = "com.zlm.hp.next.music";
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
            action = "com.zlm.hp.pre.music";
        } else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            // Works as one toggle: status 0 (playing) sends pause, and any other status sends
            // play, which the service turns into a resume of the paused current song.
            action = hpApplication.getPlayStatus() == 0 ? "com.zlm.hp.pause.music" : "com.zlm.hp.play.music";
        } else {
            // Other keys are consumed but send nothing.
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("com.zlm.hp.am.key", hpApplication.getCurAudioMessage());
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(intent);
    }
}
