package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.R;
import com.bz.huaying.music.ui.BaseActivity;

/**
 * Shown after registration. It opens MainActivity 2000 ms after initViews, then finishes itself,
 * unless it is left before then.
 */
public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {

    Handler handler = new Handler();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The Handler is built on the main thread with the activity, so the runnable also runs
        // there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToActivity(MainActivity.class);
                finishActivity();
            }
        }, 2000);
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
    protected void loadData(boolean data) {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_register_success;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the 2000 ms are up drops the pending MainActivity start.
        handler.removeCallbacksAndMessages(null);
    }
}
