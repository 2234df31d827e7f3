/*
 * A BaseAdapter shows each tag name in a recycled item_fenlei view and highlights one row. The row
 * whose index equals checkposition gets white text on a red rounded background, and every other
 * row gets gray text on a gray background. The host moves the highlight by calling
 * setCheckposition and then refreshing the adapter, because the setter only stores the index. Two
 * callback interfaces can be attached through their setters: one for item clicks and one for edit
 * and delete by position.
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
 * 分类适配器
 */

public class FenLeiAdapter extends BaseAdapter {
    private List<SongsTopFenLeiBean.DataBean.TagsBean> list;
    private Context context;
    /**
     * This holds the holder of the row being bound; each getView call replaces it, so it only has
     * meaning within one call.
     */
    private ViewHolder holder;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first tag is
     * highlighted until a caller sets another index.
     */
    int checkposition;

    public FenLeiAdapter(Context context, List<SongsTopFenLeiBean.DataBean.TagsBean> list) {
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
        TextView text_fenlei;
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list reference, so it must be non-null, and later
        // changes to it appear after the adapter is refreshed.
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
        // On first use the row is inflated, its TextView is looked up once, and the holder is
        // stored as the view's tag; recycled views get the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fenlei, null);
            holder.text_fenlei = convertView.findViewById(R.id.text_fenlei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text_fenlei.setText(list.get(i).getName());

        // Both branches set color and background because recycled views keep the style of the row
        // they showed before: with checkposition 2, a view reused from row 2 for row 5 must be
        // reset to gray.
        if (checkposition == i) {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.red_circle5));
        } else {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.color_69));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_gray5));
        }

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

    /**
     * Both callbacks receive the row position they act on.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int pos);
        void OnClickListenerDelete(int pos);
    }

}
