// stand-in for PictureSelector 2.2: the kinds of media to pick and the photo file suffix
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
