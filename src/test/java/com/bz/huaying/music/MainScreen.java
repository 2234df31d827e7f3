package com.bz.huaying.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.service.AudioPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the main screen's tests: the main screen opened as the user reaches it, its tabs,
 * the player service the host creates, the screen the app opened, drags and drawn icons.
 */
public abstract class MainScreen extends AppTest {

    /** The logged-in user arrives at the main screen; the host creates the player service it asks for. */
    public static MainActivity openMain() {
        login();
        MainActivity main = open(MainActivity.class);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), request.getComponent().getClassName());
        Robolectric.buildService(AudioPlayerService.class, request).create().startCommand(0, 1).get();
        return main;
    }

    /** Waits until the player plays this song (the host's MediaPlayer prepares in 10 ms of player time). */
    public static void waitPlaying(int songId) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            HPApplication app = HPApplication.getInstance();
            return app.getPlayStatus() == 0 && app.getCurAudioInfo().getId() == songId;
        });
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The app asked to open this screen next: its Intent. */
    public static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the app asked to open next, opened as the app asked (the user follows it). */
    public static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The drawable resource an ImageView shows. */
    public static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The texts of the TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        return texts(root, 0);
    }

    /** The texts of the TextViews with this id (0: any) under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if ((id == 0 || root.getId() == id) && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The address Glide was asked to show in this view. */
    public static Object shown(ImageView view) {
        try {
            Object request = view.getTag();
            if (request == null) {
                return null;
            }
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger drag on the view, down at its middle, dy pixels (positive = down), held still before it lifts (no fling). */
    public static void drag(View view, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i <= 10 ? 50 : 200));
            int action = i <= 11 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * Math.min(i, 10) / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
