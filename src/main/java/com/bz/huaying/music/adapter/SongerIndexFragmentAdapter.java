/*
 * A pager with one SongerListFragment per name, each given its name and the shared attrid as
 * arguments. setList replaces the names and the attrid, then notifies the pager. Page titles are
 * the names, cut down to 15 characters.
 */
package com.bz.huaying.music.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bz.huaying.music.fragment.SongerListFragment;

import java.util.ArrayList;
import java.util.List;

public class SongerIndexFragmentAdapter extends FragmentPagerAdapter {
    private List<String> names = new ArrayList<>();

    public SongerIndexFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Unlike the search pager, this does not refresh any fragment that already exists. Only
     * fragments built after the call get the new attrid.
     */
    public void setList(List<String> names, String attrid) {
        this.names.clear();
        this.names.addAll(names);
        this.attrid = attrid;
        notifyDataSetChanged();
    }

    /**
     * Null until setList is first called.
     */
    String attrid;

    @Override
    public Fragment getItem(int pos) {
        SongerListFragment fragment = new SongerListFragment();
        Bundle bd = new Bundle();
        bd.putString("name", names.get(pos));
        // A null attrid is passed on as the string "null".
        bd.putString("attrid", attrid + "");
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
        if(name==null){
            name ="";
        }else{
            // For example, a 16-character name becomes its first 15 characters plus "...".
            if (name.length() > 15) {
                name = name.substring(0, 15) + "...";
            }
        }
        return name;
    }
}
