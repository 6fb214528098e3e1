/*
 * Screen for changing a password, with an old and a new password field. Each field has a clear
 * icon and an eye icon that toggles whether its text is shown. Every click goes through one
 * ButterKnife handler keyed on view id. Two boolean flags hold each field's visibility state, and
 * that state picks the next input type and icon. The confirm button checks that both fields are
 * filled and shows a short toast naming the first empty one.
 */
package com.renvanor.pfml.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.navbarview.util.StringUtil;
import com.renvanor.pfml.util.CommonUtil;

/**
 * desc   :修改密码页面
 */
public class ModifyPassWordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.et_old_password)
    EditText etOldPassword;

    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @BindView(R.id.clear_old_psd)
    ImageView clearOldPsd;

    @BindView(R.id.clear_new_psd)
    ImageView clearNewPsd;

    @BindView(R.id.iv_old_showpassword)
    ImageView ivOldShowpassword;

    @BindView(R.id.iv_new_showpassword)
    ImageView ivNewShowpassword;


    /**
     * Visibility state of the old-password field: false means the field is expected to be masked,
     * so the next eye click reveals it. Only onViewClicked changes this flag and its new-password
     * twin.
     */
    private boolean isoldShowPassword = false;
    private boolean isnewShowPassword = false;

    @Override
    protected int getLayout() {
        // Layout resource id for this screen, supplied through the BaseActivity override.
        return R.layout.activity_modify_pass_word;
    }

    @Override
    protected void initialize() {

        //监听文本框内容变化，自动控制清除图标的显示和隐藏
        CommonUtil.setEditListener(etOldPassword, clearOldPsd);
        CommonUtil.setEditListener(etNewPassword, clearNewPsd);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binds the @BindView fields and the @OnClick handler to this activity's views, so view
        // access has to come after this call.
        ButterKnife.bind(this);
    }

    /**
     * The two edit-text ids are listed here but have no case below, so clicks on the fields
     * themselves fall to default and do nothing.
     */
    @OnClick({R.id.back, R.id.et_old_password, R.id.et_new_password, R.id.button_confirm, R.id.clear_old_psd, R.id.iv_old_showpassword, R.id.clear_new_psd, R.id.iv_new_showpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear_old_psd:
                // Delegates to CommonUtil with the same field and icon pair that initialize
                // registered for the old password.
                CommonUtil.setDeleteListener(etOldPassword, clearOldPsd);
                break;
            case R.id.button_confirm:
                checkInput();
                break;
            case R.id.iv_old_showpassword:
                //设置密码显示隐藏
                if (!isoldShowPassword) {
                    isoldShowPassword = !isoldShowPassword;
                    // TYPE_CLASS_TEXT with VISIBLE_PASSWORD shows the characters as plain text.
                    // The flag has just turned from false to true, and the icon switches to the
                    // closed-eye image.
                    etOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivOldShowpassword.setBackgroundResource(R.drawable.login_eyeoclose_btn);

                } else {
                    isoldShowPassword = !isoldShowPassword;
                    // Restores TYPE_TEXT_VARIATION_PASSWORD so the characters are masked again,
                    // and the icon goes back to the open-eye image.
                    etOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivOldShowpassword.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
                break;
            case R.id.clear_new_psd:
                CommonUtil.setDeleteListener(etNewPassword, clearNewPsd);
                break;
            case R.id.iv_new_showpassword:
                //设置密码显示隐藏
                if (!isnewShowPassword) {
                    isnewShowPassword = !isnewShowPassword;
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivNewShowpassword.setBackgroundResource(R.drawable.login_eyeoclose_btn);

                } else {
                    isnewShowPassword = !isnewShowPassword;
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivNewShowpassword.setBackgroundResource(R.drawable.login_eyeopen_btn);
                }
                break;

            default:
                break;
        }
    }

    private void checkInput() {
        // The checks run in order. An empty old password shows its toast and the new field is not
        // checked. An empty new password gets a toast only when the old one is filled. For
        // example, both fields empty gives just the first message.
        if (StringUtil.isEmpty(etOldPassword.getText().toString())) {
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(etNewPassword.getText().toString())) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
        }
    }
}
