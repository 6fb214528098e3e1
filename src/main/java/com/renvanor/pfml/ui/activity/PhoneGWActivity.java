/*
 * About screen that fills in the build's version name and the saved gateway account once at start;
 * the back control closes it.
 */
package com.renvanor.pfml.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.pub.hb.BuildConfig;
import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.PreferencesUtils;

/**
 * 关于: the app's version and the gateway account this phone logs in with.
 */
public class PhoneGWActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_gateway)
    TextView tvGateway;

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_gw;
    }

    @Override
    protected void initialize() {
        tvTitle.setText("关于");
        tvVersion.setText("版本 " + BuildConfig.VERSION_NAME);
        String gateway = PreferencesUtils.getString(this, "owonusername");
        // The unbound text appears only when the stored value is null; MainActivity's login check
        // uses TextUtils.isEmpty instead.
        tvGateway.setText(gateway == null ? "未绑定智能网关" : "智能网关账号 " + gateway);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
