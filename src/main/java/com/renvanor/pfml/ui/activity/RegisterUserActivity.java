/*
 * Runs a three-step phone registration screen that reuses one input field: first for the phone
 * number, then for the SMS code, then beside a pair of password fields. The `step` string decides
 * what the confirm button and the back icon do. changeStep swaps the labels, hint and visible
 * layouts to match each step. Each step posts a form with OkGo tagged with this activity, and
 * moves on only when the JSON body's status code is 200; network errors show a retry toast. A
 * successful code send starts a 60-second MyCountDownTimer that locks the code button and then
 * allows a resend.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.CodeModel;
import com.renvanor.pfml.api.entity.IsUsedPhoneModel;
import com.renvanor.pfml.api.entity.RegisterModel;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.CountDownButton;
import com.renvanor.pfml.util.CommonUtil;
import com.renvanor.pfml.util.PreferencesUtils;
import com.renvanor.pfml.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

public class RegisterUserActivity extends BaseActivity {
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
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.register_title2)
    TextView registerTitle2;

    @BindView(R.id.et_register)
    EditText etRegister;
    @BindView(R.id.clear_phone)
    ImageView clearPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.get_verifycode)
    CountDownButton getVerifycode;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.Layout_phone)
    LinearLayout LayoutPhone;
    @BindView(R.id.Layout_psd)
    LinearLayout LayoutPsd;
    @BindView(R.id.icon_left)
    ImageView iconLeft;

    /**
     * Track whether each password field currently shows plain text; each eye icon's click listener
     * flips its flag and swaps the input type and icon together.
     */
    private boolean isShowPassword = false;
    private boolean isShowPassword2 = false;
    /**
     * Looked up with findViewById in initialize rather than bound by ButterKnife, so they stay
     * null until initialize runs.
     */
    ImageView ivLoginShowpassword;
    ImageView ivLoginShowpassword2;

    /**
     * Every branch in onViewClicked compares against these exact strings; changeStep is the main
     * writer, and OkGoSendCodeTwo also sets "Two" directly.
     */
    private String step = "One"; //手机号=One 验证码=Two 设密码=Three

    /**
     * The input field is cleared between steps, so the phone number and SMS code are held here for
     * the later check-code and register requests.
     */
    private String mobile = "";
    private String smsCode = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_register_user;
    }

    @Override
    protected void initialize() {
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        leftIcon.setVisibility(View.VISIBLE);
        toolBarTitle.setText("新用户注册");
        //标题下划线
        userAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userAgreement.getPaint().setAntiAlias(true);     // 抗锯齿

        // show password
        ivLoginShowpassword = (ImageView) findViewById(R.id.iv_login_showpassword);
        ivLoginShowpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sets the flag to the opposite of its current value, so consecutive
                // taps alternate between visible and hidden, starting from hidden.
                if (!isShowPassword) {
                    isShowPassword = isShowPassword ? false : true;
                    // 显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivLoginShowpassword.setBackgroundResource(R.drawable.login_eyeoclose_btn);
                } else {
                    isShowPassword = isShowPassword ? false : true;
                    // 隐藏密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivLoginShowpassword.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
            }
        });

        ivLoginShowpassword2 = (ImageView) findViewById(R.id.iv_login_showpassword2);
        ivLoginShowpassword2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowPassword2) {
                    isShowPassword2 = isShowPassword2 ? false : true;
                    // 显示密码
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivLoginShowpassword2.setBackgroundResource(R.drawable.login_eyeoclose_btn);
                } else {
                    isShowPassword2 = isShowPassword2 ? false : true;
                    // 隐藏密码
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivLoginShowpassword2.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
            }
        });

        // Phone input type for step One; the same field is later reused for the SMS code without
        // changing this type.
        etRegister.setInputType(InputType.TYPE_CLASS_PHONE);
        CommonUtil.setEditListener(etRegister, clearPhone);

        // The countdown shown on this button is driven by MyCountDownTimer from settime, not by
        // the button itself.
        getVerifycode.setCountDownEnable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binds the @BindView fields and @OnClick handlers after the base class has created the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler covers five views, and the confirm and back cases dispatch again on the current
     * step.
     */
    @OnClick({R.id.button_confirm, R.id.get_verifycode, R.id.clear_phone, R.id.user_agreement, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_confirm:
                if ("One".equals(step)) {
                    //请求接口验证手机是否可用，可以获取验证码
                    OkGoUsedPhone();
                } else if ("Two".equals(step)) {
                    // In step Two the field holds the SMS code, so an empty field stops here with
                    // a prompt before any request is made.
                    if (etRegister.getText().toString().trim().isEmpty()) {
                        Toasty.info(this, "请输入验证码", Toast.LENGTH_SHORT, true).show();
                        break;
                    }
                    //验证短信验证码
                    OkGoCheckCode();
                } else if ("Three".equals(step)) {
                    //请求注册接口
                    OkGoRegister();
                }
                break;
            case R.id.get_verifycode:
                //发送短信
                OkGoSendCode();
                break;
            case R.id.clear_phone:
                //清除输入框
                CommonUtil.setDeleteListener(etRegister, clearPhone);
                break;
            case R.id.user_agreement:
                //注册协议页面
                Intent it = new Intent(this, ZhuCeXieYiActivity.class);
                startActivity(it);
                break;
            // Back walks one step backwards (Two to One, Three to Two) and closes the screen only
            // from step One; going back to Two does not resend a code.
            case R.id.left_icon:
                if (TextUtils.equals("Two",step)){
                    //跳到更改手机号
                    changeStep(1);
                }else if (TextUtils.equals("Three",step)){
                    //跳到设置 或验证码
                    changeStep(2);
                }else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /*
    *  查询手机是否占用
     */
    private void OkGoUsedPhone() {
        // The number is taken from the field and stored before validation, so `mobile` holds
        // whatever was typed even when the checks fail.
        mobile = etRegister.getText().toString().trim();
        if (mobile.isEmpty()) {
            Toasty.info(this, "不能为空,请重新输入", Toast.LENGTH_SHORT, false).show();
            return;
        } else if (!StringUtils.isMobileNO(mobile)) {
            Toasty.info(this, "请输入正确的手机号码", Toast.LENGTH_SHORT, false).show();
            return;
        } else {
            // 查询是否被占用
            OkGo.<IsUsedPhoneModel>post("http://customer.product.example/site/i-mobile-used")
                    .tag(this)
                    .params("mobile", mobile)
                    .execute(new JsonCallback<IsUsedPhoneModel>() {
                        @Override
                        public void onSuccess(Response<IsUsedPhoneModel> jsonResult) {
                            // A 200 status means the number is free and chains straight into
                            // OkGoSendCode, which reads and validates the field again; any other
                            // status shows the server's message.
                            if (jsonResult.body().getStatusCode() == 200) {
                                // 成功跳到获取验证码
                                OkGoSendCode();
                            } else {
                                // 手机号被占用
                                Toasty.info(RegisterUserActivity.this, jsonResult.body().getMsg(), Toast.LENGTH_SHORT, false).show();
                                return;
                            }
                        }

                        @Override
                        public void onError(Response<IsUsedPhoneModel> response) {
                            Toasty.info(RegisterUserActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT, false).show();
                        }
                    });
        }
    }
    /*
      *  获取验证码
       */
    private void OkGoSendCode() {
        // Re-reads the field because this method is reached both from the availability check and
        // from a direct tap on the code button.
        mobile = etRegister.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toasty.info(this, "请输入手机号码", Toast.LENGTH_SHORT, false).show();
            return;
        } else if (!StringUtils.isMobileNO(mobile)) {
            Toasty.info(this, "请输入正确的手机号码", Toast.LENGTH_SHORT, false).show();
            return;
        }
        //发送短信
        OkGo.<CodeModel>post("http://customer.product.example/site/i-send-code")
                .tag(this)
                .params("mobile", mobile)
                .execute(new JsonCallback<CodeModel>() {
                    @Override
                    public void onSuccess(Response<CodeModel> jsonResult) {
                        // Only a 200 status advances to step Two and starts the countdown; any
                        // other status leaves the screen unchanged with no message.
                        if (jsonResult.body().getStatusCode() == 200) {
                            //成功发送短信验证码
                            changeStep(2);
                            //调用计时方法
                            settime();
                        }
                    }

                    @Override
                    public void onError(Response<CodeModel> response) {
                        Toasty.info(RegisterUserActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT, false).show();
                    }
                });
    }

    /*
       *  获取验证码
        */
    private void OkGoSendCodeTwo() {
        // Used for resends, when the input field already holds the SMS code; the number is read
        // back from the subtitle, where changeStep(2) wrote `mobile`.
        mobile = registerTitle2.getText().toString().trim();
        if (mobile.isEmpty()) {
            Toasty.info(this, "请输入正确的手机号码", Toast.LENGTH_SHORT, false).show();
        } else {
            OkGo.<CodeModel>post("http://customer.product.example/site/i-send-code")
                    .tag(this)
                    .params("mobile", mobile)
                    .execute(new JsonCallback<CodeModel>() {
                        @Override
                        public void onSuccess(Response<CodeModel> jsonResult) {
                            if (jsonResult.body().getStatusCode() == 200) {
                                // Sets the step directly instead of calling changeStep, so the
                                // labels and the entered code are left as they are.
                                step = "Two";
                                //发送短信成功调用计时方法
                                settime();
                            }
                        }

                        @Override
                        public void onError(Response<CodeModel> response) {
                            Toasty.info(RegisterUserActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT, false).show();
                        }
                    });
        }
    }




    /*
    *  验证短信验证码
     */
    private void OkGoCheckCode() {
        // The code is stored so OkGoRegister can send it again with the password.
        smsCode = etRegister.getText().toString().trim();
        if (smsCode.isEmpty()) {
            Toasty.info(this, "请输入短信验证码", Toast.LENGTH_SHORT, false).show();
            return;
        } else {
            // Sends the number saved in step One together with the typed code; only status 200
            // opens the password step.
            OkGo.<CodeModel>post("https://customer.product.example/site/check-code")
                    .tag(this)
                    .params("mobile", mobile)
                    .params("smsVerifyCode", smsCode)
                    .execute(new JsonCallback<CodeModel>() {
                        @Override
                        public void onSuccess(Response<CodeModel> jsonResult) {
                            if (jsonResult.body().getStatusCode() == 200) {
                                //成功跳到设置密码
                                changeStep(3);
                            } else {
                                Toasty.normal(RegisterUserActivity.this, jsonResult.body().getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Response<CodeModel> response) {
                            Toasty.info(RegisterUserActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT, false).show();
                        }
                    });
        }
    }

    /*
    * 改变显示样式
     */
    private void changeStep(int step) {
        // The int parameter hides the `step` field, so the field is always written through
        // `this.step`.
        if (step == 3) {
            this.step = "Three";
            registerTitle.setText("请设置账号的登录密码");
            registerTitle2.setText("(6-16位,需要包含数字和字母)");
            LayoutPhone.setVisibility(View.GONE);
            LayoutPsd.setVisibility(View.VISIBLE);
            buttonConfirm.setText("完成注册");

        } else if (step == 2) {
            this.step = "Two";
            registerTitle.setText("动态密码已发送到手机：");
            // The subtitle doubles as storage for the number, which OkGoSendCodeTwo reads back for
            // resends.
            registerTitle2.setText(mobile);
            buttonConfirm.setText("下一步设置登录密码");
            iconLeft.setBackground(ContextCompat.getDrawable(this, R.mipmap.img_code));
            //清空输入框的值
            etRegister.setText("");
            // The field is cleared just before so the phone number is not left in it as a code.
            etRegister.setHint("输入动态密码");
            getVerifycode.setVisibility(View.VISIBLE);
            LayoutPsd.setVisibility(View.GONE);
            LayoutPhone.setVisibility(View.VISIBLE);
        } else if (step == 1) {
            this.step = "One";
            getVerifycode.setVisibility(View.GONE);
            iconLeft.setBackground(ContextCompat.getDrawable(this, R.mipmap.img_phone));
            registerTitle.setText("通过手机号注册DEMO新用户！");
            registerTitle2.setText("");
            etRegister.setText("");
            etRegister.setHint("登录手机号");
            buttonConfirm.setText("下一步，获取验证码");
        }
    }

    /*
    *  注册
     */
    private void OkGoRegister() {
        // Both checks use the trimmed text; for example "abc12" has length 5 and is rejected,
        // while 6 to 16 characters pass.
        if (etPassword.getText().toString().trim().length() < 6 || etPassword.getText().toString().trim().length() > 16) {
            Toasty.info(this, "密码长度不合适", Toast.LENGTH_SHORT, false).show();
        } else if (!etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
            Toasty.info(this, "两次密码不一样", Toast.LENGTH_SHORT, false).show();
        } else {
            // 请求注册服务器
            OkGo.<RegisterModel>post("https://customer.product.example/site/i-register")
                    .tag(this)
                    .params("mobile", mobile)
                    .params("smsVerifyCode", smsCode)
                    .params("password", etPassword.getText().toString().trim())
                    .params("owon_username", mobile)
                    .params("owon_password", etPassword.getText().toString().trim())
                    .execute(new JsonCallback<RegisterModel>() {
                        @Override
                        public void onSuccess(Response<RegisterModel> jsonResult) {
                            // On status 200 the number and password are saved in preferences under
                            // "username" and "password" before the completion screen opens and
                            // this one finishes.
                            if (jsonResult.body().getStatusCode() == 200) {
                                buttonConfirm.setText("完成注册");
                                // 保存信息
                                PreferencesUtils.putString(RegisterUserActivity.this, "username", mobile);
                                PreferencesUtils.putString(RegisterUserActivity.this, "password", etPassword.getText().toString().trim());

                                startActivity(new Intent(RegisterUserActivity.this, RegisterCompleteActivity.class));
                                finish();
                            } else {
                                Toasty.normal(RegisterUserActivity.this, jsonResult.body().getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Response<RegisterModel> response) {
                            Toasty.info(RegisterUserActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT, false).show();
                        }
                    });
        }
    }

    /*
    * 倒计时方法
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Cancels any running timer first so a resend never leaves two timers writing to the same
     * button.
     */
    private void settime() {
        if (myCountDownTimer != null) myCountDownTimer.cancel();
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
        // This replaces the view's earlier click listener, including the one bound through
        // @OnClick, so after the first send a tap only resends.
        getVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text equals "重新发送" only after onFinish has set it, so taps during the
                // countdown do nothing.
                if (getVerifycode.getText().equals("重新发送")) {
                    // 重新发送验证码
                    OkGoSendCodeTwo();
                }
            }
        });

    }

    /**
     * Inner class so it can reach the button; with a 60000 ms total and 1000 ms interval it ticks
     * about once per second.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getVerifycode != null) {
                getVerifycode.setClickable(false);
                // Whole seconds left, rounded down; for example 59400 ms shows "59s".
                getVerifycode.setText((millisUntilFinished / 1000) + "s");
            }
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and sets the text that the resend check in settime
            // looks for.
            getVerifycode.setText("重新发送");
            getVerifycode.setClickable(true);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消倒计时
        if(myCountDownTimer!=null){
            // Stops the timer so no tick or finish callback touches views after the activity is
            // destroyed.
            myCountDownTimer.cancel();
        }
    }
}
