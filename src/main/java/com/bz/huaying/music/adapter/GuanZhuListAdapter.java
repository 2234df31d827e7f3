/*
 * Binds each followed-user record to an item_guanzhu_list row: the avatar through Glide, the
 * nickname, a VIP badge when vip is 1, and the male icon when sex is 1 or the female icon
 * otherwise. The more-button is registered as a child click target, so its taps reach the host's
 * item child click listener with the row position. A selected position starting at 0 is kept
 * beside the data.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.MyGuanZhuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 关注列表
 *
 */
public class GuanZhuListAdapter extends BaseQuickAdapter<MyGuanZhuBean.DataBean.ListBean, BaseViewHolder> {


    // 默认选择position
    private int selectPos = 0;

    public GuanZhuListAdapter(List<MyGuanZhuBean.DataBean.ListBean> data) {
        super(R.layout.item_guanzhu_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyGuanZhuBean.DataBean.ListBean item) {

        Glide.with(mContext).load(item.getHeadurl()).into((QMUIRadiusImageView)helper.getView(R.id.img_header));
        // Prefixing "" makes string concatenation convert the value, so a null nickname shows as
        // the text "null".
        helper.setText(R.id.text_song_name, "" + item.getNick_name());

        // The badge is set in both branches because recycled rows would otherwise keep the
        // visibility from the user they showed before.
        if (item.getVip() == 1) {
            helper.setVisible(R.id.img_vip, true);
        } else {
            helper.setVisible(R.id.img_vip, false);
        }

        if (item.getSex() == 1) {
            helper.setImageDrawable(R.id.img_sex, mContext.getResources().getDrawable(R.drawable.ico_male));
        } else {
            helper.setImageDrawable(R.id.img_sex, mContext.getResources().getDrawable(R.drawable.ico_female));
        }

        helper.addOnClickListener(R.id.img_more);

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
