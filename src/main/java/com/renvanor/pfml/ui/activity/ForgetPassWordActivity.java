/*
 * Resets a forgotten password from a phone number, an SMS verification code and a new password.
 * Tapping the code button runs OkGoSendCode, which checks the number and posts it to the send-code
 * endpoint. On status 200 it calls settime, which starts a 60-second MyCountDownTimer that
 * relabels and locks the button. Tapping confirm runs checkInput and then OkGoRegisterPw, which
 * trims and re-checks the fields before posting the reset request; on status 200 it opens
 * LoginActivity and closes this screen. The fields mobile, smsCode and loginPsw keep the last
 * values read from the inputs, and onDestroy cancels any running timer.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.ChongZhiPwModel;
import com.renvanor.pfml.api.entity.CodeModel;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.CountDownButton;
import com.renvanor.pfml.ui.widgetview.navbarview.util.StringUtil;
import com.renvanor.pfml.util.CommonUtil;
import com.renvanor.pfml.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

public class ForgetPassWordActivity extends BaseActivity {


    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.clear_phone)
    ImageView clearPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.clear_verify_code)
    ImageView clearVerifyCode;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.clear_psd)
    ImageView clearPsd;
    @BindView(R.id.iv_login_showpassword)
    ImageView ivLoginShowpassword;
    @BindView(R.id.get_verifycode)
    CountDownButton getVerifycode;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.left_icon)
    SimpleDraweeView leftIcon;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.right_icon)
    SimpleDraweeView rightIcon;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tracks whether the password field currently shows plain text; it starts false (hidden) and
     * is flipped by each tap on the eye icon.
     */
    private boolean isShowPassword = false;
    private String  mobile;
    /**
     * Only one timer is kept; settime cancels the previous one before replacing it.
     */
    private MyCountDownTimer myCountDownTimer;
    private String smsCode;
    private String loginPsw;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initialize() {
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
        toolBarTitle.setText("找回密码");
        CommonUtil.setEditListener(etLoginPhone, clearPhone);
        CommonUtil.setEditListener(etLoginPassword, clearPsd);
        // The label and clickability of this button are set by MyCountDownTimer's callbacks.
        getVerifycode.setCountDownEnable(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens, so the focused
        // input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
    }

    // 验证输入格式
    private void checkInput() {
        // Checks run in order and only the first failure is shown. For example, with phone and
        // code filled but password "abc12" (5 characters), it stops at the length toast and no
        // request is sent.
        if (StringUtil.isEmpty(etLoginPhone.getText().toString())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(etVerifyCode.getText().toString())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(etLoginPassword.getText().toString())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (etLoginPassword.getText().length() < 6 || etLoginPassword.getText().length() > 16) {
            Toasty.info(this, "密码应为6-16位,需要包含数字和字母", Toast.LENGTH_SHORT, false).show();
        } else {
            //重置密码
            OkGoRegisterPw();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Defers entirely to the default key handling, so Back behaves as usual.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.left_icon,R.id.button_confirm, R.id.get_verifycode, R.id.clear_phone, R
            .id.clear_verify_code, R.id.clear_psd, R.id.iv_login_showpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_confirm:
                checkInput();
                break;
            // After the first successful send, settime replaces this button's click listener, so
            // later taps go to that listener and no longer reach this case.
            case R.id.get_verifycode:

                //点击获取验证码，倒计时开启
                OkGoSendCode();


                break;

            case R.id.clear_phone:
                CommonUtil.setDeleteListener(etLoginPhone, clearPhone);
                break;
            case R.id.clear_verify_code:
                CommonUtil.setDeleteListener(etVerifyCode, clearVerifyCode);
                break;
            case R.id.clear_psd:
                CommonUtil.setDeleteListener(etLoginPassword, clearPsd);
                break;
            case R.id.iv_login_showpassword:
                // While hidden, this switches to a visible-password input type and shows the
                // closed-eye icon; the else branch reverses both. Each branch flips
                // isShowPassword, so taps alternate.
                if (!isShowPassword) {   // 显示密码
                    isShowPassword = isShowPassword ? false : true;
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivLoginShowpassword
                            .setBackgroundResource(R.drawable.login_eyeoclose_btn);
                } else {    // 隐藏密码
                    isShowPassword = isShowPassword ? false : true;
                    etLoginPassword.setInputType(InputType
                            .TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivLoginShowpassword
                            .setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                etLoginPassword.setSelection(etLoginPassword.getText().length());
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    private void OkGoSendCode() {
        // The number is trimmed before validation, so leading or trailing spaces do not fail the
        // check.
        mobile = etLoginPhone.getText().toString().trim();
        if (!StringUtils.isMobileNO(mobile)) {
            Toasty.info(this, "请输入正确的手机号码", Toast.LENGTH_SHORT, false).show();
        } else {

            // tag(this) groups the request under this activity in OkGo; the phone number is the
            // only parameter.
            OkGo.<CodeModel>post("http://customer.product.server.example/site/i-send-code")
                    .tag(this)
                    .params("mobile", mobile)
                    .execute(new JsonCallback<CodeModel>() {

                        @Override
                        public void onSuccess(Response<CodeModel> jsonResult) {
                            int statusCode = jsonResult.body().getStatusCode();
                            // Only status 200 starts the countdown; any other status leaves the
                            // button as it was and shows no message.
                            if (statusCode == 200) {
                                settime();
                            }

                        }

                        @Override
                        public void onError(Response<CodeModel> response) {
                            // A failed request shows a retry toast and does not start the
                            // countdown, so the button stays usable.
                            Toasty.info(ForgetPassWordActivity.this, "验证码发送失败，请稍后重试", Toast.LENGTH_SHORT, false).show();
                        }
                    });
        }
    }

    private void settime() {
        // Cancelling the old timer keeps two countdowns from writing to the same button after a
        // resend.
        if (myCountDownTimer != null) myCountDownTimer.cancel();
        // The timer runs 60000 ms in total with a tick every 1000 ms. onTick shows whole seconds
        // left, so 42700 ms becomes "42s".
        myCountDownTimer = new MyCountDownTimer(1000 * 60, 1000);
        myCountDownTimer.start();

        // This replaces the click listener ButterKnife attached. From here on, taps resend only
        // when the label equals the text onFinish sets, that is, after a countdown has ended.
        getVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVerifycode.getText().equals("重新发送")) {
                    OkGoSendCode();

                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * An inner (non-static) class, so its callbacks can reach the enclosing activity's
     * getVerifycode button.
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips updates when the button is not bound.
            if (getVerifycode != null) {
                //设置不能点击
                getVerifycode.setClickable(false);
                getVerifycode.setText(millisUntilFinished / 1000 + "s");
            }

        }

        @Override
        public void onFinish() {
            // The listener installed in settime compares against this exact label before
            // resending.
            getVerifycode.setText("重新发送");
            //设置可以点击
            getVerifycode.setClickable(true);
        }
    }

    // 通过OKGO框架发送请求重置密码
    private void OkGoRegisterPw() {

        // Repeats the checks with trimmed values rather than relying on checkInput alone; each
        // failure shows its own toast and stops before any request.
        mobile = etLoginPhone.getText().toString().trim();
        if (!StringUtils.isMobileNO(mobile)) {
            Toasty.info(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT, false).show();
        } else {
            smsCode = etVerifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                Toasty.info(mContext, "请输入短信验证码", Toast.LENGTH_SHORT, false).show();
            } else {
                loginPsw = etLoginPassword.getText().toString().trim();
                if (TextUtils.isEmpty(loginPsw)) {
                    Toasty.info(mContext, "请输入新的登录密码", Toast.LENGTH_SHORT, false).show();
                } else if (loginPsw.length()<6||loginPsw.length()>16){
                    Toasty.info(mContext, "密码长度不合适", Toast.LENGTH_SHORT, false).show();
                }else {

                    // Sends the trimmed phone number, SMS code and new password as form
                    // parameters.
                    OkGo.<ChongZhiPwModel>post("https://customer.product.server.example/site/i-reset-password")
                            .tag(this)
                            .params("mobile", mobile)
                            .params("smsVerifyCode",smsCode)
                            .params("password",loginPsw)
                            .tag(this)
                            .execute(new JsonCallback<ChongZhiPwModel>() {

                                @Override
                                public void onSuccess(Response<ChongZhiPwModel> jsonResult) {
                                    int statusCode = jsonResult.body().getStatusCode();
                                    if (statusCode == 200) {
                                        Toasty.info(ForgetPassWordActivity.this, "密码重置成功", Toast.LENGTH_SHORT, false).show();
                                        // Opens the login screen and finishes this one, so Back
                                        // from login does not return to the reset form.
                                        startActivity(new Intent(ForgetPassWordActivity.this,LoginActivity.class));
                                        finish();
                                    } else {
                                        // For statuses other than 200, the server's own message is
                                        // shown as-is.
                                        String msg = jsonResult.body().getMsg();
                                        Toasty.info(ForgetPassWordActivity.this, msg, Toast
                                                .LENGTH_SHORT, false).show();
                                    }
                                }

                                @Override
                                public void onError(Response<ChongZhiPwModel> response) {
                                    // A failed request shows a generic failure toast and leaves
                                    // the inputs as entered for a retry.
                                    Toasty.info(ForgetPassWordActivity.this, "密码重置失败，请稍后重试", Toast.LENGTH_SHORT, false).show();
                                }


                            });

                }
            }

        }

    }


}
