/*
 * Checks the 视频 tab: the rows of the list, autoplay of the fully visible video, and pulling to
 * load or refresh. openVideos waits for rows, so each test starts with the first page bound. The
 * autoplay test follows a single VideoPlayView. It is found in the first row's playViewContainer
 * and later sits in the second row's container, so it moves between rows rather than being created
 * for each row.
 */
package com.bz.huaying.music.fragment;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.bz.huaying.music.Host;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.MainScreen;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.VideoPlayView;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class VideoFragmentTest extends MainScreen {

    /** The main screen on its 视频 tab, once the first videos are listed. */
    public static RecyclerView openVideos() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_buttom_video));
        RecyclerView list = tab(main, VideoFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** The Video tab lists every singer's videos, newest first: cover, title, singer with follow state, likes. */
    @Test
    public void listsTheVideos() {
        RecyclerView list = openVideos();
        // The test expects all five videos on the first page.
        assertEquals(5, list.getAdapter().getItemCount());
        check(list.getChildAt(0), "风的方向 录音室花絮", "/files/teal.png", "北风组合", "/files/teal.png", "关注", "0");
        // Scrolling to item 4 and idling binds the last row, which is then the last attached
        // child.
        list.scrollToPosition(4);
        idle();
        check(list.getChildAt(list.getChildCount() - 1), "晨光 MV", "/files/pink.png", "林晓", "/files/pink.png", "已关注", "2");
    }

    private static void check(View row, String title, String cover, String singer, String avatar, String follow, String likes) {
        // texts(…).get(0) takes the first text found under each id in the row.
        assertEquals(asList(title, singer, follow, likes), asList(texts(row, R.id.text_info).get(0), texts(row, R.id.name).get(0),
                texts(row, R.id.text_gz_type).get(0), texts(row, R.id.text_dz_num).get(0)));
        assertEquals(Host.baseUrl() + cover, shown(row.findViewById(R.id.cover)));
        assertEquals(Host.baseUrl() + avatar, shown(row.findViewById(R.id.iv_avatar)));
    }

    /** The fully visible video plays muted, its cover and start icon hidden; scrolled on, the next one plays and the first stops. */
    @Test
    public void theFullyVisibleVideoPlaysMuted() {
        RecyclerView list = openVideos();
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        VideoPlayView player = (VideoPlayView) ((ViewGroup) first.findViewById(R.id.playViewContainer)).getChildAt(0);
        VideoView video = (VideoView) player.getChildAt(0);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(Host.baseUrl() + "/files/video.mp4", shadowOf(video).getVideoURIString());
        // A fresh MediaPlayer goes to the prepared listener, so its volume shows only what the
        // listener set, and a left volume of 0 means muted.
        MediaPlayer media = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(media);
        assertEquals(0f, shadowOf(media).getLeftVolume(), 0);
        // The order is the first cover, the first start icon, then the second cover.
        assertEquals(asList(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), covers(first, second));

        // The touch slop is added because a drag shorter than it is not taken as a scroll, and the
        // rest moves the list by the first row's height.
        drag(list, -(first.getHeight() + ViewConfiguration.get(list.getContext()).getScaledTouchSlop()));
        // The same player object now sits in the second row's container, and it is started again
        // there.
        assertSame(second.findViewById(R.id.playViewContainer), player.getParent());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(asList(View.VISIBLE, View.VISIBLE, View.INVISIBLE), covers(first, second));
    }

    private static List<Integer> covers(View first, View second) {
        return asList(first.findViewById(R.id.cover).getVisibility(), first.findViewById(R.id.video_start).getVisibility(),
                second.findViewById(R.id.cover).getVisibility());
    }

    /** A short page is the last one, so a pull up loads nothing; a pull down reloads the first page in place. */
    @Test
    public void aShortPageEndsTheFeed() {
        RecyclerView list = openVideos();
        View layout = (View) list.getParent();
        list.scrollToPosition(4);
        idle();
        drag(layout, -300);
        // These children are found by index. After the pull up, child 2 must be GONE, and after
        // the pull down, child 1 must become GONE once the reload ends.
        assertEquals(View.GONE, ((ViewGroup) layout).getChildAt(2).getVisibility());
        list.scrollToPosition(0);
        idle();
        drag(layout, 300);
        waitUntil(() -> ((ViewGroup) layout).getChildAt(1).getVisibility() == View.GONE);
        // The reload replaces the first page rather than appending to it, so the count stays at 5.
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
