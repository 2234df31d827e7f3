/*
 * Shows a paged list of comments for one item, whose id and type come from the launching intent,
 * under a header filled from other intent extras, and lets the user post a new comment. initViews
 * reads the extras, wires pull-to-refresh and load-more to postPingLunList, and fires the first
 * request. Each response either replaces or appends to listBeans, which the adapter holds. The
 * page field is shared by the refresh, load-more and post paths. It must be set before
 * postPingLunList is called, because the request reads it and the response checks it again to
 * choose between replacing and appending.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.JingXuanAdapter;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.SelectedListBean;
import com.bz.huaying.music.bean.TuiJianDetailBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.bz.huaying.music.utils.RefreshPageUtil;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedCommentsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as c_id and type with every list and post request; the empty-string concatenation there
     * turns a missing extra into the text "null".
     */
    private String id;
    private String type;
    /**
     * 1-based page of the comment list; every path that changes it calls postPingLunList right
     * after.
     */
    int page = 1;
    String music_name;
    String singer_name;
    String content_url;
    ImageView img_back;
    //顶部图片
    QMUIRadiusImageView img_songs;
    TextView text_title;
    TextView text_songer_name;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with jingXuanAdapter; it is cleared and refilled in place, so the
     * adapter sees each change after notifyDataSetChanged or rebinding.
     */
    List<SelectedListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    JingXuanAdapter jingXuanAdapter;
    EditText edt_speak;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        music_name = getIntent().getStringExtra("music_name");
        singer_name = getIntent().getStringExtra("singer_name");
        content_url = getIntent().getStringExtra("content_url");
        Glide.with(getApplicationContext()).load(content_url).into(img_songs);
        // Prefixing with an empty string shows a missing extra as the text "null".
        text_title.setText("" + music_name);
        text_songer_name.setText("" + singer_name);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is moved before the call because postPingLunList reads it when building the
                // request.
                page++;
                postPingLunList();
            }

            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes the response clear listBeans and attach a fresh adapter.
                page = 1;
                postPingLunList();
            }

        });
        edt_speak.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是“发送”键*/
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Whitespace-only input trims to empty and is rejected with a toast, so
                    // nothing is posted.
                    String input = v.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showToast("请输入评论内容");
                        return false;
                    }
                    postPingLun(input);
                    return true;
                }
                return false;
            }

        });
        // First load, with page still at its initial 1.
        postPingLunList();
    }

    /**
     * Requests one page of up to 10 comments for (type, id) and merges it into listBeans. On code
     * 0 with page 1 it ends the refresh animation, clears the list and attaches a new adapter; on
     * later pages it ends the load-more animation and appends. A page with fewer than 10 entries
     * ends loading: page 2 returning 4 items appends them and disables further load-more.
     */
    public void postPingLunList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("c_id", "" + id);
        params.put("page", "" + page);
        // This limit must match the size check further down, which treats a short page as the last
        // one.
        params.put("limit", "" + 10);
        postData("/api/comment/commentList", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                SelectedListBean selectedListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SelectedListBean.class);
                if (selectedListBean.getCode() == 0) {
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        listBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    listBeans.addAll(selectedListBean.getData().getList());
                    // A new adapter is also built when none exists yet, which covers a later page
                    // arriving after the first page was refused.
                    if (page == 1 || jingXuanAdapter == null) {
                        jingXuanAdapter = new JingXuanAdapter(listBeans);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(jingXuanAdapter);
                    } else {
                        jingXuanAdapter.notifyDataSetChanged();
                    }
                    // Measured on the returned page, not the total: a page of exactly 10 leaves
                    // load-more on, and the next request may come back empty.
                    if (selectedListBean.getData().getList().size() < 10) {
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
     * Fills the header from the song-list detail for id: the cover into img_songs, the owner's
     * nick name as title and the first song's singer as subtitle, replacing what initViews set
     * from the extras.
     */
    public void postDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        postData("/api/song/songlistDetail", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                TuiJianDetailBean tuiJianDetailBean = new GsonUtils().gsonToBean(response.body().toString(), TuiJianDetailBean.class);
                if (tuiJianDetailBean.getCode() == 0) {
                    String cover = tuiJianDetailBean.getData().getInfo().getCover();
                    Glide.with(getApplicationContext()).load(cover).into(img_songs);
                    String nick_name = tuiJianDetailBean.getData().getInfo().getUser_info().getNick_name();
                    text_title.setText("" + nick_name);
                    String singers_name = tuiJianDetailBean.getData().getInfo().getSongs().get(0).getSingers_name();
                    text_songer_name.setText("" + singers_name);
                }
            }
        });
    }

    //  添加评论的接口
    public void postPingLun(String input) {
        // Sends the trimmed text with the same type and c_id the list request uses, so the new
        // comment belongs to the list on screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "" + input);
        params.put("type", "" + type);
        params.put("c_id", "" + id);
        postData("/api/user_comment/addComment", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MsgBean msgBean = new GsonUtils().gsonToBean(response.body().toString(), MsgBean.class);
                if (msgBean.getCode() == 0) {
                    // On code 0 the list is requested again from page 1, where the new comment
                    // appears.
                    page = 1;
                    postPingLunList();
                }
            }
        });
    }

    @Override
    protected void loadData(boolean isFastData) {

    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_selected_comments;
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; its click listener is attached in
        // SelectedCommentsActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }
}
