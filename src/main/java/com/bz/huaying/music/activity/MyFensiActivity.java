/*
 * Shows one paged list fetched from /api/user_care/careList with type 2 in a RecyclerView. A
 * pull-to-refresh sets page to 1 and a load-more raises it; both then call postMsgList. The
 * response callback shares page, listBeans and fensiListAdapter with those listeners: page 1
 * empties the list and builds a new adapter, later pages append and notify it. A page shorter than
 * 10 items stops further load-more.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.FensiListAdapter;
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

/**
 * 我的粉丝
 */
public class MyFensiActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Clicks on this view reach onClick through the listener that MyFensiActivity_ViewBinding
     * sets, which is why onClick checks R.id.img_back.
     */
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FensiListAdapter fensiListAdapter;

    /**
     * One-based page number. The callback reads it when the response arrives, not when the request
     * was sent, and uses it to choose between clearing and appending.
     */
    int page=1;
    /**
     * The adapter holds this same list instance, so clear and addAll change what it shows. Rows
     * add up across pages: 10 from page 1 plus 4 from page 2 gives 14 rows.
     */
    List<MyGuanZhuBean.DataBean.ListBean> listBeans=new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_fensi;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
                // Raised before the request, so postMsgList sends the next page. At page 2 this
                // asks for page 3.
                page++;
                postMsgList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                page=1;
                postMsgList();
            }
        });
    }

    @Override
    protected void loadData(boolean isFirst) {
        // Sends whatever page holds, which is 1 on the first load. isFirst is ignored.
        postMsgList();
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
     * Sends page, a fixed limit of 10 and type 2 as strings. The limit must match the short-page
     * check of 10 below.
     */
    public void postMsgList(){
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("type", "2");
        postData("/api/user_care/careList", map,
                new StringCallbackDialog(MyFensiActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyGuanZhuBean guanZhuBean= GsonUtils.gsonIntance().gsonToBean(response.body().toString(),MyGuanZhuBean.class);
                        // Only code 0 is treated as a loaded page.
                        if(guanZhuBean.getCode()==0){
                            if(page==1){
                                refreshLayout.finishRefresh();
                                listBeans.clear();
                            }else{
                                refreshLayout.finishLoadMore();
                            }

                            listBeans.addAll(guanZhuBean.getData().getList());
                            // Each page 1 response, or the first answered page when page 1
                            // failed, sets a fresh adapter and layout manager. Later pages only
                            // notify that adapter.
                            if(page==1||fensiListAdapter==null){
                                fensiListAdapter=new FensiListAdapter(listBeans);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                recyclerView.setAdapter(fensiListAdapter);
                            }else{
                                fensiListAdapter.notifyDataSetChanged();
                            }

                            // A page shorter than the 10 requested is taken as the last one. 4
                            // items stops load-more, while exactly 10 leaves it on; the next page,
                            // if it comes back empty, stops it then.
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
