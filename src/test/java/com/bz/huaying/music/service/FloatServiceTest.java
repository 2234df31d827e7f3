/*
 * Checks desktop lyrics end to end under Robolectric. With overlays allowed and desktop lyrics on,
 * a song is played and the faked system then reports the app as cached. After 250 ms of simulated
 * time a FloatService start is expected, and the last window that service adds must show the sung
 * line. Reporting the app in the foreground with FloatService running must then stop the service,
 * and destroying it must remove the window.
 */
package com.bz.huaying.music.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bz.huaying.music.PlayerTest;
import com.bz.huaying.music.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FloatServiceTest extends PlayerTest {

    /** The system's view of the app: in the foreground or not, its player service running, and the desktop lyrics' too or not. */
    private static void system(int importance, boolean floatRunning) {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, null);
        process.importance = importance;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        // Both services are listed only when floatRunning is set; otherwise only
        // AudioPlayerService is reported as running.
        for (Class<?> cls : floatRunning ? new Class<?>[]{AudioPlayerService.class, FloatService.class} : new Class<?>[]{AudioPlayerService.class}) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.service = new ComponentName(app(), cls);
            services.add(service);
        }
        shadowOf(am).setServices(services);
    }

    private static List<View> windows(Context context) {
        // The views added through this context's shadow window manager, in the order they were
        // added, so the test takes the last one as the lyric view.
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** In the background with desktop lyrics on, a floating window shows the sung line; it goes on return. */
    @Test
    public void desktopLyricsShowWhileInBackground() {
        ShadowSettings.setCanDrawOverlays(true);
        app().setShowDesktop(true);
        SearchResultActivity screen = search("晨光");
        startService();
        play(screen, 0, "晨光");
        // Each call consumes one recorded intent, so draining them here means the read after going
        // to the background sees only services started from then on.
        while (shadowOf(app()).getNextStartedService() != null) {
            // the requests before leaving the app
        }

        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, false);
        pass(250);
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(FloatService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records startService, so the service is created by hand from that
        // intent to make it add its window.
        ServiceController<FloatService> floating = Robolectric.buildService(FloatService.class, started).create();
        List<View> windows = windows(floating.get());
        TextView lyric = (TextView) windows.get(windows.size() - 1);
        // The same TextView is read again after the clock moves, so the line must be updated in
        // place rather than in a new view.
        pass(4500);
        assertEquals("窗外的光落在桌上", lyric.getText().toString());

        // Back in the foreground with FloatService listed as running, the next 250 ms must produce
        // a stop request for it.
        system(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, true);
        pass(250);
        assertEquals(FloatService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // Robolectric only records stopService, so destroy() is called to check that the window
        // goes.
        floating.destroy();
        assertFalse(windows(floating.get()).contains(lyric));
    }
}
