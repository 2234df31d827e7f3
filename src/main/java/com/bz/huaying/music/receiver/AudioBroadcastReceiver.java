/*
 * Receives the player's broadcasts (null, init, play and pause, the service.* states the player
 * service sends, and the lyrics actions) and hands each intent unchanged to its listener.
 */
package com.bz.huaying.music.receiver;

import android.content.Context;

import com.bz.huaying.music.application.HPApplication;

/**
 * 播放器的广播：播放服务的状态、歌词加载和歌词进度，以及界面发出的播放/暂停
 */
public class AudioBroadcastReceiver extends BaseReceiver {

    public AudioBroadcastReceiver(Context context, HPApplication hpApplication) {
        // The context and application arguments are not used.
        super("com.zlm.hp.null.music", "com.zlm.hp.init.music", "com.zlm.hp.play.music", "com.zlm.hp.pause.music",
                "com.zlm.hp.service.play.music", "com.zlm.hp.service.pause.music", "com.zlm.hp.service.resume.music",
                "com.zlm.hp.service.seekto.music", "com.zlm.hp.service.playing.music", "com.zlm.hp.lrc.loaded", "com.zlm.hp.lrc.seekto");
    }

    public void setAudioReceiverListener(AudioReceiverListener listener) {
        mListener = listener;
    }

    public interface AudioReceiverListener extends Listener {
    }
}
