/*
 * Each value equals its constant's name, so a key written to SharedPreferences maps back to
 * exactly one constant. Changing a value makes settings already saved under the old key
 * unreachable through the new one.
 */
package com.bz.huaying.music.constants;

/**
 * 播放器设置保存在 SharedPreferences 中的键
 */
public class PreferencesConstants {
    public static final String isFrist_KEY = "isFrist_KEY";
    public static final String desktopLyricsIsMove_KEY = "desktopLyricsIsMove_KEY";
    public static final String isShowDesktop_KEY = "isShowDesktop_KEY";
    public static final String isShowLockScreen_KEY = "isShowLockScreen_KEY";
    public static final String lrcFontSize_KEY = "lrcFontSize_KEY";
    public static final String isWire_KEY = "isWire_KEY";
    public static final String isWifi_KEY = "isWifi_KEY";
    public static final String isBarMenuShow_KEY = "isBarMenuShow_KEY";
    public static final String playIndexHashID_KEY = "playIndexHashID_KEY";
    public static final String playModel_KEY = "playModel_KEY";
    public static final String lrcColorIndex_KEY = "lrcColorIndex_KEY";
    public static final String isManyLineLrc_KEY = "isManyLineLrc_KEY";
}
