/*
 * A pager adapter makes one GuanzhuListFragment per name, and each fragment gets its name and the
 * shared attrid as string arguments. setList replaces the adapter's own copy of the names and
 * refreshes the pager. Page titles are the names, with null shown as empty and anything longer
 * than 15 characters cut to 15 plus "...".
 */
package com.bz.huaying.music.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bz.huaying.music.fragment.GuanzhuListFragment;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuFragmentAdapter extends FragmentPagerAdapter
{
	private List<String> names = new ArrayList<>() ;
	String attrid ;
	public GuanZhuFragmentAdapter(FragmentManager fm)
	{
		super(fm);
	}

	public void setList(List<String> names,String attrid)
	{
		this.names.clear();
		this.names.addAll(names);
		this.attrid = attrid;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position)
	{
		GuanzhuListFragment fragment = new GuanzhuListFragment() ;
		Bundle b = new Bundle() ;
		b.putString("name" , names.get(position));
		// If attrid was never set, concatenation passes the text "null" rather than a null
		// argument.
		b.putString("attrid" , attrid+"");
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public int getCount()
	{
		return names.size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		String name = names.get(position) == null ? "" : names.get(position);

		// For example, an 18-character name becomes 15 characters followed by "...".
		if (name.length() > 15) {
			name = name.substring(0, 15) + "...";
		}

		return name;
	}
}
