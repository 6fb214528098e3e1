/*
 * Base activity that wraps each subclass layout in a vertical root, binds its views and owns
 * shared UI helpers: a loading dialog guarded by a three-minute timeout, a network tips dialog and
 * a gateway-check dialog. Subclasses supply getLayout and initialize, and onCreate calls
 * initialize only after those helpers exist. When the timeout fires, or getOwonError is asked to
 * act and sees a relogin code, the gateway dialog opens and the mutil socket listener is
 * unregistered. Pressing a dialog button dismisses it, re-registers the listener and dispatches to
 * owonOnline, owonOffine or owonNoExit. onDestroy tears all of this down.
 */
package com.renvanor.pfml.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.ZB_GWActivity;
import com.renvanor.pfml.ui.entity.SetZBGWModel;
import com.renvanor.pfml.ui.realm.RealmUtils;
import com.renvanor.pfml.ui.widgetview.CustomToast;
import com.renvanor.pfml.ui.widgetview.dialog.LoadingDialog;
import com.renvanor.pfml.util.PreferencesUtils;
import com.renvanor.pfml.util.StatusBarCompat;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.flyco.dialog.widget.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamic.novate.util.NetworkUtil;

import es.dmoral.toasty.Toasty;

import me.yokeyword.fragmentation.SupportActivity;

import owon.sdk.entity.BaseBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SharePreferenceUtil;
import owon.sdk.util.SocketMessageListener;

/**
 * Implements OwonCheckListener itself, so the gateway dialog's buttons route to default handlers
 * that subclasses can override.
 */
public abstract class BaseActivity extends SupportActivity implements SocketMessageListener, OwonCheckListener {

    protected static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set to this in onCreate before initDialog runs, because initDialog builds its dialogs with
     * it.
     */
    protected Activity mContext;
    InputMethodManager inputMethodManager;

    private Unbinder unbinder;
    private LoadingDialog loadingProgress;
    private CountDownTimer countDownTimer;
    private MaterialDialog tipsDialog;
    private Dialog deviceDialog;
    /**
     * Read from preferences before initDialog so the gateway dialog title can include it; a null
     * value would show as the text null.
     */
    protected String username;

    // 欧萌相关
    protected OwonSdkUtil mutil;
    protected SharePreferenceUtil owonUtil;
    @Override
    public void getMessage(int property, BaseBean baseBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        //让输入法始终隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View contentView = View.inflate(this, getLayout(), null);
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Inflated with no parent and then added with MATCH_PARENT in both directions, so the
        // subclass layout fills the root.
        rootView.addView(contentView, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootView);
        mContext = this;
        //初始化ButterKnife
        unbinder = ButterKnife.bind(this);
        username = PreferencesUtils.getString(this, "username");
        //欧盟连接
        owonUtil = new SharePreferenceUtil(mContext, "owon_info");
        // Order matters: initDialog needs mContext and username set above, and initialize runs
        // last so subclasses can call showLoading from it.
        initStatus();
        initDialog();
        initCountDown();
        initialize();
        ActivityCollector.add(this);
    }

    /**
     * Subclasses call this to create the socket helper; without it, the register and unregister
     * calls below are skipped.
     */
    protected void initOwon(){
        mutil = new OwonSdkUtil(this);
        mutil.setServiceIP("www.smartowon.com", 11500);
    }

    public void showTipsDialog() {
        if (tipsDialog != null && !tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    /**
     * Shows the tips dialog only when no network is available and does nothing otherwise.
     */
    public void showNetTipsDialog() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            showTipsDialog();
        }
    }

    /**
     * The new content is kept, so a later showTipsDialog() shows this message too; while the
     * dialog is open, msg is ignored.
     */
    public void showTipsDialog(String msg) {
        if (tipsDialog != null && !tipsDialog.isShowing()) {
            tipsDialog.content(msg);
            tipsDialog.show();
        }
    }

