package com.bz.huaying.music.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose height follows the content of the page on screen, so it can sit inside a
 * scrolling screen (a plain ViewPager there measures to zero height).
 */
public class AutofitViewPager extends ViewPager {

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 翻页停下后按新页面的内容重新量高度
                if (state == SCROLL_STATE_IDLE) {
                    requestLayout();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass creates the pages and fixes the width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int max = 0;
        int current = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidth, unspecified);
            max = Math.max(max, child.getMeasuredHeight());
            // Once laid out, the page on screen starts where the pager is scrolled to.
            if (child.getWidth() > 0 && child.getLeft() - getPaddingLeft() == getScrollX()) {
                current = child.getMeasuredHeight();
            }
        }
        int height = (current >= 0 ? current : max) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
