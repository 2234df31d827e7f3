/*
 * A pager that builds one SearchResultFragment per name. Each fragment gets its name and the
 * shared attrid as arguments. setList replaces the names and, when attrid is not empty, asks the
 * most recently built fragment to RefreshMsg before the pager is notified.
 */
package com.bz.huaying.music.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bz.huaying.music.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so setList with "" never triggers the refresh below.
     */
    String attrid = "";
    private List<String> names = new ArrayList<>();

    public SearchFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<String> names, String attrid) {
        this.names.clear();
        this.names.addAll(names);
        this.attrid = attrid;
        // attrid must not be null, because equals is called on it.
        if (!attrid.equals("")) {
            if (fragment != null) {
                fragment.RefreshMsg();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds only the fragment most recently returned by getItem, which need not be the page on
     * screen. FragmentPagerAdapter reuses fragments it has already created and does not call
     * getItem again for them.
     */
    SearchResultFragment fragment;

    @Override
    public Fragment getItem(int pos) {
        fragment = new SearchResultFragment();
        Bundle bd = new Bundle();
        bd.putString("name", names.get(pos));
        bd.putString("attrid", "" + attrid);
        fragment.setArguments(bd);
        return fragment;

    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = names.get(position);
        if (name == null) {
            name = "";
        } else {
            // A 20-character name becomes its first 15 characters plus "...", 18 characters in
            // all.
            if (name.length() > 15) {
                name = name.substring(0, 15) + "...";
            }
        }
        return name;
    }
}
