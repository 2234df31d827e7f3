/*
 * Shows song-list categories as tabs over a paged fragment adapter and offers a popup grid for
 * picking one. loadData posts to the list-options endpoint. On a reply with code 0, the tag list
 * is rebuilt with a leading "全部" entry of id -1 and handed to the fragment adapter;
 * setupWithViewPager then builds the tabs from that adapter. The selected tab index is kept in
 * checkpostion, and the popup grid reads it so it marks the current tab. Tapping a grid cell
 * selects the tab at the same position. The class also holds paged loading into a three-column
 * grid and banner setup, both driven by the page, tag and banner fields.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.MyTabLayout;
import com.bz.huaying.music.View.NoScrollViewPager;
import com.bz.huaying.music.adapter.FenLeiAdapter;
import com.bz.huaying.music.adapter.FenLeiFragmentAdapter;
import com.bz.huaying.music.adapter.FenLeiTopAdapter;
import com.bz.huaying.music.adapter.PaiHangListAdapter;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.bean.SongsTopFenLeiBean;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GlideImageLoader;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MyGridView;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SongsFenLeiActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    MyGridView my_gridview;
    FenLeiFragmentAdapter adapter;
    MyGridView mygridview;
    /* 输入要设置的图片数据 */
    Banner banner;
    FenLeiTopAdapter topAdapter;
    FenLeiAdapter fenLeiAdapter;
    PopupWindow popupWindow;
    LinearLayout lin_bg;
    /**
     * Index of the selected tab. It starts at 0, is updated by the tab listener and is passed to
     * the popup grid adapter.
     */
    int checkpostion;
    ImageView img_more_fenlei;
    LinearLayout lin_fenlei;
    private List<SongListBean.DataBean.ListBean> cateBeans = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    PaiHangListAdapter paiHangListAdapter;
    RecyclerView sy_recycle;
    SongListBean songListBean;
    MyTabLayout tabLayout;
    NoScrollViewPager viewPager;
    /**
     * Tag sent with each paged list request; empty unless assigned.
     */
    String tag = "";
    List<URL> bannerImageList = new ArrayList<>();
    List<SongsTopFenLeiBean.DataBean.BannerBean> banners = new ArrayList<>();
    /**
     * Page number for postSongsList. Page 1 replaces the list and later pages append to it.
     */
    int page = 1;
    /**
     * The fragment adapter (tabs) and the popup grid adapter use the same list, so a grid position
     * is also a tab position.
     */
    List<SongsTopFenLeiBean.DataBean.TagsBean> tagsBeans = new ArrayList<>();
    List<String> imagelist = new ArrayList<>();
    @Override
    protected int setContentViewId() {
        return R.layout.activity_songs_fen_lei;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The pager gets its adapter before setupWithViewPager, because the tab layout builds its
        // tabs from the pager's adapter.
        adapter = new FenLeiFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection is tracked; unselect and reselect leave checkpostion unchanged.
                checkpostion = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void loadData(boolean isRefreshFromCache) {
        postfenleitop();

    }
    public void postfenleitop() {
        HashMap<String, Object> map = new HashMap<>();


        postData("/api/song/songlistOption", map, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                SongsTopFenLeiBean songsTopFenLeiBean;
                songsTopFenLeiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SongsTopFenLeiBean.class);
                // Any code other than 0 leaves the previous tab list as it was.
                if (songsTopFenLeiBean.getCode() == 0) {
                    tagsBeans.clear();
                    // The placeholder goes at index 0, so server tags start at index 1. For
                    // example, with 5 server tags the list holds 6 entries, and tab 3 maps to
                    // server tag index 2.
                    SongsTopFenLeiBean.DataBean.TagsBean tagsBean=new SongsTopFenLeiBean.DataBean.TagsBean();
                    tagsBeans.add(tagsBean);
                    tagsBeans.get(0).setName("全部");
                    tagsBeans.get(0).setId(-1);
                    tagsBeans.addAll(songsTopFenLeiBean.getData().getTags());
                    adapter.setList(tagsBeans, "");
                }

            }
        });
    }


    /**
     * 依次resource文件夹或者网络加载路径加到轮播中
     */
    private void loadImageToList() {
        // Each image string is first checked as a java.net.URL. A malformed one is logged and
        // skipped, so it goes into neither bannerImageList nor imagelist, and the two lists stay
        // aligned.
        for (int i = 0; i < banners.size(); i++) {
            try {
                URL url = new URL(banners.get(i).getImage());

                bannerImageList.add(url);
                imagelist.add(banners.get(i).getImage());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        banner.setImageLoader(new GlideImageLoader(20));
        // The comparison is strictly greater than Lollipop, so rounded clipping applies only above
        // API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is computed from the view's current size each time it is
                    // requested, so it follows size changes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            banner.setClipToOutline(true);
        }
        banner.setImages(imagelist)
                .start();
        // With more than one image, the banner's own listener takes the taps; otherwise a plain
        // click listener is set on the view. Both handlers are empty.
        if(imagelist.size()>1){
            banner.setOnBannerListener(position -> {
            });
        }else {
            banner.setOnClickListener(view -> {


            });
        }

    }
    public void postSongsList(){
        HashMap<String, Object> map = new HashMap<>();
        // All values are sent as strings. The limit of 10 matches the size check below that stops
        // further loading.
        map.put("page", ""+page);
        map.put("limit", "" + 10);
        map.put("tag", "" + tag);


        postData("/api/song/songlist", map, new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                songListBean = new GsonUtils().gsonToBean(response.body().toString(), SongListBean.class);
                // Page 1 ends the refresh animation and drops the old items; any other page ends
                // load-more and keeps them.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    cateBeans.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                cateBeans.addAll(songListBean.getData().getList());
                if (page == 1) {
                    // The adapter and the three-column layout manager are created only for page 1;
                    // later pages just notify. Later pages therefore rely on page 1 having loaded
                    // first.
                    paiHangListAdapter = new PaiHangListAdapter(cateBeans);

                    sy_recycle.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                    sy_recycle.setAdapter(paiHangListAdapter);
                } else {
                    paiHangListAdapter.notifyDataSetChanged();
                }

                // The child-click listener is set again on every reply. It reads cateBeans when a
                // tap happens, so the position indexes the accumulated list across pages.
                paiHangListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.rl_playlist) {
                        // The playlist id is turned into a string and passed to the detail screen
                        // as the "gd_id" extra.
                        String gd_id=""+cateBeans.get(position).getId();
                        startActivity(new Intent(getApplicationContext(),MyGeDanDetailActivity.class).putExtra("gd_id",gd_id));

                    }

                });
                // A reply shorter than the limit marks the end: a 7-item page, for example,
                // disables further load-more.
                if (songListBean.getData().getList().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                finishActivity();
                break;
            case R.id.img_more_fenlei:
                popWindow();
                break;
            default:
                break;

        }
    }

    private void popWindow() {
        // The layout is inflated with no parent, so its size comes from the PopupWindow
        // constructor: full width and height, focusable.
        View view = LayoutInflater.from(SongsFenLeiActivity.this).inflate(R.layout.item_fenlei_more, null);
        popupWindow = new PopupWindow(view, GridLayoutManager.LayoutParams.MATCH_PARENT, GridLayoutManager.LayoutParams.MATCH_PARENT, true);
        my_gridview = popupWindow.getContentView().findViewById(R.id.my_gridview);
        fenLeiAdapter = new FenLeiAdapter(getApplicationContext(), tagsBeans);
        lin_bg = popupWindow.getContentView().findViewById(R.id.lin_bg);
        // The grid marks the cell that matches the currently selected tab.
        fenLeiAdapter.setCheckposition(checkpostion);
        my_gridview.setAdapter(fenLeiAdapter);
        fenLeiAdapter.notifyDataSetChanged();
        my_gridview.setOnItemClickListener((parent, view1, position, id) -> {
            // Selecting the tab fires onTabSelected, which updates checkpostion before the next
            // line reads it, so the mark moves to the tapped cell. This works because the grid and
            // the tabs share tagsBeans positions.
            tabLayout.getTabAt(position).select();
            fenLeiAdapter.setCheckposition(checkpostion);
            fenLeiAdapter.notifyDataSetChanged();
            popupWindow.dismiss();
        });
        //设置背景为但前的dialog背景,不设置背景监听器无效
        ColorDrawable dw = new ColorDrawable(0x7dc0c0c0);

//设置为可触摸，获得焦点，show时才有触摸事件，否则无触摸事件，可触摸有利于点击空生隐藏。
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Drops the popup 50 pixels below the category bar.
        showAsDropDown(popupWindow, lin_fenlei, 0, 50);
        // Taps on lin_bg, the popup's root area, dismiss the popup; outside touches are handled by
        // the setup above.
        lin_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 将屏幕的高度设成popwindow的高
     *
     * @param popupWindow
     * @param anchorView
     * @param xOff
     * @param yOff
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchorView, int xOff, int yOff) {
        // On Android N and later, the height is the screen height minus the anchor's bottom edge
        // in screen coordinates, so the popup stops at the screen bottom. For example, a
        // 1920-pixel screen with the anchor bottom at 600 gives a height of 1320. Older versions
        // keep the MATCH_PARENT height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int height = anchorView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchorView, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(anchorView, xOff, yOff);
        }
    }
}
