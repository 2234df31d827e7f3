/*
 * The main screen starts the audio service and then shows the first tab. Each radio button click
 * goes through onClick to showTab, which picks the page with the same index. fragments and
 * list_radio are paired by index, so both must list the four tabs in the same order.
 */
package com.bz.huaying.music;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.bz.huaying.music.fragment.FindFragment;
import com.bz.huaying.music.fragment.MyFragment;
import com.bz.huaying.music.fragment.MyMusicFragment;
import com.bz.huaying.music.fragment.VideoFragment;
import com.bz.huaying.music.service.AudioPlayerService;
import com.bz.huaying.music.ui.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 主界面：底部四个标签 发现 / 音乐 / 视频 / 我的。标签页用 add/show/hide 切换，
 * 各页在 onCreateAnimation 里加载数据；标签页打开的界面的结果由 FragmentActivity 交给它们
 */
public class MainActivity extends BaseActivity {

    List<RadioButton> list_radio;

    /**
     * One instance of each page is created with the activity and reused for every switch. The
     * order of this fixed-size list is the tab order.
     */
    private final List<Fragment> fragments = Arrays.asList(new FindFragment(), new MyMusicFragment(),
            new VideoFragment(), new MyFragment());

    @Override
    protected int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 各页只发播放广播，要有播放服务在运行
        mHPApplication.startService(new Intent(this, AudioPlayerService.class));
        showTab(0);
    }

    @Override
    protected void loadData(boolean isSdCard) {

    }

    @Override
    protected boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int setStatusBarParentView() {
        return 0;
    }

    public void onClick(View v) {
        // A view that is not in list_radio gives -1, so no button is checked and every added page
        // is hidden.
        showTab(list_radio.indexOf(v));
    }

    /**
     * 选中第 index 个标签：第一次显示时加入，其余的隐藏
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // list_radio needs at least as many buttons as there are pages, or get(i) throws.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            list_radio.get(i).setChecked(i == index);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_content, fragment);
                }
            } else if (fragment.isAdded()) {
                // Hidden pages stay added, so they keep their views and state for the next show.
                transaction.hide(fragment);
            }
        }
        // commit only schedules the transaction; it runs on a later main-thread pass, not inside
        // this call.
        transaction.commit();
    }
}
