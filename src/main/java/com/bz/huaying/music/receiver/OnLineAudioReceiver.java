/*
 * Forwards the two online-song download broadcasts, progress and error, to its listener; the
 * action names are public so that senders can use them.
 */
package com.bz.huaying.music.receiver;

import android.content.Context;

import com.bz.huaying.music.application.HPApplication;

/**
 * 在线歌曲的下载进度和下载出错，广播带 "com.zlm.hp.dm.key"（DownloadMessage）
 */
public class OnLineAudioReceiver extends BaseReceiver {

    public static final String ACTION_ONLINEMUSICDOWNLOADING = "com.zlm.hp.online.music.downloading";
    public static final String ACTION_ONLINEMUSICERROR = "com.zlm.hp.online.music.error";

    public OnLineAudioReceiver(Context context, HPApplication hpApplication) {
        // The context and application arguments are not used.
        super(ACTION_ONLINEMUSICDOWNLOADING, ACTION_ONLINEMUSICERROR);
    }

    public void setOnlineAudioReceiverListener(OnlineAudioReceiverListener listener) {
        mListener = listener;
    }

    public interface OnlineAudioReceiverListener extends Listener {
    }
}
