// stand-in for SmartRefreshLayout 1.1's ClassicsFooter: a spinner and "正在加载...", shown while loading more
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mProgress = new ProgressBar(context);
        mTitle = new TextView(context);
        // The text stays "正在加载..." in every state here, while the library's ClassicsFooter changes
        // its text and shows an arrow as the pull moves through its states.
        mTitle.setText("正在加载...");
        addView(mProgress);
        addView(mTitle);
        setDrawableSize(20);
    }

    /** Size of the spinner in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(px, px);
        params.rightMargin = px / 2;
        mProgress.setLayoutParams(params);
        return this;
    }

    /** colors[0] fills the footer, colors[1] is the text. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mTitle.setTextColor(colors[1]);
    }
}
