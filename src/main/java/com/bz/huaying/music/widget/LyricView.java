/*
 * Parses LRC text into two parallel lists, start times in milliseconds and line texts, in file
 * order, and drops lines that don't match the pattern. setCurrentTime picks the highlighted index
 * from the times, and onDraw draws every line at a fixed pitch around the vertical centre, shifted
 * by that index. Both setters invalidate, so the next frame reflects them.
 */
package com.bz.huaying.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 播放界面的滚动歌词：解析 LRC 文本，按播放时间高亮当前行并把它放在中间
 */
public class LyricView extends View {

    /**
     * [mm:ss.xx]歌词
     */
    private static final Pattern LRC_LINE = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?](.*)");

    private final List<Long> mTimes = new ArrayList<>();
    private final List<String> mLines = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the 16sp text size; this is the distance between consecutive baselines.
     */
    private final float mLineHeight;
    private int mCurLine;

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mLineHeight = mPaint.getTextSize() * 2;
    }

    /**
     * 设置 LRC 歌词，null 表示没有歌词
     */
    public void setLyric(String lrc) {
        mTimes.clear();
        mLines.clear();
        mCurLine = 0;
        if (lrc != null) {
            for (String line : lrc.split("\n")) {
                Matcher matcher = LRC_LINE.matcher(line.trim());
                if (matcher.matches()) {
                    // The fraction counts as milliseconds once padded and cut to three digits:
                    // ".5" gives 500 and ".45" gives 450, so [01:02.45] gives 60000 + 2000 + 450 =
                    // 62450.
                    String fraction = matcher.group(3) == null ? "0" : (matcher.group(3) + "00").substring(0, 3);
                    mTimes.add(Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000 + Long.parseLong(fraction));
                    mLines.add(matcher.group(4).trim());
                }
            }
        }
        invalidate();
    }

    /**
     * 播放进度（毫秒）
     */
    public void setCurrentTime(long time) {
        int line = 0;
        for (int i = 0; i < mTimes.size() && mTimes.get(i) <= time; i++) {
            line = i;
        }
        if (line != mCurLine) {
            mCurLine = line;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (mLines.isEmpty()) {
            mPaint.setColor(Color.WHITE);
            canvas.drawText("暂无歌词", x, centerY, mPaint);
            return;
        }
        for (int i = 0; i < mLines.size(); i++) {
            float y = centerY + (i - mCurLine) * mLineHeight;
            if (y > 0 && y < getHeight() + mLineHeight) {
                mPaint.setColor(i == mCurLine ? Color.WHITE : 0x80FFFFFF);
                canvas.drawText(mLines.get(i), x, y, mPaint);
            }
        }
    }
}
