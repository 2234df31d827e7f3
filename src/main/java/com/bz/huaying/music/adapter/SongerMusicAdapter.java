/*
 * Binds a singer's songs into item_songs_tuijianl rows: a 1-based index, the song name and the
 * singer names. The more icon and the play area are registered as child-click targets. selectPos
 * is only stored for callers.
 */
package com.bz.huaying.music.adapter;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.SongerMsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SongerMusicAdapter extends BaseQuickAdapter<SongerMsgBean.DataBean.ListBean, BaseViewHolder> {
    private int selectPos = 0;

    public SongerMusicAdapter(List<SongerMsgBean.DataBean.ListBean> data) {
        super(R.layout.item_songs_tuijianl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SongerMsgBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.img_more_tuijian);
        helper.addOnClickListener(R.id.rel_play_music);

        // The number is worked out at bind time from the adapter position, so position 0 shows 1.
        // A row that moves without being rebound keeps its old number.
        helper.setText(R.id.text_index, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.music_name, item.getName());
        helper.setText(R.id.text_singer_name, item.getSingers_name());


    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
