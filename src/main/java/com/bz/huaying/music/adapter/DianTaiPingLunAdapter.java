/*
 * Binds each radio comment record to an item_pinglun_detail row: the commenter's avatar is loaded
 * through Glide with a placeholder, and the nickname, creation time and comment text are set as
 * text. The more-button is registered as a child click target, so taps on it reach the host
 * through the adapter's item child click listener along with the row position. A selected position
 * is kept beside the data, starting at the first row.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.DianTaiDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 电台评论
 */
public class DianTaiPingLunAdapter extends BaseQuickAdapter<DianTaiDetailBean.DataBean.InfoBean.CommentBean, BaseViewHolder> {


    // 默认选择position
    private int selectPos = 0;

    public DianTaiPingLunAdapter(List<DianTaiDetailBean.DataBean.InfoBean.CommentBean> data) {
        super(R.layout.item_pinglun_detail, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DianTaiDetailBean.DataBean.InfoBean.CommentBean item) {

        // A new RequestOptions is built on each bind, and the music icon stays in the avatar view
        // until the image loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.tab_ico_music);
        // Each comment must carry user info, because getUser_info() is dereferenced here and again
        // for the nickname without a check.
        Glide.with(mContext).load(item.getUser_info().getHeadurl())
                .apply(options)
                .into((QMUIRadiusImageView) helper.getView(R.id.img_user_header));

        helper.setText(R.id.text_user_name, item.getUser_info().getNick_name());
        helper.setText(R.id.text_time, item.getCreate_time());
        helper.setText(R.id.text_content, item.getContent());

        helper.addOnClickListener(R.id.img_more);

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
