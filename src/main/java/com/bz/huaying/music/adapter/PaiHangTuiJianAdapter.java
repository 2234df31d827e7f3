/*
 * A list adapter that shows each chart entry as a row with its cover (loaded with a cross-fade),
 * name, play count and an update-frequency label. Tapping a row opens DailyRecommendActivity with
 * that entry's title and id. Rows are recycled: the first getView for a new view inflates it and
 * caches its children in a ViewHolder tag, and later calls read them back from that tag.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.DailyRecommendActivity;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;

import java.util.List;

public class PaiHangTuiJianAdapter extends BaseAdapter {
    private Context context;
    private List<SongListBean.DataBean.ListBean> list;
    /**
     * Selected index that callers read and write through the getter and setter.
     */
    int checkposition;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment.
     */
    private ViewHolder holder;

    public PaiHangTuiJianAdapter(Context context, List<SongListBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
    }


    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    public int getCount() {
        // The count is the size of the list passed in, so that list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position yields null here, so getView reads each entry straight from list by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //对ViewHolder的属性进行赋值
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_play_tuijian, null);
            holder.iv_playlist = convertView.findViewById(R.id.iv_playlist);
            holder.text_ph_title = convertView.findViewById(R.id.text_ph_title);
            holder.rl_playlist = convertView.findViewById(R.id.rl_playlist);
            holder.text_play_num = convertView.findViewById(R.id.text_play_num);
            holder.tv_playlist_name = convertView.findViewById(R.id.tv_playlist_name);
            holder.text_up_day = convertView.findViewById(R.id.text_up_day);
            // Keeping the holder as the view's tag lets a recycled view skip the findViewById
            // lookups above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(list.get(position).getCover())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_playlist);

        // The playlist name view is hidden on every row of this list.
        holder.tv_playlist_name.setVisibility(View.GONE);

        holder.text_ph_title.setText(list.get(position).getName());
        // Appending "" turns the play count into a String, so setText shows it as text.
        holder.text_play_num.setText(list.get(position).getPlay_num()+"");
        holder.text_up_day.setVisibility(View.VISIBLE);

        // 0 shows daily and 1 shows weekly. Any other value shows no label.
        int upday = list.get(position).getUpday();
        if (upday==0){
            holder.text_up_day.setText("每天更新");
        }else if (upday==1){
            holder.text_up_day.setText("每周更新");
        }else{
            // Clearing the text matters because a recycled row may still show the label of the
            // entry it held before.
            holder.text_up_day.setText("");
        }
        // A new listener is set on each bind and captures this position, so a recycled row opens
        // the entry it now shows.
        holder.rl_playlist.setOnClickListener(v -> {
            String id = list.get(position).getId()+"";
            String sing_name = list.get(position).getName();
            // NEW_TASK allows the start from a context that may not be an Activity. For an entry
            // with id 12 named "X", the extras are type "1", title "X" and type_id "12".
            context.startActivity(new Intent(context,DailyRecommendActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("type","1")
            .putExtra("title",sing_name)
            .putExtra("type_id",id));


        });
        return convertView;
    }

    /**
     * 设置回调监听
     */
    public void setmItemOnClickListener(ItemOnClickListener listener) {
        this.mItemOnClickListener = listener;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }


    /**
     * Caches the child views of one inflated row.
     */
    private class ViewHolder {
        RikkaRoundRectView iv_playlist;
        TextView text_ph_title;
        RelativeLayout rl_playlist;
        TextView text_play_num;
        TextView text_up_day;
        TextView tv_playlist_name;
    }


    public interface ItemOnClickListener {
        public void itemOnClickListener(View v, int cpsition, int real_position);

    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerDelete(int position);

        void OnClickListenerEdit(int position);
    }
}
