/*
 * Shows short toasts using either the application instance from MyApplication.getInstance or a
 * context the caller passes in, with the message as text or as a string resource id.
 */
package com.renvanor.pfml.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.renvanor.pfml.MyApplication;

/**
 * 用于统一各个不同的toast,提供统一的接口，内部应用system toast
 */

public class MToastUtil {

    /**
     * 弹出提示信息
     */
    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出提示信息
     */
    public static void show(int msg) {

        // Here msg is a string resource id, not a number to display.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出提示信息
     */
    public static void show(String msg, int time) {
        // time goes straight to Toast, so pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast.makeText(MyApplication.getInstance(), msg, time).show();
    }

    /**
     * 弹出提示信息
     */
    public static void show(Context ct, String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出提示信息
     */
    public static void show(Context ct, int msg) {

        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
    }
    /**
     * ct is ignored: the application context is used, and the toast is centred with zero offsets.
     */
    public static  void showdialog(Context ct,String msg){
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
