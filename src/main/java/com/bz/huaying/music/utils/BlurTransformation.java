package com.bz.huaying.music.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private RenderScript rs;
    private int radius;
    public BlurTransformation(Context context, int radius) {
        super();
        // One RenderScript context per transformation, reused by every transform call.
        rs = RenderScript.create(context);
        // The blur intrinsic accepts radii above 0 up to 25; other values throw when transform
        // runs.
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A mutable ARGB_8888 copy matches the U8_4 element the blur uses, and the result is
        // written back into it. The returned bitmap keeps the input size, not outWidth by
        // outHeight.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(
                rs,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        // Same type as input, so copyTo fills blurredBitmap exactly.
        Allocation output = Allocation.createTyped(rs, input.getType());

/*
        ScriptIntrinsicBlur：实现对pixel进行高斯模糊的renderScript
        create：创建一个新的intrisic blur的renderScript。elelment类型必须是U8_4（android.graphics.Bitmap.Config.ARGB_8888）或（android.graphics.Bitmap.Config.ALPHA_8）
        element：用于存储单个像素，也就是一个点，因为 Bitmap 的数据下会牵涉到图片的模式。针对 RGBA 来说，用该类的 RGBA_8888 或者 U8_4，每一个元素为一个字节。
        在renderScript中，会使用 input 和 output 两个 Allocation 作为输入输出，因为提供了多种类型的现成的 Element 的对象。

        createTyped：创建一个对象，该对象具有相同元素和维度作为传入的。
        getElement：获取此对象中数据的元素。
        getType：获取此对象使用的类型。选择类型时要考虑两点，一个是将 Element 与 Allocation 类型匹配；另一个如果要集合在一起渲染， X, Y 或 Z 必须相同
        */
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        /**
         * 设置script模糊处理的输入类型，可以用Allocation或者Surface，必须和input和output中的一个相同
         * */
        script.setInput(input);
        /**模糊半径**/
        script.setRadius(radius);
        /**
         * 对数据进行处理
         * 根据某种自定义规则进行处理数据
         */
        script.forEach(output);

        /** 复制数据到一个Bitmap对象中 **/
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        return blurredBitmap;
    }

    @Override
    public  void updateDiskCacheKey(MessageDigest messageDigest) {
        // Glide uses these bytes as the disk cache key for results of this transformation, so the
        // radius is part of them.
        messageDigest.update(("blur transformation" + radius).getBytes());
    }
}
