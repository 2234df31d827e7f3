/*
 * Presents one pager page as a slice of a shared list: up to item_grid_num items, starting at
 * pageIndex * item_grid_num. getCount clamps the slice so the last page can be partial and pages
 * past the end are empty. getItem and getItemId map a position on the page to its index in the
 * list. getView reuses convertView, sets the two texts and loads the cover with
 * GlideRoundTransformAll(6).
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.GlideRoundTransformAll;
import com.bz.huaying.music.fragment.FindFragment;

import java.util.List;

/**
 * One page of the home screen's new songs / albums / radio pager: rows pageIndex * item_grid_num
 * up to item_grid_num rows further, each with cover, name and second line.
 */
public class GridViewAdapter extends BaseAdapter {
    private final List<DataBean> all;
    private final int pageIndex;
    private final Context context;

    public GridViewAdapter(List<DataBean> all, int pageIndex, Context context) {
        this.all = all;
        this.pageIndex = pageIndex;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Example: with 10 items and 6 per page, page 0 has 10 left and shows 6, page 1 has 4 left
        // and shows 4, and page 2 has -2 left and shows 0.
        int rest = all.size() - pageIndex * FindFragment.item_grid_num;
        return Math.max(0, Math.min(FindFragment.item_grid_num, rest));
    }

    @Override
    public DataBean getItem(int position) {
        // This is valid only for position < getCount(); adding the page offset gives the index in
        // the full list.
        return all.get(pageIndex * FindFragment.item_grid_num + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in the full list, so ids do not repeat across pages.
        return pageIndex * FindFragment.item_grid_num + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but false lets the parent supply layout params without
            // attaching the view; the AdapterView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paihang_msg, parent, false);
        }
        DataBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.text_music_name)).setText(bean.name);
        ((TextView) convertView.findViewById(R.id.text_music_content)).setText(bean.eng_name);
        // Every bind starts a fresh load into the recycled ImageView, which Glide uses to replace
        // any earlier request for that view.
        Glide.with(context).load(bean.header)
                .apply(new RequestOptions().transform(new GlideRoundTransformAll(6)))
                .into((ImageView) convertView.findViewById(R.id.image_view));
        return convertView;
    }
}
