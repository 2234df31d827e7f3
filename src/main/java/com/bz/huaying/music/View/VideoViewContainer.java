package com.bz.huaying.music.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bz.huaying.music.bean.VideoBean;

/**
 * The slot of a video row that the feed's one shared VideoPlayView moves into. The player
 * reports its events to the listener of the container it sits in.
 */
public class VideoViewContainer extends FrameLayout {
    private VideoBean.DataBean.ListBean dynamicBean;
    PlayEventListener playEventListener;

    public VideoViewContainer(Context context) {
        super(context);
    }

    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Position on screen: [0] = x, [1] = y. */
    public int[] getLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location;
    }

    public boolean hasPlayView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof VideoPlayView) {
                return true;
            }
        }
        return false;
    }

    /** Takes the player out of the row that had it and puts it here. */
    public void addPlayView(VideoPlayView playView) {
        if (playView.getParent() != null) {
            ((ViewGroup) playView.getParent()).removeView(playView);
        }
        addView(playView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof VideoPlayView && playEventListener != null) {
            playEventListener.onRemoveView();
        }
    }

    public VideoBean.DataBean.ListBean getDynamicBean() {
        return dynamicBean;
    }

    public void setDynamicBean(VideoBean.DataBean.ListBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public void setPlayEventListener(PlayEventListener playEventListener) {
        this.playEventListener = playEventListener;
    }

    public interface PlayEventListener {
        void onStartPlay();

        void onFirstFrame();

        void onResumePlay();

        void onPausePlay();

        /** Paused out of sight: the row shows its cover again. */
        void onPausePlay2();

        void onRemoveView();

        void onVideoSize(int w, int h, boolean fillMode);
    }
}
