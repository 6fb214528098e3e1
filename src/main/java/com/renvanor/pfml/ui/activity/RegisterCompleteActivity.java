package com.renvanor.pfml.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;

/**
 * Shown after a successful registration; its button goes on to the login screen.
 */
public class RegisterCompleteActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_register_complete;
    }

    @Override
    protected void initialize() {
    }

    @OnClick(R.id.button_login)
    public void onClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
