package com.bz.huaying.music.libs.download;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.bz.huaying.music.application.HPApplication;
import com.bz.huaying.music.db.DownloadThreadDB;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.DownloadMessage;
import com.bz.huaying.music.receiver.OnLineAudioReceiver;
import com.bz.huaying.music.receiver.SystemReceiver;
import com.bz.huaying.music.utils.MediaUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载任务：把一首在线歌曲存到手机的音乐目录（一个线程，线程号 1）。
 * 已下载的字节数记在 DownloadThreadDB，进度和出错以 OnLineAudioReceiver 的广播发出，任务 id 是歌曲的 hash
 */
public class DownloadTask {

    private static final OkHttpClient okHttpClient = new OkHttpClient();

    private final String taskId;
    private final AudioInfo audioInfo;
    private final File file;

    private DownloadTask(Context context, AudioInfo audioInfo) {
        this.taskId = audioInfo.getHash();
        this.audioInfo = audioInfo;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        String name = audioInfo.getSingerName() + " - " + audioInfo.getSongName() + "." + audioInfo.getFileExt();
        this.file = new File(dir != null ? dir : context.getFilesDir(), name.replaceAll("[\\\\/:*?\"<>|]", "_"));
    }

    /**
     * 开始在后台下载这首歌
     */
    public static void start(Context context, AudioInfo audioInfo) {
        final Context appContext = context.getApplicationContext();
        final DownloadTask task = new DownloadTask(appContext, audioInfo);
        new Thread(() -> task.download(appContext)).start();
    }

    private void download(Context context) {
        DownloadThreadDB downloadThreadDB = DownloadThreadDB.getDownloadThreadDB(context);
        file.getParentFile().mkdirs();
        try (Response response = okHttpClient.newCall(new Request.Builder().url(audioInfo.getDownloadUrl()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long fileSize = response.body().contentLength();
            audioInfo.setFileSize(fileSize);
            audioInfo.setFileSizeText(MediaUtil.getFileSize(fileSize));
            AudioInfo curAudioInfo = HPApplication.getInstance().getCurAudioInfo();
            if (curAudioInfo != null && taskId.equals(curAudioInfo.getHash())) {
                curAudioInfo.setFileSize(fileSize);
            }
            long downloadedSize = 0;
            long savedSize = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                    downloadedSize += len;
                    // 每 64K 记一次进度
                    if (downloadedSize - savedSize >= 65536) {
                        savedSize = downloadedSize;
                        downloadThreadDB.saveDownloadedSize(taskId, 1, downloadedSize);
                        send(context, new Intent(OnLineAudioReceiver.ACTION_ONLINEMUSICDOWNLOADING), null);
                    }
                }
            }
            downloadThreadDB.saveDownloadedSize(taskId, 1, downloadedSize);
            send(context, new Intent(OnLineAudioReceiver.ACTION_ONLINEMUSICDOWNLOADING), null);
            Intent intent = new Intent(SystemReceiver.ACTION_TOASTMESSAGE);
            intent.putExtra("com.zlm.hp.toast.message", audioInfo.getSongName() + " 下载完成");
            send(context, intent, null);
        } catch (IOException | IllegalArgumentException e) {
            file.delete();
            send(context, new Intent(OnLineAudioReceiver.ACTION_ONLINEMUSICERROR), "歌曲下载失败");
        }
    }

    private void send(Context context, Intent intent, String errorMsg) {
        intent.putExtra("com.zlm.hp.dm.key", new DownloadMessage(taskId, errorMsg));
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(intent);
    }
}
