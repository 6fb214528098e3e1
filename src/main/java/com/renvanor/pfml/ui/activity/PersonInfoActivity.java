/*
 * Loads the profile for username into the text rows and keeps the result in info. Each editable
 * row opens a DialogEditInfo labelled with a tag string; getInfo, subscribed on EventBus from
 * initialize to onDestroy, matches an event's tag against those same labels, replaces one field
 * and posts the whole profile back. A successful save re-fetches the profile, which refreshes both
 * info and the rows.
 */
package com.renvanor.pfml.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.PersonInfo;
import com.renvanor.pfml.service.MyEvenbus;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.SetZBGWModel;
import com.renvanor.pfml.ui.widgetview.dialog.DialogEditInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料: shows the account and the profile's nickname, height and weight; each row edits its field
 * through DialogEditInfo and saves it with the rest of the profile as it is.
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Null until the first fetch returns code 200; getInfo ignores every event until then.
     */
    private PersonInfo.ResultBean.DataBean info;

    @Override
    protected int getLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initialize() {
        tvTitle.setText("个人资料");
        tvUsername.setText(username);
        EventBus.getDefault().register(this);
        getProfile();
    }

    private void getProfile() {
        // Tagging the request with the activity lets OkGo cancel it by that tag; a code other than
        // 200 leaves the rows and info as they were.
        OkGo.<PersonInfo>get("http://data.app.example/app/profile/get").params("username", username)
                .tag(this).execute(new JsonCallback<PersonInfo>() {
            @Override
            public void onSuccess(Response<PersonInfo> jsonResult) {
                if (jsonResult.body().getCode() == 200) {
                    info = jsonResult.body().getResult().getData();
                    tvNickname.setText(info.getNickname());
                    tvHeight.setText(info.getHeight());
                    tvWeight.setText(info.getWeight());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.layout_nickname, R.id.layout_height, R.id.layout_weight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_nickname:
                new DialogEditInfo(this, "昵称：").show();
                break;
            case R.id.layout_height:
                new DialogEditInfo(this, "身高：").show();
                break;
            case R.id.layout_weight:
                new DialogEditInfo(this, "体重：").show();
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the toast and request start there
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInfo(MyEvenbus myEvenbus) {
        if (info == null) {
            return;
        }
        String nickname = info.getNickname(), height = info.getHeight(), weight = info.getWeight();
        // The tag must equal one of the dialog labels, full-width colon included; any other tag
        // returns without a request. Example: a nickname event with message "  abc " sends
        // nickname abc with the height and weight from info.
        if ("昵称：".equals(myEvenbus.getTag())) {
            nickname = myEvenbus.getmMsg().trim();
        } else if ("身高：".equals(myEvenbus.getTag())) {
            height = myEvenbus.getmMsg().trim();
        } else if ("体重：".equals(myEvenbus.getTag())) {
            weight = myEvenbus.getmMsg().trim();
        } else {
            return;
        }
        // Every field is sent, the untouched ones together with control_center, sex, birthday and
        // control_log copied from info as last fetched.
        OkGo.<SetZBGWModel>post("http://data.app.example/app/profile/edit").params("username", username)
                .params("control_center", info.getControl_center())
                .params("nickname", nickname)
                .params("sex", info.getSex())
                .params("birthday", info.getBirthday())
                .params("height", height)
                .params("control_log", info.getControl_log())
                .params("weight", weight)
                .tag(this).execute(new JsonCallback<SetZBGWModel>() {
            @Override
            public void onSuccess(Response<SetZBGWModel> jsonResult) {
                if (jsonResult.body().getCode() == 200) {
                    // Re-fetching rather than patching the rows keeps info in step with what the
                    // server returns.
                    getProfile();
                } else {
                    toast(jsonResult.body().getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with register in initialize; without it EventBus would keep the
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
