package com.bz.huaying.music.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Cover image of a video row; Glide rounds the picture (GlideRoundTransform).
 */
public class OvalImageView extends ImageView {

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
