// stand-in for youth banner 1.4: puts one banner image (a path, URL or resource) into an ImageView
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
