// stand-in for the HPLyrics library: a one-line lyrics view that draws the line of the current play time.
package com.zlm.hp.lyrics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.zlm.hp.lyrics.LyricsReader;

import java.util.Map;

public class FloatLyricsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mPaintColors = {Color.DKGRAY, Color.GRAY};
    private int[] mPaintHLColors = {Color.BLUE, Color.CYAN};
    private LyricsReader mLyricsReader;
    /**
     * 0 no lyrics data, 1 loading, 3 the song has no lyrics, 4 lyrics shown
     */
    private int mLrcStatus;
    private int mExtraLrcStatus;
    /**
     * 1 playing
     */
    private int mLrcPlayerStatus;
    /**
     * play time (ms) at mPlayTime (uptime)
     */
    private int mProgress;
    private long mPlayTime;

    public FloatLyricsView(Context context) {
        super(context);
    }

    public FloatLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintColor(int[] colors) {
        mPaintColors = colors;
        invalidate();
    }

    public void setPaintHLColor(int[] colors) {
        mPaintHLColors = colors;
        invalidate();
    }

    public void setTypeFace(Typeface typeface, boolean isInvalidateView) {
        mPaint.setTypeface(typeface);
        if (isInvalidateView) {
            invalidate();
        }
    }

    public int getLrcStatus() {
        return mLrcStatus;
    }

    public void setLrcStatus(int lrcStatus) {
        mLrcStatus = lrcStatus;
        invalidate();
    }

    /**
     * LRC lyrics carry no translation or transliteration: 0
     */
    public int getExtraLrcType() {
        return 0;
    }

    public int getExtraLrcStatus() {
        return mExtraLrcStatus;
    }

    public void setExtraLrcStatus(int extraLrcStatus) {
        mExtraLrcStatus = extraLrcStatus;
        invalidate();
    }

    private Map.Entry<Integer, String> getLine(int progress) {
        return mLyricsReader == null ? null : mLyricsReader.getLines().floorEntry(progress);
    }

    public int getLineLrcStartTime(int progress) {
        Map.Entry<Integer, String> line = getLine(progress);
        return line == null ? 0 : line.getKey();
    }

    /**
     * Lines are not split here, so a split line is the whole line.
     */
    public int getSplitLineLrcStartTime(int progress) {
        return getLineLrcStartTime(progress);
    }

    public String getLineLrc(int progress) {
        Map.Entry<Integer, String> line = getLine(progress);
        return line == null ? "" : line.getValue();
    }

    public String getSplitLineLrc(int progress) {
        return getLineLrc(progress);
    }

    public void initLrcData() {
        mLyricsReader = null;
        mLrcStatus = 0;
        mLrcPlayerStatus = 0;
        mProgress = 0;
        invalidate();
    }

    public LyricsReader getLyricsReader() {
        return mLyricsReader;
    }

    public void setLyricsReader(LyricsReader lyricsReader) {
        mLyricsReader = lyricsReader;
        mLrcStatus = lyricsReader != null && !lyricsReader.getLines().isEmpty() ? 4 : 3;
        invalidate();
    }

    public int getLrcPlayerStatus() {
        return mLrcPlayerStatus;
    }

    public void play(int progress) {
        seekto(progress);
        mLrcPlayerStatus = 1;
    }

    public void pause() {
        mProgress = getCurProgress();
        mLrcPlayerStatus = 0;
        invalidate();
    }

    public void seekto(int progress) {
        mProgress = progress;
        mPlayTime = SystemClock.uptimeMillis();
        invalidate();
    }

    private int getCurProgress() {
        return mLrcPlayerStatus == 1 ? mProgress + (int) (SystemClock.uptimeMillis() - mPlayTime) : mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mLrcStatus == 4 ? getLineLrc(getCurProgress()) : mLrcStatus == 1 ? "歌词加载中..." : mLrcStatus == 3 ? "暂无歌词" : "";
        mPaint.setTextSize(getHeight() * 0.45f);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float y = (getHeight() - fm.ascent - fm.descent) / 2;
        // Once lyrics are shown, the whole line is painted in the highlight gradient. The
        // library's FloatLyricsView shows two lines and fills the highlight colours across the
        // sung part word by word.
        mPaint.setShader(new LinearGradient(0, y + fm.ascent, 0, y + fm.descent, mLrcStatus == 4 ? mPaintHLColors : mPaintColors, null, Shader.TileMode.CLAMP));
        canvas.drawText(text, Math.max(0, (getWidth() - mPaint.measureText(text)) / 2), y, mPaint);
        if (mLrcPlayerStatus == 1) {
            postInvalidateDelayed(100);
        }
    }
}
