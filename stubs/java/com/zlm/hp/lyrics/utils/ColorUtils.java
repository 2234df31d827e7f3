// stand-in for the HPLyrics library: colour parsing.
package com.zlm.hp.lyrics.utils;

import android.graphics.Color;

public class ColorUtils {

    public static int parserColor(String color) {
        return Color.parseColor(color);
    }
}
