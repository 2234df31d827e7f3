package com.bz.huaying.music.libs.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（播放栏的歌手头像），Glide 直接加载到它上面
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
