/*
 * Binds each selected comment to an item_jingxuan_list row. The commenter's avatar is loaded
 * through Glide, and the nickname, content and creation time are each turned into text by
 * concatenation with "". The same music icon is used as both placeholder and error image. A
 * selected position starting at 0 is kept beside the data.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SelectedListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 精选评论
 *
 */
public class JingXuanAdapter extends BaseQuickAdapter<SelectedListBean.DataBean.ListBean, BaseViewHolder> {


    // 默认选择position
    private int selectPos = 0;

    public JingXuanAdapter(List<SelectedListBean.DataBean.ListBean> data) {
        super(R.layout.item_jingxuan_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectedListBean.DataBean.ListBean item) {

        RequestOptions options = new RequestOptions();
        // Using one drawable for both placeholder and error means the avatar view shows the music
        // icon while loading and keeps it if the load fails.
        options.placeholder(R.drawable.tab_ico_music).error(R.drawable.tab_ico_music);

        // getUser_info() is dereferenced without a check, so each comment must carry user info.
        Glide.with(mContext).load(item.getUser_info().getHeadurl()).apply(options).into((QMUIRadiusImageView)helper.getView(R.id.img_header));
        // With the "" prefix, a null field shows as the text "null" instead of reaching setText as
        // null.
        helper.setText(R.id.text_song_title, "" + item.getUser_info().getNick_name());
        helper.setText(R.id.text_pl_content, "" + item.getContent());
        helper.setText(R.id.text_time, "" + item.getCreate_time());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
