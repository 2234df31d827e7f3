/*
 * A TextView made clickable in its constructor, so it takes presses even before a click listener
 * is set.
 */
package com.bz.huaying.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 歌曲菜单的一行：左边图标（drawableLeft）加文字，可点击
 */
public class MusicDrawerItemView extends TextView {

    public MusicDrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
