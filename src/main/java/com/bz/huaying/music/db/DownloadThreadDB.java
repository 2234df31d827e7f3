/*
 * Keeps a single SQLiteOpenHelper over a table with one row per task id and thread number, holding
 * the bytes that thread has downloaded. saveDownloadedSize overwrites the row for that pair and
 * getDownloadedSize reads it back, so the last saved count for a pair is what a caller gets.
 */
package com.bz.huaying.music.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载线程表：每个下载任务的每个线程已下载的字节数
 */
public class DownloadThreadDB extends SQLiteOpenHelper {

    private static DownloadThreadDB downloadThreadDB;

    private DownloadThreadDB(Context context) {
        super(context, "download_thread.db", null, 1);
    }

    public static synchronized DownloadThreadDB getDownloadThreadDB(Context context) {
        if (downloadThreadDB == null) {
            downloadThreadDB = new DownloadThreadDB(context.getApplicationContext());
        }
        return downloadThreadDB;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE downloadThread (taskId TEXT, threadNum INTEGER, downloadedSize INTEGER, PRIMARY KEY (taskId, threadNum))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveDownloadedSize(String taskId, int threadNum, long downloadedSize) {
        ContentValues values = new ContentValues();
        values.put("taskId", taskId);
        values.put("threadNum", threadNum);
        values.put("downloadedSize", downloadedSize);
        // The composite primary key makes CONFLICT_REPLACE an upsert: saving ("t", 2, 4096) and
        // then ("t", 2, 8192) leaves one row holding 8192.
        getWritableDatabase().insertWithOnConflict("downloadThread", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long getDownloadedSize(String taskId, int threadNum) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT downloadedSize FROM downloadThread WHERE taskId = ? AND threadNum = ?",
                new String[]{taskId, String.valueOf(threadNum)})) {
            // A pair that was never saved yields 0, the same as a thread that has downloaded
            // nothing.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
