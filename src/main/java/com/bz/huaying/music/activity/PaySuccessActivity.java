/*
 * Shows the payment success layout with no data loading, view setup or click handling; every
 * override returns a constant or does nothing.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.view.View;

import com.bz.huaying.music.R;
import com.bz.huaying.music.ui.BaseActivity;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int setContentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void loadData(boolean isRefresh) {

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
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Clicks are accepted but ignored, and nothing in this class registers it as a listener.
     */
    @Override
    public void onClick(View v) {
    }
}
