package com.bz.huaying.music;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bz.huaying.music.activity.SearchResultActivity;
import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.service.AudioPlayerService;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the player tests: the host creates the player service the app asked for, and the tests read
 * the player's state in HPApplication and its MediaPlayer.
 */
public abstract class PlayerTest extends AppTest {

    protected AudioPlayerService service;

    public static HPApplication app() {
        return HPApplication.getInstance();
    }

    /** The host creates the service the app started (the app's request must be the player service). */
    public AudioPlayerService startService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
            assertNotNull("the app started no player service", intent);
        } while (!AudioPlayerService.class.getName().equals(intent.getComponent().getClassName()));
        service = Robolectric.buildService(AudioPlayerService.class, intent).create().startCommand(0, 1).get();
        return service;
    }

    /** The service's MediaPlayer. */
    public MediaPlayer player() {
        try {
            Field field = AudioPlayerService.class.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(service);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass on the main looper (MediaPlayer preparation, progress, completion, timers). */
    public static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap while frames run only as time passes (the click debounce is reset on the next frame). */
    public static void press(View view) {
        view.performClick();
        pass(20);
    }

    /** waitUntil for screens whose frames run only as time passes (a pending frame holds the main queue). */
    public static void waitFrames(BooleanSupplier condition) {
        waitUntil(() -> {
            pass(20);
            return condition.getAsBoolean();
        });
    }

    public static String playing() {
        return app().getCurAudioInfo() == null ? null : app().getCurAudioInfo().getSongName();
    }

    /** Opens the results for a keyword, the host creating the player service the screen starts. */
    public static SearchResultActivity search(String keyword) {
        SearchResultActivity screen = open(SearchResultActivity.class, new Intent().putExtra("search_msg", keyword));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        return screen;
    }

    public static void tapRow(Activity screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Plays a result's song and waits until it plays. */
    public static void play(SearchResultActivity screen, int position, String name) {
        tapRow(screen, position, R.id.rel_play);
        waitUntil(() -> name.equals(playing()));
        pass(20);
    }

    /** A finger drag on a view from x1 to x2 at mid height. */
    public static void drag(View view, float x1, float x2, Runnable whileDown) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y, 0));
        }
        whileDown.run();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x2, y, 0));
        idle();
    }

    /** The last dialog shown that holds this view (loading dialogs come and go between). */
    public static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The sheet's 收藏到歌单 picker of my playlists, laid out. */
    public static RecyclerView picker(Dialog sheet) {
        tap(sheet.findViewById(R.id.rel_collect_music));
        RecyclerView lists = dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView);
        lists.measure(0, 0);
        lists.layout(0, 0, 1000, 2000);
        return lists;
    }

    /** The 收藏 area of the picker's row with this name. */
    public static View pickerRow(RecyclerView lists, String name) {
        for (int i = 0; i < lists.getChildCount(); i++) {
            View row = lists.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.text_song_name)).getText().toString())) {
                return row.findViewById(R.id.rel_add);
            }
        }
        return null;
    }

    /** The user opens the screen and leaves it: no receiver of it stays registered, and it starts no service after. */
    public static void leavesNothingBehind(Class<? extends Activity> cls, Intent intent) {
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        int before = host.getRegisteredReceivers().size();
        ActivityController<?> screen = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        waitUntil(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        screen.pause().stop().destroy();
        host.clearStartedServices();
        pass(1000);
        assertEquals(before, host.getRegisteredReceivers().size());
        assertNull(host.getNextStartedService());
    }

    /** Whether the server's playlist holds the song. */
    public static boolean inPlaylist(Object playlistId, int songId) {
        return ((List<?>) MusicServer.store().playlist(playlistId).get("songs")).stream().anyMatch(id -> ((Number) id).intValue() == songId);
    }
}
