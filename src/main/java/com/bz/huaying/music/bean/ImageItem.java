/*
 * Image entry of kind IMAGE whose picture is always the ic_launcher mipmap.
 */
package com.bz.huaying.music.bean;

import com.bz.huaying.music.R;

public class ImageItem implements MultipleItem {
    public int getImageRes() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.IMAGE;
    }
}
