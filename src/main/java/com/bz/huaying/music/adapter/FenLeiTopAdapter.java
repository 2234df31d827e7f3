/*
 * A BaseAdapter shows the type choices: each tag name goes into a recycled item_choose_type view.
 * The row at checkposition is drawn with white text on a red rounded background, and the others
 * get dark text on a light gray background. The host picks the highlighted row with
 * setCheckposition and must refresh the adapter so the views are redrawn. Callback interfaces for
 * item clicks and for edit or delete by position can be attached through their setters.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongsTopFenLeiBean;

import java.util.List;

/**
 * 分类类型选择
 */

public class FenLeiTopAdapter extends BaseAdapter {
    private List<SongsTopFenLeiBean.DataBean.TagsBean> list;
    private Context context;
    /**
     * This is rebound on every getView call, so it only refers to the row currently being bound.
     */
    private ViewHolder holder;
    /**
     * Index of the highlighted choice; it starts at 0, so the first type is shown as chosen until
     * a caller changes it.
     */
    int checkposition;

    public FenLeiTopAdapter(Context context, List<SongsTopFenLeiBean.DataBean.TagsBean> list) {
        this.list = list;
        this.context = context;
    }

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    private class ViewHolder {
        TextView text_type_name;
    }

    @Override
    public int getCount() {
        // The count comes from the list reference passed to the constructor, which must be
        // non-null.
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
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        // A new view is inflated only when there is nothing to recycle; its holder is kept in the
        // view's tag so recycled views skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_type, null);
            holder.text_type_name = convertView.findViewById(R.id.text_type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set color and background, because a recycled view would otherwise keep the
        // red highlight of an earlier row.
        if (checkposition == i) {
            holder.text_type_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_type_name.setBackgroundResource(R.drawable.circle_bg_redd9);
        } else {
            holder.text_type_name.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_type_name.setBackgroundResource(R.drawable.circle_bg_grayf3);
        }

        // TextView shows a null name as empty text.
        String name = list.get(i).getName();
        holder.text_type_name.setText(name);

        return convertView;
    }

    //自定义一个View的点击监听接口
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position, int checked);
    }

    private ItemOnClickListener mItemOnClickListener;

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    // 操作的接口
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    // 设置回调接口
    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int pos);
        void OnClickListenerDelete(int pos);
    }

}
