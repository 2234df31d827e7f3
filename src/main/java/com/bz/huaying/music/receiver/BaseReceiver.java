/*
 * Base of the app's receivers: a subclass passes its actions to the constructor, a typed setter
 * stores its listener in mListener, and onReceive hands every matching intent to that listener.
 * registerReceiver and unregisterReceiver may be called repeatedly, because the mRegistered flag
 * keeps them paired.
 */
package com.bz.huaying.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 在 Context 上动态注册的广播接收器（app 自己发的隐式广播只送到动态注册的接收器）
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    private final IntentFilter mFilter = new IntentFilter();
    private boolean mRegistered;
    protected Listener mListener;

    protected BaseReceiver(String... actions) {
        for (String action : actions) {
            mFilter.addAction(action);
        }
    }

    public void registerReceiver(Context context) {
        // Unregistering a receiver that is not registered throws, so the flag tracks the state for
        // both calls.
        if (!mRegistered) {
            register(context, this, mFilter);
            mRegistered = true;
        }
    }

    public void unregisterReceiver(Context context) {
        if (mRegistered) {
            context.unregisterReceiver(this);
            mRegistered = false;
        }
    }

    /**
     * Android 13 起动态注册要说明是否导出
     */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Exported, so broadcasts from other apps and the system are delivered as well as the
        // app's own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is dropped.
        if (mListener != null) {
            mListener.onReceive(context, intent);
        }
    }

    public interface Listener {
        void onReceive(Context context, Intent intent);
    }
}
