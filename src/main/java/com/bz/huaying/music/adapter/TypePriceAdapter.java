/*
 * Feeds a list of membership price entries to a list-style AdapterView, drawing one row per entry
 * with its month count, current price and struck-through old price. The row whose index equals
 * checkposition gets the selected background and every other row gets the plain grey one. The
 * caller moves the highlight with setCheckposition and must then refresh the adapter, because the
 * setter does not notify the view. Rows are recycled through a ViewHolder kept in each row view's
 * tag, so the layout lookups run only once per inflated row.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.MemberPriceBean;

import java.util.List;

public class TypePriceAdapter extends BaseAdapter {

    /**
     * Held by reference rather than copied, so changes the caller makes to this list show up on
     * the next refresh, and getCount follows its size.
     */
    private List<MemberPriceBean.DataBean.ListBean> list;
    private Context context;
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public TypePriceAdapter(Context context, List<MemberPriceBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Package-private and 0 by default, so the first row is drawn as selected until a caller picks
     * another index.
     */
    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    /**
     * Only stores the index; call notifyDataSetChanged afterwards or the old highlight stays on
     * screen until rows are rebound.
     */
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
        // A null view means nothing can be recycled, so a row is inflated and its child views are
        // looked up once and cached in a holder stored as the view's tag.
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_choose_price, null);
            holder.rel_bg = v.findViewById(R.id.rel_bg);
            holder.img_tj = v.findViewById(R.id.img_tj);
            holder.text_month_num = v.findViewById(R.id.text_month_num);
            holder.text_new_price = v.findViewById(R.id.text_new_price);
            holder.text_old_price = v.findViewById(R.id.text_old_price);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Both branches set a background because a recycled row may still carry the highlight from
        // the position it showed before.
        if (checkposition == position) {
            holder.rel_bg.setBackgroundResource(R.drawable.memeber_chosen_bg);
        } else {
            holder.rel_bg.setBackgroundResource(R.drawable.circle_bg_gray4dp_null);
        }

        // Concatenating with an empty string turns the month value into text, so a month of 3 is
        // shown as "3个月".
        String num = "" + list.get(position).getMonth();
        holder.text_month_num.setText(num + "个月");
        holder.text_new_price.setText(list.get(position).getPrice());
        holder.text_old_price.setText("￥" + list.get(position).getOld_price());
        // Re-applied on every bind because a recycled row must always show the old price struck
        // through.
        holder.text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        return v;
    }

    private class ViewHolder {
        RelativeLayout rel_bg;
        ImageView img_tj;
        TextView text_month_num, text_new_price, text_old_price;

    }


    public void setmItemOnClickListener(ItemOnClickListener clickListener) {
        this.mItemOnClickListener = clickListener;
    }

    /**
     * The tag and position arguments are left to whoever implements this.
     */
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
