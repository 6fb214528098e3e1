// Stand-in for FlycoDialog's DialogMenuItem: one action sheet entry, a name and an optional icon resource (0 for none).
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        mOperName = operName;
        mResId = resId;
    }
}
