package com.bz.huaying.music;

import android.Manifest;
import android.app.Application;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import stubserver.MusicServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the server stand-in at the address of the app's setting (back
 * to its seed data for each test), the storage permission the user grants, and the media info of
 * the server's songs for MediaPlayer.
 */
public class Host {

    public static String baseUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.server_url);
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        MusicServer.ensureRunning(Uri.parse(baseUrl()).getPort());
        MusicServer.store().reset();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Map<String, Object> song : MusicServer.store().table("songs")) {
            int seconds = ((Number) song.get("all_time")).intValue();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(baseUrl() + song.get("link")),
                    new ShadowMediaPlayer.MediaInfo(seconds * 1000, 10));
        }
    }
}
