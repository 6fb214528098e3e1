/*
 * Settings screen that shows the app version, the cache size and whether notifications are on, and
 * sends each row tap to its action. initialize fills the toolbar, version and cache labels once.
 * onResume re-reads the notification state each time the screen returns, for example after the
 * system app-details page opened by the message row. The logout row finishes the collected
 * activities, sets islogin to false and opens LoginActivity.
 */
package com.renvanor.pfml.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.ActivityCollector;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.DataCleanManager;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressLint("ValidFragment")
public class SettingActivity extends BaseActivity {
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.right_icon_mine)
    ImageView rightIconMine;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon_news)
    ImageView iconNews;
    @BindView(R.id.message_state)
    TextView messageState;
    @BindView(R.id.icon_clear)
    ImageView iconClear;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.icon_update_version)
    ImageView iconUpdateVersion;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.icon_about)
    ImageView iconAbout;
    @BindView(R.id.icon_change_psd)
    ImageView iconChangePsd;
    @BindView(R.id.icon_layout_feedback)
    ImageView iconLayoutFeedback;
    @BindView(R.id.layout_message_setting)
    RelativeLayout layoutMessageSetting;
    @BindView(R.id.layout_clear_cache)
    RelativeLayout layoutClearCache;
    @BindView(R.id.layout_update_version)
    RelativeLayout layoutUpdateVersion;
    @BindView(R.id.layout_about_mine)
    RelativeLayout layoutAboutMine;
    @BindView(R.id.layout_change_psd)
    RelativeLayout layoutChangePsd;
    @BindView(R.id.layout_feedback)
    RelativeLayout layoutFeedback;
    @BindView(R.id.layout_login_out)
    RelativeLayout layoutLoginOut;
    private Unbinder unbind;
    private String sizeCache = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_setting;
    }


    @Override
    protected void initialize() {
        toolBarTitle.setText("设置");
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
        // The version number is a fixed string formatted into the app_version resource, not read
        // from the package.
        tvAppVersion.setText(String.format(getString(R.string.app_version), "1.0.1"));
        setCacheSize();
    }

    /**
     * 检查是否开启通知权限
     */
    private void checkNotifyPermission() {
        // Reflects the system notification switch for this app: black "已开启" text when enabled,
        // grey #999999 "未开启" text when disabled.
        boolean hasPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (hasPermission) {
            messageState.setText("已开启");
            messageState.setTextColor(getResources().getColor(R.color.black));
        } else {
            messageState.setText("未开启");
            messageState.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void setCacheSize() {
        // If reading the size throws, sizeCache keeps its previous value (initially empty) and the
        // label is still set from it.
        try {
            sizeCache = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheSize.setText("当前缓存容量：" + sizeCache);
    }

    @OnClick({R.id.layout_change_psd, R.id.layout_message_setting, R.id.layout_clear_cache, R.id.layout_about_mine, R.id.layout_update_version, R.id.layout_feedback, R.id.layout_login_out, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_change_psd:
                startActivity(new Intent(this, ChangePassWordActivity.class));
                break;
            case R.id.layout_message_setting:
                // Opens the system details page for this app, where notifications can be changed.
                // API 9 and above use the package URI; lower levels use the legacy settings
                // component with the package name as an extra.
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);

                break;
            case R.id.layout_clear_cache:
                // Recomputes the label after clearing so it shows what remains; the success toast
                // is shown without checking the result.
                DataCleanManager.clearAllCache(this);
                setCacheSize();
                Toast.makeText(this, "清除成功！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_about_mine:
                Intent it = new Intent(this,PhoneGWActivity.class);
                startActivity(it);
                break;
            case R.id.layout_update_version:
                startActivity(new Intent(this, UpdateVersionActivity.class));
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.layout_login_out:
                // Finishes the collected activities, stores islogin as false, then starts
                // LoginActivity.
                ActivityCollector.finishAll();
                PreferencesUtils.putBoolean(mContext,"islogin",false);
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.left_icon:
                finish();
                break;
        }


    }

    /**
     * Runs on each return to the screen so the notification label follows changes made in system
     * settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkNotifyPermission();
    }

}
