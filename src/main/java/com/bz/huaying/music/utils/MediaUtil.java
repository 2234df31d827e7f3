/*
 * Formats sizes and durations as text and scans the media store for music. scanLocalMusic checks
 * each row's path against the listener's filter before building an AudioInfo. It fills the text
 * fields with the two formatters and hands each AudioInfo to foreach in cursor order.
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bz.huaying.music.model.AudioInfo;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 歌曲的大小、时长文本，和本地歌曲的扫描
 */
public class MediaUtil {

    /**
     * 字节数转成 "3.2M" 这样的文本
     */
    public static String getFileSize(long fileSize) {
        // Example: 3355443 bytes / 1048576 ≈ 3.2, giving "3.2M". The decimal separator follows the
        // default locale.
        return new DecimalFormat("0.0").format(fileSize / 1024.0 / 1024.0) + "M";
    }

    /**
     * 毫秒转成 "mm:ss"
     */
    public static String parseTimeToString(int time) {
        // Example: 185000 ms is 185 s, giving "03:05". There is no hour field, so 6000000 ms gives
        // "100:00".
        int seconds = time / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 扫描手机里的音乐（媒体库），每首没被 filter 滤掉的歌交给 foreach；歌曲的 hash 是它的文件路径
     */
    public static void scanLocalMusic(Context context, ForeachListener foreachListener) {
        // The projection order fixes column indices 0 to 4 used below, and the selection keeps
        // only rows with a nonzero IS_MUSIC flag. A null cursor ends the scan.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows without a path are skipped before filter is called. filter receives the path,
            // which is the same value later stored as the hash.
            if (path == null || foreachListener.filter(path)) {
                continue;
            }
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setHash(path);
            audioInfo.setFilePath(path);
            // The extension is the text after the last dot, as in "/a/b.mp3" to "mp3". With no
            // dot, lastIndexOf gives -1, so the whole path is used.
            audioInfo.setFileExt(path.substring(path.lastIndexOf('.') + 1));
            audioInfo.setSongName(cursor.getString(1));
            String singerName = cursor.getString(2);
            audioInfo.setSingerName(singerName == null || MediaStore.UNKNOWN_STRING.equals(singerName) ? "未知" : singerName);
            audioInfo.setDuration(cursor.getLong(3));
            audioInfo.setDurationText(parseTimeToString((int) audioInfo.getDuration()));
            audioInfo.setFileSize(cursor.getLong(4));
            audioInfo.setFileSizeText(getFileSize(audioInfo.getFileSize()));
            foreachListener.foreach(audioInfo);
        }
        cursor.close();
    }

    public interface ForeachListener {

        /**
         * Called once for each kept song, on the thread that called scanLocalMusic.
         */
        void foreach(AudioInfo audioInfo);

        /**
         * true：跳过这首（已经有了）
         */
        boolean filter(String hash);
    }
}
