/*
 * Checks that a row in the Video tab opens VideoPlayActivity with that video's title and singer,
 * and that its VideoView points at the stub host's file and was started. The list comes from
 * VideoFragmentTest.openVideos, and the new screen is taken from the activity that hosts the list.
 */
package com.bz.huaying.music.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.bz.huaying.music.Host;
import com.bz.huaying.music.MainScreen;
import com.bz.huaying.music.R;
import com.bz.huaying.music.fragment.VideoFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VideoPlayActivityTest extends MainScreen {

    /** A video tapped in the Video tab plays on its own screen. */
    @Test
    public void playsTheTappedVideo() {
        RecyclerView list = VideoFragmentTest.openVideos();
        tap(list.getChildAt(0).findViewById(R.id.rel_video));
        // The list's context is cast to its hosting activity, from which follow yields the screen
        // the tap started, so no intent is built by hand.
        VideoPlayActivity screen = (VideoPlayActivity) follow((Activity) list.getContext());
        assertEquals("风的方向 录音室花絮", text(screen, R.id.text_title));
        assertEquals("北风组合", text(screen, R.id.text_singer));
        VideoView video = screen.findViewById(R.id.video_view);
        // The URI is built from Host.baseUrl, so the check holds whatever port the stub server
        // runs on.
        assertEquals(Host.baseUrl() + "/files/video.mp4", shadowOf(video).getVideoURIString());
        // Robolectric's START state records that start() was called on the view, not that any
        // frames played.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
