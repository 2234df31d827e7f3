package com.bz.huaying.music.utils;

import android.view.View;

/**
 * Gallery items shrink as they move away from the centre.
 */
public class Transformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float scale = 1 - 0.2f * Math.min(Math.abs(fraction), 1f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
