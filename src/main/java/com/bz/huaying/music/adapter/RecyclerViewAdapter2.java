/*
 * Turns a finite playlist list into a gallery that seems endless: getItemCount reports
 * Integer.MAX_VALUE and every position i is mapped to list item i % list.size().
 * onCreateViewHolder sizes each item to a third of the screen width. onBindViewHolder fills in the
 * cover, name and play count, with the cover loaded through LoadImgToBackground. Tapping the image
 * block opens MyGeDanDetailActivity with that item's id. Tapping the holder's view passes the
 * position tag to the optional OnRecyclerViewItemClickListener. The constructor keeps the caller's
 * list by reference, so later changes to it show on the next bind.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.GlideRoundTransformAll;
import com.bz.huaying.music.View.RecyclerViewHolder;
import com.bz.huaying.music.activity.MyGeDanDetailActivity;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.widget.RikkaRoundRectView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter2 extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context mContext;
    private Integer[] mImgs = {
            R.drawable.supercommodity,
            R.drawable.quickbreak,
            R.drawable.netredhotsale
    };

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    List<SongListBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Overwritten on every bind with the data index of the position just bound. It therefore
     * follows bind order, not what is on screen.
     */
    int p_index = 0;

    public RecyclerViewAdapter2(Context context, List<SongListBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without a parent, so the root's layout_ attributes are dropped. The
        // LinearLayout params set below give the item its size instead.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_gallery_view, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //  设置图片宽度为屏幕的1/3
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
        // For example, a screen 1080 px wide gives items 360 px wide; the height wraps the
        // content.
        itemView.setLayoutParams(layoutParams);

        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {

        RelativeLayout relativeLayout = viewHolder.itemView.findViewById(R.id.rel_tj_img);
        RikkaRoundRectView imageView = viewHolder.itemView.findViewById(R.id.iv_playlist);
        TextView text_ph_title = viewHolder.itemView.findViewById(R.id.text_ph_title);
        TextView text_play_num = viewHolder.itemView.findViewById(R.id.text_play_num);
        TextView textView = viewHolder.itemView.findViewById(R.id.tv_playlist_name);

        // Without this guard, i % 0 would throw an ArithmeticException. With an empty list, a
        // recycled holder keeps whatever text and image it showed before.
        if (list.size() > 0) {
            // For a five-item list, position 7 gives 7 % 5 = 2, the third item.
            String headimg = list.get(i % list.size()).getCover();

            String tabtitle = list.get(i % list.size()).getName();

            String playnum = list.get(i % list.size()).getPlay_num();

            LoadImgToBackground(mContext, headimg, imageView);

            textView.setText(list.get(i % list.size()).getName());

            // Concatenating with "" shows a null title or play count as the text "null".
            text_ph_title.setText(tabtitle + "");
            text_play_num.setText(playnum + "");
            p_index = i % list.size();
        }
        // The lambda captures the bind position i. The size is checked again at click time because
        // the shared list may have been emptied after binding.
        relativeLayout.setOnClickListener(v -> {

            if (list.size() == 0) {
                return;
            }
            // The id is turned into a String because the detail screen receives it as the string
            // extra "gd_id".
            String gd = list.get(i % list.size()).getId() + "";
            mContext.startActivity(new Intent(mContext, MyGeDanDetailActivity.class).putExtra("gd_id", gd));


        });
        //  将position保存在itemView的Tag中，以便点击时进行获取
        viewHolder.itemView.setTag(Integer.valueOf(i));
        // The listener gets the tag read from the clicked view. The tag set above is the raw
        // position, for example 7, not the data index 2 for a five-item list.
        viewHolder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    //  注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemClick(view, view.getTag().toString());

                }
            }
        });
    }

    /**
     * Passing null turns item-click callbacks off; onClick checks for null before calling.
     */
    public void setmOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * 返回 Integer.MAX_VALUE，数据按 position % list.size() 循环显示
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The count does not depend on the list size, so an empty list still reports this many
        // items. Only the size check in onBindViewHolder keeps binding from dividing by zero.
        return Integer.MAX_VALUE;
    }

    /**
     * Centre-crops the image, rounds it with GlideRoundTransformAll(15) and sets it as the view's
     * background, not its image source. Only a successful load sets it; the load belongs to the
     * view, so a new load into it cancels the last one and clears what that one set.
     */
    public static void LoadImgToBackground(Context context, Object imgUrl, final View imageView) {
        // override(Target.SIZE_ORIGINAL) asks for the source image at full resolution rather than
        // at the view's measured size, and the rounding transform is then applied to that.
        RequestOptions options = new RequestOptions()

                .centerCrop()
                .error(R.drawable.qmui_icon_notify_error)
                .transform(new GlideRoundTransformAll(15))
                .override(Target.SIZE_ORIGINAL);

        Glide.with(context)
                .load(imgUrl)
                .apply(options).into(new ViewTarget<View, Drawable>(imageView) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setBackgroundDrawable(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                imageView.setBackgroundDrawable(placeholder);
            }
        });
    }

    /**
     * data is the raw adapter position as a String, taken from the item view's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }
}
