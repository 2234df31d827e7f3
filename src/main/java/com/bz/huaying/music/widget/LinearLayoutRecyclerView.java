/*
 * Keeps its own reference to the LinearLayoutManager so that moveToPosition can scroll an item to
 * the top edge.
 */
package com.bz.huaying.music.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 线性列表（播放列表），可直接滚到某一项并放在顶部
 */
public class LinearLayoutRecyclerView extends RecyclerView {

    private LinearLayoutManager mLinearLayoutManager;

    public LinearLayoutRecyclerView(Context context) {
        super(context);
    }

    public LinearLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        mLinearLayoutManager = layoutManager;
        setLayoutManager(layoutManager);
    }

    /**
     * Needs setLinearLayoutManager to have been called, because a manager set through plain
     * setLayoutManager is not stored here; offset 0 puts the item at the top.
     */
    public void moveToPosition(int position) {
        mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
    }
}
