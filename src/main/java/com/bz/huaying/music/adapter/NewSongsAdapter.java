/*
 * Binds new songs into grid cells with a rounded cover, the song name and the singers' names; taps
 * on lin_all go to the caller's item-child click listener.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.NewMusicBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewSongsAdapter extends BaseQuickAdapter<NewMusicBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Position kept for callers through the getter and setter; it starts at 0 and binding does not
     * read it.
     */
    private int selectPos = 0;

    public NewSongsAdapter(List<NewMusicBean.DataBean.ListBean> data) {
        super(R.layout.item_gridview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMusicBean.DataBean.ListBean mNewMusicBean) {
        helper.addOnClickListener(R.id.lin_all);

        String img_url = mNewMusicBean.getCover();
        RikkaRoundRectView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(img_url).into(imageView);

        // The name gets one trailing space, and the empty-string prefix turns the singers' names
        // into a String.
        helper.setText(R.id.text_music_name, mNewMusicBean.getName() + " ");
        helper.setText(R.id.text_music_content, "" + mNewMusicBean.getSingers_name());
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
