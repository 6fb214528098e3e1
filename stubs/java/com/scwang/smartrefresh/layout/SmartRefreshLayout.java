// Stand-in for SmartRefreshLayout: wraps one content view; pulling it down far enough starts a refresh, pulling it up far enough starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    /** How far the content must be pulled to start a refresh or load-more, and where it stays meanwhile. */
    private final int mIndicatorHeight;
    private final int mTouchSlop;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int mState = IDLE;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed 60 dp for both ends; the library takes the trigger distance from its header's
        // and footer's heights, which can be set.
        mIndicatorHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** Starts a refresh as if the user had pulled the header down; false if one cannot start now. */
    public boolean autoRefresh() {
        if (mState != IDLE || mOnRefreshListener == null) {
            return false;
        }
        // Unlike the library, which first animates the header down, this calls the listener at
        // once, before autoRefresh returns.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == REFRESHING) {
                    // Jumps straight back with no animation; the library scrolls the header away
                    // smoothly.
                    reset();
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == LOADING) {
                    reset();
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDragStart(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !mDragging) {
            checkDragStart(ev.getY() - mDownY);
            if (mDragging) {
                // A drag is no click: cancel the press the view's own handling has started.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (!mDragging) {
            super.onTouchEvent(ev);
        } else if (action == MotionEvent.ACTION_MOVE) {
            pull(ev.getY() - mDownY);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            release();
        }
        return true;
    }

    private void checkDragStart(float dy) {
        if (mDragging || mState != IDLE || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        View content = getContent();
        if (dy > 0) {
            mDragging = mOnRefreshListener != null && (content == null || !content.canScrollVertically(-1));
        } else {
            mDragging = mOnLoadMoreListener != null && (content == null || !content.canScrollVertically(1));
        }
    }

    /** Moves the content by half the finger's travel, at most two indicator heights. */
    private void pull(float dy) {
        int offset = (int) Math.max(-2 * mIndicatorHeight, Math.min(2 * mIndicatorHeight, dy / 2));
        if (offset > 0 && mOnRefreshListener == null || offset < 0 && mOnLoadMoreListener == null) {
            offset = 0;
        }
        // Only the content moves; nothing is drawn in the gap it leaves, unlike the library, which
        // shows a header or footer there.
        scrollTo(0, -offset);
    }

    private void release() {
        int offset = -getScrollY();
        if (offset >= mIndicatorHeight) {
            startRefresh();
        } else if (-offset >= mIndicatorHeight) {
            mState = LOADING;
            scrollTo(0, mIndicatorHeight);
            mOnLoadMoreListener.onLoadMore(this);
        } else {
            scrollTo(0, 0);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        scrollTo(0, -mIndicatorHeight);
        mOnRefreshListener.onRefresh(this);
    }

    private void reset() {
        mState = IDLE;
        scrollTo(0, 0);
    }

    /** The content inflated from XML. */
    private View getContent() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }
}
