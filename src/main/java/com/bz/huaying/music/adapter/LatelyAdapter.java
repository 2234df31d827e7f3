/*
 * Binds recently played AudioInfo items to item_gridview cells. The cover is loaded with Glide
 * into a rounded view, the song name and singer name are joined by a space, and the second text
 * line is cleared. The whole cell (lin_all) is registered as a child click target, so taps come
 * through the item child click listener with the position.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 最近播放
 */

public class LatelyAdapter extends BaseQuickAdapter<AudioInfo, BaseViewHolder> {


    // 默认选择position
    private int selectPos = 0;

    public LatelyAdapter(List<AudioInfo> data) {
        super(R.layout.item_gridview, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AudioInfo item) {

        helper.addOnClickListener(R.id.lin_all);

        RequestOptions options = new RequestOptions();
        // Only an error image is set, so a cover that fails to load falls back to the default
        // music background.
        options.error(R.drawable.tab_ico_music_bg);

        Glide.with(mContext).load(item.getCoverimg())
                .apply(options)
                .into((RikkaRoundRectView)helper.getView(R.id.iv_img));
        // For example, song "A" by singer "B" shows as "A B"; a null part appears as "null".
        helper.setText(R.id.text_music_name, item.getSongName() + " " + item.getSingerName());
        // The second line is cleared on every bind so a recycled cell never keeps text from an
        // earlier item.
        helper.setText(R.id.text_music_content, "");

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
