/*
 * Binds each followed singer to an item_guanzhu_singer_list row with the avatar, the name and a
 * more-button registered for child clicks; a selected position starting at 0 is kept beside the
 * data.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.GuanZhuSingerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 关注歌手列表
 *
 */
public class GuanZhuSingerListAdapter extends BaseQuickAdapter<GuanZhuSingerBean.DataBean.ListBean, BaseViewHolder> {


    // 默认选择position
    private int selectPos = 0;

    public GuanZhuSingerListAdapter(List<GuanZhuSingerBean.DataBean.ListBean> data) {
        super(R.layout.item_guanzhu_singer_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GuanZhuSingerBean.DataBean.ListBean item) {

        Glide.with(mContext).load(item.getHeadurl()).into((QMUIRadiusImageView)helper.getView(R.id.img_header));
        // Concatenation with "" turns a null name into the text "null".
        helper.setText(R.id.text_song_name, "" + item.getName());

        // Taps on the more-button go to the host's item child click listener, not to the row click
        // listener.
        helper.addOnClickListener(R.id.img_more);

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
