/*
 * Forwards the system's screen-off broadcast to its listener; screen-off reaches only receivers
 * registered at run time, which BaseReceiver does.
 */
package com.bz.huaying.music.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * 锁屏歌词：监听屏幕关闭
 */
public class LockLrcReceiver extends BaseReceiver {

    public static final String ACTION_LOCKLRC_SCREEN_OFF = Intent.ACTION_SCREEN_OFF;

    public LockLrcReceiver(Context context) {
        super(ACTION_LOCKLRC_SCREEN_OFF);
    }

    public void setLockLrcReceiverListener(LockLrcReceiverListener listener) {
        mListener = listener;
    }

    public interface LockLrcReceiverListener extends Listener {
    }
}
