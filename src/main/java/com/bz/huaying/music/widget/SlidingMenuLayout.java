/*
 * Serves only as a holder for the FragmentListener callback interface.
 */
package com.bz.huaying.music.widget;

/**
 * 侧边栏：播放界面只用到它关闭 Fragment 的回调
 */
public class SlidingMenuLayout {

    public interface FragmentListener {
        void closeFragment();
    }
}
