// stand-in for the holder of the TT (Pangle) ad SDK, which is not rebuilt: starting it does nothing here.
package com.bz.huaying.music.widget.ad;

import android.content.Context;

public class TTAdManagerHolder {

    public static void init(Context context) {
    }
}
