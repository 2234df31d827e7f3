// stand-in for the SeekBar library: a SeekBar that reports drags to an OnMusicListener and, while dragging,
// shows the time and lyric line that the listener gives in a popup above the thumb.
package com.zlm.libs.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class MusicSeekBar extends SeekBar {

    private OnMusicListener mOnMusicListener;
    private boolean mTracking;
    /**
     * after a drag, progress set from outside is ignored for this long (ms), so the thumb does not jump back
     */
    private int mTrackingTouchSleepTime;
    private long mSleepUntil;
    private PopupWindow mPopupWindow;
    private TextView mPopupTextView;

    public MusicSeekBar(Context context) {
        this(context, null);
    }

    public MusicSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnMusicListener != null && fromUser) {
                    mOnMusicListener.onProgressChanged(MusicSeekBar.this);
                    showPopup();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
                if (mOnMusicListener != null) {
                    mOnMusicListener.onTrackingTouchStart(MusicSeekBar.this);
                    showPopup();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                if (mOnMusicListener != null) {
                    mOnMusicListener.onTrackingTouchFinish(MusicSeekBar.this);
                }
                mSleepUntil = SystemClock.uptimeMillis() + mTrackingTouchSleepTime;
            }
        });
    }

    private void showPopup() {
        String lrc = mOnMusicListener.getLrcText();
        if (mPopupWindow == null) {
            mPopupTextView = new TextView(getContext());
            mPopupTextView.setTextColor(Color.WHITE);
            mPopupTextView.setBackgroundColor(0xcc000000);
            mPopupTextView.setPadding(16, 8, 16, 8);
            mPopupTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mPopupWindow = new PopupWindow(mPopupTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupTextView.setText(lrc == null ? mOnMusicListener.getTimeText() : mOnMusicListener.getTimeText() + "\n" + lrc);
        mPopupTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int thumbX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / Math.max(1, getMax());
        int x = thumbX - mPopupTextView.getMeasuredWidth() / 2;
        int y = -getHeight() - mPopupTextView.getMeasuredHeight();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update(this, x, y, -1, -1);
        } else if (getWindowToken() != null) {
            mPopupWindow.showAsDropDown(this, x, y);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (!mTracking && SystemClock.uptimeMillis() >= mSleepUntil) {
            super.setProgress(progress);
        }
    }

    public void setTrackingTouchSleepTime(int trackingTouchSleepTime) {
        mTrackingTouchSleepTime = trackingTouchSleepTime;
    }

    public void setOnMusicListener(OnMusicListener onMusicListener) {
        mOnMusicListener = onMusicListener;
    }

    public interface OnMusicListener {

        void onTrackingTouchStart(MusicSeekBar musicSeekBar);

        void onTrackingTouchFinish(MusicSeekBar musicSeekBar);

        void onProgressChanged(MusicSeekBar musicSeekBar);

        /**
         * the time text shown while dragging
         */
        String getTimeText();

        /**
         * the lyric line shown while dragging, or null
         */
        String getLrcText();
    }
}
