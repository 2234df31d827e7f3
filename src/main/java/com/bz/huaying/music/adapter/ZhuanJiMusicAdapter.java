/*
 * Binds an album's songs to a RecyclerView through BaseQuickAdapter as numbered rows with song
 * name and singer. Taps on the row's play area and its more icon are passed to the adapter's
 * child-click listener for the caller to handle.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.ZhuanJiDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhuanJiMusicAdapter extends BaseQuickAdapter<ZhuanJiDetailBean.DataBean.SongsBean, BaseViewHolder> {

    /**
     * Kept for callers through the getter and setter; binding does not use it.
     */
    private int selectPos=0;

    public ZhuanJiMusicAdapter(List<ZhuanJiDetailBean.DataBean.SongsBean> list) {
        super(R.layout.item_songs_tuijianl, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuanJiDetailBean.DataBean.SongsBean bean) {
        // Both views are registered as child click targets, so a single child-click handler must
        // tell them apart by view id.
        holder.addOnClickListener(R.id.img_more_tuijian);
        holder.addOnClickListener(R.id.rel_play_music);

        // The number shown is the adapter position plus one, so the first row shows "1".
        holder.setText(R.id.text_index, ""+(holder.getAdapterPosition() + 1));
        holder.setText(R.id.music_name,bean.getName());
        holder.setText(R.id.text_singer_name,bean.getSingers_name());
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
