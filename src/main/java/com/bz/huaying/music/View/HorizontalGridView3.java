package com.bz.huaying.music.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * One-row GridView that scrolls sideways: each item is a third of the screen wide and the grid is
 * as wide as all its items, inside a HorizontalScrollView of the layout.
 */
public class HorizontalGridView3 extends GridView {

    public HorizontalGridView3(Context context) {
        this(context, null);
    }

    public HorizontalGridView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Items that fit across the screen. */
    protected int itemsPerScreen() {
        return 3;
    }

    /** 按条目数设置列数和总宽度，条目宽度固定 */
    public void setHorizontalGridView(int itemCount, HorizontalGridView3 gridView) {
        int itemWidth = getResources().getDisplayMetrics().widthPixels / gridView.itemsPerScreen();
        gridView.setNumColumns(Math.max(itemCount, 1));
        gridView.setColumnWidth(itemWidth);
        gridView.setStretchMode(NO_STRETCH);
        gridView.setHorizontalSpacing(0);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = itemWidth * itemCount;
        gridView.setLayoutParams(params);
    }
}
