/*
 * Tests the playlist edit screen end to end. The screen is opened with the playlist's id, name and
 * cover as extras. A cover image comes back as an ACTION_GET_CONTENT result and is uploaded, and a
 * new name arrives as the result of UpdateGeDanNameActivity. 保存 then sends both to the stub
 * server. The steps must run in this order: the save check compares the stored cover with the
 * screen's ge_cover, which only holds the uploaded path once the upload has finished.
 */
package com.bz.huaying.music.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.Host;
import com.bz.huaying.music.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UpdateMusicMsgActivityTest extends AppTest {

    /** A picked cover is uploaded and shown, a new name comes back from its editor, 保存 keeps both. */
    @Test
    public void changesTheCoverAndTheName() throws Exception {
        MyData.newUser();
        String id = MyData.newPlaylist("旧名字");
        UpdateMusicMsgActivity screen = open(UpdateMusicMsgActivity.class, new Intent().putExtra("gedan_id", id)
                .putExtra("ge_name", "旧名字").putExtra("ge_cover", Host.baseUrl() + "/files/red.png"));
        assertEquals("旧名字", text(screen, R.id.text_nick_name));

        // Tapping the cover starts a picker rather than choosing a file itself; the test answers
        // that picker below with a file it writes.
        tap(screen.findViewById(R.id.img_bg));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 8x8 PNG in the app's cache directory gives the upload and the image decoding
        // actual bytes; the width of 8 is checked once the picture shows.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload runs asynchronously; ge_cover turning into a path under /uploads/ is taken as
        // the sign the server accepted the file.
        waitUntil(() -> screen.ge_cover.startsWith("/uploads/"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_bg)).getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());

        tap(screen.findViewById(R.id.rel_update_name));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpdateGeDanNameActivity.class.getName(), editor.getComponent().getClassName());
        // Only a name extra is returned, the same key UpdateNameActivityTest shows
        // UpdateGeDanNameActivity putting in its result.
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("name", "新名字"));
        assertEquals("新名字", text(screen, R.id.text_nick_name));

        tap(screen.findViewById(R.id.text_baocun));
        // Saving is a server call, so finishing is awaited before the toast and the result
        // intent's id extra are read.
        waitUntil(screen::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(id, shadowOf(screen).getResultIntent().getStringExtra("id"));
        Map<String, Object> playlist = MusicServer.store().playlist(id);
        assertEquals("新名字", playlist.get("name"));
        // The stored cover must equal the uploaded path now in ge_cover, not the /files/red.png
        // the screen was opened with.
        assertEquals(screen.ge_cover, playlist.get("cover"));
    }
}
