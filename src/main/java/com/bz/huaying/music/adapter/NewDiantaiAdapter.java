/*
 * Binds radio station items into grid cells with a rounded cover, a name and an intro text; taps
 * on lin_all go to the caller's item-child click listener.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.NewDianTaiBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewDiantaiAdapter extends BaseQuickAdapter<NewDianTaiBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Position kept for callers through the getter and setter; it starts at 0 and binding does not
     * read it.
     */
    private int selectPos = 0;

    public NewDiantaiAdapter(List<NewDianTaiBean.DataBean.ListBean> newDianTaiBeans) {
        super(R.layout.item_gridview, newDianTaiBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDianTaiBean.DataBean.ListBean mNewDianTaiBean) {


        String img_url = mNewDianTaiBean.getCover();
        RikkaRoundRectView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(img_url).into(imageView);

        // Concatenating with "" turns any value into a String, so a null name or intro shows as
        // the text "null".
        helper.setText(R.id.text_music_name, "" + mNewDianTaiBean.getName());
        helper.setText(R.id.text_music_content, "" + mNewDianTaiBean.getIntro());
        helper.addOnClickListener(R.id.lin_all);
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
