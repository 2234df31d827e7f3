/*
 * Binds each collected playlist to a row: its name, and its cover loaded through Glide with
 * rounded corners, falling back to the default playlist image on error.
 */
package com.bz.huaying.music.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.GlideRoundTransformAll;
import com.bz.huaying.music.bean.MyMusicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The playlists the user collected (我的音乐 → 收藏的歌单), in the same rows as the created ones.
 */
public class MyCollectAdapter extends BaseQuickAdapter<MyMusicBean.DataBean.CollectBean, BaseViewHolder> {

    public MyCollectAdapter(List<MyMusicBean.DataBean.CollectBean> collectBeans) {
        super(R.layout.item_songs_my_create, collectBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMusicBean.DataBean.CollectBean collectBean) {
        helper.setText(R.id.text_song_name, collectBean.getName());
        RequestOptions options = new RequestOptions()
                .error(R.drawable.gedan_moren)
                .transform(new GlideRoundTransformAll(10));
        Glide.with(mContext).load(collectBean.getCover()).apply(options).into((ImageView) helper.getView(R.id.img_add));
        // Taps on rel_add and btnDelete are reported through BaseQuickAdapter's item-child click
        // listener that the owner sets; the view id tells the two apart.
        helper.addOnClickListener(R.id.rel_add);
        helper.addOnClickListener(R.id.btnDelete);
    }
}
