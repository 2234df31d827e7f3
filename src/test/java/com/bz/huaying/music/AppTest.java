package com.bz.huaying.music;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bz.huaying.music.utils.ClickUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lmlibrary.UserUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.MusicServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the host and the server stand-in are up before each test; helpers to
 * open screens, wait for the server's answers on the main thread, read toasts and SMS codes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc123";
    private static final ByteArrayOutputStream captured = new ByteArrayOutputStream();

    @Before
    public void startHost() throws Exception {
        synchronized (captured) {
            if (!(System.out instanceof Tee)) {
                System.setOut(new Tee(System.out));
            }
        }
        Host.start();
        freshSingletons();
    }

    /** The app's singletons outlive a test's application under Robolectric: each test starts them anew. */
    private static void freshSingletons() throws Exception {
        for (String name : new String[]{"manager.LyricsManager.lyricsManager", "db.AudioInfoDB.audioInfoDB",
                "db.DownloadThreadDB.downloadThreadDB"}) {
            int dot = name.lastIndexOf('.');
            Field field = Class.forName("com.bz.huaying.music." + name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            if (field.get(null) instanceof SQLiteOpenHelper) {
                ((SQLiteOpenHelper) field.get(null)).close();
            }
            field.set(null, null);
        }
        // ClickUtil's last click would outlive the test while the clock starts again.
        Field lastViewId = ClickUtil.class.getDeclaredField("lastViewId");
        lastViewId.setAccessible(true);
        lastViewId.setInt(null, View.NO_ID);
    }

    /** Opens a screen as the app would, through its whole lifecycle up to resumed. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** Runs the main looper until the condition holds (the server answers on other threads, under the store's lock). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (MusicServer.store()) {
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as the user makes it; the idle lets ButterKnife's debounce reset. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A finger drag on the view from (x1, y1) to (x2, y2), in five moves. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** The last SMS code the server delivered to this phone. */
    public static String sms(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(captured.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Logs in as the seeded user straight against the server and keeps the token as the app does. */
    public static void login() {
        login(PHONE, PASSWORD);
    }

    public static void login(String phone, String password) {
        JsonObject reply = post("/api/base_api/login", "phone", phone, "password", password);
        UserUtils.login(reply.getAsJsonObject("data").get("token").getAsString(), "");
    }

    /** A form POST to the server stand-in, for a test's own setup. */
    public static JsonObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        String token = UserUtils.getToken();
        if (!token.isEmpty()) {
            form.add("token", token);
        }
        Request request = new Request.Builder().url(Host.baseUrl() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static class Tee extends PrintStream {
        Tee(PrintStream console) {
            super(console, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            synchronized (captured) {
                captured.write(buf, off, len);
            }
        }
    }
}
