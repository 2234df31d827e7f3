/*
 * Shows the songs read from the local AudioInfoDB's recent list in a RecyclerView. A tap on a row
 * child plays that song through SongListActivity.playAudio. The list is read once in loadData, and
 * the click handler indexes the same audioInfos list that was passed to the adapter, so positions
 * line up with the rows.
 */
package com.bz.huaying.music.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.LatelyAdapter;
import com.bz.huaying.music.db.AudioInfoDB;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.ui.BaseActivity;

import java.util.List;

/**
 * 最近播放：播放器记下的歌曲，最近的在前；点一首就播放
 */
public class LatelyPlayActivity extends BaseActivity {

    ImageView img_back;
    RecyclerView recyclerView;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_lately_play;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData(boolean isSdCard) {
        // The list is loaded each time loadData runs; the adapter and click handler are rebuilt
        // around the new list.
        List<AudioInfo> audioInfos = AudioInfoDB.getAudioInfoDB(this).getRecentAudioInfos();
        LatelyAdapter latelyAdapter = new LatelyAdapter(audioInfos);
        recyclerView.setAdapter(latelyAdapter);
        // Only item child clicks are handled; position indexes audioInfos directly.
        latelyAdapter.setOnItemChildClickListener((adapter, view, position) ->
                SongListActivity.playAudio(this, audioInfos.get(position)));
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
        if (v.getId() == R.id.img_back) {
            finishActivity();
        }
    }
}
