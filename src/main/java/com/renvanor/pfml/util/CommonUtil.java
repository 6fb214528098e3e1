/*
 * Two helpers for an input box paired with a clear icon. One keeps the icon shown only while the
 * box has text; the other empties the box and hides the icon.
 */
package com.renvanor.pfml.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框的清除按钮
 */
public class CommonUtil {

    /**
     * 输入框有内容时显示清除按钮, 没有内容时隐藏
     */
    public static void setEditListener(EditText editText, final ImageView clearView) {
        // Only afterTextChanged does work, so the icon follows every change, including text set
        // from code.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // as text comes and goes.
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * 点击清除按钮: 清空输入框并隐藏按钮
     */
    public static void setDeleteListener(EditText editText, ImageView clearView) {
        // If setEditListener was applied, setting empty text also runs the watcher, which hides
        // the icon; the explicit hide below covers boxes without it.
        editText.setText("");
        clearView.setVisibility(View.INVISIBLE);
    }
}
