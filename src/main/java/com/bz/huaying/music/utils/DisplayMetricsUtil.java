/*
 * Converts dp to whole pixels at system density, rounded: 3dp at density 1.5 gives 5.
 */
package com.bz.huaying.music.utils;

import android.content.res.Resources;

public class DisplayMetricsUtil {

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
