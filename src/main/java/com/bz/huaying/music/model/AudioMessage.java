/*
 * Serializable value that carries the current song, its play progress and a hash between the
 * player service and the screens, as the "com.zlm.hp.am.key" extra of broadcasts.
 */
package com.bz.huaying.music.model;

import java.io.Serializable;

/**
 * 播放器广播携带的消息：当前歌曲、播放进度（毫秒）、歌词对应的歌曲 hash
 */
public class AudioMessage implements Serializable {

    private AudioInfo audioInfo;
    /**
     * Milliseconds, set from MediaPlayer positions and from seek requests.
     */
    private long playProgress;
    private String hash;

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public long getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(long playProgress) {
        this.playProgress = playProgress;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
