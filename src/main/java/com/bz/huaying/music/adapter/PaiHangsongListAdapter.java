/*
 * Binds each song of a chart entry to a row showing its name and its singers. The singers are
 * shown behind a dash prefix.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaiHangsongListAdapter extends BaseQuickAdapter<SongListBean.DataBean.ListBean.SongBean,BaseViewHolder> {
    /**
     * Selected index, starting at 0 and kept only through the getter and setter.
     */
    private int selectPos = 0;

    public PaiHangsongListAdapter(List<SongListBean.DataBean.ListBean.SongBean> data) {
        super(R.layout.item_playlist_df_msg,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongListBean.DataBean.ListBean.SongBean item) {
        helper.setText(R.id.text_song_name,item.getName());
        // For singers "A" the row shows "——A".
        helper.setText(R.id.text_singer_name,"——"+item.getSingers());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;

    }
}
