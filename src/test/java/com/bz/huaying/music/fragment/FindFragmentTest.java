/*
 * Tests the Find tab of MainActivity against the stub server. openFind opens the main screen,
 * takes its FindFragment and waits until the chart-board grid has children; after that the tests
 * read the fragment's views directly. They check what each home section shows, which screen each
 * tap starts and with what extras, and how playback, likes and full-screen video change the views,
 * HPApplication and the store. leaveAndReturn makes the home data reload by switching tabs. page
 * finds the pager page in sight by comparing the children's left edges with the scroll position.
 */
package com.bz.huaying.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bz.huaying.music.Host;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.MainScreen;
import com.bz.huaying.music.R;
import com.bz.huaying.music.View.VideoPlayView;
import com.bz.huaying.music.activity.DailyRecommendActivity;
import com.bz.huaying.music.activity.DianTaiActivity;
import com.bz.huaying.music.activity.DianTaiDetailActivity;
import com.bz.huaying.music.activity.LoginActivity;
import com.bz.huaying.music.activity.MyGeDanDetailActivity;
import com.bz.huaying.music.activity.NewSongsMoreActivity;
import com.bz.huaying.music.activity.PaiHangActivity;
import com.bz.huaying.music.activity.PlayListRecommendActivity;
import com.bz.huaying.music.activity.SearchMusicActivity;
import com.bz.huaying.music.activity.SongerIndexActivity;
import com.bz.huaying.music.activity.SongsFenLeiActivity;
import com.bz.huaying.music.activity.ZhuanJiDetailActivity;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.song.mvp.view.SongActivity;
import com.bz.huaying.music.widget.ad.NativeExpressAdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.MusicServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindFragmentTest extends MainScreen {

    private static FindFragment openFind() {
        MainActivity main = openMain();
        FindFragment find = tab(main, FindFragment.class);
        // Only the chart-board grid is awaited; the tests read the other sections right after this
        // returns, without further waits.
        waitUntil(() -> find.mygridview.getChildCount() > 0);
        return find;
    }

    /** The page a pager shows now. */
    private static View page(ViewPager pager) {
        // A ViewPager keeps neighbouring pages as children too, so the shown one is the child
        // whose left edge equals the pager's scrollX. With 1080-wide pages and item 2 current,
        // scrollX is 2160, and the child laid out at 2160 is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Every home section is filled from the server; the avatar shows the current song's singer. */
    @Test
    public void showsEveryHomeSection() {
        // A current song with a header picture is set before the tab opens, so the avatar has
        // something to show from the start.
        AudioInfo current = new AudioInfo();
        current.setHeader(Host.baseUrl() + "/files/blue.png");
        HPApplication.getInstance().setCurAudioInfo(current);
        FindFragment find = openFind();
        assertEquals(Host.baseUrl() + "/files/blue.png", shown(find.img_header));
        // The banner view's first child is its ViewPager, whose adapter holds the four banner
        // pages.
        assertEquals(4, ((ViewPager) find.banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(asList("清晨的民谣", "摇滚不死", "夜跑电子"), texts(find.rvRecommendPlayList, R.id.text_ph_title));
        // Only the first two names of the page in sight are compared.
        assertEquals(asList("远方来信", "同行"), texts(page(find.view_pager), R.id.text_music_name).subList(0, 2));
        assertEquals(asList("晚安电台", "摇滚现场", "旅行者之声", "电子实验室"), texts(find.rv_recycler, R.id.text_ph_title));
        assertEquals(asList("华语经典", "安静轻音乐"), texts(find.rv_recycler_active, R.id.text_ph_title));
        assertEquals(asList("飙升榜", "原创榜"), texts(find.mygridview, R.id.text_title_name));
        assertEquals(asList("霓虹", "樱花雨", "奔跑", "小城故事多"), texts(find.rv_recommend_hot, R.id.text_music_name));
        assertEquals(asList("北风组合", "山田一郎", "Anna Lee", "星河乐队", "陈默", "林晓"), texts(find.rv_recommend_songer, R.id.text_singer_name));
        RecyclerView list = find.getView().findViewById(R.id.rv_status_list);
        // The last position is scrolled to so the footer row gets bound and laid out; idle lets
        // that happen before reading.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(texts(list, R.id.text_info).contains("晨光 MV"));
        // The list's last child is the footer, a plain TextView.
        assertEquals("暂无更多内容", ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString());
    }

    /** The search bar and each shortcut open their screens. */
    @Test
    public void shortcutsOpenTheirScreens() {
        FindFragment find = openFind();
        // Each pair is a view or a view id, then the screen it should start; the search bar is a
        // field on the fragment, the rest are looked up in its view.
        Object[][] shortcuts = {
                {find.rel_search_music, SearchMusicActivity.class}, {R.id.rl_day_rec, DailyRecommendActivity.class},
                {R.id.rl_play_list, PlayListRecommendActivity.class}, {R.id.tv_playlist_songs, PlayListRecommendActivity.class},
                {R.id.rl_rank, PaiHangActivity.class}, {R.id.rl_radio, DianTaiActivity.class}, {R.id.rl_live, SongsFenLeiActivity.class},
                {R.id.tv_playlist_playground, SongsFenLeiActivity.class}, {R.id.tv_tai_more, SongsFenLeiActivity.class}};
        for (Object[] shortcut : shortcuts) {
            // A View entry is tapped as it is, an Integer entry is resolved in the fragment's view
            // first.
            tap(shortcut[0] instanceof View ? (View) shortcut[0] : find.getView().findViewById((Integer) shortcut[0]));
            Intent intent = opened(find.getActivity(), (Class<? extends Activity>) shortcut[1]);
            // equals on the Object compares the boxed id with rl_day_rec, so only the
            // daily-recommend shortcut has its extras checked; a View entry never equals an
            // Integer.
            if (shortcut[0].equals(R.id.rl_day_rec)) {
                assertEquals("0", intent.getStringExtra("type"));
                assertEquals("官方推荐", intent.getStringExtra("title"));
            }
        }
    }

    /** A banner plays its song and opens the now-playing screen. */
    @Test
    public void aBannerPlaysItsSong() {
        FindFragment find = openFind();
        ViewPager banner = (ViewPager) find.banner.getChildAt(0);
        // Jumping to item 3 without smooth scrolling, then idling, lays the page out so page finds
        // it by scrollX.
        banner.setCurrentItem(3, false);
        idle();
        tap(page(banner));
        opened(find.getActivity(), SongActivity.class);
        waitPlaying(6);
    }

    /** 新歌 / 新碟 / 新电台 recolour their labels and refill the pager with that kind. */
    @Test
    public void theNewSectionSwitchesKind() {
        FindFragment find = openFind();
        int[] labels = {R.id.text_new_music, R.id.text_new_die, R.id.text_new_tai};
        // Indexed like labels: 0 new songs, 1 albums, 2 radios; album and radio entries show the
        // title, three spaces and the singer, so the radio's empty singer leaves trailing spaces.
        String[] first = {"远方来信", "风的方向   北风组合", "电子实验室   "};
        // The order 1, 2, 0 moves off the default song kind and returns to it last, so the switch
        // back to songs is checked as well.
        for (int kind : new int[]{1, 2, 0}) {
            tap(find.getView().findViewById(labels[kind]));
            for (int i = 0; i < 3; i++) {
                // Only the picked label takes balack3, the other two color_69.
                int colour = find.getResources().getColor(i == kind ? R.color.balack3 : R.color.color_69);
                assertEquals(colour, ((TextView) find.getView().findViewById(labels[i])).getCurrentTextColor());
            }
            assertEquals(first[kind], texts(page(find.view_pager), R.id.text_music_name).get(0));
        }
    }

    /** A new song plays and the avatar shows its singer; a new album or radio opens its page. */
    @Test
    public void newSectionItemsPlayOrOpen() {
        FindFragment find = openFind();
        GridView songs = (GridView) page(find.view_pager);
        // Grid items are clicked through performItemClick, which calls the grid's item listener
        // with position 0.
        songs.performItemClick(songs.getChildAt(0), 0, 0);
        waitPlaying(10);
        assertEquals(Host.baseUrl() + "/files/teal.png", shown(find.img_header));

        tap(find.getView().findViewById(R.id.text_new_die));
        GridView albums = (GridView) page(find.view_pager);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        assertEquals("5", opened(find.getActivity(), ZhuanJiDetailActivity.class).getStringExtra("zj_id"));

        tap(find.getView().findViewById(R.id.text_new_tai));
        GridView radios = (GridView) page(find.view_pager);
        // Position 1, the second radio, carries id 3.
        radios.performItemClick(radios.getChildAt(1), 1, 0);
        assertEquals("3", opened(find.getActivity(), DianTaiDetailActivity.class).getStringExtra("id"));
    }

    /** The kind picked last stays in the pager when the home data reloads on the way back to the tab. */
    @Test
    public void theNewSectionKeepsItsKindOnReload() {
        FindFragment find = openFind();
        tap(find.getView().findViewById(R.id.text_new_die));
        tap(find.getView().findViewById(R.id.text_new_tai));
        // The kind is changed twice before the reload, so what is kept is the last pick, radio,
        // and not the first.
        leaveAndReturn(find);
        assertEquals("电子实验室   ", texts(page(find.view_pager), R.id.text_music_name).get(0));
    }

    /** The user leaves the Find tab and comes back, which reloads the home data (its pages are new). */
    private static void leaveAndReturn(FindFragment find) {
        // The first grid is remembered, so the reload is detected by identity: the wait ends once
        // gridList holds a new view at index 0.
        GridView shown = find.gridList.get(0);
        tap(find.getActivity().findViewById(R.id.btn_buttom_music));
        tap(find.getActivity().findViewById(R.id.btn_buttom_find));
        waitUntil(() -> find.gridList.get(0) != shown);
    }

    /** 更多 opens the full list of the chosen kind. */
    @Test
    public void moreOpensTheChosenKind() {
        FindFragment find = openFind();
        tap(find.getView().findViewById(R.id.tv_playlist_new));
        // The default of -1 makes a missing type fail instead of passing as 0.
        assertEquals(0, opened(find.getActivity(), NewSongsMoreActivity.class).getIntExtra("type", -1));
        tap(find.getView().findViewById(R.id.text_new_die));
        tap(find.getView().findViewById(R.id.tv_playlist_new));
        assertEquals(1, opened(find.getActivity(), NewSongsMoreActivity.class).getIntExtra("type", -1));
    }

    /** A recommended or 专辑专区 playlist opens its detail, an 活跃电台 station its radio page. */
    @Test
    public void playlistsAndStationsOpenTheirDetail() {
        FindFragment find = openFind();
        tap(find.rvRecommendPlayList.getChildAt(1));
        assertEquals("3", opened(find.getActivity(), MyGeDanDetailActivity.class).getStringExtra("gd_id"));
        tap(find.rv_recycler_active.getChildAt(0));
        assertEquals("5", opened(find.getActivity(), MyGeDanDetailActivity.class).getStringExtra("gd_id"));
        tap(find.rv_recycler.getChildAt(2));
        assertEquals("3", opened(find.getActivity(), DianTaiDetailActivity.class).getStringExtra("id"));
    }

    /** A picked chart board is highlighted with its songs; 查看更多 opens that chart. */
    @Test
    public void aPickedChartBoardListsItsSongs() {
        FindFragment find = openFind();
        // Board 1, 原创榜, is picked; idle lets the grid and the chart list redraw before reading.
        find.mygridview.performItemClick(find.mygridview.getChildAt(1), 1, 0);
        idle();
        // The colours swap: color_69 for board 0, balack3 for the picked board 1.
        assertEquals(asList(find.getResources().getColor(R.color.color_69), find.getResources().getColor(R.color.balack3)),
                asList(colour(find, 0), colour(find, 1)));
        assertEquals(asList("风的方向", "晨光", "破晓", "远方来信"), texts(find.rv_recommend_hot, R.id.text_music_name));
        tap(find.getView().findViewById(R.id.tv_playlist_hot));
        Intent chart = opened(find.getActivity(), DailyRecommendActivity.class);
        // Charts open DailyRecommendActivity with type 1 and the board's type_id, while the daily
        // shortcut uses type 0.
        assertEquals("1", chart.getStringExtra("type"));
        assertEquals("11", chart.getStringExtra("type_id"));
        assertEquals("原创榜", chart.getStringExtra("title"));
    }

    /** After a reload shows the first board again, 查看更多 opens that board's chart. */
    @Test
    public void moreOpensTheFirstBoardAfterAReload() {
        FindFragment find = openFind();
        find.mygridview.performItemClick(find.mygridview.getChildAt(1), 1, 0);
        idle();
        leaveAndReturn(find);
        tap(find.getView().findViewById(R.id.tv_playlist_hot));
        // The reload shows the first board again, and 查看更多 follows what is shown rather than the
        // board picked before.
        assertEquals("飙升榜", opened(find.getActivity(), DailyRecommendActivity.class).getStringExtra("title"));
    }

    private static int colour(FindFragment find, int board) {
        return ((TextView) find.mygridview.getChildAt(board).findViewById(R.id.text_title_name)).getCurrentTextColor();
    }

    /** A chart song plays, pauses and resumes from its row, whose icon follows the player. */
    @Test
    public void aChartSongPlaysPausesAndResumes() {
        FindFragment find = openFind();
        tap(row(find));
        waitPlaying(6);
        assertEquals(R.drawable.music_ico_pause, icon(find.rv_recommend_hot.getChildAt(0).findViewById(R.id.bf_img)));
        tap(row(find));
        // The second tap on the same row pauses; status 1 is awaited because the player changes
        // asynchronously.
        waitUntil(() -> HPApplication.getInstance().getPlayStatus() == 1);
        assertEquals(R.drawable.home_dq_bof, icon(find.rv_recommend_hot.getChildAt(0).findViewById(R.id.bf_img)));
        tap(row(find));
        waitPlaying(6);
        assertEquals(R.drawable.music_ico_pause, icon(find.rv_recommend_hot.getChildAt(0).findViewById(R.id.bf_img)));
        // paused elsewhere (the player bar, a call)
        find.getActivity().sendBroadcast(new Intent("com.zlm.hp.pause.music"));
        waitUntil(() -> HPApplication.getInstance().getPlayStatus() == 1);
        assertEquals(R.drawable.home_dq_bof, icon(find.rv_recommend_hot.getChildAt(0).findViewById(R.id.bf_img)));
    }

    private static View row(FindFragment find) {
        // The first chart row's lin_all is the tap target that plays or pauses that song.
        return find.rv_recommend_hot.getChildAt(0).findViewById(R.id.lin_all);
    }

    /** A newest singer opens the singer page. */
    @Test
    public void aNewestSingerOpensTheSingerPage() {
        FindFragment find = openFind();
        tap(find.rv_recommend_songer.getChildAt(5).findViewById(R.id.singer_item));
        assertEquals("1", opened(find.getActivity(), SongerIndexActivity.class).getStringExtra("songer_id"));
    }

    /** A pull down refreshes, a pull up at the end loads more. */
    @Test
    public void pullToRefreshAndLoadMore() {
        FindFragment find = openFind();
        View layout = find.getView().findViewById(R.id.rl_status_refresh);
        drag(layout, 300);
        waitToast("刷新完成");
        RecyclerView list = find.getView().findViewById(R.id.rv_status_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        drag(layout, -300);
        waitToast("加载完成");
    }
    /** The hot videos scrolled into sight: the first video row, which then plays. */
    private static View firstVideo(FindFragment find) {
        RecyclerView list = find.getView().findViewById(R.id.rv_status_list);
        // Position 1 is scrolled to and the list dragged up by 340, so a video row is laid out in
        // view; the loop returns the first child having text_info, which only video rows have.
        list.scrollToPosition(1);
        idle();
        drag(list, -340);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.text_info) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no video in sight");
    }

    private static long likes(int videoId) {
        // A like is matched on user, type and target joined by slashes, so user 1's type-1 like of
        // video 5 reads 1/1/5.
        return MusicServer.store().table("likes").stream().filter(like -> (like.get("user_id") + "/" + like.get("type") + "/"
                + like.get("like_id")).equals("1/1/" + videoId)).count();
    }

    /** The like icon likes and unlikes the video, its count follows and the server keeps it. */
    @Test
    public void aVideoIsLikedAndUnliked() {
        View video = firstVideo(openFind());
        assertEquals(asList("风的方向 录音室花絮"), texts(video, R.id.text_info));
        // The icon and count change at once on the tap, while the stored like appears only after
        // the request, hence the wait afterwards.
        tap(video.findViewById(R.id.iv_dz));
        assertEquals(R.drawable.ico_dz_2, icon(video.findViewById(R.id.iv_dz)));
        assertEquals(asList("1"), texts(video, R.id.text_dz_num));
        waitUntil(() -> likes(5) == 1);
        tap(video.findViewById(R.id.iv_dz));
        assertEquals(R.drawable.ico_dz, icon(video.findViewById(R.id.iv_dz)));
        assertEquals(asList("0"), texts(video, R.id.text_dz_num));
        waitUntil(() -> likes(5) == 0);
    }

    /** A playing video goes full screen with sound (the screen turns), then back into its row, muted; the Video tab's full-screen button turns the screen too. */
    @Test
    public void aVideoGoesFullScreenAndBack() {
        FindFragment find = openFind();
        View video = firstVideo(find);
        ViewGroup slot = video.findViewById(R.id.playViewContainer);
        VideoPlayView player = (VideoPlayView) slot.getChildAt(0);
        tap(video.findViewById(R.id.img_more));
        // In portrait, img_more on a playing row asks the activity for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, find.getActivity().getRequestedOrientation());
        MediaPlayer media = prepared(player);
        // In its row the video plays muted, left volume 0.
        assertEquals(0f, shadowOf(media).getLeftVolume(), 0);
        // The player's child 1 toggles full screen, which moves the player under
        // android.R.id.content, its parent's parent, with the volume at 1.
        tap(player.getChildAt(1));
        assertEquals(android.R.id.content, ((View) player.getParent().getParent()).getId());
        assertEquals(1f, shadowOf(media).getLeftVolume(), 0);
        tap(player.getChildAt(1));
        // The second toggle puts the same player back in its own row slot, muted again when the
        // video is next prepared.
        assertSame(slot, player.getParent());
        assertEquals(0f, shadowOf(prepared(player)).getLeftVolume(), 0);
        // With the configuration in landscape, the same button asks for portrait, so the request
        // follows the current orientation.
        RuntimeEnvironment.setQualifiers("+land");
        tap(video.findViewById(R.id.img_more));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, find.getActivity().getRequestedOrientation());

        // Back in portrait first, so the Video tab's button starts from portrait and asks for
        // landscape.
        RuntimeEnvironment.setQualifiers("+port");
        tap(find.getActivity().findViewById(R.id.btn_buttom_video));
        RecyclerView videos = tab((MainActivity) find.getActivity(), VideoFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> videos.getChildCount() > 0);
        tap(videos.getChildAt(0).findViewById(R.id.img_more));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, find.getActivity().getRequestedOrientation());
    }

    /** The platform has the player's video ready (the host's part): the player sets its volume then. */
    private static MediaPlayer prepared(VideoPlayView player) {
        MediaPlayer media = new MediaPlayer();
        // The VideoView is the player's child 0; calling its prepared listener with a fresh
        // MediaPlayer lets the test read the volume the player sets on it.
        shadowOf((VideoView) player.getChildAt(0)).getOnPreparedListener().onPrepared(media);
        return media;
    }

    /** After the agreement (the ad switch is on) the banner starts with an ad page and the videos with an ad card. */
    @Test
    public void adsShowInTheBannerAndTheVideos() {
        LoginActivity login = open(LoginActivity.class);
        // The checkbox is ticked before text_sy; follow then yields the MainActivity that the
        // login screen started.
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.text_sy));
        MainActivity main = (MainActivity) follow(login);
        FindFragment find = tab(main, FindFragment.class);
        // Same wait as openFind, which cannot be used here because it opens its own main screen.
        waitUntil(() -> find.mygridview.getChildCount() > 0);
        ViewPager banner = (ViewPager) find.banner.getChildAt(0);
        // The banner page in sight holds only 广告 text, so the ad page comes first.
        assertEquals(asList("广告"), texts(page(banner)));
        RecyclerView list = find.getView().findViewById(R.id.rv_status_list);
        list.scrollToPosition(1);
        idle();
        // The second row is the ad card; its express container's first child is the ad view.
        ViewGroup ad = list.getChildAt(1).findViewById(R.id.iv_listitem_express);
        assertTrue(ad.getChildAt(0) instanceof NativeExpressAdView);
        assertEquals(asList("广告"), texts(ad));
    }
}
