/*
 * A fragment that lists the signed-in user's comments with pull-to-refresh and load-more. initData
 * fetches the user info first, and only a success stores member_id and requests the first page of
 * comments. Refresh resets the page counter to 1 and load-more raises it by one. Page 1 replaces
 * the shared list and builds a new adapter, while later pages append to the list and only notify
 * the adapter.
 */
package com.bz.huaying.music.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.PingLunAdapter;
import com.bz.huaying.music.base.BaseFragment;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.bean.PingLunListBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.utils.RefreshPageUtil;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AboutUsFragment extends BaseFragment {


    RecyclerView recycler_pl;
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built on this same list object, so clearing and filling it in place is what
     * the adapter shows after a notify.
     */
    List<PingLunListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    PingLunAdapter pingLunAdapter;

    /**
     * Filled from the user-info response, and sent as "id" with every comment request.
     */
    String member_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, and onError hands the failed page to
                // RefreshPageUtil so the same page can be asked for again.
                page++;
                myPingLun();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                myPingLun();

            }
        });
    }

    @Override
    public void initData() {
        toMemberMsg();
    }

    /**
     * 用户信息
     */
    public void toMemberMsg() {
        HashMap<String, String> map = new HashMap<>();
        postData("/api/user/userInfo", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean msgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MemberMsgBean.class);
                // A non-zero code leaves member_id unset and loads no comments.
                if (msgBean.getCode()==0){
                    member_id=msgBean.getData().getId()+"";
                    myPingLun();
                }

            }
        });
    }

    private void myPingLun() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", member_id);
        map.put("page", page + "");
        map.put("limit", "10");
        postData("/api/base_api/userComment", map, new StringCallbackDialog(getBaseActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                PingLunListBean pingLunListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), PingLunListBean.class);
                if (pingLunListBean.getCode() == 0) {
                    // Page 1 discards the old rows so a refresh never shows duplicates.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        listBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    listBeans.addAll(pingLunListBean.getData().getList());
                    // A refresh builds a fresh adapter and layout manager, while load-more keeps
                    // the current adapter so the scroll position stays.
                    if (page == 1) {
                        pingLunAdapter = new PingLunAdapter(listBeans);
                        recycler_pl.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                        recycler_pl.setAdapter(pingLunAdapter);
                    } else {
                        pingLunAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than the limit of 10 ends paging: for example, 7 rows on page
                    // 3 stop further load-more.
                    if (pingLunListBean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    // A non-zero server code goes through the same failure path as a network
                    // error, so the animation ends and the page counter is corrected.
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
