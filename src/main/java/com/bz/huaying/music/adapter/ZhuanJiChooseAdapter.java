/*
 * Binds album songs to a RecyclerView through BaseQuickAdapter, showing each song's name and
 * singer with a checkbox that mirrors the song bean's own isselected flag. Taps on the checkbox
 * are routed to the adapter's child-click listener, and the caller decides what to change on the
 * bean.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.ZhuanJiDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhuanJiChooseAdapter extends BaseQuickAdapter<ZhuanJiDetailBean.DataBean.SongsBean, BaseViewHolder> {

    /**
     * Stored through the getter and setter below but not read while binding rows.
     */
    private int selectPos=0;

    public ZhuanJiChooseAdapter(List<ZhuanJiDetailBean.DataBean.SongsBean> list) {
        super(R.layout.item_songs_music_choose, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuanJiDetailBean.DataBean.SongsBean bean) {
        holder.setText(R.id.music_name,bean.getName());
        holder.setText(R.id.text_singer_name,bean.getSingers_name());
        // Setting the checkbox both ways keeps a recycled row from showing the previous song's
        // checked state.
        if (bean.isIsselected()){
            holder.setChecked(R.id.ck_choose,true);
        }else {
            holder.setChecked(R.id.ck_choose,false);
        }

        // Registers the checkbox as a child click target, so the caller's item-child click handler
        // receives the tap with the row position.
        holder.addOnClickListener(R.id.ck_choose);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
