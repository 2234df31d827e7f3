/*
 * Binds song-list entries into item_songs_detail rows: the name, the type, and the play count,
 * which goes into the text_singer_name view. It also registers img_more as a child-click target,
 * so taps on it reach the host through BaseQuickAdapter's child-click listener. selectPos is only
 * stored and returned for callers; binding never reads it.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchDetailAdapter extends BaseQuickAdapter<SongListBean.DataBean.ListBean, BaseViewHolder> {
    private int selectPos = 0;

    public SearchDetailAdapter(List<SongListBean.DataBean.ListBean> data) {
        super(R.layout.item_songs_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongListBean.DataBean.ListBean item) {
        // Appending "" makes a null field show as "null" instead of passing null to setText.
        helper.setText(R.id.music_name, item.getName() + "");
        helper.setText(R.id.text_type_name, item.getType() + "");
        helper.setText(R.id.text_singer_name, item.getPlay_num() + "");
        helper.addOnClickListener(R.id.img_more);

    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
