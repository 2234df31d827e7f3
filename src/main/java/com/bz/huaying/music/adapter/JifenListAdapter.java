/*
 * Fills each item_jifen_list row with a points record's explanation, its creation time and the
 * points amount shown with a plus sign; a selected position starting at 0 is kept beside the data.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.JiFenListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分列表
 *
 */
public class JifenListAdapter extends BaseQuickAdapter<JiFenListBean.DataBean.ListBean, BaseViewHolder> {


    // 默认选择position
    private int selectPos = 0;

    public JifenListAdapter(List<JiFenListBean.DataBean.ListBean> data) {
        super(R.layout.item_jifen_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final JiFenListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getExplain());
        helper.setText(R.id.text_create_time, item.getCreate_time());
        // The plus sign is always prefixed to the value as given, so an integral of 5 shows as
        // "+5".
        helper.setText(R.id.text_jifen_num, "+" + item.getIntegral());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
