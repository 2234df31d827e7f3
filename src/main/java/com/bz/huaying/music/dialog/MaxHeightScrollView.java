/*
 * A ScrollView that limits its own height to two thirds of the screen's pixel height. Content
 * shorter than that keeps its natural height, and taller content scrolls inside the capped box.
 */
package com.bz.huaying.music.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        Context context = getContext();
        // Without a context, the parent's height spec is passed on unchanged and no cap applies.
        if (context != null) {
            // Multiplying before dividing keeps integer precision: on a 1920 px screen, 1920 * 2 /
            // 3 = 1280.
            maxHeight = getScreenHeight(context) * 2 / 3; // 设置为最大高度
            // The parent's spec is replaced outright, so even an exact height from the parent
            // becomes "at most 1280".
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
                    View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
}
