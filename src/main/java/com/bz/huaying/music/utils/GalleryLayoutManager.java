/*
 * A LinearLayoutManager combined with a LinearSnapHelper. attach() wires everything: it installs
 * itself on the RecyclerView, attaches the snap helper, listens for the scroll becoming idle and
 * scrolls to the starting position. After each layout and each horizontal scroll, transformItems
 * passes every child's offset from the centre to the transformer. The first layout that contains
 * the starting position also moves it by the snap distance to the centre and reports it as
 * selected.
 */
package com.bz.huaying.music.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 画廊式布局 (horizontal): a row that snaps its nearest item to the centre and reports it as selected. The
 * adapter repeats its data, and attach() starts far from position 0 so it can loop both ways.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * NO_POSITION means no centring is pending. attach sets this field, and onLayoutCompleted
     * clears it once used, so the start is centred only once.
     */
    private int initialPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        // The orientation is passed through unchanged, but transformItems only measures left and
        // right edges and widths.
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView, int initialPosition) {
        this.recyclerView = recyclerView;
        this.initialPosition = initialPosition;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Selection is reported only when scrolling comes to rest, after the snap has
                // settled, not on every frame of a scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    select();
                }
            }
        });
        scrollToPosition(initialPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void select() {
        // findSnapView gives the child nearest the centre, or null when there are no children.
        View item = snapHelper.findSnapView(this);
        if (item != null && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(recyclerView, item, getPosition(item));
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            float itemCentre = (getDecoratedLeft(item) + getDecoratedRight(item)) / 2f;
            // The fraction is (item centre - centre) / item width. Example: RecyclerView width
            // 1000 gives centre 500, and an item spanning 600..800 has centre 700, so the fraction
            // is 1.0; items to the left get negative values. The zero-width check avoids dividing
            // by zero.
            itemTransformer.transformItem(this, item, item.getWidth() == 0 ? 0 : (itemCentre - centre) / item.getWidth());
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
        // findViewByPosition returns null until that position has been laid out, so centring waits
        // for a layout that includes it.
        View first = initialPosition == RecyclerView.NO_POSITION ? null : findViewByPosition(initialPosition);
        if (first != null) {
            // 首次布局后把起始条目移到正中
            initialPosition = RecyclerView.NO_POSITION;
            final int[] distance = snapHelper.calculateDistanceToFinalSnap(this, first);
            // The scroll is posted so it runs after the current layout pass. select is then called
            // directly to report the centred item.
            recyclerView.post(() -> {
                recyclerView.scrollBy(distance[0], distance[1]);
                select();
            });
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Transforms run after super so they see the positions after the scroll.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    /** Scrolls the item to the centre, not just into view. */
    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(rv.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance from the view's centre to the box's centre and ignores
                // snapPreference. Example: box 0..1000 and view 100..300 give 500 - 200 = 300.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** Changes an item by its distance from the centre, in item sizes (0 = centred). */
    public interface ItemTransformer {
        /**
         * A negative fraction is left of centre and a positive one right of it; ±1 means one item
         * width away.
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    /**
     * Called from the idle-scroll listener and after the first centring, with the adapter position
     * from getPosition.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
