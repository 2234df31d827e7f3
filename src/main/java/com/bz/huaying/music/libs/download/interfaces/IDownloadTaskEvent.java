package com.bz.huaying.music.libs.download.interfaces;

import com.bz.huaying.music.libs.download.DownloadTask;

/**
 * <p/>
 * 描述:下载队列事件监听
 * <p/>
 */
public interface IDownloadTaskEvent extends IDownloadTaskThreadEven {

    // 等待下载
    public void taskWaiting(DownloadTask task);

    // 暂停
    public void taskPause(DownloadTask task, int threadNum);

    // 下载中
    public void taskDownloading(DownloadTask task, int downloadedSize);

    // 下载失败
    public void taskError(DownloadTask task, String msg);

    // 下载完成
    public void taskFinish(DownloadTask task, int threadNum);

    // 取消下载
    public void taskCancel(DownloadTask task);

}
