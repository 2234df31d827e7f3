/*
 * Shows a ranking screen with three song-list sections, each filled by its own POST to
 * /api/song/songlist_c that differs only in class_id: 1 fills the horizontal grid, 2 the
 * single-column list and 3 the three-column grid. loadData starts all three requests back to back
 * without waiting, so their responses may arrive in any order. Each callback touches only its own
 * list, adapter and view, except songListBean, which all three overwrite. Tapping an item in
 * either RecyclerView opens DailyRecommendActivity for that item. The companion binding class
 * fills the view fields and routes the back button to onClick.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.View.HorizontalGridView3;
import com.bz.huaying.music.adapter.PaiHangListAdapter;
import com.bz.huaying.music.adapter.PaiHangTuiJianAdapter;
import com.bz.huaying.music.adapter.PaiHangdfListAdapter;
import com.bz.huaying.music.bean.SongListBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaiHangActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recyclerView)
    RecyclerView sy_recycle;
    @BindView(R.id.recyclerView_df)
    RecyclerView recyclerView;
    @BindView(R.id.hgridview3)
    HorizontalGridView3 hgridview;

    PaiHangListAdapter paiHangListAdapter;
    PaiHangdfListAdapter phdf_Adapter;
    /**
     * All three response callbacks share this field. Each reads it only right after assigning it,
     * so it ends up holding whichever response was parsed last.
     */
    SongListBean songListBean;
    /**
     * cateBeans feeds the horizontal grid (class_id 1), cateBeans2 the single-column list
     * (class_id 2) and cateBeans3 the three-column grid (class_id 3). Each is cleared before being
     * refilled, so a reload replaces the items rather than appending to them.
     */
    List<SongListBean.DataBean.ListBean> cateBeans = new ArrayList<>();
    List<SongListBean.DataBean.ListBean> cateBeans2 = new ArrayList<>();
    List<SongListBean.DataBean.ListBean> cateBeans3 = new ArrayList<>();
    PaiHangTuiJianAdapter phAdapter;


    int page = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_pai_hang;
    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData(boolean isRefresh) {
        postphtuijian();
        postdianfeng();
        postIndexFenlei();
    }

    //热门推荐
    public void postphtuijian() {
        HashMap<String, String> param = new HashMap<>();
        param.put("class_id", "1");
        postData("/api/song/songlist_c", param, new StringCallbackDialog(PaiHangActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                songListBean = new GsonUtils().gsonToBean(response.body().toString(), SongListBean.class);
                // Clearing first keeps the list in step with the latest response when loadData
                // runs more than once.
                cateBeans.clear();
                cateBeans.addAll(songListBean.getData().getList());
                // A new adapter is built on every response and wraps the same cateBeans instance
                // that the click-free grid displays.
                phAdapter = new PaiHangTuiJianAdapter(getApplicationContext(), cateBeans);
                // The item count is handed to the grid before the adapter is attached, so the
                // count must already reflect the new data.
                hgridview.setHorizontalGridView(cateBeans.size(), hgridview);       ///  固定或者自适应
                hgridview.setAdapter(phAdapter);
                phAdapter.notifyDataSetChanged();
            }
        });
    }

    //分类
    public void postIndexFenlei() {
        HashMap<String, String> param = new HashMap<>();
        param.put("class_id", "3");
        postData("/api/song/songlist_c", param, new StringCallbackDialog(PaiHangActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                songListBean = new GsonUtils().gsonToBean(response.body().toString(), SongListBean.class);

                cateBeans3.clear();
                cateBeans3.addAll(songListBean.getData().getList());
                paiHangListAdapter = new PaiHangListAdapter(cateBeans3);
                // A span count of 3 lays the category items out as a three-column grid.
                sy_recycle.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                sy_recycle.setAdapter(paiHangListAdapter);

                // Only clicks on the child view rl_playlist are handled. The position indexes
                // cateBeans3, the same list the adapter shows. For example, tapping the third tile
                // sends the id and name of cateBeans3.get(2).
                paiHangListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.rl_playlist:
                            // Concatenating with "" turns the id into a String, so the extra is
                            // stored as a String.
                            String listid = "" + cateBeans3.get(position).getId();
                            String listname = cateBeans3.get(position).getName();
                            // The title and type_id extras come from the tapped item, and type is
                            // fixed at "1".
                            startActivity(new Intent(getApplicationContext(), DailyRecommendActivity.class).putExtra("type", "1").putExtra("type_id", listid).putExtra("title", listname));
                            break;
                    }
                });
            }
        });
    }

    //巅峰排行榜
    public void postdianfeng() {
        HashMap<String, String> param = new HashMap<>();
        param.put("class_id", "2");
        postData("/api/song/songlist_c", param, new StringCallbackDialog(PaiHangActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                songListBean = new GsonUtils().gsonToBean(response.body().toString(), SongListBean.class);
                cateBeans2.clear();
                cateBeans2.addAll(songListBean.getData().getList());
                phdf_Adapter = new PaiHangdfListAdapter(cateBeans2);
                // A span count of 1 makes the grid behave as a plain vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                recyclerView.setAdapter(phdf_Adapter);

                // This mirrors the category click handling but listens for lin_df_ph and indexes
                // cateBeans2. It launches the same screen with the same extras.
                phdf_Adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.lin_df_ph:
                            String listid = "" + cateBeans2.get(position).getId();
                            String listname = cateBeans2.get(position).getName();
                            startActivity(new Intent(getApplicationContext(), DailyRecommendActivity.class).putExtra("type", "1").putExtra("type_id", listid).putExtra("title", listname));
                            break;
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener by the binding class.
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
        }
    }
}
