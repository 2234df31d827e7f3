package com.bz.huaying.music.View;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bz.huaying.music.bean.VideoBean;

/**
 * 视频列表共用的播放器 (root of layout videoplay_view). It plays the link of the bean it is
 * given, tells the VideoViewContainer it sits in about start, pause and first frame, and its
 * "全屏" button asks the list for large play through LargePlayCallback.
 */
public class VideoPlayView extends FrameLayout {
    public LargePlayCallback mLargePlayCallback;
    private final VideoView videoView;
    private final TextView largeButton;
    private VideoBean.DataBean.ListBean dynamicBean;
    private MediaPlayer mediaPlayer;
    private int videoWidth;
    private boolean mute;
    private boolean large;
    /** The page is in the background: nothing may start playing. */
    private boolean back;
    private boolean pausedByHost;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            videoWidth = mp.getVideoWidth();
            applyVolume();
            VideoViewContainer.PlayEventListener listener = listener();
            if (listener != null) {
                listener.onFirstFrame();
            }
        });
        largeButton = new TextView(context);
        largeButton.setText("全屏");
        largeButton.setTextColor(Color.WHITE);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        largeButton.setPadding(padding, padding, padding, padding);
        largeButton.setOnClickListener(v -> {
            large = !large;
            largeButton.setText(large ? "退出全屏" : "全屏");
            int position = videoView.getCurrentPosition();
            if (mLargePlayCallback != null) {
                mLargePlayCallback.largePlay(large);
            }
            // The list may have paused and moved the player: it goes on where it was.
            videoView.seekTo(position);
            resumePlay();
        });
        addView(largeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private VideoViewContainer.PlayEventListener listener() {
        return getParent() instanceof VideoViewContainer ? ((VideoViewContainer) getParent()).playEventListener : null;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setDynamicBean(VideoBean.DataBean.ListBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    /** Starts the bean's video from the beginning. */
    public void play() {
        if (dynamicBean == null || TextUtils.isEmpty(dynamicBean.getLink()) || back) {
            return;
        }
        mediaPlayer = null;
        videoView.setVideoURI(Uri.parse(dynamicBean.getLink()));
        videoView.start();
        if (listener() != null) {
            listener().onStartPlay();
        }
    }

    public void pausePlay() {
        videoView.pause();
        if (listener() != null) {
            listener().onPausePlay();
        }
    }

    public void resumePlay() {
        if (back) {
            return;
        }
        videoView.start();
        if (listener() != null) {
            listener().onResumePlay();
        }
    }

    /** Paused because its row left the play zone: the row shows its cover again. */
    public void scrollPausePlay() {
        videoView.pause();
        if (listener() != null) {
            listener().onPausePlay2();
        }
    }

    public void scrollResumePlay() {
        if (!videoView.isPlaying()) {
            resumePlay();
        }
    }

    public void stopPlay() {
        onDetchWindow();
        if (listener() != null) {
            listener().onPausePlay2();
        }
    }

    /** Releases the video; called when the player leaves its row. */
    public void onDetchWindow() {
        mediaPlayer = null;
        videoView.stopPlayback();
    }

    public void destroy() {
        onDetchWindow();
        dynamicBean = null;
    }

    /** The page goes to the background. */
    public void onPause() {
        if (videoView.isPlaying()) {
            pausedByHost = true;
            pausePlay();
        }
    }

    public void onResume() {
        if (pausedByHost) {
            pausedByHost = false;
            resumePlay();
        }
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    /** 关闭声音 */
    public void voicePlayPause() {
        setMute(true);
    }

    /** 打开声音 */
    public void voicePauseResume() {
        setMute(false);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setLargePlayCallback(LargePlayCallback largePlayCallback) {
        mLargePlayCallback = largePlayCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        // VideoView lets go of its MediaPlayer when its surface goes.
        mediaPlayer = null;
        super.onDetachedFromWindow();
    }

    public interface LargePlayCallback {
        void largePlay(boolean large);
    }
}
