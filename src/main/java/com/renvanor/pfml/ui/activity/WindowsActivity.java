/*
 * Shows the activity_windows layout; initialize does nothing, and the class holds no state.
 */
package com.renvanor.pfml.ui.activity;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;

public class WindowsActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_windows;
    }

    @Override
    protected void initialize() {
    }
}
