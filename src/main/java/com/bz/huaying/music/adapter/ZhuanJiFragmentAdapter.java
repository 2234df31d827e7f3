/*
 * Builds one album-info page per name for a ViewPager, using the support FragmentPagerAdapter.
 * setList replaces every page name, records an attrid shared by all pages and notifies the pager.
 * Each page fragment receives its name and that shared attrid as arguments, and tab titles are the
 * names cut to at most fifteen characters.
 */
package com.bz.huaying.music.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bz.huaying.music.fragment.ZhuanJiMsgFragment;

import java.util.ArrayList;
import java.util.List;

public class ZhuanJiFragmentAdapter extends FragmentPagerAdapter {


    private List<String> names = new ArrayList<>();

    public ZhuanJiFragmentAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    String attrid;

    /**
     * Copies the given names into the adapter's own list, so the caller's list can change later
     * without affecting the pages.
     */
    public void setList(List<String> list, String attrid) {
        names.clear();
        names.addAll(list);
        this.attrid = attrid;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created here only when the pager has none for this position yet;
        // already-added fragments are reused by FragmentPagerAdapter.
        ZhuanJiMsgFragment fragment = new ZhuanJiMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", names.get(position));
        // Concatenation always yields a String, so an unset attrid reaches the fragment as the
        // text "null".
        bundle.putString("attrid", "" + attrid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = names.get(position);
        // A null name becomes an empty title; a 20-character name keeps its first 15 characters
        // followed by "...".
        if (name == null) {
            name = "";
        } else if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
        }
        return name;
    }

}
