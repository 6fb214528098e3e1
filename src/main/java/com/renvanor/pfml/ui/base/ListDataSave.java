/*
 * Opens the private SharedPreferences file named preferenceName once in the constructor and keeps
 * the handle in a field.
 */
package com.renvanor.pfml.ui.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以 SharedPreferences 文件 preferenceName 保存列表数据
 */
public class ListDataSave {

    private SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }
}
