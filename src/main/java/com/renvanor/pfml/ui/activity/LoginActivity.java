/*
 * Login screen: it checks the username and password fields, posts them to a login endpoint and, on
 * a 200 status, saves the returned account data in preferences and opens MainActivity. initialize
 * pre-fills both fields from the "username" and "password" preferences and creates the loading
 * dialog. The login button goes through checkInput, which calls UserLogin only when neither field
 * is empty. The eye icon toggles password visibility, and two links open the password-recovery and
 * registration screens.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.UserInfo;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.dialog.LoadingDialog;
import com.renvanor.pfml.util.CommonUtil;
import com.renvanor.pfml.util.PreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.clear_phone)
    ImageView clearPhone;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.clear_psd)
    ImageView clearPsd;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_login_showpassword)
    ImageView ivLoginShowpassword;
    @BindView(R.id.button_login)
    Button buttonLogin;
    @BindView(R.id.register_user)
    TextView registerUser;
    @BindView(R.id.forget_psd)
    TextView forgetPsd;
    @BindView(R.id.al_commonLoginLl)
    LinearLayout alCommonLoginLl;
    private Unbinder unbind;
    /**
     * False means the password field is masked; each tap on the eye icon flips it.
     */
    private boolean isShowPassword = false;
    private String loginpassword;
    private String loginusername;

    LoadingDialog loadingProgress;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void initialize() {
        // Pairs each input field with its clear icon.
        CommonUtil.setEditListener(etLoginPhone, clearPhone);
        CommonUtil.setEditListener(etLoginPassword, clearPsd);

        // Empty defaults mean a first launch shows blank fields and the cursor position below
        // becomes 0.
        String pf_name = PreferencesUtils.getString(this, "username", "");
        String pf_psw = PreferencesUtils.getString(this, "password", "");
        etLoginPhone.setText(pf_name);
        // When a saved username exists, focus moves straight to the password and the username's
        // clear icon is hidden.
        if (!TextUtils.isEmpty(etLoginPhone.getText())) {
            etLoginPassword.requestFocus();
            clearPhone.setVisibility(View.INVISIBLE);
        }
        etLoginPassword.setText(pf_psw);
        etLoginPassword.setSelection(pf_psw.length());

        // Created here because UserLogin shows it, so it has to exist before the login button can
        // be used.
        loadingProgress = new LoadingDialog(mContext);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused field stays above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //绑定初始化ButterKnife
        ButterKnife.bind(this);
    }


    /**
     * The username is checked first, so with both fields empty only the username prompt appears;
     * the text is not trimmed, so whitespace counts as input.
     */
    private void checkInput() {
        loginusername = etLoginPhone.getText().toString();
        loginpassword = etLoginPassword.getText().toString();
        if (loginusername.isEmpty()) {
            Toasty.info(this, "请输入用户名", Toast.LENGTH_SHORT, false).show();
        } else if (loginpassword.isEmpty()) {
            Toasty.info(this, "请输入密码", Toast.LENGTH_SHORT, false).show();
        } else {
            UserLogin();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.clear_phone, R.id.clear_psd, R.id.iv_login_showpassword, R.id.button_login, R.id.forget_psd, R.id.register_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_phone:
                CommonUtil.setDeleteListener(etLoginPhone, clearPhone);
                break;
            case R.id.clear_psd:
                CommonUtil.setDeleteListener(etLoginPassword, clearPsd);
                break;
            case R.id.iv_login_showpassword:
                if (!isShowPassword) {
                    // In this branch the flag was false, so the expression sets it to true.
                    isShowPassword = (isShowPassword ? false : true);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivLoginShowpassword.setBackgroundResource(R.drawable.login_eyeoclose_btn);
                } else {
                    isShowPassword = (isShowPassword ? false : true);
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivLoginShowpassword.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
                // Moves the cursor back to the end of the text after the input type change.
                etLoginPassword.setSelection(etLoginPassword.getText().length());
                break;
            case R.id.button_login:
                checkInput();
                break;
            case R.id.forget_psd:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.register_user:
                startActivity(new Intent(this, RegisterUserActivity.class));
                break;
        }
    }

    private void UserLogin() {
        loadingProgress.show();
        System.out.println("---------" + loginusername);
        // tag(this) ties the request to this activity so OkGo can cancel it by tag.
        OkGo.<UserInfo>post("https://customer.product.vendor.example/site/i-login").tag(this)//
                .params("username", loginusername)//
                .params("password", loginpassword)//
                .execute(new JsonCallback<UserInfo>() {
                    @Override
                    public void onSuccess(Response<UserInfo> jsonResult) {
                        loadingProgress.dismiss();
                        // The status code checked is the one in the response body, not the HTTP
                        // status; any other value shows the server's msg text.
                        if (jsonResult.body().getStatusCode() == 200) {
                            // The "username" and "password" entries are what initialize pre-fills
                            // next time; familyid stores the numeric id as a string via + "".
                            PreferencesUtils.putString(mContext, "username", jsonResult.body().getData().getUsername());
                            PreferencesUtils.putString(mContext, "password", loginpassword);
                            PreferencesUtils.putString(mContext, "owonusername", jsonResult.body().getData().getOwon_username());
                            PreferencesUtils.putString(mContext, "owonpassword", jsonResult.body().getData().getOwon_password());
                            PreferencesUtils.putString(mContext, "token", jsonResult.body().getData().getToken());
                            PreferencesUtils.putString(mContext, "familyid", jsonResult.body().getData().getId() + "");
                            PreferencesUtils.putString(mContext, "header", jsonResult.body().getData().getThumbnail());
                            PreferencesUtils.putBoolean(mContext, "islogin", true);
                            Intent it = new Intent(mContext, MainActivity.class);
                            startActivity(it);
                            // Finishing removes the login screen, so going back from MainActivity
                            // does not return here.
                            finish();

                        } else {
                            Toasty.info(LoginActivity.this, jsonResult.body().getMsg(), Toast.LENGTH_SHORT, false).show();
                        }

                    }

                    @Override
                    public void onError(Response<UserInfo> response) {
                        // Network or parse failures close the dialog and show the network tips
                        // dialog instead of a server message.
                        loadingProgress.dismiss();
                        showNetTipsDialog();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
