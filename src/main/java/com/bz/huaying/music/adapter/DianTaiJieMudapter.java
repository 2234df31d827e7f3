/*
 * Binds DianTaiDetailBean songs into item_songs_tuijianl rows, the layout DailyRecomAdapter uses.
 * It sets only the index, name and singer and registers the two child clicks, so the rank-change
 * and playing views keep what the layout gives them.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.DianTaiDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DianTaiJieMudapter extends BaseQuickAdapter<DianTaiDetailBean.DataBean.InfoBean.SongsBean, BaseViewHolder> {

    public DianTaiJieMudapter(List<DianTaiDetailBean.DataBean.InfoBean.SongsBean> listBeans) {
        super(R.layout.item_songs_tuijianl, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, DianTaiDetailBean.DataBean.InfoBean.SongsBean item) {
        // Both child clicks reach the adapter's item-child-click listener with the row position.
        helper.addOnClickListener(R.id.img_more_tuijian);
        helper.addOnClickListener(R.id.rel_play_music);

        // The adapter position plus one: position 0 shows "1".
        helper.setText(R.id.text_index, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.music_name, item.getName());
        helper.setText(R.id.text_singer_name, item.getSingers_name());
    }

    private int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
