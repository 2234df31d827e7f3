/*
 * Serves pages from fixed arrays given at construction: page i is fragments[i] with the title
 * titles[i]. titles must be at least as long as fragments, or getPageTitle will go past the end of
 * it.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private String[] titles;
    private Fragment[] fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, Fragment[] fragments, String[] titles) {
        super(fm);
        mContext = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance every time; this method never creates a fragment.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles[position];
    }


    @Override
    public long getItemId(int position) {
        // The return value of this call is ignored.
        super.getItemId(position);
        // Using the fragment's hashCode as the id means that putting a different fragment at a
        // position changes its id. FragmentPagerAdapter builds its fragment tags from the id, so
        // it then looks up the new one instead of reusing the old.
        if (fragments != null && position < fragments.length) {
            return fragments[position].hashCode();
        }
        System.out.println("position = " + position);
        return super.getItemId(position);
    }

}
