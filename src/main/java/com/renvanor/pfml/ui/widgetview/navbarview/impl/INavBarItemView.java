package com.renvanor.pfml.ui.widgetview.navbarview.impl;

/**
 * 导航view的接口
 */

public interface INavBarItemView {
    /**
     * 设置item的标题
     */
    void setTitle(String title);

    /**
     * 设置未选中的字体的颜色
     */
    void setTitleColor(int titleColor);

    /**
     * 设置选中的字体的颜色
     */
    void setTitleColorSelect(int titleColor);

    /**
     * 设置item的字体大小
     */
    void setTitleSize(int titleSize);

    /**
     * 设置item的背景，drawable or color
     */
    void setBG(int bg);

    /**
     * 设置item选中的背景，drawable or color
     */
    void setBGSelect(int bg);

    /**
     * 设置item的背景，drawable or color
     */
    void setBGColor(int bg);

    /**
     * 设置item选中的背景，drawable or color
     */
    void setBGColorSelect(int bg);

    /**
     * 设置图标，drawable
     */
    void setIcon(int icon);

    /**
     * 设置选中的图标，drawable
     */
    void setIconSelect(int icon);

    /**
     * Sets whether the icon is shown; despite its name it returns nothing.
     */
    void isShowIcon(boolean isShowIcon);

}
