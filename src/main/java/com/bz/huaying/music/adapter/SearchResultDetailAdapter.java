/*
 * Binds search-result songs into item_songs_detail rows: the name, the lyric shown in the
 * text_type_name view, and the singer names. It registers img_more and rel_play as separate
 * child-click targets, so the host can tell the more menu apart from play.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SearchResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchResultDetailAdapter extends BaseQuickAdapter<SearchResultBean.DataBean.ListBean.SongsBean, BaseViewHolder> {
    private int selectPos = 0;

    public SearchResultDetailAdapter(List<SearchResultBean.DataBean.ListBean.SongsBean> data) {
        super(R.layout.item_songs_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataBean.ListBean.SongsBean item) {
        helper.setText(R.id.music_name, item.getName() + "");
        // The lyric goes into the type slot of the shared layout; appending "" shows a null lyric
        // as "null".
        helper.setText(R.id.text_type_name, item.getLyric() + "");
        helper.setText(R.id.text_singer_name, item.getSingers_name() + "");
        helper.addOnClickListener(R.id.img_more);
        helper.addOnClickListener(R.id.rel_play);

    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
