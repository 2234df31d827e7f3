/*
 * An outer RecyclerView adapter with two row kinds, chosen by each MultipleItem's type. A TEXT row
 * holds a horizontal gallery of attrBeans through RecyclerViewAdapter2, and an IMAGE row holds a
 * three-column grid of cateBeans through PaiHangListAdapter. getItemViewType maps the item type to
 * an int code, onCreateViewHolder inflates the matching layout, and onBindViewHolder builds a
 * fresh inner adapter on each bind. Tapping a gallery item scrolls the gallery to the index it
 * reports, and tapping a grid cell opens MyGeDanDetailActivity for that entry.
 */
package com.bz.huaying.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.GlideRoundTransformAll;
import com.bz.huaying.music.View.RecyclerViewHolder;
import com.bz.huaying.music.activity.MyGeDanDetailActivity;
import com.bz.huaying.music.bean.MultipleItem;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.utils.GalleryLayoutManager;
import com.bz.huaying.music.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 * banner 横向RecycleView
 * 下面的分类使用网格布局的 RecyclerView
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context mContext;
    private List<MultipleItem> dataList;
    /**
     * These codes come from getItemViewType and are checked in onCreateViewHolder, so both must
     * stay distinct from each other and from -1.
     */
    private final int ITEM_TYPE_TEXT = 0;   //文本条目类型标识
    private final int ITEM_TYPE_IMAGE = 1;  //图片条目类型标识
    private Integer[] mImgs = new Integer[]{
            R.drawable.supercommodity,
            R.drawable.quickbreak,
            R.drawable.netredhotsale
    };
    PaiHangListAdapter paiHangListAdapter;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    RecyclerViewAdapter2 adapter;
    List<SongListBean.DataBean.ListBean> cateBeans;
    List<SongListBean.DataBean.ListBean> attrBeans = new ArrayList<SongListBean.DataBean.ListBean>();
    /**
     * 构造方法，传入上下文context, RecyclerView要展示的数据集合dataList,分类标题attrBeans,分类内容cateBeans
     */
    public RecyclerViewAdapter(Context context, List<MultipleItem> dataList, List<SongListBean.DataBean.ListBean> attrBeans, List<SongListBean.DataBean.ListBean> cateBeans) {
        this.cateBeans = new ArrayList<>();
        this.mContext = context;
        this.dataList = dataList;
        this.attrBeans = attrBeans;
        this.cateBeans = cateBeans;
    }


    int act_position;
    /**
     * Loads any model Glide accepts, center-crops it, rounds its corners via
     * GlideRoundTransformAll(10) and shows an error icon on failure. The result becomes the view's
     * background rather than an image source.
     */
    public static void LoadImgToBackground(Context context, Object imgUrl, final View view) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.qmui_icon_notify_error)
                .transform(new GlideRoundTransformAll(10));

        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackgroundDrawable(resource);
                    }
                });

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //条目类型为文本，加载文本条目布局
        if (viewType == ITEM_TYPE_TEXT) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the view, which RecyclerView does itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_fenlei_tuijian, parent, false);
            return new TextHolder(view);
            //条目类型为图片，加载图片条目布局
        } else if (viewType == ITEM_TYPE_IMAGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_fenlei_liebiao, parent, false);
            return new ImageHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

        // Only TEXT and IMAGE items bind anything; other types leave the holder unchanged.
        switch (dataList.get(position).getItemType()) {
            case TEXT: //文本条目布局 内填充 RecyclerView（显示分类）
                TextHolder textHolder = (TextHolder) holder;

                // A new gallery adapter is made on each bind, and the field keeps only the latest
                // one.
                adapter = new RecyclerViewAdapter2(mContext, attrBeans);
                textHolder.recyclerView_banner.setAdapter(adapter);
                adapter.setmOnItemClickListener((view1, s) -> {
                    // The position arrives as a String and is parsed here, so "3" scrolls to
                    // position 3 and text that is not a number throws NumberFormatException.
                    textHolder.recyclerView_banner.smoothScrollToPosition(Integer.valueOf(s));

                });
                break;

            case IMAGE:
                ImageHolder imageHolder = (ImageHolder) holder;
                paiHangListAdapter = new PaiHangListAdapter(cateBeans);
                // With a span count of 3, seven entries fill three rows, and the last row holds
                // one cell.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                imageHolder.recyclerView.setLayoutManager(gridLayoutManager);
                imageHolder.recyclerView.setAdapter(paiHangListAdapter);
                paiHangListAdapter.notifyDataSetChanged();
                // position1 indexes cateBeans, the same list the grid adapter was built from, so
                // the id matches the tapped cell.
                paiHangListAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
                    if (view.getId() == R.id.rl_playlist) {
                      String gd_id = cateBeans.get(position1).getId()+"";

                        // NEW_TASK allows the start when mContext is not an Activity.
                        mContext.startActivity(new Intent(mContext, MyGeDanDetailActivity.class)
                                .putExtra("gd_id",gd_id)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                });

                break;
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }
    /**
     * 设置回调监听
     *
     */
    public void setmOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Translates each item's type into the codes that onCreateViewHolder expects, with -1 for any
     * other type.
     */
    public int getItemViewType(int position) {
        switch (dataList.get(position).getItemType()) {
            case TEXT:
                return ITEM_TYPE_TEXT;
            case IMAGE:
                return ITEM_TYPE_IMAGE;
            default:
                return -1;
        }
    }


    /**
     * 图片条目自定义viewhoder
     */
    private class ImageHolder extends RecyclerViewHolder {
        RecyclerView recyclerView;

        ImageHolder(View view) {
            super(view);
            // The grid of each IMAGE row is found once here and reused whenever this holder is
            // bound again.
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 文本条目自定义viewhoder
     */
    private class TextHolder extends RecyclerViewHolder {
        RecyclerView recyclerView_banner;

        TextHolder(View view) {
            super(view);
            // The gallery is set up once when the holder is created, not on each bind.
            recyclerView_banner = view.findViewById(R.id.recyclerView_banner);

            //可设置 RecyclerView的一些属性
            init(recyclerView_banner);
        }
    }

    /**
     * Sets up the gallery: a horizontal GalleryLayoutManager, an item transformer and a listener
     * that runs when an item is selected.
     */
    private void init(RecyclerView mGalleryView) {
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        galleryLayoutManager.attach(mGalleryView, 1000000);

        galleryLayoutManager.setItemTransformer(new Transformer());
        // 选中条目时计算指示器布局参数
        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // The position is reduced modulo 4 and multiplied by 10, so position 6 gives 2 and
                // a margin value of 20.
                int adapterPosition = position % 4;
                int rightMargin = adapterPosition * 10;
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics()));
                // The value named rightMargin is passed as the first argument, the left margin,
                // after converting it from dp to pixels. The params themselves are 12 dp wide and
                // 3 dp tall.
                mLayoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, mContext.getResources().getDisplayMetrics()), 0, 0, 0);
            }
        });
    }
}
