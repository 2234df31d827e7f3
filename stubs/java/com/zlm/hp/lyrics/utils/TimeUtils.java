// stand-in for the HPLyrics library: time formatting.
package com.zlm.hp.lyrics.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Milliseconds as "mm:ss".
     */
    public static String parseMMSSString(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
