/*
 * Holds the player's shared state for the whole app behind the static instance set in onCreate:
 * the queue, the current song and message, and the play status and model. Most setters write
 * through save() to preferences, while the queue, current song, message, status and force-destroy
 * flag live in memory only. onCreate reads back only isFrist (default true); the other fields
 * start from their declared defaults.
 */
package com.bz.huaying.music.application;

import com.bz.huaying.music.App;
import com.bz.huaying.music.constants.PreferencesConstants;
import com.bz.huaying.music.libs.utils.PreferencesUtil;
import com.bz.huaying.music.model.AudioInfo;
import com.bz.huaying.music.model.AudioMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：保存播放器的状态（播放列表、当前歌曲、播放状态与模式）和播放器设置，设置同时写入 SharedPreferences
 */
public class HPApplication extends App {

    /**
     * Null until onCreate runs, so getInstance must not be used before the application is created.
     */
    private static HPApplication instance;

    /**
     * This is the play queue; setCurAudioInfos replaces the list object itself, so the caller's
     * list becomes the queue.
     */
    private List<AudioInfo> curAudioInfos = new ArrayList<>();
    private AudioInfo curAudioInfo;
    private AudioMessage curAudioMessage;
    /**
     * 0 播放中，1 暂停，2 停止，3 加载中
     */
    private int playStatus = 2;
    /**
     * 0 顺序播放，1 随机播放，3 单曲播放
     */
    private int playModel;
    /**
     * Hash of the current song in the queue; it stays empty until setPlayIndexHashID is called.
     */
    private String playIndexHashID = "";
    private boolean isFrist;
    private boolean desktopLyricsIsMove = true;
    private boolean showDesktop;
    private boolean showLockScreen;
    private int lrcFontSize = 30;
    private boolean wire;
    private boolean wifi = true;
    private boolean barMenuShow;
    private int lrcColorIndex;
    private boolean manyLineLrc = true;
    private boolean playServiceForceDestroy;
    private boolean appClose;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The cast needs PreferencesUtil to return a Boolean for this key; true is used when
        // nothing is stored.
        isFrist = (Boolean) PreferencesUtil.getValue(this, PreferencesConstants.isFrist_KEY, true);
    }

    public static HPApplication getInstance() {
        return instance;
    }

    /**
     * Every persisted setter writes through here, each under its own PreferencesConstants key.
     */
    private void save(String key, Object value) {
        PreferencesUtil.saveValue(this, key, value);
    }

    public List<AudioInfo> getCurAudioInfos() {
        return curAudioInfos;
    }

    public void setCurAudioInfos(List<AudioInfo> curAudioInfos) {
        this.curAudioInfos = curAudioInfos;
    }

    /**
     * 加入播放列表，列表中已有同一首歌（hash 相同）时不再加入
     */
    public void addCurAudioInfo(AudioInfo audioInfo) {
        for (AudioInfo info : curAudioInfos) {
            // An existing entry with a null hash never matches, and a new song with a null hash is
            // always appended.
            if (info.getHash() != null && info.getHash().equals(audioInfo.getHash())) {
                return;
            }
        }
        // For example, with a queue of hashes [a, b], adding b returns early and adding c gives
        // [a, b, c].
        curAudioInfos.add(audioInfo);
    }

    public AudioInfo getCurAudioInfo() {
        return curAudioInfo;
    }

    public void setCurAudioInfo(AudioInfo curAudioInfo) {
        this.curAudioInfo = curAudioInfo;
    }

    public AudioMessage getCurAudioMessage() {
        return curAudioMessage;
    }

    public void setCurAudioMessage(AudioMessage curAudioMessage) {
        this.curAudioMessage = curAudioMessage;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getPlayModel() {
        return playModel;
    }

    public void setPlayModel(int playModel) {
        this.playModel = playModel;
        // There is no range check here; the field comment lists 0, 1 and 3.
        save(PreferencesConstants.playModel_KEY, playModel);
    }

    public String getPlayIndexHashID() {
        return playIndexHashID;
    }

    public void setPlayIndexHashID(String playIndexHashID) {
        this.playIndexHashID = playIndexHashID;
        save(PreferencesConstants.playIndexHashID_KEY, playIndexHashID);
    }

    public boolean isFrist() {
        return isFrist;
    }

    public void setFrist(boolean frist) {
        isFrist = frist;
        save(PreferencesConstants.isFrist_KEY, frist);
    }

    public void setDesktopLyricsIsMove(boolean desktopLyricsIsMove) {
        this.desktopLyricsIsMove = desktopLyricsIsMove;
        save(PreferencesConstants.desktopLyricsIsMove_KEY, desktopLyricsIsMove);
    }

    public boolean isShowDesktop() {
        return showDesktop;
    }

    public void setShowDesktop(boolean showDesktop) {
        this.showDesktop = showDesktop;
        save(PreferencesConstants.isShowDesktop_KEY, showDesktop);
    }

    public boolean isShowLockScreen() {
        return showLockScreen;
    }

    public void setShowLockScreen(boolean showLockScreen) {
        this.showLockScreen = showLockScreen;
        save(PreferencesConstants.isShowLockScreen_KEY, showLockScreen);
    }

    public void setLrcFontSize(int lrcFontSize) {
        this.lrcFontSize = lrcFontSize;
        save(PreferencesConstants.lrcFontSize_KEY, lrcFontSize);
    }

    public boolean isWire() {
        return wire;
    }

    public void setWire(boolean wire) {
        this.wire = wire;
        save(PreferencesConstants.isWire_KEY, wire);
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
        save(PreferencesConstants.isWifi_KEY, wifi);
    }

    public boolean isBarMenuShow() {
        return barMenuShow;
    }

    public void setBarMenuShow(boolean barMenuShow) {
        this.barMenuShow = barMenuShow;
        save(PreferencesConstants.isBarMenuShow_KEY, barMenuShow);
    }

    public void setLrcColorIndex(int lrcColorIndex) {
        this.lrcColorIndex = lrcColorIndex;
        save(PreferencesConstants.lrcColorIndex_KEY, lrcColorIndex);
    }

    public void setManyLineLrc(boolean manyLineLrc) {
        this.manyLineLrc = manyLineLrc;
        save(PreferencesConstants.isManyLineLrc_KEY, manyLineLrc);
    }

    /**
     * Unlike the settings setters, this flag is not saved, so it resets to false on each process
     * start.
     */
    public void setPlayServiceForceDestroy(boolean playServiceForceDestroy) {
        this.playServiceForceDestroy = playServiceForceDestroy;
    }

    public boolean isAppClose() {
        return appClose;
    }
}
