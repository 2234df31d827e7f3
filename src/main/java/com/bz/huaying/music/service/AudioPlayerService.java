/*
 * Plays one song at a time with a single MediaPlayer, driven by the six com.zlm.hp.*.music control
 * broadcasts. The play status in HPApplication is the shared state: load sets 3 while preparing,
 * start sets 0, pause sets 1, and errors, a missing song or the end of the list set 2. Preparing
 * is asynchronous, so whether a prepared song starts depends on the status at that moment. Each
 * change is announced with a broadcast that carries the application's current AudioMessage, and
 * while playing a 500 ms loop sends the progress.
 */
package com.bz.huaying.music.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.db.AudioInfoDB;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.receiver.BaseReceiver;
import com.bz.huaying.music.receiver.SystemReceiver;

import java.util.List;
import java.util.Random;

/**
 * 播放服务：收界面发来的播放、暂停、继续、上一首、下一首、拖动广播，用 MediaPlayer 播放，
 * 把播放状态写进 HPApplication 并广播 com.zlm.hp.service.* 给界面
 */
public class AudioPlayerService extends Service {

    private HPApplication mHPApplication;
    private MediaPlayer mMediaPlayer;
    /**
     * 播放器里载入的歌曲和它的消息（进度写在这里），以及它是否已准备好
     */
    private String mPlayHash;
    private AudioMessage mAudioMessage;
    private boolean mPrepared;
    private final Random mRandom = new Random();
    private final Handler mHandler = new Handler();

