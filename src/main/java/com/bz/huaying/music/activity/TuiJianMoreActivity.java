/*
 * Shows a recommended song-list page: a banner and a tag grid come from one request, and a paged
 * three-column grid of song lists comes from another. loadData fires both requests.
 * Pull-to-refresh, load-more and tag taps all change the shared page and tag fields and then call
 * postSongsList, which reads those fields to build its request. cateBeans gathers items across
 * pages and is cleared whenever page 1 comes back. The adapter is only created when a page-1
 * response arrives, so later pages depend on a page-1 response having been handled first.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.FenLeiTopAdapter;
import com.bz.huaying.music.adapter.PaiHangListAdapter;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.bean.SongsTopFenLeiBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GlideImageLoader;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class TuiJianMoreActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.wow_banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView sy_recycle;
    List<URL> bannerImageList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<SongsTopFenLeiBean.DataBean.BannerBean> banners = new ArrayList<>();
    /**
     * One-based page number. Refresh and tag selection set it back to 1, and load-more increments
     * it. postSongsList branches on page == 1 to either replace the list or append to it.
     */
    int page = 1;
    List<SongsTopFenLeiBean.DataBean.TagsBean> tagsBeans = new ArrayList<>();
    /**
     * This same list instance is handed to PaiHangListAdapter, so items appended here on later
     * pages show up after notifyDataSetChanged.
     */
    private List<SongListBean.DataBean.ListBean> cateBeans = new ArrayList<>();
    SongListBean songListBean;
    PaiHangListAdapter paiHangListAdapter;
    FenLeiTopAdapter topAdapter;
    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_tuijian_songs;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Load-more increments page before the request is sent, so when the response arrives page
        // still holds the number of the page that was just fetched.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page = page + 1;
                postSongsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                postSongsList();
            }
        });
    }

    /**
     * Tag id sent with every song-list request. It stays empty until a grid item is chosen.
     */
    String tag = "";
    @Override
    protected void loadData(boolean isBottomRefresh) {
        // The two requests are sent independently, and their callbacks may arrive in either order.
        postfenleitop();
        postSongsList();
    }
    public void postfenleitop(){
        HashMap<String,String>  map =  new HashMap<>();
        postData("/api/song/songlistOption", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a response code of 0 is processed. Any other code leaves the grid and
                // banner untouched.
                final SongsTopFenLeiBean songsTopFenLeiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),SongsTopFenLeiBean.class);
                if (songsTopFenLeiBean.getCode() == 0) {
                    tagsBeans.addAll(songsTopFenLeiBean.getData().getTags());
                    topAdapter = new FenLeiTopAdapter(getApplicationContext(),tagsBeans);
                    mygridview.setAdapter(topAdapter);
                    topAdapter.notifyDataSetChanged();
                    // Choosing a tag stores its id as a string and highlights that position.
                    // Resetting page to 1 makes the next response replace the list instead of
                    // appending to it.
                    mygridview.setOnItemClickListener((parent, view, position, id) -> {
                        tag = tagsBeans.get(position).getId() + "" ;
                        topAdapter.setCheckposition(position);
                        topAdapter.notifyDataSetChanged();
                        page = 1;
                        postSongsList();
                    });
                    banners.addAll(songsTopFenLeiBean.getData().getBanner());
                    loadImageToList();
                }
            }
        });
    }
    List<String>  imagelist = new ArrayList<>();
    /**
     * Each banner image string is parsed as a URL. Malformed ones are skipped for both lists, so
     * imagelist holds only strings that parsed. The banner itself is fed imagelist, not
     * bannerImageList.
     */
    private void loadImageToList() {
        for (int i = 0; i < banners.size(); i++) {
            try {
                URL bannerUrl = new URL(banners.get(i).getImage());
                bannerImageList.add(bannerUrl);
                imagelist.add(banners.get(i).getImage());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        banner.setImageLoader(new GlideImageLoader(20));
        // 系统版本高于5.0时为view设置圆角
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline covers the whole view with a corner radius of 20 px.
                    // setClipToOutline below is what makes the drawn content follow that rounded
                    // shape.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            banner.setClipToOutline(true);
        }
        banner.setImages(imagelist)
                .start();
        // With more than one image the banner's own listener is set; otherwise a plain view click
        // listener is used.
        if (imagelist.size() >1) {
            banner.setOnBannerListener(position -> {
            });
        }else {
            banner.setOnClickListener(v -> {

            });

        }

    }

    public void postSongsList(){
        HashMap<String,String>  map =  new HashMap<>();
        // Page size is fixed at 10, and the check at the end of onSuccess relies on that same
        // limit.
        map.put("page", page + "");
        map.put("limit","10");
        map.put("recom","1");
        map.put("tag", tag);
        postData("/api/song/songlist", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                songListBean = new GsonUtils().gsonToBean(response.body().toString(), SongListBean.class);
                // A page-1 response ends the refresh animation and drops the old items. Any other
                // page ends the load-more animation instead.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    cateBeans.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                cateBeans.addAll(songListBean.getData().getList());
                // Page 1 builds a fresh adapter and a 3-column grid. Later pages only notify,
                // relying on the adapter built for page 1.
                if (page == 1) {
                    paiHangListAdapter = new PaiHangListAdapter(cateBeans);
                    sy_recycle.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
                    sy_recycle.setAdapter(paiHangListAdapter);
                }else {
                    paiHangListAdapter.notifyDataSetChanged();
                }
                // The listener is re-attached after every response. Only the rl_playlist child
                // opens MyGeDanDetailActivity, which receives the item's id as the string extra
                // "gd_id".
                paiHangListAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                    switch (view.getId()) {
                        case R.id.rl_playlist:
                            String gd_id =cateBeans.get(position).getId() +"";
                            startActivity(new Intent(getApplicationContext(), MyGeDanDetailActivity.class).putExtra("gd_id",gd_id));
                            break;
                    }
                });
                // A page shorter than the limit is treated as the last one. For example, 7 items
                // on page 3 disables further load-more.
                if (songListBean.getData().getList().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finishActivity();
        }
    }


}
