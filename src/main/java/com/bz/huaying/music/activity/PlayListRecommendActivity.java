/*
 * Singer browsing screen with three filter rows and a paged, pull-to-refresh singer list.
 * postSongsType fetches the area and style options and fills the first and third grids, while
 * loadData fills the sex grid locally. Each filter tap stores its value in area, sex or tag,
 * resets page to 1 and calls postSongerList. postSongerList sends the page, a limit of 10 and the
 * three filters; it replaces the list on page 1 and appends on later pages. Follow taps go through
 * toguanzhu, which flips is_care on the matching row after a zero result code and redraws that
 * row.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HorizontalGridView6;
import com.bz.huaying.music.adapter.SongerListAdapter;
import com.bz.huaying.music.adapter.TypeCountryAdapter;
import com.bz.huaying.music.adapter.TypeFengAdapter;
import com.bz.huaying.music.adapter.TypeSexAdapter;
import com.bz.huaying.music.bean.MsgBean;
import com.bz.huaying.music.bean.SongerListBean;
import com.bz.huaying.music.bean.SongsTypeBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐歌手
 */
public class PlayListRecommendActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;

    /**
     * Three filter grids: hgridview for area, hgridview2 for sex and hgridview3 for style tags.
     */
    HorizontalGridView6 hgridview;
    HorizontalGridView6 hgridview2;
    HorizontalGridView6 hgridview3;

    RecyclerView sy_recycle;
    SmartRefreshLayout refreshLayout;

    TypeCountryAdapter typeCountryAdapter;
    TypeSexAdapter typeSexAdapter;
    TypeFengAdapter typeFengAdapter;
    /**
     * Option lists for the area and tag grids; index 0 holds an added 全部 entry with an empty id,
     * so grid positions map straight onto list indexes.
     */
    List<SongsTypeBean.DataBean.AreaBean> areaBeans = new ArrayList<>();
    List<SongsTypeBean.DataBean.TagsBean> tagsBeans = new ArrayList<>();
    List<String> list_sex = new ArrayList<>();

    /**
     * Shared paging and filter state read by postSongerList; an empty string means no filter, and
     * page returns to 1 on any refresh or filter change.
     */
    int page = 1;
    String area = "";
    String sex = "";
    String tag = "";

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
        return R.layout.activity_play_list_recommend;
    }

    @Override
    protected void loadData(boolean isReload) {
        postSongsType();

        // The sex options are fixed on the client; position 0 means all and the other positions
        // are sent as their index.
        list_sex.add("全部");
        list_sex.add("男");
        list_sex.add("女");
        list_sex.add("组合");
        typeSexAdapter = new TypeSexAdapter(getApplicationContext(), list_sex);
        hgridview2.setHorizontalGridView(list_sex.size(), hgridview2);
        typeSexAdapter.setCheckposition(0);
        hgridview2.setAdapter(typeSexAdapter);
        typeSexAdapter.notifyDataSetChanged();

        // Example: tapping 女 at position 2 sets sex to "2"; tapping 全部 at position 0 sets it back
        // to empty.
        hgridview2.setOnItemClickListener(((parent, view, position, id) -> {
            if (position == 0) {
                sex = "";
            } else {
                sex = position + "";
            }
            typeSexAdapter.setCheckposition(position);
            typeSexAdapter.notifyDataSetChanged();
            page = 1;
            postSongerList();
        }));


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons over a light background;
        // it takes effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 状态栏变亮色主题

        // Load-more advances page and keeps the current filters; refresh restarts at page 1, which
        // makes postSongerList clear the list before adding.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                postSongerList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                postSongerList();
            }
        });

        hgridview.setOnItemClickListener(((parent, view, position, id) -> {
            // Position 0 is the added 全部 entry, whose empty id removes the area filter; the
            // checked mark moves to the tapped item before the list reloads.
            area = areaBeans.get(position).getId() + "";
            typeCountryAdapter.setCheckposition(position);
            typeCountryAdapter.notifyDataSetChanged();
            page = 1;
            postSongerList();
        }));

        hgridview3.setOnItemClickListener(((parent, view, position, id) -> {
            tag = tagsBeans.get(position).getId() + "";
            typeFengAdapter.setCheckposition(position);
            typeFengAdapter.notifyDataSetChanged();
            page = 1;
            postSongerList();
        }));

        // The first list request goes out with page 1 and all three filters empty.
        postSongerList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;

        }
    }

    /**
     * Sends no parameters; on code 0 both option grids are built, each with the 全部 entry placed
     * ahead of the server's items and checked at position 0.
     */
    public void postSongsType() {
        HashMap<String, String> params = new HashMap<>();
        postData("/api/singer/singerOption", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                SongsTypeBean songsTypeBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SongsTypeBean.class);
                if (songsTypeBean.getCode() == 0) {
                    SongsTypeBean.DataBean.AreaBean areaBean = new SongsTypeBean.DataBean.AreaBean();
                    areaBeans.add(areaBean);
                    areaBeans.get(0).setName("全部");
                    areaBeans.get(0).setId("");
                    areaBeans.addAll(songsTypeBean.getData().getArea());
                    typeCountryAdapter = new TypeCountryAdapter(getApplicationContext(), areaBeans);
                    // The grid is sized from the item count, including the added entry, before the
                    // adapter is attached.
                    hgridview.setHorizontalGridView(areaBeans.size(), hgridview);
                    typeCountryAdapter.setCheckposition(0);
                    hgridview.setAdapter(typeCountryAdapter);
                    typeCountryAdapter.notifyDataSetChanged();

                    SongsTypeBean.DataBean.TagsBean tagsBean = new SongsTypeBean.DataBean.TagsBean();
                    tagsBeans.add(tagsBean);
                    tagsBeans.get(0).setName("全部");
                    tagsBeans.get(0).setId("");
                    tagsBeans.addAll(songsTypeBean.getData().getTags());
                    typeFengAdapter = new TypeFengAdapter(getApplicationContext(), tagsBeans);
                    hgridview3.setHorizontalGridView(tagsBeans.size(), hgridview3);
                    typeFengAdapter.setCheckposition(0);
                    hgridview3.setAdapter(typeFengAdapter);
                    typeFengAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * The same list object is handed to SongerListAdapter, so appending to it and then notifying
     * updates the view.
     */
    SongerListAdapter songerListAdapter;
    List<SongerListBean.DataBean.ListBean> listBeans = new ArrayList<>();


    /**
     * Filters are sent as strings, empty meaning unfiltered; the limit is fixed at 10 and must
     * match the size check after the response.
     */
    public void postSongerList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("area", area + "");
        params.put("sex", sex + "");
        params.put("tag", tag + "");
        postData("/api/singer/singerList", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                SongerListBean songerListBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SongerListBean.class);
                if (songerListBean.getCode() == 0) {
                    // Page 1 ends the refresh animation and clears the old rows before adding;
                    // later pages end the load-more animation and append.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        listBeans.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    listBeans.addAll(songerListBean.getData().getList());
                    // A new adapter and layout manager are set only for page 1; later pages only
                    // notify the existing adapter, which a page-1 response must already have
                    // created.
                    if (page == 1) {
                        songerListAdapter = new SongerListAdapter(listBeans);
                        sy_recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        sy_recycle.setAdapter(songerListAdapter);
                    } else {
                        songerListAdapter.notifyDataSetChanged();
                    }
                    songerListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.lin_guanzhu:
                                String guanzhu_id = listBeans.get(position).getId() + "";
                                // A followed singer (is_care 1) sends type 2 to unfollow; any
                                // other value sends type 1 to follow. The row position is passed
                                // along so the reply can update that row.
                                int guanzhu_type = listBeans.get(position).getIs_care() == 1 ? 2 : 1;
                                toguanzhu(guanzhu_id, guanzhu_type + "", position);
                                break;
                            case R.id.rel_songer_detail:
                                String songer_id = listBeans.get(position).getId() + "";
                                startActivity(new Intent(getApplicationContext(), SongerIndexActivity.class).putExtra("songer_id", songer_id));
                                break;
                        }
                    });
                    // A page shorter than the limit means there are no more rows. Example: with a
                    // limit of 10, a third page of 4 singers turns off further load-more.
                    if (songerListBean.getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    //关注取关
    public void toguanzhu(String id, String type, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id + "");
        params.put("type", type);
        postData("/api/user_care/singerCare", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {

                MsgBean msgbean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MsgBean.class);
                ToastUtils.showToast(msgbean.getMsg());
                if (msgbean.getCode() == 0) {
                    // Type 2 was an unfollow, so is_care becomes 0; type 1 sets it to 1, and only
                    // that one row is redrawn.
                    if (type.equals("2")) {
                        listBeans.get(pos).setIs_care(0);
                    } else {
                        listBeans.get(pos).setIs_care(1);
                    }
                    songerListAdapter.notifyItemChanged(pos);
                }
            }
        });
    }


}
