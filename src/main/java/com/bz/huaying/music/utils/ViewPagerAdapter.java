/*
 * Supplies a ViewPager with GridView pages that add() replaces as a whole. Each page view is its
 * own page key: instantiateItem attaches the view and returns it, isViewFromObject compares by
 * identity, and destroyItem detaches it.
 */
package com.bz.huaying.music.utils;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of GridViews; add() replaces them.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<GridView> pages = new ArrayList<>();

    public void add(List<GridView> gridViews) {
        pages.clear();
        pages.addAll(gridViews);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 页面整体替换后旧页都要重建
        int index = pages.indexOf(object);
        // A view still in the list reports its current index and stays; one no longer in it
        // reports POSITION_NONE, so the pager destroys it after add().
        return index >= 0 ? index : POSITION_NONE;
    }
}
