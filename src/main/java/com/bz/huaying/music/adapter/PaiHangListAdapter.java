/*
 * Binds song lists into tiles with a rounded cover that cross-fades in, a name, a play count and
 * an update-frequency label from upday; taps on rl_playlist go to the caller's item-child click
 * listener.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaiHangListAdapter extends BaseQuickAdapter<SongListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Position kept for callers through the getter and setter; it starts at 0 and binding does not
     * read it.
     */
    private int selectPos = 0;

    public PaiHangListAdapter(List<SongListBean.DataBean.ListBean> mListBeans) {
        super(R.layout.item_play_tuijian, mListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongListBean.DataBean.ListBean mListBean) {
        String img_url = mListBean.getCover();

        RikkaRoundRectView imageView = helper.getView(R.id.iv_playlist);
        Glide.with(mContext).load(img_url).transition(DrawableTransitionOptions.withCrossFade()).
                into(imageView);

        // The name and update labels are made visible on every bind, whatever visibility the
        // layout or a recycled view had.
        helper.setVisible(R.id.tv_playlist_name, true);
        helper.setText(R.id.tv_playlist_name, mListBean.getName());
        // If play_num is numeric, the "" prefix keeps setText from taking it as a string-resource
        // id.
        helper.setText(R.id.text_play_num, "" + mListBean.getPlay_num());
        helper.setVisible(R.id.text_up_day, true);
        int upday = mListBean.getUpday();
        // upday 0 means daily and 1 means weekly. Any other value shows no label.
        if (upday == 0) {
            helper.setText(R.id.text_up_day, "每天更新");
        } else if (upday == 1) {
            helper.setText(R.id.text_up_day, "每周更新");
        } else {
            helper.setText(R.id.text_up_day, "");
        }
        helper.addOnClickListener(R.id.rl_playlist);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
