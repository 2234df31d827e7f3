/*
 * Receives the app's toast and wire-control on/off broadcasts, plus two system ones, headphones
 * unplugged (audio becoming noisy) and incoming SMS, and passes each to its listener.
 */
package com.bz.huaying.music.receiver;

import android.content.Context;
import android.media.AudioManager;

import com.bz.huaying.music.application.HPApplication;

/**
 * 系统消息：提示（"com.zlm.hp.toast.message"）、打开/关闭线控、耳机拔出、收到短信
 */
public class SystemReceiver extends BaseReceiver {

    public static final String ACTION_TOASTMESSAGE = "com.zlm.hp.system.toast";
    public static final String ACTION_OPENWIREMESSAGE = "com.zlm.hp.system.open.wire";
    public static final String ACTION_CLOSEWIREMESSAGE = "com.zlm.hp.system.close.wire";

    public SystemReceiver(Context context, HPApplication hpApplication) {
        // The context and application arguments are not used; SMS_RECEIVED is given as a plain
        // string.
        super(ACTION_TOASTMESSAGE, ACTION_OPENWIREMESSAGE, ACTION_CLOSEWIREMESSAGE,
                AudioManager.ACTION_AUDIO_BECOMING_NOISY, "android.provider.Telephony.SMS_RECEIVED");
    }

    public void setSystemReceiverListener(SystemReceiverListener listener) {
        mListener = listener;
    }

    public interface SystemReceiverListener extends Listener {
    }
}
