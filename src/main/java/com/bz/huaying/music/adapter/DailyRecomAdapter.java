/*
 * Binds song rows whose rank-change display depends on the type string given at construction. A
 * row whose isplay is "1" shows only the isplay_img marker and hides the index and rank views.
 * Other rows show the index and, for types "0", "1" and "2", an up or down arrow with the size of
 * the change, or "-" when it is zero. Type "0" shows img_more_tuijian, "2" hides it, and "1"
 * leaves it untouched. Every row registers clicks on img_more_tuijian and rel_play_music and gets
 * its 1-based position, name and singer.
 */
package com.bz.huaying.music.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.TuiJianDetailBean;
import com.bz.huaying.music.utils.DisplayMetricsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DailyRecomAdapter extends BaseQuickAdapter<TuiJianDetailBean.DataBean.InfoBean.SongsBean, BaseViewHolder> {

    public DailyRecomAdapter(List<TuiJianDetailBean.DataBean.InfoBean.SongsBean> listBeans, String type) {
        super(R.layout.item_songs_tuijianl, listBeans);
        // Compared with equals in convert, so the type must not be null.
        types = type;
    }

    private String types;


    @Override
    protected void convert(BaseViewHolder helper, TuiJianDetailBean.DataBean.InfoBean.SongsBean item) {
        View view = helper.getView(R.id.isplay_img);
        // getIsplay is called before equals, so it must not return null.
        if (item.getIsplay().equals("1")) {
            //正在播放
            helper.getView(R.id.text_index).setVisibility(View.GONE);
            helper.getView(R.id.img_down).setVisibility(View.GONE);
            helper.getView(R.id.text_down_num).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);

        } else {
            view.setVisibility(View.GONE);
            helper.getView(R.id.text_index).setVisibility(View.VISIBLE);
            // A zero rank change shrinks img_down below, so a recycled row gets the layout's 8dp back.
            ViewGroup.LayoutParams size = helper.getView(R.id.img_down).getLayoutParams();
            // The 8dp restore only happens on this branch; the playing branch leaves img_down's
            // size as it was.
            size.width = size.height = DisplayMetricsUtil.dip2px(8);
            helper.getView(R.id.img_down).setLayoutParams(size);
            if (types.equals("1")) {
                int sort_old = item.getSort_old();
                // A zero change collapses img_down to 0x0 and hides it, leaving only "-"; the cast
                // requires img_down to sit inside a LinearLayout, or it throws ClassCastException.
                if (sort_old == 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.img_down).getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    helper.getView(R.id.img_down).setLayoutParams(params);

                    helper.setVisible(R.id.img_down, false);
                    helper.setVisible(R.id.text_down_num, true);
                    helper.setText(R.id.text_down_num, "-");
                } else {
                    helper.setVisible(R.id.img_down, true);
                    helper.setVisible(R.id.text_down_num, true);
                    // A positive change shows the up arrow and the number, and a negative one
                    // shows the down arrow and its absolute value: e.g. -3 shows the down arrow
                    // with "3".
                    if (sort_old > 0) {
                        Glide.with(mContext).load(R.drawable.ico_narrow_up).into(((ImageView) helper.getView(R.id.img_down)));
                        helper.setText(R.id.text_down_num, sort_old + "");
                    } else {
                        Glide.with(mContext).load(R.drawable.ico_narrow_down).into(((ImageView) helper.getView(R.id.img_down)));
                        helper.setText(R.id.text_down_num, Math.abs(sort_old) + "");
                    }

                }
            } else if (types.equals("0")) {
                int sort_old = item.getSort_old();
                if (sort_old == 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.img_down).getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    helper.getView(R.id.img_down).setLayoutParams(params);

                    helper.setVisible(R.id.img_down, false);
                    // Type "0" shows img_more_tuijian in both branches, so a recycled row cannot
                    // hide it.
                    helper.setVisible(R.id.img_more_tuijian, true);
                    helper.setVisible(R.id.text_down_num, true);

                    helper.setText(R.id.text_down_num, "-");

                } else {
                    helper.setVisible(R.id.img_more_tuijian, true);
                    helper.setVisible(R.id.img_down, true);
                    helper.setVisible(R.id.text_down_num, true);
                    if (sort_old > 0) {
                        Glide.with(mContext).load(R.drawable.ico_narrow_up).into(((ImageView) helper.getView(R.id.img_down)));
                        helper.setText(R.id.text_down_num, sort_old + "");

                    } else {
                        Glide.with(mContext).load(R.drawable.ico_narrow_down).into(((ImageView) helper.getView(R.id.img_down)));
                        helper.setText(R.id.text_down_num, Math.abs(sort_old) + "");
                    }

                }
            } else if (types.equals("2")) {
                int sort_old = item.getSort_old();

                if (sort_old == 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.img_down).getLayoutParams();
                    params.width = 0;
                    params.height = 0;
                    helper.getView(R.id.img_down).setLayoutParams(params);

                    helper.setVisible(R.id.img_down, false);
                    // Type "2" hides img_more_tuijian in both branches.
                    helper.setVisible(R.id.img_more_tuijian, false);
                    helper.setVisible(R.id.text_down_num, true);
                    helper.setText(R.id.text_down_num, "-");
                } else {
                    helper.setVisible(R.id.img_more_tuijian, false);
                    helper.setVisible(R.id.img_down, true);
                    helper.setVisible(R.id.text_down_num, true);
                    if (sort_old > 0) {
                        Glide.with(mContext).load(R.drawable.ico_narrow_up).into(((ImageView) helper.getView(R.id.img_down)));
                        helper.setText(R.id.text_down_num, sort_old + "");
                    } else {
                        Glide.with(mContext).load(R.drawable.ico_narrow_down).into(((ImageView) helper.getView(R.id.img_down)));
                        helper.setText(R.id.text_down_num, Math.abs(sort_old) + "");
                    }

                }
            }
        }
        // Registered on every row, playing or not, so taps reach the adapter's item-child-click
        // listener.
        helper.addOnClickListener(R.id.img_more_tuijian);
        helper.addOnClickListener(R.id.rel_play_music);

        // The adapter position plus one: position 0 shows "1".
        helper.setText(R.id.text_index, (helper.getAdapterPosition() + 1) + "");
        helper.setText(R.id.music_name, item.getName());
        helper.setText(R.id.text_singer_name, item.getSingers_name());
    }

    private int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
