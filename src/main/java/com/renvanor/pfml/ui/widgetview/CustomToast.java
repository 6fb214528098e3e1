/*
 * Keeps one Toast in a static field and reuses it, so each call replaces the text already on
 * screen instead of queueing another toast behind it.
 */
package com.renvanor.pfml.ui.widgetview;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个 Toast, 新消息替换正在显示的消息
 */
public class CustomToast {

    private static Toast mToast;

    public static void showLongToast(Context context, String text) {
        if (mToast == null) {
            // The application context is used so the static field never holds on to the Activity
            // that made the first call.
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        } else {
            // On reuse only the text and duration change; show() then displays the new message at
            // once.
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }
}
