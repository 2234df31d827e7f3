/*
 * Binds each comment entry to a row that shows the cover of the item the comment is about, in a
 * rounded image. The row also shows that item's title, the comment text and the time the comment
 * was made.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.PingLunListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class PingLunAdapter extends BaseQuickAdapter<PingLunListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Selected index, starting at 0 and read or changed through the getter and setter.
     */
    private int selectPos = 0;


    public PingLunAdapter(List<PingLunListBean.DataBean.ListBean> data) {
        super(R.layout.item_pinglun_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingLunListBean.DataBean.ListBean item) {

        // getIssue() must return an object here, since its cover and title are read.
        Glide.with(mContext).load(item.getIssue().getCover())
                .into(((QMUIRadiusImageView)helper.getView(R.id.img_header)));
        // Concatenating with "" turns any value into a String; a null value becomes the text
        // "null".
        helper.setText(R.id.text_song_title, "" + item.getIssue().getTitle());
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
