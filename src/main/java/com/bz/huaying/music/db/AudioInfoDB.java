/*
 * Keeps a single SQLiteOpenHelper over one table keyed by hash, where each row stores an AudioInfo
 * serialized with Gson plus a recent flag. add bulk-inserts songs without touching rows that
 * already exist. addRecentAudioInfo rewrites a song's row with recent set to 1, and
 * getRecentAudioInfos reads those rows back newest first.
 */
package com.bz.huaying.music.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bz.huaying.music.model.AudioInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲库：扫描到的本地歌曲和播放过的歌曲，按 hash 各存一行（歌曲信息存为 JSON），recent = 1 的是最近播放
 */
public class AudioInfoDB extends SQLiteOpenHelper {

    private static AudioInfoDB audioInfoDB;
    private final Gson gson = new Gson();

    private AudioInfoDB(Context context) {
        super(context, "audio_info.db", null, 1);
    }

    public static synchronized AudioInfoDB getAudioInfoDB(Context context) {
        if (audioInfoDB == null) {
            // Holding the application context keeps the shared helper from pinning whichever
            // activity first asked for it.
            audioInfoDB = new AudioInfoDB(context.getApplicationContext());
        }
        return audioInfoDB;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE audioInfo (hash TEXT PRIMARY KEY, info TEXT, recent INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isExists(String hash) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "audioInfo", "hash = ?", new String[]{hash}) > 0;
    }

    private void insert(SQLiteDatabase db, AudioInfo audioInfo, int recent, int conflict) {
        ContentValues values = new ContentValues();
        values.put("hash", audioInfo.getHash());
        values.put("info", gson.toJson(audioInfo));
        values.put("recent", recent);
        db.insertWithOnConflict("audioInfo", null, values, conflict);
    }

    public void add(List<AudioInfo> audioInfos) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (AudioInfo audioInfo : audioInfos) {
                // CONFLICT_IGNORE leaves an existing row, including its recent flag and rowid,
                // untouched, so adding a known song again does not drop it from the recent list.
                // The transaction commits all inserts at once.
                insert(db, audioInfo, 0, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 记一次播放：这一行被重新写入，rowid 最大，成为最近播放的第一首
     */
    public void addRecentAudioInfo(AudioInfo audioInfo) {
        insert(getWritableDatabase(), audioInfo, 1, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 最近播放的歌曲，最近的在前
     */
    public List<AudioInfo> getRecentAudioInfos() {
        List<AudioInfo> audioInfos = new ArrayList<>();
        // recent is an INTEGER column, and the "1" argument still matches through SQLite type
        // affinity. For example, add A and B, then play B and then A: A has the highest rowid, so
        // the result is [A, B], and playing B again gives [B, A]. With no recent rows the list is
        // empty.
        try (Cursor cursor = getReadableDatabase().query("audioInfo", new String[]{"info"}, "recent = ?", new String[]{"1"}, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                audioInfos.add(gson.fromJson(cursor.getString(0), AudioInfo.class));
            }
        }
        return audioInfos;
    }
}
