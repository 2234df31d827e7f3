/*
 * Text entry of kind TEXT whose text is always the same fixed string.
 */
package com.bz.huaying.music.bean;

public class TextItem implements MultipleItem {
    public String getText() {
        return "文字Item";
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TEXT;
    }
}
