/*
 * Adds nothing to TextView and has only the two-argument constructor used by layout inflation.
 */
package com.bz.huaying.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 图标文字（播放模式按钮），显示布局里给的文字
 */
public class IconfontTextView extends TextView {

    public IconfontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
