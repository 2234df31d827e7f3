/*
 * Lays children out in wrapping rows over two passes that share lineSizes. onMeasure walks the
 * visible children, breaks a row when the next child would pass the available width, and records
 * how many children each row got. onLayout replays those counts to place children left to right,
 * row under row, so it assumes the child list is unchanged since the last measure. The
 * layout-params overrides make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.bz.huaying.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：children run left to right and wrap to a new line when the width is used up.
 */
public class FlowLayout extends ViewGroup {
    /** How many children each line of the last measure holds. */
    protected final List<Integer> lineSizes = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width, maxWidth is Integer.MAX_VALUE, so rows do not break and every
        // child sits on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        lineSizes.clear();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0, inLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only if it already holds a child, so a child wider than maxWidth gets a
            // row to itself. Example: maxWidth 300 and widths 120, 120, 120 give 120, then 240,
            // then 360 > 300, which breaks; lineSizes becomes [2, 1].
            if (inLine > 0 && lineWidth + w > maxWidth) {
                lineSizes.add(inLine);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                inLine = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
            inLine++;
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children lineSizes stays empty and the content height is 0.
        if (inLine > 0) {
            lineSizes.add(inLine);
            height += lineHeight;
        }
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int index = 0;
        int top = getPaddingTop();
        for (int count : lineSizes) {
            int left = getPaddingLeft();
            int lineHeight = 0;
            // GONE children are skipped without counting toward placed, as in onMeasure, so each
            // row gets the children it was measured with; the index bound ends early if children
            // were removed since measuring.
            for (int placed = 0; placed < count && index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                placed++;
            }
            // The next row starts below the tallest child of this row, margins included, which
            // matches the height summed in onMeasure.
            top += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