    /**
     * Reschedules itself only while the status stays 0. Pause, load and errors also remove it, so
     * a later start never runs two loops.
     */
    private final Runnable mPlayingRunnable = new Runnable() {

        @Override
        public void run() {
            if (mHPApplication.getPlayStatus() == 0) {
                mAudioMessage.setPlayProgress(mMediaPlayer.getCurrentPosition());
                send("com.zlm.hp.service.playing.music");
                mHandler.postDelayed(this, 500);
            }
        }
    };

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // May be null when the sender attached no message; play() handles that, and the seek
            // branch checks it.
            AudioMessage msg = (AudioMessage) intent.getSerializableExtra("com.zlm.hp.am.key");
            if (action.equals("com.zlm.hp.play.music")) {
                play(msg);
            } else if (action.equals("com.zlm.hp.resume.music")) {
                // Resume replays the application's current message, so playback continues from its
                // saved progress.
                play(mHPApplication.getCurAudioMessage());
            } else if (action.equals("com.zlm.hp.pause.music")) {
                pause();
            } else if (action.equals("com.zlm.hp.next.music")) {
                playNext(1, false);
            } else if (action.equals("com.zlm.hp.pre.music")) {
                playNext(-1, false);
            } else if (action.equals("com.zlm.hp.seekto.music") && mAudioMessage != null && msg != null) {
                // 暂停时只记下进度，继续播放时从这里开始
                mAudioMessage.setPlayProgress(msg.getPlayProgress());
                if (mHPApplication.getPlayStatus() == 0) {
                    mMediaPlayer.seekTo((int) msg.getPlayProgress());
                    send("com.zlm.hp.service.seekto.music");
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHPApplication = HPApplication.getInstance();
        mMediaPlayer = new MediaPlayer();
        // Runs when prepareAsync finishes. A pause during loading turns status 3 into 1, and the
        // prepared song then waits until play() resumes it.
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            // 载入时被暂停的歌，准备好后不开始
            if (mHPApplication.getPlayStatus() == 3) {
                start("com.zlm.hp.service.play.music");
            }
        });
        // A song that ends by itself moves on according to the play mode, as an automatic step.
        mMediaPlayer.setOnCompletionListener(mp -> playNext(1, true));
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener as well.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            playError();
            return true;
        });
        IntentFilter filter = new IntentFilter();
        // Builds com.zlm.hp.play.music, com.zlm.hp.resume.music and the rest, the actions handled
        // above.
        for (String action : new String[]{"play", "resume", "pause", "next", "pre", "seekto"}) {
            filter.addAction("com.zlm.hp." + action + ".music");
        }
        BaseReceiver.register(this, mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        mHandler.removeCallbacks(mPlayingRunnable);
        mMediaPlayer.release();
        // Status 2 tells the rest of the app that nothing is loaded any more.
        mHPApplication.setPlayStatus(2);
        super.onDestroy();
    }

    /**
     * 播放消息里的歌；它就是暂停中的当前歌曲时，从消息的进度继续播放
     */
    private void play(AudioMessage msg) {
        // A missing message or song falls back to the application's current song, so a bare play
        // broadcast replays it.
        if (msg == null) {
            msg = new AudioMessage();
        }
        if (msg.getAudioInfo() == null) {
            msg.setAudioInfo(mHPApplication.getCurAudioInfo());
        }
        AudioInfo audioInfo = msg.getAudioInfo();
        int playStatus = mHPApplication.getPlayStatus();
        if (audioInfo == null) {
            mHPApplication.setPlayStatus(2);
            send("com.zlm.hp.null.music");
        } else if (!audioInfo.getHash().equals(mPlayHash) || playStatus == 2) {
            load(msg);
        } else if (playStatus == 1 && mPrepared) {
            mMediaPlayer.seekTo((int) msg.getPlayProgress());
            mAudioMessage.setPlayProgress(msg.getPlayProgress());
            start("com.zlm.hp.service.resume.music");
        } else if (playStatus == 1) {
            mHPApplication.setPlayStatus(3);
        }
    }

    private void load(AudioMessage msg) {
        AudioInfo audioInfo = msg.getAudioInfo();
        // The old loop stops first, and reset() is needed before a new data source can be set.
        mHandler.removeCallbacks(mPlayingRunnable);
        mMediaPlayer.reset();
        mPrepared = false;
        mPlayHash = audioInfo.getHash();
        mAudioMessage = msg;
        mHPApplication.setCurAudioInfo(audioInfo);
        mHPApplication.setCurAudioMessage(msg);
        mHPApplication.setPlayIndexHashID(mPlayHash);
        // Must be set before prepareAsync, because the prepared listener starts the song only in
        // status 3.
        mHPApplication.setPlayStatus(3);
        send("com.zlm.hp.init.music");
        try {
            // Type 2 songs stream from their download URL; the others play their local file.
            mMediaPlayer.setDataSource(audioInfo.getType() == 2 ? audioInfo.getDownloadUrl() : audioInfo.getFilePath());
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            playError();
        }
    }

    /**
     * 开始播放，并记为最近播放
     */
    private void start(String action) {
        mMediaPlayer.start();
        AudioInfoDB.getAudioInfoDB(this).addRecentAudioInfo(mAudioMessage.getAudioInfo());
        mHPApplication.setPlayStatus(0);
        send(action);
        mHandler.post(mPlayingRunnable);
    }

    private void pause() {
        int playStatus = mHPApplication.getPlayStatus();
        // Playing: stop and save the exact position. Loading (3): only the status changes, so the
        // prepared listener will not start it. Paused or stopped: return without a broadcast.
        if (playStatus == 0) {
            mMediaPlayer.pause();
            mAudioMessage.setPlayProgress(mMediaPlayer.getCurrentPosition());
        } else if (playStatus != 3) {
            return;
        }
        mHandler.removeCallbacks(mPlayingRunnable);
        mHPApplication.setPlayStatus(1);
        send("com.zlm.hp.service.pause.music");
    }

    /**
     * 按播放模式换歌：step 1 下一首，-1 上一首；auto 表示一首歌自然播完。
     * 0 顺序播放：按列表顺序，最后一首播完就停下（按下一首键则回到第一首）；1 随机播放；3 单曲播放：播完重播这一首
     */
    private void playNext(int step, boolean auto) {
        List<AudioInfo> audioInfos = mHPApplication.getCurAudioInfos();
        int playModel = mHPApplication.getPlayModel();
        AudioInfo audioInfo;
        // Single mode repeats the song only when it ends by itself; the next and previous keys go
        // through the ordered branch. An empty list stops with a null broadcast.
        if (auto && playModel == 3) {
            audioInfo = mAudioMessage.getAudioInfo();
        } else if (audioInfos.isEmpty()) {
            audioInfo = null;
        } else if (playModel == 1) {
            // Random may pick the current song again.
            audioInfo = audioInfos.get(mRandom.nextInt(audioInfos.size()));
        } else {
            // Keeps the last position whose hash is the playing one; when none matches, index
            // stays -1, so next gives the first song.
            int index = -1;
            for (int i = 0; i < audioInfos.size(); i++) {
                if (mHPApplication.getPlayIndexHashID().equals(audioInfos.get(i).getHash())) {
                    index = i;
                }
            }
            index += step;
            // Only a natural end past the last song stops: with 3 songs and the current one at
            // index 2, an automatic step gives 3 and stops with progress 0, while the next key
            // wraps to (3+3)%3 = 0.
            if (index >= audioInfos.size() && auto) {
                mAudioMessage.setPlayProgress(0);
                mHPApplication.setPlayStatus(2);
                send("com.zlm.hp.service.pause.music");
                return;
            }
            // Adding the size before the modulo keeps previous in range: from index 0, -1 becomes
            // (-1+3)%3 = 2, the last song.
            audioInfo = audioInfos.get((index + audioInfos.size()) % audioInfos.size());
        }
        if (audioInfo == null) {
            mHPApplication.setPlayStatus(2);
            send("com.zlm.hp.null.music");
            return;
        }
        AudioMessage msg = new AudioMessage();
        msg.setAudioInfo(audioInfo);
        load(msg);
    }

    /**
     * A failure to set the source or to play stops the player with status 2, tells the screens
     * through a pause broadcast and asks for a toast.
     */
    private void playError() {
        mHandler.removeCallbacks(mPlayingRunnable);
        mPrepared = false;
        mHPApplication.setPlayStatus(2);
        send("com.zlm.hp.service.pause.music");
        Intent intent = new Intent(SystemReceiver.ACTION_TOASTMESSAGE);
        intent.putExtra("com.zlm.hp.toast.message", "歌曲播放失败");
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
    }

    /**
     * Attaches the application's current message, which load() keeps equal to mAudioMessage, so
     * receivers read the progress the service updates.
     */
    private void send(String action) {
        Intent intent = new Intent(action);
        intent.putExtra("com.zlm.hp.am.key", mHPApplication.getCurAudioMessage());
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
    }
}
