package com.renvanor.pfml.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.PersonInfo;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.SetZBGWModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 个人资料: shows the account and its nickname from the profile and saves a new nickname.
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected int getLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initialize() {
        tvTitle.setText("个人资料");
        tvUsername.setText(username);
        OkGo.<PersonInfo>get("http://data.app.example/app/profile/get").params("username", username)
                .tag(this).execute(new JsonCallback<PersonInfo>() {
            @Override
            public void onSuccess(Response<PersonInfo> jsonResult) {
                if (jsonResult.body().getCode() == 200) {
                    etNickname.setText(jsonResult.body().getResult().getData().getNickname());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.button_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_save:
                if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    toast("请输入昵称");
                    return;
                }
                OkGo.<SetZBGWModel>post("http://data.app.example/app/profile/edit").params("username", username)
                        .params("nickname", etNickname.getText().toString().trim())
                        .tag(this).execute(new JsonCallback<SetZBGWModel>() {
                    @Override
                    public void onSuccess(Response<SetZBGWModel> jsonResult) {
                        if (jsonResult.body().getCode() == 200) {
                            finish();
                        } else {
                            toast(jsonResult.body().getMsg());
                        }
                    }
                });
                break;
        }
    }
}
