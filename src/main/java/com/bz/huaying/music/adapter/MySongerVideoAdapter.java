/*
 * Binds video list items into rows with a cover in an OvalImageView, a title, a play count and a
 * like count; taps on img_more go to the caller's item-child click listener.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.OvalImageView;
import com.bz.huaying.music.bean.VideoListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MySongerVideoAdapter extends BaseQuickAdapter<VideoListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Position kept for callers through the getter and setter; it starts at 0 and binding does not
     * read it.
     */
    private int selectPos = 0;

    public MySongerVideoAdapter(List<VideoListBean.DataBean.ListBean> mVideoListBeans) {
        super(R.layout.item_songs_video, mVideoListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean.ListBean mVideoListBean) {

        String img_url = mVideoListBean.getCover();
        OvalImageView imageView = helper.getView(R.id.cover);
        // Loaded with Glide's defaults, with no crop, transform or error image.
        Glide.with(mContext).load(img_url).into(imageView);

        helper.addOnClickListener(R.id.img_more);

        helper.setText(R.id.text_info, mVideoListBean.getTitle());
        helper.setText(R.id.text_play_num, mVideoListBean.getPlay_num());
        helper.setText(R.id.text_dz_num, mVideoListBean.getLike_num());
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
