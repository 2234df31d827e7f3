/*
 * Shows a list from /api/song/zs_songlist in a RecyclerView, ten items per request, with
 * pull-to-refresh and load-more. The shared state is page: refresh sets it to 1 and load-more adds
 * one before postSongsList runs. The response handler reads page again to choose between replacing
 * and appending listBeans. Tapping an item's rl_playlist opens MyGeDanDetailActivity with that
 * item's id.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HintLayout;
import com.bz.huaying.music.adapter.ZhuanShuListAdapter;
import com.bz.huaying.music.bean.ZhuanShuBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.RefreshPageUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhuanShuActivity extends BaseActivity implements View.OnClickListener {

    ImageView img_back;

    /**
     * 1-based; the success handler treats page 1 as a full reload, so the first request must use
     * 1.
     */
    int page = 1;
    RecyclerView sy_recycle;
    HintLayout hint;

    SmartRefreshLayout refreshLayout;

    ZhuanShuListAdapter zhuanShuListAdapter;
    /**
     * The one list instance the adapter is built on; it is cleared and refilled in place, never
     * reassigned.
     */
    List<ZhuanShuBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_zhuan_shu;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //初始化下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves on before the request; if the server refuses it, the handler passes page
                // to RefreshPageUtil.endFailedPage and stores the value it returns.
                page++;
                postSongsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the handler clear the list and build a new adapter.
                page = 1;
                postSongsList();
            }
        });
        // The first load uses page 1, so zhuanShuListAdapter stays null until a request
        // succeeds.
        postSongsList();
    
    }

    /**
     * Sends the current page with a fixed limit of 10; page is read again in onSuccess, not
     * captured here.
     */
    public void postSongsList() {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("page", page + "");
        requestMap.put("limit", "10");

        postData("/api/song/zs_songlist", requestMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ZhuanShuBean zhuanShuBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZhuanShuBean.class);
                // A code of 0 is taken as success; any other code goes to the else branch.
                if (zhuanShuBean.getCode() == 0) {
                    // Page 1 replaces the list and later pages append: e.g. page 1 with 10 items
                    // gives 10 rows, then page 2 with 4 items gives 14.
                    if (page == 1) {
                        refreshLayout.finishRefresh();//结束刷新
                        listBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();//结束加载更多
                    }
                    listBeans.addAll(zhuanShuBean.getData().getList());
                    // Checks the whole accumulated list, so the hint appears only when no page has
                    // added anything.
                    if (listBeans == null || listBeans.size() == 0) {
                        hint.show();
                    } else {
                        hint.hide();
                    }
                    // The adapter is created for page 1, or for the first answered page when page 1
                    // failed. Later pages add to the same listBeans instance, so
                    // notifyDataSetChanged picks up the appended items.
                    if (page == 1 || zhuanShuListAdapter == null) {
                        zhuanShuListAdapter = new ZhuanShuListAdapter(listBeans);
                        sy_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        sy_recycle.setAdapter(zhuanShuListAdapter);
                    } else {
                        zhuanShuListAdapter.notifyDataSetChanged();
                    }
                    // Set again on every success; position indexes listBeans, which is the
                    // adapter's own data.
                    zhuanShuListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        if (view.getId() == R.id.rl_playlist) {
                            // The numeric id is made into a string for the "gd_id" extra.
                            String gd_id = "" + listBeans.get(position).getId();
                            Intent intent = new Intent(getApplicationContext(), MyGeDanDetailActivity.class).putExtra("gd_id", gd_id);
                            startActivity(intent);
                        }
                    });
                    // Uses this response's size: e.g. 4 items ends load-more, while exactly 10
                    // leaves it on until a short or empty page arrives.
                    if (zhuanShuBean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // The refused page was not loaded, so the next load-more asks for it again.
                    page = RefreshPageUtil.endFailedPage(refreshLayout, page);
                }
            }
        });
    }


    /**
     * Left empty; the first request is started from initViews instead.
     */
    @Override
    protected void loadData(boolean isDelay) {

    }

    /**
     * Only img_back is handled; the binding class attaches this listener to it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }
}
