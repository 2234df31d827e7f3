/*
 * The hint is a centered vertical stack, icon above text, built in code and kept GONE until
 * show(). setHint and setIcon can change the text and icon at any time, whether or not the hint is
 * showing.
 */
package com.bz.huaying.music.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 空数据提示：图标 + 文字。It may wrap the list it stands for: show() puts the hint over the
 * content, hide() takes it away; the layout's own visibility stays with its callers.
 */
public class HintLayout extends FrameLayout {
    private final LinearLayout hintView;
    private final ImageView iconView;
    private final TextView textView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new LinearLayout(context);
        hintView.setOrientation(LinearLayout.VERTICAL);
        hintView.setGravity(Gravity.CENTER);
        // This is 24 dp in pixels; for example, density 3.0 gives 72 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        hintView.setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setText("暂无数据");
        hintView.addView(iconView);
        hintView.addView(textView);
        // It starts hidden so the wrapped content shows until a caller reports that there is no
        // data.
        hintView.setVisibility(GONE);
        // It is added in the constructor, so children inflated from XML come after it and would
        // draw on top of it.
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        hintView.setVisibility(VISIBLE);
        // Moving it to the last child makes it draw over those XML children.
        hintView.bringToFront();
    }

    public void hide() {
        // Only the visibility changes; the z-order set by show() stays.
        hintView.setVisibility(GONE);
    }

    public void setHint(String hint) {
        textView.setText(hint);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }
}
