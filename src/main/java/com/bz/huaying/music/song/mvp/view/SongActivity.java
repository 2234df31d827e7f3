/*
 * Now-playing screen that mirrors the player state kept in HPApplication and controls the player
 * service only through broadcasts. Every audio broadcast calls updatePlayer, and loadData calls it
 * once at start. updatePlayer redraws the song info only when the hash differs from mShowHash,
 * then syncs the play button, the rotating record and the progress. Lyrics are fetched only while
 * the lyric view is visible, and mLyricHash keeps one song's lyrics from being requested twice.
 * mTracking keeps broadcasts from moving the seek bar while the user drags it.
 */
package com.bz.huaying.music.song.mvp.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.R;
import com.bz.huaying.music.adapter.MainPopPlayListAdapter;
import com.bz.huaying.music.api.ApiClient;
import com.bz.huaying.music.libs.download.DownloadTask;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.receiver.AudioBroadcastReceiver;
import com.bz.huaying.music.ui.BaseActivity;
import com.bz.huaying.music.utils.BlurTransformation;
import com.bz.huaying.music.utils.MediaUtil;
import com.bz.huaying.music.widget.LinearLayoutRecyclerView;
import com.bz.huaying.music.widget.LyricView;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 正在播放界面（各处打开的歌词界面）：转动的封面唱片和模糊背景、播放控制、进度、播放模式、喜欢、滚动歌词；
 * 界面跟随播放服务的状态广播，关闭时返回结果码 1，打开它的界面据此把播放栏升回
 */
public class SongActivity extends BaseActivity {

    CircleImageView ivRecord;
    ImageView ivLike;
    TextView tvPastTime;
    TextView tvTotalTime;
    AppCompatSeekBar seekBar;
    ImageView ivPlay;
    ImageView ivBg;
    ImageView ivPlayMode;
    LinearLayout llInfo;
    LyricView lrc;
    private TextView tvSongName;
    private TextView tvSinger;

