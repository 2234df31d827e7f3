// stand-in for SmartRefreshLayout 1.1: wraps one content view; a drag down while the content cannot
// scroll up refreshes, a drag up while it cannot scroll down loads more; header and footer show meanwhile
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final int mDragDistance;
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mHeaderView, mFooterView;
    private int[] mColors;
    private OnRefreshLoadMoreListener mListener;
    private boolean mRefreshing, mLoading, mNoMoreData;
    private boolean mDownAtTop, mDownAtBottom;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new WaterDropHeader(getContext());
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
        mHeaderView = (View) mHeader;
        mFooterView = (View) mFooter;
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
        applyColors();
    }

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        mColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyColors();
    }

    private void applyColors() {
        if (mColors != null && mHeader != null && mFooter != null) {
            mHeader.setPrimaryColors(mColors);
            mFooter.setPrimaryColors(mColors);
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void finishRefresh() {
        mRefreshing = false;
        mNoMoreData = false;
        show(mHeaderView, false);
    }

    public void finishLoadMore() {
        mLoading = false;
        show(mFooterView, false);
    }

    /** Ends loading; load-more no longer fires until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
    }

    private static void show(View view, boolean shown) {
        if (view != null) view.setVisibility(shown ? VISIBLE : GONE);
    }

    /** The gesture goes on to the content untouched; when the finger lifts, a long enough drag past an end acts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDownAtTop = !canScroll(mContent, -1);
            mDownAtBottom = !canScroll(mContent, 1);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mListener != null && !mRefreshing && !mLoading) {
            float dy = ev.getY() - mDownY;
            if (dy > mDragDistance && mDownAtTop && !canScroll(mContent, -1)) {
                mRefreshing = true;
                mNoMoreData = false;
                show(mHeaderView, true);
                mListener.onRefresh(this);
            } else if (dy < -mDragDistance && mDownAtBottom && !mNoMoreData && !canScroll(mContent, 1)) {
                mLoading = true;
                show(mFooterView, true);
                mListener.onLoadMore(this);
            }
        }
        return handled;
    }

    /** Keeps the rest of the gesture coming when nothing inside takes the touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /** Whether the view, or a visible container inside it, can still scroll that way (-1 up, 1 down); a label's own text scroll does not count. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view instanceof ViewGroup && view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }
}
