/*
 * Screen that only gives BaseActivity its layout resource and does no setup of its own.
 */
package com.renvanor.pfml.ui.activity;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;

public class ForgetCompleteActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_forget_complete;
    }

    @Override
    protected void initialize() {
    }
}
