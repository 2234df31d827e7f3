/*
 * Receives the requests to open one of five song lists (rank, local, liked, downloaded, recent) or
 * to close the open fragment, and passes each intent to its listener.
 */
package com.bz.huaying.music.receiver;

import android.content.Context;

import com.bz.huaying.music.application.HPApplication;

/**
 * 打开、关闭播放器侧边栏里的 Fragment
 */
public class FragmentReceiver extends BaseReceiver {

    public FragmentReceiver(Context context, HPApplication hpApplication) {
        // The context and application arguments are not used.
        super("com.zlm.hp.fragment.open.ranksong", "com.zlm.hp.fragment.open.localmusic", "com.zlm.hp.fragment.open.likemusic",
                "com.zlm.hp.fragment.open.downloadmusic", "com.zlm.hp.fragment.open.recentmusic", "com.zlm.hp.close.fragment");
    }

    public void setFragmentReceiverListener(FragmentReceiverListener listener) {
        mListener = listener;
    }

    public interface FragmentReceiverListener extends Listener {
    }
}
