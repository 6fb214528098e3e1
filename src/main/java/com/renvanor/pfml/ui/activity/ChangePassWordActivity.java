/*
 * Lets a logged-in user change the account password on a form with three password fields, each
 * with a clear button and a show-or-hide button. A tap on confirm runs checkInput, which stops at
 * the first failing rule with a toast and otherwise calls changePsd to post the stored username
 * with the old and new passwords. A 200 status blanks the saved password, opens LoginActivity and
 * finishes every collected activity, while other statuses show the server message. Each eye button
 * flips its own boolean, so the three fields toggle independently.
 */
package com.renvanor.pfml.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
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
import com.renvanor.pfml.api.entity.ChangePsd;
import com.renvanor.pfml.ui.base.ActivityCollector;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.navbarview.util.StringUtil;
import com.renvanor.pfml.util.CommonUtil;
import com.renvanor.pfml.util.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import es.dmoral.toasty.Toasty;

public class ChangePassWordActivity extends BaseActivity {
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_psd)
    EditText etOldPsd;
    @BindView(R.id.clear_old_psd)
    ImageView clearOldPsd;
    @BindView(R.id.iv_old_password)
    ImageView ivOldPassword;
    @BindView(R.id.et_new_psd)
    EditText etNewPsd;
    @BindView(R.id.clear_new_password)
    ImageView clearNewPassword;
    @BindView(R.id.iv_new_password)
    ImageView ivNewPassword;
    @BindView(R.id.et_psd_again)
    EditText etPsdAgain;
    @BindView(R.id.clear_again_psd)
    ImageView clearAgainPsd;
    @BindView(R.id.iv_again_psd)
    ImageView ivAgainPsd;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    /**
     * False means the old password is masked. Each tap on its eye icon flips this flag and the
     * field's input type together.
     */
    private boolean isShowPassword = false;
    private boolean isShowNewPassword = false;
    private boolean isShowAgainPassword = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initialize() {

        // Only the left back icon is made visible. The other toolbar views keep their layout
        // defaults apart from the title text.
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
        toolBarTitle.setText("修改密码");
        // Each field is paired with its own clear icon through CommonUtil. The same pairs are
        // passed to setDeleteListener in onViewClicked.
        CommonUtil.setEditListener(etOldPsd, clearOldPsd);
        CommonUtil.setEditListener(etNewPsd, clearNewPassword);
        CommonUtil.setEditListener(etPsdAgain, clearAgainPsd);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the window pan instead of resizing when the soft keyboard opens, so the
        // focused field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
    }

    /**
     * The rules run in order, and only the first failure is shown. For example, old "a", new
     * "abc12" and an empty confirmation give the length message, because the length check comes
     * before the confirmation check.
     */
    private void checkInput() {
        if (StringUtil.isEmpty(etOldPsd.getText().toString())) {
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(etNewPsd.getText().toString())) {
            Toast.makeText(this, "请设置新密码", Toast.LENGTH_SHORT).show();
        } else if (etNewPsd.getText().length() < 6 || etNewPsd.getText().length() > 16) {
            Toasty.info(this, "密码应为6-16位,需要包含数字和字母", Toast.LENGTH_SHORT, false).show();
        } else if (StringUtil.isEmpty(etPsdAgain.getText().toString())) {
            Toast.makeText(this, "请确认新密码", Toast.LENGTH_SHORT).show();
        } else if (!etNewPsd.getText().toString().equals(etPsdAgain.getText().toString())) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            changePsd();
        }
    }

    private void changePsd() {

        // tag(this) attaches the activity as the request tag, which lets OkGo cancel the request
        // by that tag. The username is read from preferences, not from the form.
        PostRequest<ChangePsd> changePsdPostRequest = OkGo.<ChangePsd>post("https://customer.product.vendor.example/site/i-modify-password").tag(this)
                .params("username", PreferencesUtils.getString(this, "username"))
                .params("password", this.etOldPsd.getText().toString())
                .params("newPassword", this.etNewPsd.getText().toString());
        changePsdPostRequest.execute(new JsonCallback<ChangePsd>() {
            @Override
            public void onSuccess(Response<ChangePsd> response) {
                // Success means a body status code of 200. Any other code also arrives in this
                // method and shows the server's msg text.
                if (response.body().getStatusCode() == 200) {
                    Toasty.normal(ChangePassWordActivity.this, "修改成功,请重新登录").show();
                    // The stored "password" entry is set to an empty string before LoginActivity
                    // starts.
                    PreferencesUtils.putString(mContext, "password", "");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    //跳转登录界面并且清除掉之前的界面
                    ActivityCollector.finishAll();
                } else {
                    Toasty.normal(ChangePassWordActivity.this, response.body().getMsg()).show();

                }

            }

            @Override
            public void onError(Response<ChangePsd> response) {
                // A failed request shows a fixed retry message, and the form keeps its contents.
                Toasty.normal(ChangePassWordActivity.this, "修改失败,请稍后重试").show();
            }
        });
    }

    /**
     * Only delegates to the base implementation, so the back key behaves as it does in
     * BaseActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.left_icon, R.id.clear_old_psd, R.id.iv_old_password, R.id.clear_new_password, R.id.iv_new_password, R.id.clear_again_psd, R.id.iv_again_psd, R.id.button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.clear_old_psd:
                // The click only hands the field and its icon to CommonUtil.setDeleteListener,
                // which does the clearing.
                CommonUtil.setDeleteListener(etOldPsd, clearOldPsd);
                break;
            case R.id.iv_old_password:
                // The first tap shows the text as a visible password and swaps in the closed-eye
                // icon. The next tap masks it again and restores the open-eye icon.
                if (!isShowPassword) {
                    isShowPassword = !isShowPassword;
                    etOldPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivOldPassword.setBackgroundResource(R.drawable.login_eyeoclose_btn);
                } else {
                    isShowPassword = !isShowPassword;
                    etOldPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivOldPassword.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                etOldPsd.setSelection(etOldPsd.getText().length());
                break;
            case R.id.clear_new_password:
                CommonUtil.setDeleteListener(etNewPsd, clearNewPassword);
                break;
            case R.id.iv_new_password:
                // Same toggle as the old-password field but with its own flag, so revealing this
                // field leaves the others masked.
                if (!isShowNewPassword) {
                    isShowNewPassword = !isShowNewPassword;
                    etNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivNewPassword.setBackgroundResource(R.drawable.login_eyeoclose_btn);
                } else {
                    isShowNewPassword = !isShowNewPassword;
                    etNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivNewPassword.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
                etNewPsd.setSelection(etNewPsd.getText().length());
                break;
            case R.id.clear_again_psd:
                CommonUtil.setDeleteListener(etPsdAgain, clearAgainPsd);
                break;
            case R.id.iv_again_psd:
                // Uses its own flag like the other two toggles, so the confirmation field shows or
                // hides independently.
                if (!isShowAgainPassword) {
                    isShowAgainPassword = !isShowAgainPassword;
                    etPsdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivAgainPsd.setBackgroundResource(R.drawable.login_eyeoclose_btn);
                } else {
                    isShowAgainPassword = !isShowAgainPassword;
                    etPsdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivAgainPsd.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
                etPsdAgain.setSelection(etPsdAgain.getText().length());
                break;
            case R.id.button_confirm:
                // The confirm button never posts directly. Every request first passes the checks
                // in checkInput.
                checkInput();
                break;
        }
    }
}
