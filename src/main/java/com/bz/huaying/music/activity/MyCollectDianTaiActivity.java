/*
 * Paged list of the radio stations the user has collected (collect type 3), 10 per request, shown
 * with NewDiantaiAdapter. It uses the same page and listBeans pattern as the message list: page 1
 * replaces the rows, and later pages append. Tapping an item child opens DianTaiDetailActivity
 * with that station's id, and onRestart runs the page-1 refresh path.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.NewDiantaiAdapter;
import com.bz.huaying.music.bean.NewDianTaiBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我收藏（订阅）的电台，每页 10 个；点一个打开电台详情
 */
public class MyCollectDianTaiActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    SmartRefreshLayout refreshLayout;
    int page = 1;
    List<NewDianTaiBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Created over listBeans at field initialization, so the list is only cleared and refilled,
     * never replaced.
     */
    NewDiantaiAdapter diantaiAdapter = new NewDiantaiAdapter(listBeans);

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_collect_dian_tai;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.img_back).setOnClickListener(v -> finishActivity());
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(diantaiAdapter);
        diantaiAdapter.setOnItemChildClickListener((adapter, view, position) ->
                startActivity(new Intent(this, DianTaiDetailActivity.class).putExtra("id", "" + listBeans.get(position).getId())));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 在电台详情里取消了订阅：回来时重新加载
        onRefresh(refreshLayout);
    }

    @Override
    protected void loadData(boolean isSdCard) {
        postCollectList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        postCollectList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        postCollectList();
    }

    private void postCollectList() {
        HashMap<String, String> map = new HashMap<>();
        // Type 3 is the same value DianTaiDetailActivity sends when it subscribes or unsubscribes,
        // so this list shows those stations.
        map.put("type", "3");
        map.put("page", "" + page);
        map.put("limit", "10");
        postData("/api/collect/collectList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                NewDianTaiBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), NewDianTaiBean.class);
                if (bean.getCode() == 0) {
                    // Page 1 finishes the refresh and clears the list; any other page finishes the
                    // load-more and appends.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        listBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    listBeans.addAll(bean.getData().getList());
                    diantaiAdapter.notifyDataSetChanged();
                    // Fewer than 10 items means the last page was reached, for example 4 items on
                    // page 2.
                    if (bean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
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
}
