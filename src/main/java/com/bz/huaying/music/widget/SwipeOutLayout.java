/*
 * Stacks a content view under a menu view, both filling the layout, and shows one at a time by
 * toggling visibility. It intercepts every touch, so its children get no events. A tap calls the
 * click listener, while a mostly horizontal drag past the touch slop flips the shown view on
 * release and then reports onOpen or onClose.
 */
package com.bz.huaying.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 播放栏：内容视图（歌曲信息）和菜单视图（一行歌词）叠在一起，左右滑动在两者间切换，点击回调 onClick
 */
public class SwipeOutLayout extends FrameLayout {

    private ViewGroup mContentView;
    private ViewGroup mMenuView;
    private PlayerBarListener mPlayerBarListener;
    private PlayerBarOnClickListener mPlayerBarOnClickListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Set once a move qualifies as a swipe in the current gesture; cleared on each ACTION_DOWN.
     */
    private boolean mSwiped;

    public SwipeOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void initViewAndShowMenuView(ViewGroup contentView, ViewGroup menuView, View singerImg) {
        initView(contentView, menuView);
        showView(true);
    }

    public void initViewAndShowContentView(ViewGroup contentView, ViewGroup menuView, View singerImg) {
        initView(contentView, menuView);
        showView(false);
    }

    /**
     * removeAllViews runs first, so a second init does not stack another pair; contentView is
     * added first and so is drawn beneath menuView.
     */
    private void initView(ViewGroup contentView, ViewGroup menuView) {
        removeAllViews();
        mContentView = contentView;
        mMenuView = menuView;
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view measured and laid out, so switching does
     * not resize the layout.
     */
    private void showView(boolean showMenu) {
        mContentView.setVisibility(showMenu ? INVISIBLE : VISIBLE);
        mMenuView.setVisibility(showMenu ? VISIBLE : INVISIBLE);
    }

    public boolean isMenuViewShow() {
        return mMenuView != null && mMenuView.getVisibility() == VISIBLE;
    }

    public void setPlayerBarListener(PlayerBarListener playerBarListener) {
        mPlayerBarListener = playerBarListener;
    }

    public void setPlayerBarOnClickListener(PlayerBarOnClickListener playerBarOnClickListener) {
        mPlayerBarOnClickListener = playerBarOnClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 触摸都由播放栏自己处理
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mSwiped = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mDownX);
                // With a slop of 8, a move 20 across and 5 down counts as a swipe, but 20 across
                // and 25 down does not; once set, the flag holds even if the finger returns to the
                // start.
                if (dx > mTouchSlop && dx > Math.abs(event.getY() - mDownY)) {
                    mSwiped = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mSwiped) {
                    if (mPlayerBarOnClickListener != null) {
                        mPlayerBarOnClickListener.onClick();
                    }
                } else if (mMenuView != null) {
                    boolean showMenu = !isMenuViewShow();
                    showView(showMenu);
                    if (mPlayerBarListener != null) {
                        if (showMenu) {
                            mPlayerBarListener.onOpen();
                        } else {
                            mPlayerBarListener.onClose();
                        }
                    }
                }
                break;
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public interface PlayerBarListener {
        void onOpen();

        void onClose();
    }

    public interface PlayerBarOnClickListener {
        void onClick();
    }
}
