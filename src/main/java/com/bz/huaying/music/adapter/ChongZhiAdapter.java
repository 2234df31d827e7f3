/*
 * Shows one row per JiFenPriceBean item with its integral count and price, and highlights the
 * single row whose layout position equals checkposition. The caller sets checkposition, typically
 * from a rel_cz_type click, and must refresh the adapter for the highlight to move.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.JiFenPriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChongZhiAdapter extends BaseQuickAdapter<JiFenPriceBean.DataBean.ListBean, BaseViewHolder> {

    public ChongZhiAdapter(List<JiFenPriceBean.DataBean.ListBean> listBeans) {
        super(R.layout.item_chongzhi_list, listBeans);
    }

    /**
     * -1 matches no layout position, so no row is highlighted until a caller sets one.
     */
    private int checkposition = -1;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }


    @Override
    protected void convert(BaseViewHolder helper, JiFenPriceBean.DataBean.ListBean item) {
        helper.setText(R.id.text_jf_num, item.getIntegral() + "积分");
        helper.setText(R.id.text_jf_price, "售价" + item.getPrice() + "元");
        // Both branches set both text colors and the background, so a recycled row never keeps the
        // other state.
        if (helper.getLayoutPosition() == checkposition) {
            helper.setTextColor(R.id.text_jf_num, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.text_jf_price, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.rel_cz_type, R.drawable.circle_bg_red_4dp);
        } else {
            helper.setTextColor(R.id.text_jf_num, mContext.getResources().getColor(R.color.red_find));
            helper.setTextColor(R.id.text_jf_price, mContext.getResources().getColor(R.color.color_69));
            helper.setBackgroundRes(R.id.rel_cz_type, R.drawable.circle_bg_red_null_4dp);
        }
        // Clicks on rel_cz_type go to the adapter's item-child-click listener with the row
        // position.
        helper.addOnClickListener(R.id.rel_cz_type);
    }
}
