package com.renvanor.pfml.ui.widgetview.navbarview.impl;

import android.view.View;

/**
 * Note that title is the clicked View, not a string.
 */
public interface NavBarPopupSelectListener {
    /**
     * popup的点击监听
     *
     * @param title    标题
     * @param position 位置
     * @param data     附加数据
     */
    void onSelect(View title, int position, Object data);
}
