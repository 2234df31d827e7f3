/*
 * Shows one user's comments as a paged list with pull-to-refresh and load-more. initViews reads
 * the user id from the intent and hooks the refresh layout so that refresh resets page to 1 and
 * load-more advances it, then loads page 1. Every load goes through postPingLunList, whose
 * callback parses the reply, fills the shared listBeans and either rebuilds or notifies the
 * adapter. Both gestures share page and listBeans, so page must be set before each request is
 * built.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.PingLunAdapter;
import com.bz.huaying.music.bean.PingLunListBean;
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

/**
 * 用户评论列表
 */
public class MyPingLunActivity extends BaseActivity implements View.OnClickListener{

    ImageView img_back;
    TextView text_set;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;


    /**
     * Page number sent with the next request. The value 1 means refresh, so the callback clears
     * listBeans and builds a new adapter; any higher value appends.
     */
    int page=1;
    String vip_id;
    /**
     * Every comment loaded so far, in page order. This same list object is passed to each new
     * PingLunAdapter and is cleared and refilled in place.
     */
    List<PingLunListBean.DataBean.ListBean> listBeans=new ArrayList<>();
    PingLunAdapter pingLunAdapter;
    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_ping_lun;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing extra leaves vip_id null, and it then goes into the request map as a null
        // value.
        vip_id=this.getIntent().getStringExtra("vip_id");
        // Both callbacks change page first, because postPingLunList reads page when it builds the
        // request map.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                postPingLunList();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                postPingLunList();
            }
        });
        postPingLunList();

    }

    @Override
    public void onClick(View v) {
        // Clicks arrive here through the listeners that MyPingLunActivity_ViewBinding attaches to
        // img_back and text_set; the binding wires no other view to this method.
        switch (v.getId()){
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_set:
                goToActivity(SetPingLunActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 评论列表
     */
    public void postPingLunList(){
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("id",vip_id);
        // page is sent as text. The limit of 10 must match the size check in onSuccess that turns
        // load-more off.
        hashMap.put("page",page+"");
        hashMap.put("limit","10");

        postData("/api/base_api/userComment", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body string is parsed with Gson into PingLunListBean before any field is
                // read.
                PingLunListBean pingLunListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), PingLunListBean.class);
                // Only code 0 changes the list; any other code ends the refresh or load-more,
                // below.
                if (pingLunListBean.getCode()== 0) {
                    // page==1 means this reply answers a refresh or the first load, so it ends the
                    // refresh animation and drops old rows; otherwise it ends the load-more
                    // animation and keeps them.
                    if(page==1){
                        refreshLayout.finishRefresh();
                        listBeans.clear();
                    }else{
                        refreshLayout.finishLoadMore();
                    }
                    listBeans.addAll(pingLunListBean.getData().getList());

                    // Page 1, or the first answered page when page 1 failed, builds a fresh
                    // adapter and layout manager. Later pages only notify that adapter.
                    if(page==1||pingLunAdapter==null){
                        pingLunAdapter=new PingLunAdapter(listBeans);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(pingLunAdapter);
                    }else{
                        pingLunAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than the limit is the last one: with 10 requested, a reply of
                    // 7 comments turns load-more off.
                    if(pingLunListBean.getData().getList().size()<10){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Routing a non-zero code through onError gives it the same page and animation
                    // handling as a network failure.
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A refused or failed page ends its animation, and the next load-more asks for it
                // again.
                page = RefreshPageUtil.endFailedPage(refreshLayout, page);
            }
        });
    }
}
