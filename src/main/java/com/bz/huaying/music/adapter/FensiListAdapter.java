/*
 * Binds each follower record to an item_fensi_list row. The avatar is loaded through Glide, the
 * VIP badge is shown only when vip is 1, and the gender icon and follow button are chosen from sex
 * and is_care. When is_care is 1 the button gets a gray outline, the added icon and "已关注";
 * otherwise it gets a red outline, the add icon and "关注". A selected position starting at 0 is
 * kept beside the data.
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
 * 粉丝列表
 *
 */
public class FensiListAdapter extends BaseQuickAdapter<MyGuanZhuBean.DataBean.ListBean, BaseViewHolder> {


    // 默认选择position
    private int selectPos = 0;

    public FensiListAdapter(List<MyGuanZhuBean.DataBean.ListBean> data) {
        super(R.layout.item_fensi_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyGuanZhuBean.DataBean.ListBean item) {

        Glide.with(mContext).load(item.getHeadurl()).into((QMUIRadiusImageView)helper.getView(R.id.img_header));

        // Both branches are set because rows are recycled: a view last used for a VIP user must
        // hide the badge when it shows a non-VIP.
        if (item.getVip() == 1) {
            helper.setVisible(R.id.img_vip, true);
        } else {
            helper.setVisible(R.id.img_vip, false);
        }

        // Only the value 1 gives the male icon; 0, 2 or any other value shows the female icon.
        if (item.getSex() == 1) {
            helper.setImageDrawable(R.id.img_sex, mContext.getResources().getDrawable(R.drawable.ico_male));
        } else {
            helper.setImageDrawable(R.id.img_sex, mContext.getResources().getDrawable(R.drawable.ico_female));
        }

        // The background, icon and label are all switched together, so a recycled row never mixes
        // the followed and unfollowed states.
        if (item.getIs_care() == 1) {
            helper.setBackgroundRes(R.id.lin_guanzhu, R.drawable.circle_bg_gray_null);
            helper.setImageDrawable(R.id.img_gz, mContext.getResources().getDrawable(R.drawable.fensi_ico_added));
            helper.setText(R.id.text_gz_type, "已关注");
        } else {
            helper.setBackgroundRes(R.id.lin_guanzhu, R.drawable.circle_bg_red_null);
            helper.setImageDrawable(R.id.img_gz, mContext.getResources().getDrawable(R.drawable.fensi_ico_add));
            helper.setText(R.id.text_gz_type, "关注");
        }

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
