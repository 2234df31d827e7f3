/*
 * Feeds a list of plain strings to a list-style AdapterView as selectable chips, one row per
 * string. The row at checkposition is drawn with white text on the red background and all other
 * rows with dark text on the light grey one. setCheckposition only records the index, so the
 * caller must refresh the adapter for the change to show. Row views are recycled through a
 * ViewHolder stored in the view's tag.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.huaying.music.R;

import java.util.List;

public class TypeSexAdapter extends BaseAdapter {

    /**
     * Kept by reference, so the row count and labels follow later edits made by the caller.
     */
    private List<String> list;
    private Context context;
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public TypeSexAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Starts at 0, so the first string is selected until setCheckposition is called.
     */
    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        // Inflates and caches the single text view only when no recycled row is handed in;
        // otherwise the cached holder is read back from the tag.
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder.text_type_name = v.findViewById(R.id.text_type_name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Both text color and background are set in each branch, because a recycled row could keep
        // the selected look from an earlier position.
        if (checkposition == position) {
            holder.text_type_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_type_name.setBackgroundResource(R.drawable.circle_bg_redd9);
        } else {
            holder.text_type_name.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_type_name.setBackgroundResource(R.drawable.circle_bg_grayf3);
        }

        // The string itself is the label, so an empty string gives an empty chip.
        String type = list.get(position);
        holder.text_type_name.setText(type);
        return v;
    }

    private class ViewHolder {
        TextView text_type_name;

    }

    public void setmItemOnClickListener(ItemOnClickListener clickListener) {
        this.mItemOnClickListener = clickListener;
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int tag, int position);
    }


    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }


}
