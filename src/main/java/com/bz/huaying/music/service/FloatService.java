/*
 * Shows the current lyric line, or the song name when no line applies, in an overlay text strip
 * near the bottom of the screen that takes no focus or touches. onCreate builds the TextView and
 * adds it to the WindowManager only when drawing overlays is allowed. It then registers an
 * AudioBroadcastReceiver, and every broadcast calls showLrc, which reads the current song and
 * playback message from the shared HPApplication. onDestroy unregisters the receiver and removes
 * the view only if it was attached.
 */
package com.bz.huaying.music.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.manager.LyricsManager;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;
import com.bz.huaying.music.receiver.AudioBroadcastReceiver;
import com.zlm.hp.lyrics.LyricsReader;

import java.util.Map;

/**
 * 桌面歌词：app 在后台时，在悬浮窗里显示当前播放到的那句歌词
 */
public class FloatService extends Service {

    private HPApplication mHPApplication;
    private TextView mLrcTextView;
    private AudioBroadcastReceiver mAudioBroadcastReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHPApplication = HPApplication.getInstance();
        mLrcTextView = new TextView(this);
        mLrcTextView.setTextColor(Color.WHITE);
        mLrcTextView.setTextSize(18);
        mLrcTextView.setGravity(Gravity.CENTER);
        // ARGB colour: alpha 0x66 over black, so the white text sits on a translucent dark strip.
        mLrcTextView.setBackgroundColor(0x66000000);
        // Before API 23 no runtime overlay permission exists. Without the permission the view is
        // never added, but the receiver still updates the detached TextView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            // Full width, with height wrapping the text. TYPE_APPLICATION_OVERLAY is required from
            // API 26 and TYPE_PHONE is used below it. The two flags let keys and touches pass
            // through to whatever is underneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM;
            // With bottom gravity, y is an upward offset in pixels from the bottom edge.
            params.y = 200;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(mLrcTextView, params);
        }
        mAudioBroadcastReceiver = new AudioBroadcastReceiver(this, mHPApplication);
        mAudioBroadcastReceiver.setAudioReceiverListener((context, intent) -> showLrc());
        mAudioBroadcastReceiver.registerReceiver(this);
        // Called once directly so the strip has text before the first broadcast arrives.
        showLrc();
    }

    /**
     * Picks the line whose start key is the greatest key not above the play progress. For example,
     * keys 0, 5000 and 9000 with progress 7200 give the 5000 line. With no song or message it
     * shows an empty string.
     */
    private void showLrc() {
        AudioInfo audioInfo = mHPApplication.getCurAudioInfo();
        AudioMessage audioMessage = mHPApplication.getCurAudioMessage();
        String text = "";
        if (audioInfo != null && audioMessage != null) {
            text = audioInfo.getSongName();
            LyricsReader lyricsReader = LyricsManager.getLyricsManager(mHPApplication, this).getLyricsUtil(audioInfo.getHash());
            // floorEntry returns null when progress is before the first key or when no reader
            // exists. In that case the song name stays as the text.
            Map.Entry<Integer, String> line = lyricsReader == null ? null : lyricsReader.getLines().floorEntry((int) audioMessage.getPlayProgress());
            if (line != null) {
                text = line.getValue();
            }
        }
        mLrcTextView.setText(text);
    }

    @Override
    public void onDestroy() {
        mAudioBroadcastReceiver.unregisterReceiver(this);
        // getParent is non-null only if addView ran in onCreate. removeView on a view that was
        // never added would throw.
        if (mLrcTextView.getParent() != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mLrcTextView);
        }
        super.onDestroy();
    }
}
