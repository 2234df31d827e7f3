/*
 * Binds the entries of an exclusive playlist list to a RecyclerView through BaseQuickAdapter,
 * showing a cover image, a name and a play count for each entry. A tap on the entry's layout is
 * passed to the adapter's child-click listener.
 */
package com.bz.huaying.music.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.ZhuanShuBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhuanShuListAdapter extends BaseQuickAdapter<ZhuanShuBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Accessible through the getter and setter below, but not consulted when rows are bound.
     */
    private int selectPos=0;

    public ZhuanShuListAdapter(List<ZhuanShuBean.DataBean.ListBean> list) {
        super(R.layout.item_play_tuijian, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuanShuBean.DataBean.ListBean bean) {
        // Glide loads the cover URL using the context held by the base adapter and cross-fades it
        // into the rounded image view, replacing any image left from a recycled row.
        Glide.with(mContext).load(bean.getCover())
                .transition(new DrawableTransitionOptions().crossFade())
                .into((RikkaRoundRectView) (holder.getView(R.id.iv_playlist)));
        holder.setText(R.id.text_ph_title,bean.getName());
        // Prefixing an empty string converts the play count to text, since setText with a bare
        // number would be taken as a resource id if it is an int.
        holder.setText(R.id.text_play_num,""+bean.getPlay_num());

        // The whole entry layout is the click target, reported through the child-click listener
        // with the row position.
        holder.addOnClickListener(R.id.rl_playlist);
    }


    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