    private AudioBroadcastReceiver mAudioBroadcastReceiver;
    private ObjectAnimator mRecordAnimator;
    /**
     * 界面上显示的歌曲、已加载歌词的歌曲
     */
    private String mShowHash = "";
    /**
     * mShowHash decides when showSong runs. mLyricHash is set before the lyric request starts and
     * cleared on error so a later call can retry.
     */
    private String mLyricHash = "";
    /**
     * 正在拖动进度条
     */
    private boolean mTracking;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_song;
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
        tvSongName = findViewById(R.id.tv_songname);
        tvSinger = findViewById(R.id.tv_singer);
        // One full turn every 20000 ms, repeating forever at constant speed. Pausing and resuming
        // keeps the current angle instead of jumping back to 0.
        mRecordAnimator = ObjectAnimator.ofFloat(ivRecord, "rotation", 0f, 360f);
        mRecordAnimator.setDuration(20000);
        mRecordAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRecordAnimator.setInterpolator(new LinearInterpolator());
        // Shows the mode already stored in HPApplication.
        showPlayModel(mHPApplication.getPlayModel());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires both for user drags and for setProgress from updatePlayer, so the elapsed
                // label follows either.
                tvPastTime.setText(MediaUtil.parseTimeToString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                // Writes the new position into the shared message, moves the lyrics at once, then
                // asks the service to seek. Without a current message the drag is dropped.
                AudioMessage msg = mHPApplication.getCurAudioMessage();
                if (msg != null) {
                    // 暂停时服务只记下进度，继续播放时从这里开始
                    msg.setPlayProgress(seekBar.getProgress());
                    lrc.setCurrentTime(seekBar.getProgress());
                    sendPlayerBroadcast("com.zlm.hp.seekto.music", msg);
                }
            }
        });
        // Registered on the application context, and onDestroy unregisters on that same context.
        mAudioBroadcastReceiver = new AudioBroadcastReceiver(getApplicationContext(), mHPApplication);
        mAudioBroadcastReceiver.setAudioReceiverListener((context, intent) -> updatePlayer());
        mAudioBroadcastReceiver.registerReceiver(getApplicationContext());
    }

    @Override
    protected void loadData(boolean isSdCard) {
        updatePlayer();
    }

    /**
     * 按 HPApplication 里的播放状态刷新界面：换了歌就重新显示歌曲，再更新播放按钮、唱片转动和进度
     */
    private void updatePlayer() {
        // On repeated broadcasts for the same song this skips reloading covers, duration and
        // lyrics.
        AudioInfo info = mHPApplication.getCurAudioInfo();
        if (info != null && !info.getHash().equals(mShowHash)) {
            showSong(info);
        }
        boolean playing = isPlaying();
        ivPlay.setImageResource(playing ? R.drawable.music_ico_pause : R.drawable.home_dq_bof);
        // The animator is paused rather than cancelled so resume continues from the current angle.
        // isStarted separates the first start from later resumes.
        if (!playing) {
            mRecordAnimator.pause();
        } else if (mRecordAnimator.isStarted()) {
            mRecordAnimator.resume();
        } else {
            mRecordAnimator.start();
        }
        AudioMessage msg = mHPApplication.getCurAudioMessage();
        if (msg != null && !mTracking) {
            // Progress is cast to int for the seek bar, whose max was set from the song duration
            // in showSong.
            seekBar.setProgress((int) msg.getPlayProgress());
            lrc.setCurrentTime(msg.getPlayProgress());
        }
    }

    /**
     * 正在播放或正在载入（载入完就播放）
     */
    private boolean isPlaying() {
        // Only statuses 0 and 3 count. Every other status, including unknown ones, shows the play
        // icon and stops the record.
        return mHPApplication.getPlayStatus() == 0 || mHPApplication.getPlayStatus() == 3;
    }

    /**
     * Sets the displayed hash first, then the texts, the plain and blurred cover (radius 25), the
     * seek range and the like heart. Lyrics load here only if the lyric view is already visible;
     * otherwise they wait until onClick shows it.
     */
    private void showSong(AudioInfo info) {
        mShowHash = info.getHash();
        tvSongName.setText(info.getSongName());
        tvSinger.setText(info.getSingerName());
        Glide.with(this).load(info.getCoverimg()).into(ivRecord);
        Glide.with(this).load(info.getCoverimg()).apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 25))).into(ivBg);
        // The duration is cast to int, in the same unit as the play progress the seek bar
        // receives.
        seekBar.setMax((int) info.getDuration());
        tvTotalTime.setText(MediaUtil.parseTimeToString((int) info.getDuration()));
        ivLike.setImageResource(info.getIslike() == 1 ? R.drawable.ico_dz_2 : R.drawable.ico_dz);
        if (lrc.getVisibility() == View.VISIBLE) {
            loadLyric(info);
        }
    }

    private void loadLyric(AudioInfo info) {
        // Lyrics already requested for this hash are kept, so hiding and showing the lyric view
        // does not refetch.
        if (info.getHash().equals(mLyricHash)) {
            return;
        }
        mLyricHash = info.getHash();
        // Clears the previous song's lyrics at once so they never show under the new song while
        // the request runs.
        lrc.setLyric(null);
        ApiClient.getApiService().getLyric(info.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            // The user may have moved to another song before the response arrives, so a stale
            // response is dropped. A nonzero code leaves the lyrics empty while mLyricHash stays
            // set.
            if (info.getHash().equals(mLyricHash) && bean.getCode() == 0) {
                lrc.setLyric(bean.getData().getLyric_content());
                AudioMessage msg = mHPApplication.getCurAudioMessage();
                // Jumps to the current position, since progress broadcasts may have arrived before
                // the lyrics did.
                lrc.setCurrentTime(msg == null ? 0 : msg.getPlayProgress());
            }
        }, e -> mLyricHash = "");
    }

    /**
     * 0 顺序播放，1 随机播放，3 单曲播放
     */
    private void showPlayModel(int playModel) {
        // Any mode other than 0 and 1 shows the single-song icon.
        ivPlayMode.setImageResource(playModel == 0 ? R.drawable.ico_mode_all : playModel == 1 ? R.drawable.ico_mode_random : R.drawable.ico_mode_single);
    }

    /**
     * The optional message travels under the extra key the service reads.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach receivers in stopped packages.
     */
    private void sendPlayerBroadcast(String action, AudioMessage msg) {
        Intent intent = new Intent(action);
        if (msg != null) {
            intent.putExtra("com.zlm.hp.am.key", msg);
        }
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
    }

    public void onClick(View view) {
        AudioInfo info = mHPApplication.getCurAudioInfo();
        switch (view.getId()) {
            case R.id.iv_play:
                // 暂停中、停止时都由 resume 从当前消息的进度开始播放
                sendPlayerBroadcast(isPlaying() ? "com.zlm.hp.pause.music" : "com.zlm.hp.resume.music", null);
                break;
            case R.id.iv_pre:
                sendPlayerBroadcast("com.zlm.hp.pre.music", null);
                break;
            case R.id.iv_next:
                sendPlayerBroadcast("com.zlm.hp.next.music", null);
                break;
            case R.id.iv_play_mode:
                // Cycles 0 → 1 → 3 → 0. Any other stored value goes to 0.
                int playModel = mHPApplication.getPlayModel() == 0 ? 1 : mHPApplication.getPlayModel() == 1 ? 3 : 0;
                mHPApplication.setPlayModel(playModel);
                showPlayModel(playModel);
                showMessage(playModel == 0 ? "顺序播放" : playModel == 1 ? "随机播放" : "单曲播放");
                break;
            case R.id.rl_center:
            case R.id.lrc:
                // Showing the lyrics hides the record and info with INVISIBLE, so their space is
                // kept; hiding the lyrics uses GONE.
                boolean showLyric = lrc.getVisibility() != View.VISIBLE;
                lrc.setVisibility(showLyric ? View.VISIBLE : View.GONE);
                ivRecord.setVisibility(showLyric ? View.INVISIBLE : View.VISIBLE);
                llInfo.setVisibility(showLyric ? View.INVISIBLE : View.VISIBLE);
                if (showLyric && info != null) {
                    loadLyric(info);
                }
                break;
            case R.id.iv_list:
                // Passes the current song, possibly null, so the adapter can find its row.
                showPlayList(info);
                break;
            case R.id.iv_like:
                if (info != null) {
                    like(info);
                }
                break;
            case R.id.iv_comment:
                if (info != null) {
                    startActivity(new Intent(this, CommentActivity.class).putExtra("id", info.getId()).putExtra("cover", info.getCoverimg())
                            .putExtra("name", info.getSongName()).putExtra("artist", info.getSingerName()));
                }
                break;
            case R.id.iv_info:
                if (info != null) {
                    startActivity(new Intent(this, SongDetailActivity.class).putExtra("audioInfo", info));
                }
                break;
            case R.id.iv_download:
                if (info != null) {
                    DownloadTask.start(this, info);
                    showMessage("开始下载");
                }
                break;
        }
    }

    /**
     * 喜欢/取消喜欢，服务器把歌曲加入或移出我喜欢的音乐
     */
    private void like(AudioInfo info) {
        // The server toggles the like, and the local state takes the returned islike instead of
        // flipping. The message is shown whatever the code.
        ApiClient.getApiService().likeMusice(info.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            showMessage(bean.getMsg());
            if (bean.getCode() == 0) {
                info.setIslike(bean.getData().getIslike());
                // info may no longer be the displayed song when the response arrives, so the heart
                // is redrawn only if it still is.
                if (info.getHash().equals(mShowHash)) {
                    ivLike.setImageResource(info.getIslike() == 1 ? R.drawable.ico_dz_2 : R.drawable.ico_dz);
                }
            }
        }, e -> showMessage("网络连接错误"));
    }

    /**
     * 当前播放列表，滚到正在播放的歌曲，点外面关闭
     */
    private void showPlayList(AudioInfo info) {
        LinearLayoutRecyclerView recyclerView = new LinearLayoutRecyclerView(this);
        recyclerView.setLinearLayoutManager(new LinearLayoutManager(this));
        MainPopPlayListAdapter adapter = new MainPopPlayListAdapter(mHPApplication, this, mHPApplication.getCurAudioInfos());
        recyclerView.setAdapter(adapter);
        // A negative position means the song was not found, and the list opens at the top.
        int position = adapter.getPlayIndexPosition(info);
        if (position >= 0) {
            recyclerView.moveToPosition(position);
        }
        // The title count comes from the same list the adapter shows.
        new AlertDialog.Builder(this).setTitle("播放列表(" + mHPApplication.getCurAudioInfos().size() + ")").setView(recyclerView).show();
    }

    @Override
    public void finish() {
        // Placed in finish so every way of closing, including back, returns result 1.
        setResult(1);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the infinitely repeating animator so it stops with the screen.
        mRecordAnimator.cancel();
        mAudioBroadcastReceiver.unregisterReceiver(getApplicationContext());
        super.onDestroy();
    }
}
