// stand-in for PictureSelector 2.2: opens the system picker and turns its answer into LocalMedia with a
// real file path (content is copied into the app's cache directory)
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The picked file; a file that cannot be read has a null path. Empty when nothing was picked. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) result.add(new LocalMedia(toPath(uri)));
        return result;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            ContentResolver resolver = app.getContentResolver();
            String ext = null;
            try {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            } catch (RuntimeException e) {
                // a provider that does not know the type: the copy keeps the default .tmp suffix
            }
            File file = File.createTempFile("picture_", ext == null ? null : "." + ext, app.getCacheDir());
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
