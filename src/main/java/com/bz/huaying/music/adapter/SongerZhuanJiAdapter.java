/*
 * Binds album rows: the cover via Glide, a 1-based index in the text_type_name view, the album
 * name, and the intro in the singer slot. The more icon is hidden, and rel_zj is the child-click
 * target for opening an album. selectPos is only stored for callers.
 */
package com.bz.huaying.music.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.ZhuanJiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SongerZhuanJiAdapter extends BaseQuickAdapter<ZhuanJiBean.DataBean.ListBean, BaseViewHolder> {
    private int selectPos = 0;

    public SongerZhuanJiAdapter(List<ZhuanJiBean.DataBean.ListBean> data) {
        super(R.layout.item_songs_zhuanji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuanJiBean.DataBean.ListBean item) {

        String url = item.getCover();

        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.img_zj));

        helper.addOnClickListener(R.id.img_more);
        // Position 0 shows "1"; the "" prefix makes the number a String for setText.
        helper.setText(R.id.text_type_name, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.music_name, item.getName());
        helper.setText(R.id.text_singer_name, item.getIntro());
        // The icon is hidden on every bind, so its click registration above cannot be reached by a
        // tap.
        helper.setVisible(R.id.img_more, false);
        helper.addOnClickListener(R.id.rel_zj);
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
