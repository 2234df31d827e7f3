/*
 * Plays one video passed in the intent and shows its title and singer. Everything is set up in
 * initViews, so loadData has nothing to fetch. The VideoView follows the activity lifecycle: it
 * starts right after the URI is set, pauses in onPause and releases playback in onDestroy.
 */
package com.bz.huaying.music.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bz.huaying.music.R;
import com.bz.huaying.music.bean.VideoBean;
import com.bz.huaying.music.ui.BaseActivity;

/**
 * 播放一个视频（extra "listBean"）：整屏宽播放它的 link，下面是标题和歌手
 */
public class VideoPlayActivity extends BaseActivity {

    VideoView video_view;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        VideoBean.DataBean.ListBean listBean = (VideoBean.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        findViewById(R.id.img_back).setOnClickListener(v -> finishActivity());
        video_view = findViewById(R.id.video_view);
        ((TextView) findViewById(R.id.text_title)).setText("" + listBean.getTitle());
        // The singer line keeps its layout text when the bean has no singer object.
        if (listBean.getSinger() != null) {
            ((TextView) findViewById(R.id.text_singer)).setText(listBean.getSinger().getName());
        }
        // Attaching the MediaController before start gives the user play, pause and seek controls
        // on the video.
        video_view.setMediaController(new MediaController(this));
        video_view.setVideoURI(Uri.parse(listBean.getLink()));
        video_view.start();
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

    @Override
    protected void onPause() {
        super.onPause();
        video_view.pause();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback stops and releases the media player, so no decoding continues after the
        // screen closes.
        video_view.stopPlayback();
        super.onDestroy();
    }
}
