/*
 * Builds the home screen: a refreshable list whose header holds a banner carousel, three playlist
 * grids, a paged feed that can show one of three lists, a ranking chart with selectable titles, a
 * newest-entries grid, and a video list that forms the body of the main list. When an entering
 * fragment animation is created and no load is pending, it requests the home data and the user
 * info. The home response fills the bean lists and pushes them into adapters that initData
 * creates. Taps map adapter positions back to those lists to open detail screens, or to fetch a
 * song's details and play it through broadcasts. Playback broadcasts update the chart's playing
 * marks and the avatar image.
 */
package com.bz.huaying.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.Interface.OnItemClickListener;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.WrapRecyclerView;
import com.bz.huaying.music.activity.DailyRecommendActivity;
import com.bz.huaying.music.activity.DianTaiActivity;
import com.bz.huaying.music.activity.DianTaiDetailActivity;
import com.bz.huaying.music.song.mvp.view.SongActivity;
import com.bz.huaying.music.activity.MyGeDanDetailActivity;
import com.bz.huaying.music.activity.NewSongsMoreActivity;
import com.bz.huaying.music.activity.PaiHangActivity;
import com.bz.huaying.music.activity.PlayListRecommendActivity;
import com.bz.huaying.music.activity.SearchMusicActivity;
import com.bz.huaying.music.activity.SongsFenLeiActivity;
import com.bz.huaying.music.activity.ZhuanJiDetailActivity;
import com.bz.huaying.music.adapter.ChooseTitleAdapter;
import com.bz.huaying.music.adapter.NewSingerAdapter;
import com.bz.huaying.music.adapter.PaiHangAdapter;
import com.bz.huaying.music.adapter.PlayListAdapter;
import com.bz.huaying.music.adapter.SongerVideoAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.IndexBean;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.MusicDetailBean;
import com.bz.huaying.music.bean.PlaylistBean;
import com.bz.huaying.music.bean.VideoBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.net.model.HttpResult;
import com.bz.huaying.music.receiver.AudioBroadcastReceiver;
import com.bz.huaying.music.utils.CirclePageIndicator;
import com.bz.huaying.music.utils.ClickUtil;
import com.bz.huaying.music.utils.DataBean;
import com.bz.huaying.music.utils.DisplayMetricsUtil;
import com.bz.huaying.music.utils.DisplayUtils;
import com.bz.huaying.music.utils.GridViewAdapter;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.MediaUtil;
import com.bz.huaying.music.utils.MyGridView;
import com.bz.huaying.music.utils.ScrollOffsetTransformer;
import com.bz.huaying.music.utils.ToastShowUtil;
import com.bz.huaying.music.utils.ViewPagerAdapter;
import com.lmlibrary.UserUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面 首页 搜索 头像 背景图布局 其它在多布局中
 */
