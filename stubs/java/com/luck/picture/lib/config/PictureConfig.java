// stand-in for PictureSelector 2.2: selection modes
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
}
