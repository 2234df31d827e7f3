/*
 * Fills a FlowLayout with hot-search tags by inflating a fresh item_search_flow view for each
 * string and putting the string in its tv text view.
 */
package com.bz.huaying.music.adapter;

import android.view.View;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.widget.FlowLayout;
import com.bz.huaying.music.widget.TagAdapter;

import java.util.List;

public class SearchHotAdapter extends TagAdapter<String> {
    public SearchHotAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new view is inflated on every call; this method does not reuse views.
        View view = View.inflate(parent.getContext(), R.layout.item_search_flow, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(s);

        return view;
    }
}
