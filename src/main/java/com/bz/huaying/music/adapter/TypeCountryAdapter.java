/*
 * A BaseAdapter for a list or grid of area names shown as pills. The entry at checkposition is
 * drawn in white on a red background, and every other entry in dark text on gray. The setter does
 * not redraw the views, so a caller that changes the selection must call notifyDataSetChanged
 * afterward. Views are recycled through a tag-stored ViewHolder.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongsTypeBean;

import java.util.List;

public class TypeCountryAdapter extends BaseAdapter {

    private Context context;
    private List<SongsTypeBean.DataBean.AreaBean> list;
    /**
     * Shared and reassigned on every getView call, so it only points to the row being drawn within
     * that call.
     */
    private ViewHolder holder;

    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public TypeCountryAdapter(Context context, List<SongsTypeBean.DataBean.AreaBean> list) {
        this.list = list;
        this.context = context;

    }

    /**
     * Defaults to 0, so the first area is highlighted until it is set. A value outside the list's
     * range highlights nothing.
     */
    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        // Only stores the index; the highlight moves after the adapter is notified and the rows
        // are redrawn.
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated only when there is no view to recycle. The holder is kept as the
        // view's tag so a recycled row skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout_ attributes in item_choose_type are
            // dropped.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder.text_type_name = convertView.findViewById(R.id.text_type_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the text color and the background, so a recycled row that was
        // highlighted before is reset when it shows another area.
        if (checkposition == position) {
            holder.text_type_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_type_name.setBackgroundResource(R.drawable.circle_bg_redd9);
        } else {
            holder.text_type_name.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_type_name.setBackgroundResource(R.drawable.circle_bg_grayf3);
        }
        // position must be within the list; getCount returns the list size to keep it so.
        String area_name = list.get(position).getName();
        holder.text_type_name.setText(area_name);
        return convertView;
    }

    private class ViewHolder {
        TextView text_type_name;

    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * v is the clicked view, position is the row, and id is an identifier chosen by the caller.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position, int id);
    }


    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Separate callbacks for edit and delete, each given the row position.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }
}
