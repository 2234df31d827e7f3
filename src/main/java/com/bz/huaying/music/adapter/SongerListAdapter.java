/*
 * Binds singer rows: the avatar loaded with Glide, the name, the fan count after the "粉丝:" (fans)
 * label, and a follow button styled from is_care. It registers the follow button and the detail
 * area as separate child-click targets, so the host handles following and opening the detail
 * apart. selectPos is only stored for callers.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongerListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class SongerListAdapter extends BaseQuickAdapter<SongerListBean.DataBean.ListBean, BaseViewHolder> {

    private int selectPos = 0;

    public SongerListAdapter(List<SongerListBean.DataBean.ListBean> data) {
        super(R.layout.item_songer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongerListBean.DataBean.ListBean item) {
        // Glide ties the request to the target view, so binding a recycled row cancels the load
        // still running for its previous singer.
        Glide.with(mContext).load(item.getHeadurl()).into((QMUIRadiusImageView) helper.getView(R.id.img_header));
        helper.setText(R.id.text_song_name, item.getName());
        helper.setText(R.id.text_fensi_num, "粉丝:" + item.getFans());
        // Only is_care == 1 counts as followed; any other value shows the follow state. Both
        // branches set the background, icon, text color and text, so a recycled row never keeps
        // the other state's look.
        if (item.getIs_care() == 1) {
            helper.setBackgroundRes(R.id.lin_guanzhu, R.drawable.circle_bg_gray_null);
            helper.setImageDrawable(R.id.img_gz, mContext.getResources().getDrawable(R.drawable.fensi_ico_added));
            helper.setTextColor(R.id.text_gz_type, mContext.getResources().getColor(R.color.gray1));
            helper.setText(R.id.text_gz_type, "已关注");


        } else {
            helper.setBackgroundRes(R.id.lin_guanzhu, R.drawable.circle_bg_red_null);
            helper.setImageDrawable(R.id.img_gz, mContext.getResources().getDrawable(R.drawable.fensi_ico_add));
            helper.setTextColor(R.id.text_gz_type, mContext.getResources().getColor(R.color.redcc));
            helper.setText(R.id.text_gz_type, "关注");


        }

        // These are registered on every bind, so the host's child-click listener gets follow taps
        // and detail taps by view id.
        helper.addOnClickListener(R.id.lin_guanzhu);
        helper.addOnClickListener(R.id.rel_songer_detail);
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
