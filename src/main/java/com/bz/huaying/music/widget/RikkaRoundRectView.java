/*
 * Sets an outline provider that reports a rounded rectangle of the view's current size and turns
 * on clipping to that outline, so the drawable and the background are both cut to it.
 */
package com.bz.huaying.music.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 圆角矩形图片：clips the picture and the background to rounded corners.
 */
public class RikkaRoundRectView extends ImageView {

    public RikkaRoundRectView(Context context) {
        this(context, null);
    }

    public RikkaRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp converted to pixels once at construction; density 2.0 gives a radius of 12 px.
        final float radius = 6 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
