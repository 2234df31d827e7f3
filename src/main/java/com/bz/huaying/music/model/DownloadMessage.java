/*
 * Immutable pair of a download task id and an error text, fixed at construction; there are no
 * setters, so each message needs a new instance.
 */
package com.bz.huaying.music.model;

import java.io.Serializable;

/**
 * 下载广播携带的消息：任务 id（歌曲 hash）与出错时的提示
 */
public class DownloadMessage implements Serializable {

    private String taskId;
    private String errorMsg;

    public DownloadMessage(String taskId, String errorMsg) {
        this.taskId = taskId;
        this.errorMsg = errorMsg;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
