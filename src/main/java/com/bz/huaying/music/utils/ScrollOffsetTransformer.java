package com.bz.huaying.music.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and fade a little as they scroll away from the middle.
 */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        page.setScaleY(1 - 0.1f * offset);
        page.setAlpha(1 - 0.5f * offset);
    }
}
