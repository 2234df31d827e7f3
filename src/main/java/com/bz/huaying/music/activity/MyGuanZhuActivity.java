/*
 * Sets up a ViewPager of fragments from GuanZhuFragmentAdapter, tied to a custom tab layout with
 * two titles, and records which tab is selected. It also holds the same paged list loading as the
 * fan list, here with type 1. page, listBeans and zhuListAdapter are shared between the refresh
 * listeners and the response callback. loadData starts no request, so in this class postMsgList
 * runs only from a refresh or load-more gesture.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.MyTabLayout;
import com.bz.huaying.music.adapter.GuanZhuFragmentAdapter;
import com.bz.huaying.music.adapter.GuanZhuListAdapter;
import com.bz.huaying.music.bean.MyGuanZhuBean;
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

public class MyGuanZhuActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tab_layout_gz)
    MyTabLayout tab_layout_gz;

    /**
     * Bound from the view_pager11 id, not from an id named like the field.
     */
    @BindView(R.id.view_pager11)
    ViewPager viewPager;
    GuanZhuFragmentAdapter adapter;



    /**
     * Stays null until a successful response arrives. The first success, even one for a page above
     * 1, creates it.
     */
    GuanZhuListAdapter zhuListAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page number, read by the callback when the response arrives.
     */
    int page=1;
    List<MyGuanZhuBean.DataBean.ListBean> listBeans=new ArrayList<>();

    List<String> listBeans_name=new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_guan_zhu;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
                page++;
                postMsgList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                page=1;
                postMsgList();
            }
        });

        // Fragments are managed by the activity's support fragment manager.
        adapter = new GuanZhuFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tab_layout_gz.setupWithViewPager(viewPager);
        // Called after setupWithViewPager, so this listener is added alongside the one that links
        // the tabs to the pager.
        tab_layout_gz.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                checkpostion=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // These two titles decide how many pages the adapter gets once setList is called.
        listBeans_name.add("歌手");
        listBeans_name.add("好友");

        // A limit of 2, the title count, keeps every page of this two-page pager alive while
        // another is shown.
        viewPager.setOffscreenPageLimit(listBeans_name.size());
        // The second argument is passed as an empty string.
        adapter.setList(listBeans_name,"");
    }

    @Override
    protected void loadData(boolean isFirst) {
    }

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

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    /**
     * Index of the selected tab, set by the tab listener and not read anywhere in this class.
     */
    int checkpostion;

    /**
     * Sends page, a limit of 10 and type 1, whose paging matches the fan list.
     */
    public void postMsgList(){
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("type", "1");
        postData("/api/user_care/careList", map,
                new StringCallbackDialog(MyGuanZhuActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyGuanZhuBean guanZhuBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MyGuanZhuBean.class);
                        if(guanZhuBean.getCode()==0){
                            if(page==1){
                                refreshLayout.finishRefresh();
                                listBeans.clear();
                            }else{
                                refreshLayout.finishLoadMore();
                            }

                            listBeans.addAll(guanZhuBean.getData().getList());
                            // Page 1 rebuilds the adapter and layout manager. Later pages only
                            // notify the adapter.
                            if(page==1||zhuListAdapter==null){
                                zhuListAdapter=new GuanZhuListAdapter(listBeans);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                recyclerView.setAdapter(zhuListAdapter);
                            }else{
                                zhuListAdapter.notifyDataSetChanged();
                            }

                            // A page shorter than the limit of 10 is the last one; 7 items, for
                            // example, stops load-more.
                            if(guanZhuBean.getData().getList().size()<10){
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            }
                        }else{
                            // The refused page was not loaded, so the next load-more asks for it again.
                            page = RefreshPageUtil.endFailedPage(refreshLayout, page);
                        }

                    }
                });
    }







}
