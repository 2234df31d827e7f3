/*
 * Binds newly joined singers into rows with an avatar and a name, and opens SongerIndexActivity
 * for a row when it is tapped. The data and context come from BaseAdapter2 through mDataList and
 * mContext, and each row uses the item_new_msg layout.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.base.BaseAdapter2;
import com.bz.huaying.music.base.ViewHolder;
import com.bz.huaying.music.bean.IndexBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class NewSingerAdapter extends BaseAdapter2<IndexBean.DataBean.ZuixinruzhuBean> {

    public NewSingerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        QMUIRadiusImageView img_head = (QMUIRadiusImageView) holder.getView(R.id.img_header);
        TextView text_singer_name = (TextView) holder.getView(R.id.text_singer_name);
        LinearLayout singer_item = (LinearLayout) holder.getView(R.id.singer_item);

        String headurl = mDataList.get(position).getHeadurl();
        String songer_name = mDataList.get(position).getName();
        // head_bg is the placeholder while loading, the fallback when headurl is null and the
        // image on error, so a singer without an avatar still shows it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.head_bg)
                .fallback(R.drawable.head_bg)
                .error(R.drawable.head_bg);
        Glide.with(mContext).load(headurl).apply(options).into(img_head);
        text_singer_name.setText("" + songer_name);

        // At click time the listener reads mDataList at the position captured at bind time. It
        // passes that item's id as a String extra under "songer_id". The Intent names the activity
        // through the application context but is started from mContext.
        singer_item.setOnClickListener(view -> {
            Intent intent = new Intent(mContext.getApplicationContext(), SongerIndexActivity.class);
            String songer_id = "" + mDataList.get(position).getId();
            intent.putExtra("songer_id", songer_id);
            mContext.startActivity(intent);

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_msg;
    }

}
