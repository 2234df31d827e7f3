package com.bz.huaying.music.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;

import com.bz.huaying.music.R;
import com.bz.huaying.music.activity.VideoPlayActivity;
import com.bz.huaying.music.adapter.SongerVideoAdapter2;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.VideoBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.utils.DisplayMetricsUtil;
import com.bz.huaying.music.utils.DisplayUtils;
import com.bz.huaying.music.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频标签：所有歌手的视频，最新的在前，每页 10 条；点一个视频在 VideoPlayActivity 里播放
 */
public class VideoFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    SongerVideoAdapter2 videoAdapter;
    List<VideoBean.DataBean.ListBean> list_video = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // 标题栏和底部标签栏的高度：视频完全露在两者之间才自动播放
        videoAdapter = new SongerVideoAdapter2(list_video, DisplayMetricsUtil.dip2px(48), DisplayMetricsUtil.dip2px(56));
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rel_video) {
                startActivity(new Intent(getBaseActivity(), VideoPlayActivity.class).putExtra("listBean", list_video.get(position)));
            } else if (view.getId() == R.id.img_more) {
                DisplayUtils.checkoutOrientation(getBaseActivity());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // 每次进入标签都重新加载，离开时停下播放
        videoAdapter.back(!enter);
        if (enter) {
            page = 1;
            postVideoList();
        } else {
            videoAdapter.onPause();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoAdapter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoAdapter.onResume();
    }

    @Override
    public void onDestroy() {
        videoAdapter.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        postVideoList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        postVideoList();
    }

    private void postVideoList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("page", "" + page);
        map.put("limit", "10");
        postData("/api/singer/singerIssue", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                VideoBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), VideoBean.class);
                if (bean.getCode() == 0) {
                    List<VideoBean.DataBean.ListBean> list = new ArrayList<>(list_video);
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        list.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    list.addAll(bean.getData().getList());
                    // 换数据前把播放器从旧的条目里取出
                    videoAdapter.refreshData(list);
                    videoAdapter.replaceData(list);
                    videoAdapter.play();
                    if (bean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
}
