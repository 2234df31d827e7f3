/*
 * Binds new albums into grid cells with a rounded cover, an album name and an intro; taps on
 * lin_all go to the caller's item-child click listener.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.NewZhuanJiBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewZhuanJiAdapter extends BaseQuickAdapter<NewZhuanJiBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Position kept for callers through the getter and setter; it starts at 0 and binding does not
     * read it.
     */
    private int selectPos = 0;

    public NewZhuanJiAdapter(List<NewZhuanJiBean.DataBean.ListBean> data) {
        super(R.layout.item_gridview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewZhuanJiBean.DataBean.ListBean mNewZhuanJiBean) {
        String img_url = mNewZhuanJiBean.getCover();
        RikkaRoundRectView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(img_url).into(imageView);
        // Both texts go through "" + so any value renders as a String; a null shows as "null".
        helper.setText(R.id.text_music_name, "" + mNewZhuanJiBean.getName());
        helper.setText(R.id.text_music_content, "" + mNewZhuanJiBean.getIntro());
        helper.addOnClickListener(R.id.lin_all);
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
