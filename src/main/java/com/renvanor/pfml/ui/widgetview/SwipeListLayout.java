/*
 * A FrameLayout that lets the user drag its content child to the left to uncover a button area
 * laid out at its right edge, driven by a ViewDragHelper. Touch events pass from
 * onInterceptTouchEvent and onTouchEvent into the helper. The helper's callback limits the drag to
 * between -hiddenViewWidth and 0, and on release it picks Open or Close and calls setStatus.
 * setStatus either starts a settle animation, which computeScroll advances frame by frame, or
 * moves the content at once, and then reports to the listener. onFinishInflate must have stored
 * both children before any layout, drag or setStatus call.
 */
package com.renvanor.pfml.ui.widgetview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑显示操作按钮的列表条目. 第一个子 View 是靠右放在下面的按钮区, 第二个子 View 是条目内容;
 * 向左拖动内容露出按钮区 (Open), 向右拖回或 setStatus(Close) 时盖住 (Close).
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private View hiddenView;
    private View itemView;
    /**
     * Set in every onLayout; before the first layout it is 0, so the drag range and the open
     * offset are both 0.
     */
    private int hiddenViewWidth;
    private ViewDragHelper mDragHelper;
    /**
     * onLayout places the content from this value, so an item that is open stays open across a
     * re-layout.
     */
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the content child can be captured; the button area underneath never moves.
                return child == itemView;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // 拖动时不让列表拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // The helper uses this range in its touch-slop check and settle timing; it equals
                // the button area's width.
                return hiddenViewWidth;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Clamps the content's left edge to between -hiddenViewWidth and 0. With a 200 px
                // button area, a drag to -250 stops at -200 and a drag to 30 stops at 0.
                return Math.max(-hiddenViewWidth, Math.min(left, 0));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward fling closes. With no velocity, the item
                // opens only past half the width: for a width of 200 the threshold is -100, so
                // left -120 opens and left -80 closes.
                boolean open = xvel < 0 || (xvel == 0 && itemView.getLeft() < -hiddenViewWidth / 2);
                setStatus(open ? Status.Open : Status.Close, true);
            }
        });
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 打开或关闭, smooth 为 true 时滑动过去
     */
    public void setStatus(Status status, boolean smooth) {
        // Target left edge of the content: shifted left by the full button width, or back at 0.
        int left = status == Status.Open ? -hiddenViewWidth : 0;
        // The start callbacks fire on every call, even when the status does not change or the move
        // is instant.
        if (listener != null) {
            if (status == Status.Open) {
                listener.onStartOpenAnimation();
            } else {
                listener.onStartCloseAnimation();
            }
        }
        // smoothSlideViewTo returns false when the view is already at the target; the else branch
        // then offsets by zero. Otherwise computeScroll carries the animation on.
        if (smooth && mDragHelper.smoothSlideViewTo(itemView, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Offsets by the difference, so the content lands exactly on left from wherever it is
            // now.
            itemView.offsetLeftAndRight(left - itemView.getLeft());
        }
        // onStatusChanged fires only on a real change, and the new status is recorded when the
        // move starts, not when the animation ends.
        if (this.status != status) {
            this.status = status;
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: index 0 is the button area and index 1 is the content. Every other
        // method dereferences both.
        hiddenView = getChildAt(0);
        itemView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        hiddenViewWidth = hiddenView.getMeasuredWidth();
        int width = right - left;
        // The button area is right-aligned: for a width of 1080 and buttons 200 wide, it spans 880
        // to 1080.
        hiddenView.layout(width - hiddenViewWidth, 0, width, hiddenView.getMeasuredHeight());
        // The content position is taken from status, so a re-layout does not snap an open item
        // shut.
        int itemLeft = status == Status.Open ? -hiddenViewWidth : 0;
        itemView.layout(itemLeft, 0, itemLeft + itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a drag starts and takes the event stream away from the children.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Always returning true keeps the following move and up events coming here for the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in setStatus and asks for another frame until it finishes.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
