/*
 * Startup screen that decides between auto-login and the login screen. init reads the saved
 * username, password and islogin flag. With all three set and a network available, it posts the
 * credentials to the login service; otherwise it sends a GO_LOGIN message delayed by
 * SPLASH_DELAY_MILLIS that opens LoginActivity. A 200 status in the response body saves the
 * returned account fields to preferences and opens MainActivity, while any other status or a
 * failed request opens LoginActivity. onDestroy clears any pending handler messages.
 */
package com.renvanor.pfml.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.UserInfo;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.PreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamic.novate.util.NetworkUtil;

import es.dmoral.toasty.Toasty;

public class SplashActivity extends BaseActivity {
    /**
     * what code of the delayed message that leads to LoginActivity.
     */
    private static final int GO_LOGIN = 1001;
    private final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Delay in milliseconds before the login screen opens when auto-login is skipped.
     */
    private static final long SPLASH_DELAY_MILLIS = 1000;
    @BindView(R.id.ll_splash)
    ImageView llSplash;
    @BindView(R.id.adsRl)
    RelativeLayout adsRl;
    /**
     * Saved credentials read in init; the password is sent in the login request and stored back
     * after success.
     */
    private String loginusername;
    private String loginpassword;


    /**
     * Created on the main thread without a Looper argument, so messages are handled there.
     * GO_LOGIN opens LoginActivity through jump, and finish runs after the switch for any message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_LOGIN:
                    jump();
                    break;
            }
            finish();
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_splash_ll;
    }

    @Override
    protected void initialize() {

       init();
    }


    /**
     * All three conditions are needed. For example, a saved username with an empty password, or
     * islogin false, goes to the login screen after 1000 ms. With full credentials but no network,
     * the same delay applies and no request is made.
     */
    private void init() {
        loginusername = PreferencesUtils.getString(SplashActivity.this, "username");
        loginpassword = PreferencesUtils.getString(SplashActivity.this, "password");
        boolean isLogin = PreferencesUtils.getBoolean(SplashActivity.this, "islogin", false);
        if (!TextUtils.isEmpty(loginusername) && !TextUtils.isEmpty(loginpassword) && isLogin) {

           if (NetworkUtil.isNetworkAvailable(mContext)) {
                UserLogin();

            } else {
                mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
            }
        } else {
            mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
        }
    }

    private void UserLogin() {
        System.out.println("---------" + loginusername);
                // Credentials are sent as POST parameters and the request is tagged with this
                // activity; JsonCallback turns the response into a UserInfo.
                OkGo.<UserInfo>post("https://login.example/site/i-login")
                .tag(this)
                .params("username", loginusername)
                .params("password", loginpassword)
                .execute(new JsonCallback<UserInfo>() {
                    @Override
                    public void onSuccess(Response<UserInfo> jsonResult) {

                        // Success is decided by the statusCode in the response body, not the HTTP
                        // status, so a completed request with any other code takes the else
                        // branch.
                        if (jsonResult.body().getStatusCode() == 200) {
                            PreferencesUtils.putString(mContext, "username", jsonResult.body().getData().getUsername());
                            // The stored password is the one that was sent, not a value from the
                            // response.
                            PreferencesUtils.putString(mContext, "password", loginpassword);
                            PreferencesUtils.putString(mContext, "owonusername", jsonResult.body().getData().getOwon_username());
                            PreferencesUtils.putString(mContext, "owonpassword", jsonResult.body().getData().getOwon_password());
                            PreferencesUtils.putString(mContext, "token", jsonResult.body().getData().getToken());
                            // The id is turned into text by string concatenation before it is
                            // stored.
                            PreferencesUtils.putString(mContext, "familyid", "" + jsonResult.body().getData().getId());
                            //缓存用户头像
                            PreferencesUtils.putString(mContext, "header", jsonResult.body().getData().getThumbnail());
                            // Setting islogin true lets the next launch take the auto-login path.
                            PreferencesUtils.putBoolean(mContext, "islogin", true);
                            Intent it = new Intent(mContext, MainActivity.class);
                            startActivity(it);
                            finish();

                        } else {
                            // Shows the server's msg text, then falls back to the login screen.
                            Toasty.info(mContext, jsonResult.body().getMsg(), Toast.LENGTH_SHORT, false).show();
                            jump();
                        }
                    }

                    @Override
                    public void onError(Response<UserInfo> response) {
                        // A failed request also goes to the login screen.
                        jump();
                    }
                });
    }

    private void jumpWhenCanClick() {
        Log.d("test", "this.hasWindowFocus():" + this.hasWindowFocus());
        if (canJumpImmediately) {
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        } else {
            canJumpImmediately = true;
        }
    }

    /**
     * Opens LoginActivity and finishes, so the splash screen does not stay on the back stack.
     */
    private void jump() {
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    //是否可以立即跳转
    public boolean canJumpImmediately = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onDestroy() {
        // Removing all pending messages keeps a delayed GO_LOGIN from opening LoginActivity after
        // this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJumpImmediately = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView are filled here, after super.onCreate, and stay null before
        // this call.
        ButterKnife.bind(this);


    }
}
