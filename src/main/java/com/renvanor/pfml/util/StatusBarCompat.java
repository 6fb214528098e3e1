/*
 * Colors the status bar with the app's toolbar color on Android 5.0 and later; on older versions
 * it does nothing.
 */
package com.renvanor.pfml.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.cj.pub.hb.R;

/**
 * 状态栏颜色与标题栏一致
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw the system bar backgrounds, or setStatusBarColor has no visible
            // effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.toolbar_color));
        }
    }
}
