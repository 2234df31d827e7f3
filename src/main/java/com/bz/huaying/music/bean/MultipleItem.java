/*
 * Lets entries report one of three kinds through getItemType so code can branch on it.
 */
package com.bz.huaying.music.bean;

public interface MultipleItem {

    enum ItemType {
        TEXT, IMAGE, TEXT_IMAGE
    }

    ItemType getItemType();
}