    public void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    protected void initCountDown() {
        // 1000 * 60 * 3 = 180000 ms, which is three minutes, with ticks every second; onTick is
        // empty, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(1000 * 60 * 3, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                toast("链接超时");
                dismissLoading();
                // In ZB_GWActivity a timeout only toasts and closes the loading dialog.
                if (!(BaseActivity.this instanceof ZB_GWActivity)) {
                    showDeviceDialog();
                }
            }
        };
    }
    private void initStatus() {
        StatusBarCompat.setStatusBarColor(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showToast(String toastText) {
        CustomToast.showLongToast(getApplicationContext(), toastText);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes the activity; repeat events from a held key go to the
        // default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed here so none is left attached to a destroyed window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
        dismissTipsDialog();
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.dismiss();
        }
        if(unbinder != null)
            unbinder.unbind();
        if(mutil != null) {
            mutil.unregisterSocketMessageListener();
            // Cleared so later null checks in the dialog helpers skip the listener calls.
            mutil = null;
        }
        ActivityCollector.remove(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish and hides the keyboard using the decor view's window token.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Layout resource that onCreate inflates into the root view.
     */
    protected abstract int getLayout();

    /**
     * Called at the end of onCreate, after views are bound and the dialogs and timer are created.
     */
    protected abstract void initialize();

    protected String getOwonError(int errorCode) {
        return getOwonError(errorCode, false);
    }

    /**
     * Accepts 40001 to 40019, 40022 to 40025 and 40999.
     */
    protected boolean isOwonError(int errorCode) {

        return (errorCode >= 40001 && errorCode <= 40019) || (errorCode >= 40022 && errorCode <= 40025) || errorCode == 40999;
    }

    /**
     * Returns an empty string for any code without a branch, such as 40020. Codes 40004, 40005,
     * 40006, 40014, 40015 and 40016 mark relogin; for example, 40016 with needLogin true returns
     * the timeout text and also opens the gateway dialog, while with false it only returns the
     * text.
     */
    public String getOwonError(int errorCode, boolean needLogin) {
        String errorStr = "";
        boolean shouldReLogin = false;
        if (errorCode == 40001) {
            errorStr = "本地网络异常";
        } else if (errorCode == 40002) {
            errorStr = "远程网络异常";
        } else if (errorCode == 40003) {
            errorStr = "参数错误";
        } else if (errorCode == 40004) {
            errorStr = "数据发送错误";
            shouldReLogin = true;
        } else if (errorCode == 40005) {
            errorStr = "连接出现错误，稍后重试";
            shouldReLogin = true;
        } else if (errorCode == 40006) {
            errorStr = "找不到智能网关";
            shouldReLogin = true;
        } else if (errorCode == 40007) {
            errorStr = "找不到服务器";
        } else if (errorCode == 40008) {
            errorStr = "无法连接此WiFi，请确认您想要连接的WiFi并输入正确的WiFi密码";
        } else if (errorCode == 40009) {
            errorStr = "登录智能网关 ap失败";
        } else if (errorCode == 40010) {
            errorStr = "设置智能网关 STA错误";
        } else if (errorCode == 40011) {
            errorStr = "设置智能网关 Cloud错误";
        } else if (errorCode == 40013) {
            errorStr = "用户名已被注册";
        } else if (errorCode == 40014) {
            errorStr = "登录失败";
            shouldReLogin = true;
        } else if (errorCode == 40015) {
            errorStr = "查找智能网关失败";
            shouldReLogin = true;
        } else if (errorCode == 40016) {
            errorStr = "请求超时";
            shouldReLogin = true;
        } else if (errorCode == 40017) {
            errorStr = "二维码错误";
        } else if (errorCode == 40018) {
            errorStr = "重新登录";
        } else if (errorCode == 40019) {
            errorStr = "登录超过最大人数";
        } else if (errorCode == 40022) {
            errorStr = "智能网关未注册";
        } else if (errorCode == 40023) {
            errorStr = "SSID与家庭路由不一致";
        } else if (errorCode == 40024) {
            errorStr = "用户名已被注册";
        } else if (errorCode == 40025) {
            errorStr = "AP链接异常";
        } else if (errorCode == 40999) {
            errorStr = "其他错误";
        }
        if (needLogin && shouldReLogin) {
            showDeviceDialog();
        }
        return errorStr;
    }

    private void initDialog() {
        loadingProgress = new LoadingDialog(mContext);
        // Defaults to the no-network message with a single button.
        tipsDialog = new MaterialDialog(mContext).title("温馨提示").content("当前网络不可用").btnNum(1).btnText("确定");
        View view = View.inflate(mContext, R.layout.homedialog, null);
        TextView zaixian = view.findViewById(R.id.zaixian);
        TextView buzaixian = view.findViewById(R.id.buzaixian);
        TextView no = view.findViewById(R.id.no);
        TextView tvAdd = view.findViewById(R.id.add);
        zaixian.setOnClickListener(deviceListener);
        buzaixian.setOnClickListener(deviceListener);
        no.setOnClickListener(deviceListener);
        // The add button is hidden, and the three remaining buttons share deviceListener.
        tvAdd.setVisibility(View.GONE);
        TextView tvtitle = view.findViewById(R.id.title);
        tvtitle.setText("请确认您所在家庭(" + username + ")是否已经拥有智能网关并在线");

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Calldialog);
        builder.setView(view);
        deviceDialog = builder.create();
    }
    protected void showDeviceDialog() {
        // Skipped while finishing; posting to the UI thread lets the timer or socket callbacks
        // call this from any thread.
        if (!isFinishing()) {
            BaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (deviceDialog != null && !deviceDialog.isShowing()) {
                        deviceDialog.show();
                        // The socket listener stays off while the dialog is open.
                        if (mutil != null) {
                            mutil.unregisterSocketMessageListener();
                        }
                    }
                }
            });
        }
    }

    /**
     * Re-registers the listener only if the dialog was actually showing, so unregister and
     * register stay paired.
     */
    protected void dismissDeviceDialog() {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (deviceDialog != null && deviceDialog.isShowing()) {
                    deviceDialog.dismiss();
                    if (mutil != null) {
                        mutil.registerSocketMessageListener();
                    }
                }
            }
        });
    }

    private View.OnClickListener deviceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismissing first re-registers the listener before the chosen handler runs.
            dismissDeviceDialog();
            switch (view.getId()) {
                case R.id.zaixian:
                    if (BaseActivity.this instanceof OwonCheckListener) {
                        owonOnline();
                    }
                    break;
                case R.id.buzaixian:
                    if (BaseActivity.this instanceof OwonCheckListener) {
                        owonOffine();
                    }
                    break;
                case R.id.no:
                    if (BaseActivity.this instanceof OwonCheckListener) {
                        owonNoExit();
                    }
                    break;
            }
        }
    };

    protected void toast(String msg) {
        // A null or empty message is replaced with a generic error text.
        if (TextUtils.isEmpty(msg))
            msg = "出现错误，请稍后尝试";
        if (!TextUtils.isEmpty(msg)) {
            Toasty.normal(this, msg).show();
        }
    }

    protected void showLoading() {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only acts when the dialog is not already open; cancel followed by start restarts
                // the full three minutes, so a second call while it is showing does not extend the
                // timeout.
                if (loadingProgress != null && !loadingProgress.isShowing()) {
                    loadingProgress.show();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.start();
                    }
                }
            }
        });
    }

    protected void showLoading(final String loadingText) {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingProgress != null && !loadingProgress.isShowing()) {
                    // The title is applied only when the dialog is not already open.
                    loadingProgress.setTitle(loadingText);
                    loadingProgress.show();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.start();
                    }
                }
            }
        });
    }

    protected void dismissLoading() {
        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingProgress != null && loadingProgress.isShowing()) {
                    loadingProgress.dismiss();
                }
                // The timer is cancelled even if the dialog was not showing.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    @Override
    public void owonNoExit() {
        // Fires the profile update without waiting for it, broadcasts com.zbgw.noexist and opens
        // MainActivity; this activity itself is not finished here.
        SetZB_GW();
        Intent intent = new Intent("com.zbgw.noexist");
        sendBroadcast(intent);
        this.startActivity(new Intent(this,MainActivity.class));
    }

    @Override
    public void owonOffine() {
        SetZB_GW();
        Intent intent = new Intent("com.zbgw.noexist");
        sendBroadcast(intent);
        this.startActivity(new Intent(this,MainActivity.class));
        // Same as owonNoExit, but also saves gateway status 0.
        RealmUtils.saveGateWayStatus(0);

    }

    @Override
    public void owonOnline() {
        //重新加载
        reLoadData();
    }

    protected void reLoadData() {

    }


    //设置ZB_GW
    private void SetZB_GW(){
        // Posts the profile with control_center "0", control_log 1 and every other field empty;
        // the outcome is only printed, and the caller goes on regardless of it.
        OkGo.<SetZBGWModel>post("http://data.app.example/app/profile/edit").params("username", username)
                .params("control_center", "0")
                .params("nickname", "")
                .params("sex", "")
                .params("birthday", "")
                .params("height", "")
                .params("control_log", 1)
                .params("weight", "").tag(this).execute(new JsonCallback<SetZBGWModel>(){
            @Override
            public void onSuccess(Response<SetZBGWModel> response) {
                System.out.println("control_center success change to 0");
            }

            @Override
            public void onError(Response<SetZBGWModel> response) {
                System.out.println("control_center fail change to 0");
            }
        });
    }


}
