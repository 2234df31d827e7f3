/*
 * A pager adapter makes one FenLeiContentFragment page for each tag and passes it the tag's name,
 * its id and a shared type string as arguments. setList copies the tags into the adapter's own
 * list and notifies the pager, so later changes to the caller's list do not affect the pages. Tab
 * titles are the tag names, shortened to at most 15 characters.
 */
package com.bz.huaying.music.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bz.huaying.music.bean.SongsTopFenLeiBean;
import com.bz.huaying.music.fragment.FenLeiContentFragment;

import java.util.ArrayList;
import java.util.List;

public class FenLeiFragmentAdapter extends FragmentPagerAdapter
{
	private List<SongsTopFenLeiBean.DataBean.TagsBean> names = new ArrayList<>() ;
	String type;
	public FenLeiFragmentAdapter(FragmentManager fm)
	{
		super(fm);
	}

	public void setList(List<SongsTopFenLeiBean.DataBean.TagsBean> names,String type)
	{
		this.names.clear();
		this.names.addAll(names);
		this.type = type;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position)
	{
		FenLeiContentFragment fragment = new FenLeiContentFragment() ;
		Bundle b = new Bundle() ;
		b.putString("name" , names.get(position).getName());
		// Concatenation turns the id into a string, so the fragment reads all three arguments as
		// strings.
		b.putString("id" , names.get(position).getId()+"");
		b.putString("type" , type);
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
		// A null name becomes an empty title, so the length check below never sees null.
		String name = names.get(position).getName() == null ? "" : names.get(position).getName();

		// For example, a 20-character name becomes its first 15 characters plus "...", 18
		// characters in all.
		if (name.length() > 15) {
			name = name.substring(0, 15) + "...";
		}

		return name;
	}
}
