/*
 * Html.ImageGetter that returns an empty LevelListDrawable at once and fills it when Glide
 * delivers the bitmap. It scales the bitmap down to the TextView's inner width, keeping the aspect
 * ratio. It then sets the drawable's bounds and level and sets the same text again so the TextView
 * lays out with the new size.
 */
package com.bz.huaying.music.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of an HTML text with Glide; each arrives later, fitted to the TextView's
 * width, and the text is set again to show it.
 */
public class MImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Before the bitmap arrives this drawable has no level entries and empty bounds, so it
        // takes no space and draws nothing.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // This is the inner width. It is 0 or less before the TextView has been laid out,
                // and then no scaling happens.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Example: maxWidth 600 and a 1200x800 bitmap give height 800 * 600 / 1200 =
                    // 400 and width 600. Multiplying before dividing keeps integer precision.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                // Level range 1..1 maps to the bitmap, and setLevel(1) below selects it.
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the current text again reuses the existing Spanned instead of parsing
                // HTML, so getDrawable is not called again, but layout reruns with the new bounds.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
