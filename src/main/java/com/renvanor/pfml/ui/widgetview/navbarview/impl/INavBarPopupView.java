package com.renvanor.pfml.ui.widgetview.navbarview.impl;

/**
 * 导航view的接口
 */

public interface INavBarPopupView {
    /**
     * 设置Popup的高度
     */
    void setNavBarPopupViewHeight(int height);

    /**
     * 获取Popup的高度
     */
    int getNavBarPopupViewHeight();

    /**
     * 设置Popup选中item的监听器
     */
    void setOnNavBarPopupSelectListener(NavBarPopupSelectListener listener);

}
