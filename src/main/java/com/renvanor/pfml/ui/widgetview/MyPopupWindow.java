/*
 * Extends PopupWindow but builds a second, inner PopupWindow from an inflated layout and sends
 * most calls to it. Each constructor except the width/height one passes its arguments to the
 * superclass, then calls initOutSideWindow. That method inflates the layout into view and wraps it
 * in a focusable popupWindow with a transparent background, so touches outside dismiss it; an
 * animation style is optional. Show and dismiss calls act on both windows, showAsPullUp only on
 * the inner one, and isShowing reports only the inner one. initOutSideWindow must run before
 * showing, dismissing or setting a listener, since those use popupWindow directly.
 */
package com.renvanor.pfml.ui.widgetview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.cj.pub.hb.R;

/**
 * 封装的popWindow
 */
@SuppressLint("InflateParams")
public class MyPopupWindow extends PopupWindow {

    boolean isShowAnima = true;
    /**
     * Layout inflated by initOutSideWindow; it is the content of popupWindow, not of the
     * superclass.
     */
    public View view;
    /**
     * Inner window that displays view; null until initOutSideWindow runs.
     */
    public PopupWindow popupWindow;

    @SuppressWarnings("deprecation")
    public MyPopupWindow(int width, int height) {
        // Does not call initOutSideWindow, so popupWindow stays null after this constructor.
        super(width, height);
    }

    /**
     * 在外面点击会消失
     */
    public MyPopupWindow(Context context, int popWindowLayoutId) {
        super(context);
        initOutSideWindow(context, popWindowLayoutId);
    }

    public MyPopupWindow(Context context, int popWindowLayoutId, int width,
                         int height, boolean isBackgroundTrans) {
        super(context);
        initOutSideWindow(context, popWindowLayoutId, width, height,
                isBackgroundTrans);
    }

    /**
     * @param context
     * @param popWindowLayoutId 布局id
     */
    public MyPopupWindow(Context context, int popWindowLayoutId,
                         boolean isDefaultAnima) {
        super(context);
        initOutSideWindow(context, popWindowLayoutId, isDefaultAnima);
    }

    public MyPopupWindow(Context context, AttributeSet attrs,
                         int popWindowLayoutId) {
        super(context, attrs);
        initOutSideWindow(context, popWindowLayoutId);
    }

    public MyPopupWindow(Context context, AttributeSet attrs, int defStyle,
                         int popWindowLayoutId) {
        super(context, attrs, defStyle);
        initOutSideWindow(context, popWindowLayoutId);
    }

    public MyPopupWindow(View contentView, int popWindowLayoutId) {
        // The given contentView belongs to the superclass; its context is used only to inflate the
        // separate layout for the inner window.
        super(contentView);
        initOutSideWindow(contentView.getContext(), popWindowLayoutId);
    }

    public MyPopupWindow(View contentView, int width, int height,
                         int popWindowLayoutId) {
        super(contentView, width, height);
        initOutSideWindow(contentView.getContext(), popWindowLayoutId);
    }

    public MyPopupWindow(View contentView, int width, int height,
                         boolean focusable, int popWindowLayoutId) {
        super(contentView, width, height, focusable);
        initOutSideWindow(contentView.getContext(), popWindowLayoutId);
    }

    public void initOutSideWindow(Context context, int popWindowLayoutId) {
        // Defaults to showing the animation.
        initOutSideWindow(context, popWindowLayoutId, true);
    }

    /**
     * @param viewId
     * @param width  The popup's width
     * @param height The popup's height
     * @param anima
     */
    public void initOutSideWindow(Context context, int viewId, int width,
                                  int height, boolean anima) {
        view = LayoutInflater.from(context).inflate(viewId, null);
        // 加载的 view 作为内部弹窗的 contentView
        this.popupWindow = new PopupWindow(view, width, height, true);
        //设置背景,不然无法使用外部的
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        // The animation style is applied only when anima is true; otherwise the platform default
        // stays.
        if (anima)
            this.popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    /**
     * 默认在外面点击会消失
     *
     * @param context
     * @param popWindowLayoutId 布局id
     * @param anima             是否增加动画
     */
    public void initOutSideWindow(Context context, int popWindowLayoutId,boolean anima) {
        // -1 is MATCH_PARENT, so the inner window fills its parent in both directions.
        initOutSideWindow(context, popWindowLayoutId, -1, -1, anima);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Only the inner window gets the listener, so it fires when that window is dismissed.
        popupWindow.setOnDismissListener(onDismissListener);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        this.popupWindow.showAtLocation(parent, gravity, x, y);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The inner window is centred in the anchor's window, not dropped below the anchor; only
        // the superclass uses the drop-down position.
        this.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        this.popupWindow.showAsDropDown(anchor, xoff, yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @SuppressLint({"RtlHardcoded", "NewApi"})
    public void showAsPullUp(View anchor, int xoff, int yoff) {
        int[] position = new int[2];
        anchor.getLocationOnScreen(position);

        // 高度取屏幕顶部到锚点底部的距离再减去 yoff，从屏幕左上角开始显示
        this.popupWindow.setHeight(position[1] - yoff + anchor.getHeight());
        // Only the inner window is shown here; the superclass stays hidden.
        this.popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 0,
                0);
    }

    /**
     * 显示在锚点上方
     */
    public void showAsPullUp(View anchor) {
        int[] position = new int[2];
        anchor.getLocationOnScreen(position);

        // y is the anchor's top minus the inner height, so the window's bottom edge meets the
        // anchor's top: an anchor at (40, 600) with height 200 shows at (40, 400).
        this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, position[0],
                position[1] - this.popupWindow.getHeight());
    }

    @Override
    public void dismiss() {
        // Both windows are dismissed, matching the show methods that open both.
        this.popupWindow.dismiss();
        super.dismiss();
    }

    @Override
    public boolean isShowing() {
        // Reflects only the inner window and gives false when it was never created.
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

}
