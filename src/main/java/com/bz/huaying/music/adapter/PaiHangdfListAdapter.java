/*
 * Binds each chart entry to a row with its cover, title, play count and update label. The row also
 * holds a nested one-column list of that entry's songs, built from PaiHangsongListAdapter. Taps on
 * lin_df_ph are registered as child clicks, which reach whatever item-child listener the owner
 * sets on this adapter.
 */
package com.bz.huaying.music.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaiHangdfListAdapter extends BaseQuickAdapter<SongListBean.DataBean.ListBean,BaseViewHolder> {
    /**
     * Replaced on every convert call, so it holds the song adapter of the row bound last.
     */
    PaiHangsongListAdapter listAdapter;
    /**
     * Selected index, starting at 0 and read or changed through the getter and setter.
     */
    private int selectPos = 0;

    public PaiHangdfListAdapter(List<SongListBean.DataBean.ListBean> data) {
        super(R.layout.item_playlist_df,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongListBean.DataBean.ListBean item) {

        Glide.with(mContext).load(item.getCover())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((RikkaRoundRectView)helper.getView(R.id.iv_playlist)));
        helper.setText(R.id.text_title,item.getName());
        helper.setText(R.id.text_play_num,item.getPlay_num()+"");

        int upday = item.getUpday();
        // For any value other than 0 or 1 this label is left unchanged, so it keeps whatever text
        // it already has.
        if (upday==0){
            helper.setText(R.id.text_up_day,"每天更新");
        }else if (upday==1){
            helper.setText(R.id.text_up_day,"每周更新");
        }


        // A fresh song adapter is built on each bind, so each row lists only the songs of its own
        // entry.
        listAdapter = new PaiHangsongListAdapter(item.getSong());
        RecyclerView recyclerView_song = helper.getView(R.id.recycly_song);

        // A grid with a span count of 1 lays the songs out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recyclerView_song.setLayoutManager(manager);
        recyclerView_song.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // Registers the tap on lin_df_ph so the adapter reports it, with the row position, to its
        // child click listener.
        helper.addOnClickListener(R.id.lin_df_ph);

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;

    }
}
