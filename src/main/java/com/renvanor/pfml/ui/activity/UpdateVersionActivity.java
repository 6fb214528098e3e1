/*
 * Shows the installed version name on a screen with a back icon and an update-check button.
 * initialize sets the toolbar title and the back icon, and fills the version label from the
 * package manager. A click on the check button sends a GET request and shows one toast on success
 * and another on error. The back icon finishes the activity.
 */
package com.renvanor.pfml.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.BaseResult;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

public class UpdateVersionActivity extends BaseActivity {
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.version_info)
    TextView versionInfo;
    @BindView(R.id.version_check)
    Button versionCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_icon)
    SimpleDraweeView rightIcon;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_version;

    }

    @Override
    protected void initialize() {
        toolBarTitle.setText("版本更新");
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
        // app_version is a format string. The version shown is read from the installed package.
        versionCode.setText(String.format(getString(R.string.app_version), installedVersionName()));

    }

    /**
     * Reads versionName from this app's own package info. If the package is not found it returns
     * an empty string, so the label shows the format with an empty value.
     */
    private String installedVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Both ids are routed here, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.left_icon, R.id.version_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.version_check:
                checkUpdate();
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    private void checkUpdate() {
        // The request is tagged with this activity, so it can be cancelled by that tag.
        OkGo.<BaseResult>get("http://updates.example/app/set/version")
                .tag(this)
                .execute(new JsonCallback<BaseResult>() {
                    // The response body is not read; any successful reply shows the
                    // already-up-to-date toast.
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                        Toasty.normal(mContext, "已是最新版本!").show();
                    }

                    @Override
                    public void onError(Response<BaseResult> response) {
                        Toasty.normal(mContext, "检查更新失败，请稍后重试").show();
                    }
                });

    }

}