public class FindFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    private static final String TAG = "FindFragment";
    /**
     * Adapter for the recommended playlist grid; created in initData but attached to
     * rvRecommendPlayList only when a home response has at least one entry.
     */
    private PlayListAdapter recommendPlayListAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private WrapRecyclerView mRecyclerView;
    /**
     * Load guard for onCreateAnimation: set when a load starts, cleared by an exit animation and
     * by onPause, so the next entering animation loads the home data again.
     */
    private boolean isGetData=false;
    private PlayListAdapter activePlayListAdapter;
    private PlayListAdapter zhuanAdapter;
    /**
     * Parsed banner image URLs; loadImageToList appends to this list alongside imagelist.
     */
    List<URL> bannerImageList = new ArrayList<>();
    /**
     * ButterKnife binds these fields against the list header in initView, not against the fragment
     * root, so every id below must exist in layout_index_header.
     */
    @BindView(R.id.rv_recommend_playlist)
    RecyclerView rvRecommendPlayList;
    @BindView(R.id.wow_banner)
    BGABanner banner;
    @BindView(R.id.rv_recycler_active)
    RecyclerView rv_recycler_active;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Assigned first by findViewById in initView and then again by ButterKnife.bind against the
     * header.
     */
    @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;
    @BindView(R.id.tv_playlist_songs)
    TextView tv_playlist_songs;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.rv_recommend_hot)
    RecyclerView rv_recommend_hot;
    @BindView(R.id.rv_recommend_songer)
    RecyclerView rv_recommend_songer;
    @BindView(R.id.tv_new_more)
    TextView tv_new_more;
    @BindView(R.id.tv_tai_more)
    TextView tv_tai_more;
    @BindView(R.id.tv_playlist_hot)
    TextView tv_playlist_hot;
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.rel_search_music)
    RelativeLayout rel_search_music;

    /**
     * Flat rows for the paged feed, rebuilt by initDatas from the chosen source list; each page's
     * GridViewAdapter receives this whole list plus its page index.
     */
    private List<DataBean> dataList;
    /**
     * Rows per pager page; it sets both the page count and the mapping from a tapped row back to a
     * source index. It is public, static and mutable, so a change affects every instance.
     */
    public static int item_grid_num = 3;
    PaiHangAdapter paiHangAdapter;
    NewSingerAdapter newSingerAdapter;
    SongerVideoAdapter videoAdapter;

    private ViewPagerAdapter mAdapter;
    /**
     * Column count given to each pager page's GridView.
     */
    public static int number_columns = 1;

    List<TextView> list_new_music;
    List<TextView> list_more_view;
    List<RelativeLayout> list_rel;
    /**
     * Raw banner entries from the home response; the banner click handler turns carousel positions
     * back into indices of this list.
     */
    List<IndexBean.DataBean.BannerBean> banners = new ArrayList<>();
    List<IndexBean.DataBean.RecomSonglistBean> recommends = new ArrayList<>();//歌单推荐
    /**
     * Display rows built from recommends in the same order, so a position reported by
     * recommendPlayListAdapter indexes recommends directly.
     */
    List<PlaylistBean> recommend_list = new ArrayList<>();
    List<IndexBean.DataBean.HuoyueBean> huoyueBeans = new ArrayList<>();//电台热场
    /**
     * Display rows built from huoyueBeans in the same order, so listClickListener2 can index
     * huoyueBeans with the adapter position.
     */
    List<PlaylistBean> active_list = new ArrayList<>();
    List<IndexBean.DataBean.ZsSonglistBean> zsSonglistBeans = new ArrayList<>();//专辑专区

    /**
     * Display rows built from zsSonglistBeans in the same order, read by position in
     * listClickListener3.
     */
    List<PlaylistBean> zs_list = new ArrayList<>();
    /**
     * Ranking charts from the home response; list_name holds their names in the same order for the
     * title grid, and ck_position selects one.
     */
    List<IndexBean.DataBean.PaihangbangBean> phbBeans = new ArrayList<>();
    List<String> list_name = new ArrayList<>();

    /**
     * One GridView per pager page, rebuilt whenever initDatas runs.
     */
    List<GridView> gridList = new ArrayList<>();//新歌
    /**
     * These three lists are replaced by the list references taken from each home response, not
     * refilled, so after a load they are the response's own lists.
     */
    List<IndexBean.DataBean.XingeBean> xingeBeans = new ArrayList<>();
    List<IndexBean.DataBean.XindieBean> dieBeans = new ArrayList<>();
    List<IndexBean.DataBean.XindiantaiBean> taiBeans = new ArrayList<>();
    /**
     * Songs of the selected chart. The same list object is handed to paiHangAdapter, and its
     * playing marks ("0" or "1") are edited in place by the item click listener and by
     * doAudioReceive.
     */
    List<IndexBean.DataBean.PaihangbangBean.SongsBean> songsBeans = new ArrayList<>();
    int isplay_pos;//判断是否在播放
    /**
     * Last selected page of the paged feed; only onPageSelected sets it, and it starts at 0.
     */
    int checkd_position;
    /**
     * Chooses which list the paged feed shows: 0 uses xingeBeans, 1 dieBeans, 2 taiBeans.
     * initDatas receives type_song + 1, and the page item click branches on this value.
     */
    int type_song = 0;//新歌上的悬浮按钮
    List<IndexBean.DataBean.ZuixinruzhuBean> zxBeans = new ArrayList<>();
    /**
     * Videos from the home response, with placeholder items of type 1 inserted by postIndexMsg.
     */
    List<VideoBean.DataBean.ListBean> list_video = new ArrayList<>();
    /**
     * Index of the selected chart title; reset to 0 on each home response and read when
     * tv_playlist_hot is tapped.
     */
    int ck_position=0;
    /**
     * Uses the fragment transition as the load trigger. Entering with isGetData false sends both
     * requests and sets the flag; any exit clears it. For example: enter loads, a second enter
     * with no exit or pause in between does nothing, and after onPause the next enter loads again.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        if (enter&& !isGetData) {
            isGetData=true;
            postIndexMsg();
            toMemberMsg();
        } else {
            isGetData=false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
    /**
     * Image strings of banners whose URL parsed; its size gates banner taps, so with only one
     * parsed banner, taps do nothing.
     */
    List<String> imagelist = new ArrayList<>();
    /**
     * Returns the same contentView on every call once it exists, so the inflated layout, the
     * header and its bindings survive view recreation. The first call inflates fragment_base and
     * places getLayoutId's layout inside its R.id.content container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A View can have only one parent, so it is detached from the old container first; adding
        // it while it is still attached would throw IllegalStateException.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            return contentView;
        }
        //初始化fragment
        contentView = inflater.inflate(R.layout.fragment_base, container, false);
        userContent = contentView.findViewById(R.id.content);
        if (getLayoutId() == 0) {
            return contentView;
        }
        // With a null root, the layout parameters on the root element of fragment_index are not
        // applied when it is added to userContent.
        View view = inflater.inflate(getLayoutId(), null);
        userContent.addView(view);
        if (contentView == null) {
            return null;
        }
        return contentView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Registered with the application context in initView and unregistered with the same context
     * in onDestroy.
     */
    private AudioBroadcastReceiver mAudioBroadcastReceiver;
    /**
     * Wires search and avatar clicks, sets up the main list with a header and a footer, binds the
     * header views, registers for playback broadcasts and hooks the refresh and load-more
     * callbacks.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        img_header=findViewById(R.id.img_header);
        rel_search_music=findViewById(R.id.rel_search_music);
        rel_search_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getBaseActivity(), SearchMusicActivity.class);
                startActivity(intent);
            }
        });
        img_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getBaseActivity(), SongActivity.class);
                // Request code 0 is used, and overridePendingTransition(0, 0) removes the activity
                // switch animation.
                startActivityForResult(intent,0);
                getBaseActivity().overridePendingTransition(0,0);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The view returned here is the header root that ButterKnife.bind uses below.
        View header = mRecyclerView.addHeaderView(R.layout.layout_index_header);
        mRecyclerView.addHeaderView(header);
        // The cast needs the root of picker_item to be a TextView; any other root throws
        // ClassCastException.
        TextView textView=(TextView) mRecyclerView.addFooterView(R.layout.picker_item);
        textView.setText("暂无更多内容");
        // ButterKnife treats @BindView fields as required, so binding fails with an exception if
        // any listed id is absent from this header.
        unbinder = ButterKnife.bind(this, header);
        mAudioBroadcastReceiver = new AudioBroadcastReceiver(mActivity.getApplicationContext(),mHPApplication);
        mAudioBroadcastReceiver.setAudioReceiverListener(mAudioReceiverListener);
        mAudioBroadcastReceiver.registerReceiver(mActivity.getApplicationContext());
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }
    /**
     * Clears the load flag and pauses the video list, calling back(true) before onPause; onResume
     * mirrors this with back(false) before onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isGetData=false;
        if (videoAdapter != null) {
            videoAdapter.back(true);
            videoAdapter.onPause();
        }
    }
    //这个方法不加，首页播放音乐后，再进入其它页面播放音乐后返回（此时新音乐已播放），返回首页后，首页仍显示旧音乐。
    @Override
    public void onResume() {
        // Refreshes the avatar from the application's current audio info. A null or empty header
        // shows the default icon, a failed Glide load falls back to the same icon, and with no
        // current audio the image is left as it is.
        super.onResume();
        if (videoAdapter != null) {
            videoAdapter.back(false);
            videoAdapter.onResume();
        }
        AudioInfo curAudioInfo = mHPApplication.getCurAudioInfo();
        if (curAudioInfo != null) {
            if (curAudioInfo.getHeader() != null && !curAudioInfo.getHeader().equals("")) {
                RequestOptions mOptions = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.tab_ico_music);
                Glide.with(getBaseActivity())
                        .load(curAudioInfo.getHeader())
                        .apply(mOptions)
                        .into(img_header);
            } else {
                img_header.setImageDrawable(getResources().getDrawable(R.drawable.tab_ico_music));
            }
        }

    }

    /**
     * Creates the section adapters and layout managers. The three playlist grids use 3 columns and
     * type 1, and their adapters are attached only when the response has data. The chart and
     * newest-entry adapters are attached now and receive data later through setDataList. The video
     * adapter becomes the adapter of the main list.
     */
    @Override
    public void initData() {

        recommend_list.clear();
        recommends.clear();
        recommendPlayListAdapter = new PlayListAdapter(getBaseActivity());
        recommendPlayListAdapter.setType(1);
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 3);
        rvRecommendPlayList.setLayoutManager(manager);
        // These grids sit inside the header of the outer list; with nested scrolling off, the
        // outer list handles scrolling.
        rvRecommendPlayList.setHasFixedSize(true);
        rvRecommendPlayList.setNestedScrollingEnabled(false);
        active_list.clear();
        huoyueBeans.clear();
        activePlayListAdapter = new PlayListAdapter(getBaseActivity());
        activePlayListAdapter.setType(1);
        GridLayoutManager manager1 = new GridLayoutManager(getBaseActivity(), 3);
        rv_recycler.setLayoutManager(manager1);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        zsSonglistBeans.clear();
        zhuanAdapter = new PlayListAdapter(getBaseActivity());
        zhuanAdapter.setType(1);
        GridLayoutManager manager2 = new GridLayoutManager(getBaseActivity(), 3);
        rv_recycler_active.setLayoutManager(manager2);
        rv_recycler_active.setHasFixedSize(true);
        rv_recycler_active.setNestedScrollingEnabled(false);
        paiHangAdapter = new PaiHangAdapter(getBaseActivity());
        rv_recommend_hot.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        paiHangAdapter.sethPApplication(mHPApplication);
        rv_recommend_hot.setAdapter(paiHangAdapter);
        rv_recommend_hot.setHasFixedSize(true);
        rv_recommend_hot.setNestedScrollingEnabled(false);
        // Clears every mark, then marks the tapped row "1" and redraws the whole chart; this
        // listener changes only the marks. positon must be a valid index of songsBeans.
        paiHangAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                for(int i=0;i<songsBeans.size();i++){
                    songsBeans.get(i).setIsplay("0");
                }
                songsBeans.get(positon).setIsplay("1");
                paiHangAdapter.notifyDataSetChanged();
            }
        });
        newSingerAdapter = new NewSingerAdapter(getBaseActivity());
        GridLayoutManager manager3 = new GridLayoutManager(getBaseActivity(), 3);
        rv_recommend_songer.setLayoutManager(manager3);
        rv_recommend_songer.setAdapter(newSingerAdapter);
        rv_recommend_songer.setHasFixedSize(true);
        rv_recommend_songer.setNestedScrollingEnabled(false);
        //处理推荐电台的控件
        mAdapter=new ViewPagerAdapter();
        view_pager.setAdapter(mAdapter);
        dataList = new ArrayList<>();
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(view_pager);
        view_pager.setPageTransformer(true, new ScrollOffsetTransformer());
        // Keeps two pages on each side of the current one alive instead of recreating them.
        view_pager.setOffscreenPageLimit(2);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                checkd_position=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The two arguments are 50 dp and 10 dp converted to pixels by DisplayMetricsUtil.dip2px.
        videoAdapter = new SongerVideoAdapter(DisplayMetricsUtil.dip2px(50), DisplayMetricsUtil.dip2px(10));
        mRecyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DisplayUtils.checkoutOrientation(getBaseActivity());
        });
    }
    /**
     * 根据 banner 数据生成轮播页，每三张图片前插入一个广告页
     */
    private void loadImageToList() {
        // imagelist is cleared here, but the page list is new on each call, so an earlier set of
        // pages is replaced through setData below.
        imagelist.clear();
        List<View> lists=new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            // An ad page precedes every group of three banners. For 5 banners the pages are ad,
            // b0, b1, b2, ad, b3, b4: seven in all.
            if(i%3 ==0){
                View im = View.inflate(mActivity,R.layout.layout_banner_ad, null);
                lists.add(im);
            }
            // A banner whose image string fails to parse as a URL is skipped, with no page and no
            // imagelist entry; the ad page before it is still added when its index is a multiple
            // of 3.
            try {
                URL mUri = new URL(banners.get(i).getImage());
                bannerImageList.add(mUri);
                imagelist.add(banners.get(i).getImage());
                View im = View.inflate(mActivity,R.layout.layout_banner, null);
                ImageView mImage=im.findViewById(R.id.image);
                Glide.with(mActivity).load(banners.get(i).getImage()).into(mImage);
                lists.add(im);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        banner.setData(lists);
        // The rounded outline uses a 20-pixel corner radius. Clipping to it is applied only when
        // SDK_INT is greater than LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                }
            });
            banner.setClipToOutline(true);
        }
        banner.setDelegate(new BGABanner.Delegate<View , String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, String model, int position) {
                // Taps do nothing when fewer than two banner images parsed.
                if (imagelist.size() > 1) {
                    int p=position;
                    // Pages run in groups of four, an ad page and three banners, so this
                    // subtraction removes the ad pages before it indexes banners; an ad page
                    // itself gives -1. Results outside the banners list are dropped by the range
                    // check below: no detail request is sent, but SongActivity still opens.
                    p=p%4==0?-1:position-((p/4)+1);
                    if(p<banners.size()&&p>=0){
                        String id=""+banners.get(p).getJump_id();
                        // The detail request runs asynchronously, so SongActivity below starts
                        // before the song details arrive.
                        GetMusicDetail(id); 
                    }
                    Intent intent=new Intent(getBaseActivity(), SongActivity.class);
                    startActivityForResult(intent,0);
                }
            }
        });

    }


    /**
     * Ignores a tap when ClickUtil.isFastClick(1000, v) reports one, then starts the screen for
     * the tapped view's id or switches the paged feed.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick(1000, v)) {
            return;
        }
        Intent myIntent;
        switch (v.getId()) {
            case R.id.rl_day_rec://推荐
                String title = "官方推荐";
                // type "0" plus a title are the extras sent for this entry; the chart "more" case
                // sends type "1" with a chart id instead.
                myIntent = new Intent(getBaseActivity(), DailyRecommendActivity.class).putExtra("type", "0").putExtra("title", title);
                startActivity(myIntent);
                break;
            case R.id.rl_play_list://歌单
                myIntent = new Intent(getBaseActivity(), PlayListRecommendActivity.class);
                startActivity(myIntent);
                break;
            case R.id.rl_rank://排行榜
                myIntent = new Intent(getBaseActivity(), PaiHangActivity.class);
                startActivity(myIntent);
                break;
            case R.id.rl_radio://电台
                myIntent = new Intent(getBaseActivity(), DianTaiActivity.class);
                startActivity(myIntent);
                break;
            case R.id.rl_live:
                myIntent = new Intent(getBaseActivity(), SongsFenLeiActivity.class);
                startActivity(myIntent);
                break;
            case R.id.tv_playlist_playground:
                startActivity(new Intent(getBaseActivity(), SongsFenLeiActivity.class));
                break;
            case R.id.tv_playlist_songs:
                startActivity(new Intent(getBaseActivity(), PlayListRecommendActivity.class));
                break;
            case R.id.tv_playlist_hot://查看更多
                // Reads the chart at ck_position, so phbBeans must already hold at least
                // ck_position + 1 charts from a home response.
                String huobang_id=""+phbBeans.get(ck_position).getId();
                String name=phbBeans.get(ck_position).getName();
                startActivity(new Intent(getBaseActivity(), DailyRecommendActivity.class).putExtra("type", "1").putExtra("type_id",huobang_id).putExtra("title",name));
                break;
            case R.id.text_new_music:
                // Each feed tab sets type_song, highlights its own label and rebuilds the pager
                // with type_song + 1 as the flag.
                type_song = 0;
                setNewMusicColor(0);
                initDatas(1);
                break;
            case R.id.text_new_die:
                type_song = 1;
                setNewMusicColor(1);
                initDatas(2);
                break;
            case R.id.text_new_tai:
                type_song = 2;
                setNewMusicColor(2);
                initDatas(3);
                break;
            case R.id.tv_new_more://查看更多
                // This link always sends type 2, while tv_playlist_new sends the current
                // type_song.
                startActivity(new Intent(getBaseActivity(), NewSongsMoreActivity.class).putExtra("type",2));
                break;
            case R.id.tv_playlist_new://查看更多
                startActivity(new Intent(getBaseActivity(), NewSongsMoreActivity.class).putExtra("type",type_song));
                break;
            case R.id.tv_tai_more://查看更多
                startActivity(new Intent(getBaseActivity(), SongsFenLeiActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the pager pages from one source list: flag 1 reads xingeBeans, 2 dieBeans, 3
     * taiBeans. Any other flag leaves dataList empty and produces no pages.
     */
    private void initDatas(int flag) {
        // dataList is filled only here, and a non-empty dataList always yields at least one page,
        // so testing gridList also covers dataList.
        if(gridList.size()>0){
            gridList.clear();
            dataList.clear();
        }
        if (flag == 1) {
            for (int i = 0; i < xingeBeans.size(); i++) {
                DataBean b1 = new DataBean();
                b1.name = xingeBeans.get(i).getName();
                b1.eng_name = xingeBeans.get(i).getSingers_name();
                b1.header = xingeBeans.get(i).getCover();
                dataList.add(b1);
            }
        } else if (flag == 2) {
            for (int i = 0; i < dieBeans.size(); i++) {
                DataBean b1 = new DataBean();
                // Name and second field are joined with three spaces into one display line.
                b1.name = "" + dieBeans.get(i).getName()+"   "+dieBeans.get(i).getSinger_name();
                b1.eng_name = dieBeans.get(i).getIntro();
                b1.header = dieBeans.get(i).getCover();
                dataList.add(b1);
            }

        } else if (flag == 3) {
            for (int i = 0; i < taiBeans.size(); i++) {
                DataBean b1 = new DataBean();
                b1.name = "" + taiBeans.get(i).getName()+"   ";
                b1.eng_name = taiBeans.get(i).getIntro();
                b1.header = taiBeans.get(i).getCover();
                dataList.add(b1);
            }
        }
        // Rounds up: 7 rows at 3 per page gives 7 / 3 = 2 plus 1 for the remainder, so 3 pages; 6
        // rows give 2 pages; 0 rows give 0 pages.
        int pageCount = dataList.size() % item_grid_num == 0 ? dataList.size() / item_grid_num : dataList.size() / item_grid_num + 1;
        for (int i = 0; i < pageCount; i++) {
            GridView mGridView = new GridView(getActivity());
            mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Every page adapter shares the full dataList; the page index i tells it which slice
            // to show.
            GridViewAdapter gridViewAdapter = new GridViewAdapter(dataList, i, getActivity());
            mGridView.setNumColumns(number_columns);
            mGridView.setAdapter(gridViewAdapter);
            gridList.add(mGridView);
            mGridView.setOnItemClickListener((parent, view, position, rowId) -> {
               // Turns the row on the selected pager page into an index in the source list, with
               // item_grid_num rows per page. For example, row 1 on page 2 gives 1 + 2*3 = 7.
               // checkd_position is updated only by onPageSelected.
               int po= position+checkd_position*item_grid_num;
                // type_song is read at tap time; since every feed switch also rebuilds the pages,
                // it matches the list the pages were built from.
                if (type_song == 0) {//新歌
                    GetMusicDetail(""+xingeBeans.get(po).getId());
                }else if(type_song == 1){
                    String zuanji = "" + dieBeans.get(po).getId();
                    startActivity(new Intent(getBaseActivity(), ZhuanJiDetailActivity.class).putExtra("zj_id", zuanji));
                }else{
                    String id=""+taiBeans.get(po).getId();
                    startActivity(new Intent(getBaseActivity(), DianTaiDetailActivity.class).putExtra("id",id));
                }
            });
        }
        mAdapter.add(gridList);
    }

    /*============================获取首页接口===========================================*/
    public void postIndexMsg() {
        Map<String, String> params = new HashMap<>();// 存放请求参数
        // Posts to /api/index/home with no parameters. onSuccess refills the sections in a fixed
        // order: banners, recommended playlists, paged feed, the second playlist grid, the third
        // playlist grid, charts, newest entries and videos.
        postData("/api/index/home", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("TAPO", "-----------首页信息------------" + response.body().toString());
                GsonUtils gsonUtils = new GsonUtils();
                IndexBean indexBean = gsonUtils.gsonToBean(response.body().toString(), IndexBean.class);
                //set banner
                banners.clear();
                banners.addAll(indexBean.getData().getBanner());
                loadImageToList();
                recommends.clear();
                recommends.addAll(indexBean.getData().getRecom_songlist());
                recommend_list.clear();
                // The grid adapter is attached and notified only when there is at least one entry;
                // with none, the adapter is neither attached nor notified.
                if (recommends.size() > 0) {
                    for (int i = 0; i < recommends.size(); i++) {
                        PlaylistBean playlistBean = new PlaylistBean();
                        playlistBean.setPlaylistName(recommends.get(i).getName());
                        playlistBean.setPlaylistCoverUrl(recommends.get(i).getCover());
                        playlistBean.setPlaynum(recommends.get(i).getPlay_num());
                        recommend_list.add(playlistBean);
                    }
                    rvRecommendPlayList.setAdapter(recommendPlayListAdapter);
                    recommendPlayListAdapter.setListener(listClickListener);
                    recommendPlayListAdapter.notifyDataSetChanged(recommend_list);
                }
                //新歌
                xingeBeans = indexBean.getData().getXinge();
                dieBeans = indexBean.getData().getXindie();
                taiBeans = indexBean.getData().getXindiantai();
                // Rebuilds the pager for whichever feed tab is currently selected, so a reload
                // keeps the user's tab.
                initDatas(type_song + 1);

                huoyueBeans.clear();
                huoyueBeans.addAll(indexBean.getData().getHuoyue());
                active_list.clear();
                if (huoyueBeans.size() > 0) {
                    for (int i = 0; i < huoyueBeans.size(); i++) {
                        PlaylistBean playlistBean = new PlaylistBean();
                        playlistBean.setPlaylistName(huoyueBeans.get(i).getName());
                        playlistBean.setPlaylistCoverUrl(huoyueBeans.get(i).getCover());
                        playlistBean.setPlaynum(huoyueBeans.get(i).getPlay_num());
                        active_list.add(playlistBean);
                    }
                    rv_recycler.setAdapter(activePlayListAdapter);
                    activePlayListAdapter.setListener(listClickListener2);
                    activePlayListAdapter.notifyDataSetChanged(active_list);
                }


                zsSonglistBeans.clear();
                zsSonglistBeans.addAll(indexBean.getData().getZs_songlist());
                zs_list.clear();
                if (zsSonglistBeans.size() > 0) {
                    for (int i = 0; i < zsSonglistBeans.size(); i++) {
                        PlaylistBean playlistBean = new PlaylistBean();
                        playlistBean.setPlaylistName(zsSonglistBeans.get(i).getName());
                        playlistBean.setPlaylistCoverUrl(zsSonglistBeans.get(i).getCover());
                        playlistBean.setPlaynum(zsSonglistBeans.get(i).getPlay_num());
                        zs_list.add(playlistBean);
                    }
                    rv_recycler_active.setAdapter(zhuanAdapter);
                    zhuanAdapter.setListener(listClickListener3);
                    zhuanAdapter.notifyDataSetChanged(zs_list);
                }

                //排行榜
                phbBeans.clear();
                phbBeans.addAll(indexBean.getData().getPaihangbang());
                list_name.clear();
                for (int i = 0; i < phbBeans.size(); i++) {
                    list_name.add(phbBeans.get(i).getName());
                }
                // A new title adapter is created on each response, with the selection and
                // ck_position both reset to the first chart.
                ChooseTitleAdapter checkAdapter=new ChooseTitleAdapter(getBaseActivity(),list_name);
                checkAdapter.setCheckposition(0);
                ck_position=0;
                mygridview.setAdapter(checkAdapter);
                checkAdapter.notifyDataSetChanged();
                mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                        // Refills the shared songsBeans list with the tapped chart's songs and
                        // hands it to paiHangAdapter again; ck_position follows the tap so the
                        // "more" link opens the same chart.
                        songsBeans.clear();
                        ck_position=position;
                        checkAdapter.setCheckposition(position);
                        checkAdapter.notifyDataSetChanged();
                        songsBeans.addAll(phbBeans.get(position).getSongs());
                        paiHangAdapter.setDataList(songsBeans);
                    }
                });
                // Shows the first chart by default, matching ck_position 0.
                if(phbBeans.size()>0){
                    songsBeans.clear();
                    songsBeans.addAll(phbBeans.get(0).getSongs());
                }
                paiHangAdapter.setDataList(songsBeans);
                //最新入驻
                zxBeans.clear();
                zxBeans.addAll(indexBean.getData().getZuixinruzhu());
                newSingerAdapter.setDataList(zxBeans);

                //热门语音

                list_video.clear();
                list_video.addAll(indexBean.getData().getVideolist());
                int index=0;
                // Inserts a placeholder of type 1 at positions 0, 11, 22, and so on. Because each
                // insertion grows the list while the loop runs, every placeholder is followed by
                // ten videos. For 25 videos, inserts happen at i = 0, 11 and 22, leaving 28 items.
                // An empty list gets no placeholder.
                for(int i=0;i<list_video.size();i++){
                    if(index*11==i){
                        VideoBean.DataBean.ListBean listBean=new VideoBean.DataBean.ListBean();
                        listBean.setType(1);
                        list_video.add(i,listBean);
                        index++;
                    }
                }
                videoAdapter.replaceData(list_video);
                videoAdapter.play();
            }
        });
    }

    /**
     * Gives the label at index postion the balack3 color and every other label color_69; label
     * indices match type_song values 0 to 2.
     */
    private void setNewMusicColor(int postion){
        for(int i=0;i<list_new_music.size();i++){
            if(postion==i){
                list_new_music.get(i).setTextColor(getResources().getColor(R.color.balack3));
            }else{
                list_new_music.get(i).setTextColor(getResources().getColor(R.color.color_69));
            }
        }

    }
    /*=============================详情==========================================*/
    public void GetMusicDetail(String id) {
        // Posts the song id to /api/song/songDetail; only a response code of 0 continues. It then
        // broadcasts a pause, builds an AudioInfo from the details, stores it as current on the
        // application, and broadcasts play one second later from a background thread.
        HashMap<String,String> params=new HashMap<>();
        params.put("id",id);
        postData("/api/song/songDetail", params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gsonUtils = GsonUtils.gsonIntance();
                MusicDetailBean bean = gsonUtils.gsonToBean(response.body().toString(), MusicDetailBean.class);
                if (bean.getCode() == 0) {
                    //暂停当前音乐
                    Intent intent = new Intent("com.zlm.hp.pause.music");
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach receivers in
                    // stopped packages.
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    getBaseActivity().sendBroadcast(intent);
                    httpResult.setStatus(0);
                    AudioInfo audioInfo = new AudioInfo();
                    audioInfo.setFileSize(0);
                    audioInfo.setFileSizeText(MediaUtil.getFileSize(audioInfo.getFileSize()));
                    // The song id is used both as the hash and, below, as the play index hash id,
                    // so the same value identifies the entry in both places.
                    audioInfo.setHash(bean.getData().getInfo().getId()+"");
                    audioInfo.setIslike(bean.getData().getInfo().getIs_collect());
                    audioInfo.setSingerId(bean.getData().getInfo().getSinger_ids());
                    audioInfo.setId(bean.getData().getInfo().getId());
                    audioInfo.setSongName(bean.getData().getInfo().getName());
                    audioInfo.setSingerName(bean.getData().getInfo().getSingers_name());
                    audioInfo.setNum(""+bean.getData().getInfo().getComment_num());
                    audioInfo.setFileExt("mp3");
                    // getAll_time is multiplied by 1000 before it is stored, so 215 becomes
                    // 215000; the duration text is built from that value cast to int.
                    audioInfo.setDuration(bean.getData().getInfo().getAll_time()*1000);
                    audioInfo.setIslike(bean.getData().getInfo().getIs_collect());
                    audioInfo.setDurationText(MediaUtil.parseTimeToString((int) audioInfo.getDuration()));
                    audioInfo.setType(2);
                    audioInfo.setStatus(2);
                    // The avatar header comes from the first singer only when a non-empty singer
                    // list exists; otherwise it stays unset and onResume shows the default icon.
                    if(bean.getData().getInfo().getSingers()!=null&&bean.getData().getInfo().getSingers().size()>0){
                        audioInfo.setHeader(bean.getData().getInfo().getSingers().get(0).getHeadurl());
                    }
                    audioInfo.setDownloadUrl(bean.getData().getInfo().getLink());
                    audioInfo.setCoverimg(bean.getData().getInfo().getCover());
                    audioInfo.setLric(bean.getData().getInfo().getLyric_content());
                    returnResult.put("rows", lists);
                    httpResult.setResult(returnResult);
                    mHPApplication.setCurAudioInfo(audioInfo);
                    // audioInfoList gains one entry per successful detail request, and the
                    // application's list gains the same entry through addCurAudioInfo.
                    audioInfoList.add(audioInfo);
                    mHPApplication.addCurAudioInfo(audioInfo);
                    mHPApplication.setPlayIndexHashID(bean.getData().getInfo().getId()+"");
                    // The one-second sleep separates the play broadcast from the pause broadcast
                    // sent above. If the thread is interrupted, the play broadcast is not sent,
                    // although the current audio info is already set.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(1000);
                                Intent intent = new Intent("com.zlm.hp.play.music");
                                AudioMessage audioMessage = new AudioMessage();
                                audioMessage.setAudioInfo(audioInfo);
                                mHPApplication.setCurAudioMessage(audioMessage);
                                intent.putExtra("com.zlm.hp.am.key", audioMessage);
                                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                getBaseActivity().sendBroadcast(intent);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                }
            }
        });
    }
    /**
     * Returns early when there is no data; otherwise the position indexes recommends, whose order
     * matches recommend_list, and opens MyGeDanDetailActivity with the gd_id extra.
     */
    private PlayListAdapter.OnPlayListClickListener listClickListener = new PlayListAdapter.OnPlayListClickListener() {
        @Override
        public void onItemClick(int position) {
            if (recommends == null || recommends.isEmpty()) {
                return;
            }
            String gd_id = "" + recommends.get(position).getId();//歌单详情
            startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class).putExtra("gd_id", gd_id));
        }
    };
    /**
     * Same pattern for the second grid: the position indexes huoyueBeans, and
     * DianTaiDetailActivity opens with an id extra.
     */
    private PlayListAdapter.OnPlayListClickListener listClickListener2 = new PlayListAdapter.OnPlayListClickListener() {
        @Override
        public void onItemClick(int position) {
            if (huoyueBeans == null || huoyueBeans.isEmpty()) {
                return;
            }
            String id = "" + huoyueBeans.get(position).getId();
            startActivity(new Intent(getBaseActivity(), DianTaiDetailActivity.class).putExtra("id", id));
        }
    };
    /**
     * Same pattern for the third grid: the position indexes zsSonglistBeans, and the screen opens
     * with the same gd_id key used for recommended playlists.
     */
    private PlayListAdapter.OnPlayListClickListener listClickListener3 = new PlayListAdapter.OnPlayListClickListener() {
        @Override
        public void onItemClick(int position) {
            if (zsSonglistBeans == null || zsSonglistBeans.isEmpty()) {
                return;
            }
            String zuanji = "" + zsSonglistBeans.get(position).getId();
            startActivity(new Intent(getBaseActivity(), MyGeDanDetailActivity.class).putExtra("gd_id", zuanji));
        }
    };

    /*定义一个播放接口返回值*/
    HttpResult httpResult = new HttpResult();
    List<AudioInfo> lists = new ArrayList<>();
    Map<String, Object> returnResult = new HashMap<>();
    List<AudioInfo> audioInfoList = new ArrayList<>();

    /**
     * Releases the video adapter, then unregisters the receiver registered in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAdapter != null) {
            videoAdapter.release();
        }

        mAudioBroadcastReceiver.unregisterReceiver(mActivity.getApplicationContext());
    }


    /**
     * Forwards each broadcast from AudioBroadcastReceiver to doAudioReceive.
     */
    private AudioBroadcastReceiver.AudioReceiverListener mAudioReceiverListener = new AudioBroadcastReceiver.AudioReceiverListener() {
        @Override
        public void onReceive(Context context, Intent intent) {
            doAudioReceive(context, intent);
        }
    };
    /**
     * On pause or play actions, walks songsBeans: the row whose id matches the current audio gets
     * "0" or "1", and any other row still marked "1" is reset to "0". Only changed rows are
     * redrawn. The null and init actions change no marks. After any action, the avatar reloads
     * when current audio exists.
     */
    private void doAudioReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.zlm.hp.null.music")) {
        } else if (action.equals("com.zlm.hp.init.music")) {

        } else if (action.equals("com.zlm.hp.pause.music") || action.equals("com.zlm.hp.play.music")) {
            AudioInfo curAudioInfo = mHPApplication.getCurAudioInfo();
            int index = 0;
            for (IndexBean.DataBean.PaihangbangBean.SongsBean musicInfo : songsBeans) {
                // With no current audio, every row is skipped, so no mark changes and no row is
                // redrawn.
                if (curAudioInfo == null) {
                    continue;
                }
                // Example: the current id is 12 and the rows are [12:"0", 7:"1", 3:"0"]. A play
                // action marks row 0 "1" and row 1 "0", redraws both, and leaves row 2 alone.
                if (curAudioInfo.getId() == (musicInfo.getId())) {
                    if (action.equals("com.zlm.hp.pause.music")) {
                        musicInfo.setIsplay("0");
                    } else {
                        musicInfo.setIsplay("1");
                    }
                    // Sets the same object back in place so the list and the redrawn row stay in
                    // step.
                    songsBeans.set(index, musicInfo);
                    paiHangAdapter.notifyItemChanged(index);
                } else if(TextUtils.equals(musicInfo.getIsplay(), "1")){
                    musicInfo.setIsplay("0");
                    songsBeans.set(index, musicInfo);
                    paiHangAdapter.notifyItemChanged(index);
                }
                index++;
            }
        }
        // Unlike onResume, this does not check for an empty header; a failed load shows the
        // default icon through the error option.
        AudioInfo curAudioInfo = mHPApplication.getCurAudioInfo();
        if (curAudioInfo != null) {
            RequestOptions mOptions = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.tab_ico_music);
            Glide.with(getBaseActivity())
                    .load(curAudioInfo.getHeader())
                    .apply(mOptions)
                    .into(img_header);
        }
    }

    /**
     * 获取用户信息
     */
    public void toMemberMsg() {
        // Posts to /api/user/userInfo with no parameters; when the code is 0, it records the
        // session through UserUtils.login using getToken() and the returned user id as a string.
        String url = "/api/user/userInfo";
        HashMap<String, String> params = new HashMap<>();
        postData(url, params, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                com.lmlibrary.utils.GsonUtils gsonUtils = com.lmlibrary.utils.GsonUtils.gsonIntance();
                MemberMsgBean memberMsgBean = gsonUtils.gsonToBean(response.body().toString(), MemberMsgBean.class);
                if (memberMsgBean.getCode() == 0) {
                    memberMsgBean.getData().getHeadurl();
                    UserUtils.login(getToken(), "" + memberMsgBean.getData().getId());
                }
            }
        });
    }

    /**
     * Only closes the load-more indicator and shows a toast after 1000 ms; no data is requested.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        new Handler().postDelayed(() -> {
            mRefreshLayout.finishLoadMore();
            ToastShowUtil.showTextToast("加载完成");
        }, 1000);
    }

    /**
     * Only closes the refresh indicator after 1000 ms; it does not call postIndexMsg, so the
     * displayed data is not reloaded.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        new Handler().postDelayed(() -> {
            mRefreshLayout.finishRefresh();
            ToastShowUtil.showTextToast("刷新完成");
        }, 1000);
    }
}
