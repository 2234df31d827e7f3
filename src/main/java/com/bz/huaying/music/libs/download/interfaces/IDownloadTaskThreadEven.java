package com.bz.huaying.music.libs.download.interfaces;

import com.bz.huaying.music.libs.download.DownloadTask;

/**
 * <p/>
 * 描述:下载线程事件监听
 * <p/>
 */
public interface IDownloadTaskThreadEven {

    //获得已经下载的长度
    public int getTaskThreadDownloadedSize(DownloadTask task, int threadNum);

    // 暂停
    public void taskThreadPause(DownloadTask task, int threadNum, int downloadedSize);

    // 下载中
    public void taskThreadDownloading(DownloadTask task, int threadNum, int downloadedSize);

    // 下载失败
    public void taskThreadError(DownloadTask task, int threadNum, String msg);

    // 下载完成
    public void taskThreadFinish(DownloadTask task, int threadNum, int downloadedSize);


}
