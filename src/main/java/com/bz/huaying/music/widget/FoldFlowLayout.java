package com.bz.huaying.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 可折叠的流式布局 of given child views. It tells how many lines the children take and how many
 * fit in two lines, so the caller can fold the list. A child that handles its own clicks (the
 * "展开"/"↑" chip) is not a tag and is not reported.
 */
public class FoldFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public FoldFlowLayout(Context context) {
        super(context);
    }

    public FoldFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildren(List<View> children) {
        removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            final int position = i;
            View child = children.get(i);
            if (!handlesClicks(child)) {
                child.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position);
                    }
                });
            }
            addView(child);
        }
    }

    private static boolean handlesClicks(View view) {
        if (view.hasOnClickListeners()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (handlesClicks(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getLineCount() {
        return lineSizes.size();
    }

    /** Number of children on the first two lines. */
    public int getTwoLineViewCount() {
        int count = 0;
        for (int i = 0; i < lineSizes.size() && i < 2; i++) {
            count += lineSizes.get(i);
        }
        return count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position);
    }
}
