package com.bz.huaying.music.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The narrow-item kind of HorizontalGridView3 (type chips): six items across the screen.
 */
public class HorizontalGridView6 extends HorizontalGridView3 {

    public HorizontalGridView6(Context context) {
        this(context, null);
    }

    public HorizontalGridView6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int itemsPerScreen() {
        return 6;
    }
}
