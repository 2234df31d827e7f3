/*
 * The bitmap is first center-cropped to the target size, then its corners are rounded by radius
 * pixels. Equality, hash and disk-cache key are all built from the runtime class name plus radius.
 * Two transforms therefore share cache entries only when both match, and GlideRoundTransform keeps
 * its entries apart from this class.
 */
package com.bz.huaying.music.View;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：居中裁剪后四个角按 radius(px) 变圆。
 * The crop is done here because RequestOptions.transform() replaces an earlier centerCrop().
 */
public class GlideRoundTransformAll extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransformAll(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Comparing getClass() rather than using instanceof keeps a subclass with the same radius
        // unequal.
        return o != null && o.getClass() == getClass() && ((GlideRoundTransformAll) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 12 gives the class name's hash times 31, plus 12.
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever equals would, or Glide could load a disk-cached bitmap made
        // with another radius.
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
