/*
 * Draws one dot for each adapter page of a ViewPager, in a centred row. setViewPager redraws on
 * page selection and re-measures and redraws when the adapter's data changes. count() reads the
 * page count fresh each time, so measuring and drawing always use the current count. The count is
 * 0 until a pager with an adapter is set.
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点指示器：one dot per page of a ViewPager, the current one filled in.
 */
public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3dp converted to pixels. Each dot takes a cell 4 radii wide, so the gap
     * between dots equals one diameter.
     */
    private final float radius;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // The observer is registered only if an adapter is already present. A data change can
        // alter the number of dots, so the size is recomputed as well as redrawn.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        requestLayout();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with 5 pages at density 2, radius is 6px, so the width is 5 * 24 = 120 plus
        // padding and the height is 24 plus padding. resolveSize then fits these to the parent's
        // constraints.
        int width = (int) (count() * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // This is the row's start, (width - count * 4r) / 2, plus 2r to reach the first cell's
        // centre. Example: width 200, 5 dots, r 6 gives 40 + 12 = 52, so the centres fall at 52,
        // 76, 100, 124 and 148.
        float left = (getWidth() - count * radius * 4) / 2 + radius * 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current item is read on every draw, and the invalidate in onPageSelected keeps
            // the filled dot in step with the pager.
            paint.setColor(i == viewPager.getCurrentItem() ? Color.rgb(0xD9, 0x30, 0x2C) : Color.LTGRAY);
            canvas.drawCircle(left + i * radius * 4, cy, radius, paint);
        }
    }
}
