/*
 * Shows the user's points total and a paged list of point records. loadData requests the user info
 * and writes the integral value into text_jifen. initViews attaches refresh and load-more handlers
 * and requests page 1 of the list. Those handlers and postJiFenList share the page counter and
 * listBeans: a refresh resets page to 1 and the list, a load-more adds the next page, and a
 * refused or failed page is handed to RefreshPageUtil.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.JifenListAdapter;
import com.bz.huaying.music.bean.JiFenListBean;
import com.bz.huaying.music.bean.MemberMsgBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.RefreshPageUtil;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class JiFenMsgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_jifen)
    TextView text_jifen;
    @BindView(R.id.text_cz_money)
    TextView text_cz_money;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    JifenListAdapter jifenListAdapter;
    /**
     * The next page to request, starting at 1; onLoadMore increments it, onRefresh resets it, and
     * the error path replaces it with RefreshPageUtil's result.
     */
    int page = 1;
    /**
     * The single list object handed to the adapter, so each page's rows go into it and the adapter
     * sees them after a notify.
     */
    List<JiFenListBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ji_fen_msg;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Load-more raises page before requesting it; refresh resets page to 1, so the success
        // branch clears the old rows before adding new ones.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                postJiFenList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                postJiFenList();
            }
        });
        postJiFenList();
    }

    @Override
    protected void loadData(boolean isCache) {
        toMemberMsg();
    }

    /**
     * Posts an empty parameter map to the user-info endpoint; only a reply code of 0 updates
     * text_jifen, and any other code is ignored.
     */
    public void toMemberMsg() {
        postData("/api/user/userInfo", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MemberMsgBean memberMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),
                        MemberMsgBean.class);
                if (memberMsgBean.getCode() == 0) {
                    text_jifen.setText(memberMsgBean.getData().getIntegral() + "");
                }
            }
        });
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @OnClick({R.id.img_back, R.id.text_cz_money})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_cz_money:
                goToActivity(ChongZhiActivity.class);
                break;
            default:
                break;
        }
    }

    public void postJiFenList() {
        Map<String, String> params = new HashMap<>();
        // The page number and a fixed page size of 10 are sent as strings, because the parameter
        // map holds only strings.
        params.put("page", page + "");
        params.put("limit", "10");
        postData("/api/user/integralLog", params, new StringCallbackDialog(JiFenMsgActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                JiFenListBean jiFenListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(),
                        JiFenListBean.class);
                if (jiFenListBean.getCode() == 0) {

                    // Page 1 ends the refresh animation and empties listBeans so a refresh
                    // replaces the rows; any later page ends the load-more animation and keeps the
                    // rows already shown.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        listBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                    listBeans.addAll(jiFenListBean.getData().getList());
                    // Page 1, or the first answered page when page 1 failed, builds a fresh
                    // adapter over listBeans. Later pages only notify, because the adapter holds
                    // the same list object.
                    if (page == 1 || jifenListAdapter == null) {
                        jifenListAdapter = new JifenListAdapter(listBeans);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(jifenListAdapter);
                    } else {
                        jifenListAdapter.notifyDataSetChanged();
                    }
                    // Fewer than 10 rows means this was the last page; for example, 7 rows turn
                    // off further load-more. A full page of 10 leaves load-more on, even if the
                    // next page turns out to be empty.
                    if (jiFenListBean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A non-zero code goes through the same onError path as a network failure, so
                    // the refresh state and page number are handled the same way.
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
