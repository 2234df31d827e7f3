/*
 * Pauses the player when the phone rings or a call is picked up, by sending the same pause
 * broadcast that the screens send to the player service.
 */
package com.bz.huaying.music.receiver;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.bz.huaying.music.application.HPApplication;

/**
 * 来电：响铃或接通时暂停播放
 */
public class MobliePhoneReceiver extends BaseReceiver {

    private final HPApplication mHPApplication;

    public MobliePhoneReceiver(Context context, HPApplication hpApplication) {
        super(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        mHPApplication = hpApplication;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Only while status is 0 (playing), so a call during a pause or during loading sends
        // nothing, and the end of the call does not resume.
        if ((TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state))
                && mHPApplication.getPlayStatus() == 0) {
            Intent pauseIntent = new Intent("com.zlm.hp.pause.music");
            pauseIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.sendBroadcast(pauseIntent);
        }
    }
}
