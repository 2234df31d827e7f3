/*
 * Adapts a list of strings to rows that show one title each. The row at checkposition gets a
 * different text color, and the view_new divider is hidden on the last row. Rows are reused
 * through a ViewHolder kept in each convertView's tag. The two listener interfaces and their
 * setters only store a callback.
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

public class ChooseTitleAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    /**
     * Kept as a field rather than a local; each getView call overwrites it with the holder of the
     * row it is binding.
     */
    private ViewHolder holder;

    public ChooseTitleAdapter(Context context, List<String> list) {
        this.list = list;
        // Stores the caller's list reference, so later changes to that list show up after
        // notifyDataSetChanged.
        this.context = context;
    }

    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another position.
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
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 点击事件
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int mPosition, int cPosition);
    }

    /**
     * 事件监听
     */
    private ItemOnClickListener mItemOnClickListener;


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the item layout's root layout_ attributes are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_title, null);
            holder.text_title_name = convertView.findViewById(R.id.text_title_name);
            holder.view_new = convertView.findViewById(R.id.view_new);
            // The tag carries the holder so a reused row skips the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a color, so a reused row does not keep an old highlight.
        if (checkposition == position) {
            holder.text_title_name.setTextColor(context.getResources().getColor(R.color.balack3));
        } else {
            holder.text_title_name.setTextColor(context.getResources().getColor(R.color.color_69));
        }
        // Only the last row hides the divider; with 3 titles, position 2 hides it and positions 0
        // and 1 show it.
        if (position == list.size() - 1) {
            holder.view_new.setVisibility(View.GONE);
        } else {
            holder.view_new.setVisibility(View.VISIBLE);
        }
        String title = list.get(position);
        holder.text_title_name.setText(title);
        return convertView;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * 回调接口
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }


    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    private class ViewHolder {
        TextView text_title_name;
        View view_new;
    }
}
