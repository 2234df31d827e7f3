/*
 * Banner image loader. Glide loads the path as given into the ImageView through a
 * GlideRoundTransformAll built from the radius fixed at construction.
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.huaying.music.View.GlideRoundTransformAll;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载：centre-cropped with rounded corners.
 */
public class GlideImageLoader extends ImageLoader {
    private final int cornerRadius;

    public GlideImageLoader(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Each call builds a new transform from the same radius. path is passed straight to Glide,
        // so any model Glide accepts can be used.
        Glide.with(context).load(path)
                .apply(new RequestOptions().transform(new GlideRoundTransformAll(cornerRadius)))
                .into(imageView);
    }
}
