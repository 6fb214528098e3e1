/*
 * Callback taking a String on touch, and a release call without arguments.
 */
package com.renvanor.pfml.ui.widgetview;

/**
 * touch 监听
 */

public interface OnTouchFirstListener {
    void onTouch(String leterTouched);

    void onRelease();
}
