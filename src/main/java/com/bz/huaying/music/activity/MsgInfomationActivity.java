/*
 * Paged list of the user's messages, 10 per request. page is shared state: onRefresh resets it to
 * 1, onLoadMore increments it, and both then call postMsgList. The response handler reads page to
 * decide whether to replace the rows or append to them. listBeans is the adapter's backing list,
 * so it is changed in place and followed by notifyDataSetChanged.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.MsgListBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息中心：我的消息，每页 10 条
 */
public class MsgInfomationActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page of the next request. The callback reads it again when the response arrives,
     * so the replace-or-append branch follows its value at that moment.
     */
    int page = 1;
    List<MsgListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Created at field initialization over listBeans, which must therefore be modified in place
     * and never reassigned. Prefixing "" turns every value into text, including a null into
     * "null".
     */
    BaseQuickAdapter<MsgListBean.DataBean.ListBean, BaseViewHolder> msgAdapter =
            new BaseQuickAdapter<MsgListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_msg_list, listBeans) {
                @Override
                protected void convert(BaseViewHolder helper, MsgListBean.DataBean.ListBean item) {
                    helper.setText(R.id.text_title, "" + item.getTitle());
                    helper.setText(R.id.text_content, "" + item.getContent());
                    helper.setText(R.id.text_time, "" + item.getCreate_time());
                }
            };

    @Override
    protected int setContentViewId() {
        return R.layout.activity_msg_infomation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views here are looked up with findViewById, so refreshLayout is set before any refresh
        // callback can reach it.
        findViewById(R.id.img_back).setOnClickListener(v -> finishActivity());
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(msgAdapter);
    }

    @Override
    protected void loadData(boolean isSdCard) {
        postMsgList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        postMsgList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        postMsgList();
    }

    private void postMsgList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "10");
        postData("/api/user/msgList", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), MsgListBean.class);
                if (bean.getCode() == 0) {
                    // Page 1 ends the pull-to-refresh and drops the old rows before adding; later
                    // pages end the load-more and append.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        listBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    listBeans.addAll(bean.getData().getList());
                    msgAdapter.notifyDataSetChanged();
                    // For example, if 7 items come back for limit 10, load-more is switched off.
                    // Exactly 10 leaves it on, so the next request may return an empty page, which
                    // then switches it off.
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
