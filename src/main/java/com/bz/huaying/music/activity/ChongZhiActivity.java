/*
 * The screen shows price packages in a three-column grid and sends the chosen one to the payment
 * screen. loadData posts to the price endpoint and, on code 0, refills listBeans, the same list
 * object the adapter reads, then selects the first package. Item taps move the selection. The pay
 * button reads the selection back and opens PayJifenChongZhiActivity with that package's id as the
 * "type_id" string extra.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.ChongZhiAdapter;
import com.bz.huaying.music.bean.JiFenPriceBean;
import com.bz.huaying.music.callbck.StringCallbackDialog;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分充值：选一个积分套餐，再去支付
 */
public class ChongZhiActivity extends BaseActivity {

    RecyclerView recyclerView;
    ChongZhiAdapter chongZhiAdapter;
    /**
     * This list is handed to the adapter in initViews, so it must be changed in place, never
     * reassigned.
     */
    List<JiFenPriceBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_chong_zhi;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.img_back).setOnClickListener(v -> finishActivity());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        chongZhiAdapter = new ChongZhiAdapter(listBeans);
        recyclerView.setAdapter(chongZhiAdapter);
        chongZhiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // notifyDataSetChanged redraws every cell, so the old check mark clears too.
            chongZhiAdapter.setCheckposition(position);
            chongZhiAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.text_pay).setOnClickListener(v -> {
            int position = chongZhiAdapter.getCheckposition();
            // A position outside the list, such as any position while the list is still empty
            // before loading, does nothing.
            if (position >= 0 && position < listBeans.size()) {
                // "" + id turns the numeric id into a string; for example, 12 becomes "12".
                startActivity(new Intent(this, PayJifenChongZhiActivity.class).putExtra("type_id", "" + listBeans.get(position).getId()));
            }
        });
    }

    @Override
    protected void loadData(boolean isSdCard) {
        postData("/api/base_api/integralPrice", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                JiFenPriceBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), JiFenPriceBean.class);
                // Any other code leaves the list and the selection as they were.
                if (bean.getCode() == 0) {
                    listBeans.clear();
                    listBeans.addAll(bean.getData().getList());
                    // The first package is preselected, so paying at once uses position 0.
                    chongZhiAdapter.setCheckposition(0);
                    chongZhiAdapter.notifyDataSetChanged();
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
