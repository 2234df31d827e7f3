// stand-in for the camera library's ScreenSizeUtil: the screen's size in pixels
package com.awen.camera.util;

import android.content.res.Resources;

public final class ScreenSizeUtil {
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
