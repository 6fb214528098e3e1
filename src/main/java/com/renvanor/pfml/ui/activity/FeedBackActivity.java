/*
 * Collects a feedback message and a contact, checks them locally and posts them with OkGo. Clicks
 * reach the ButterKnife-bound onViewClicked: confirm runs ConfirmFeedBack, while the done button
 * and back icon close the screen. A reply whose code is 200 swaps the input layout for the success
 * layout and retitles the toolbar. Any other code or a failed request shows a toast and leaves the
 * form filled, so the user can try again.
 */
package com.renvanor.pfml.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.api.entity.BaseResult;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

public class FeedBackActivity extends BaseActivity {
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
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.version_info)
    TextView versionInfo;
    @BindView(R.id.feedback_contact)
    EditText feedbackContact;
    @BindView(R.id.feedback_confirm)
    Button feedbackConfirm;
    @BindView(R.id.feedback_layout)
    LinearLayout feedbackLayout;
    @BindView(R.id.feedback_layout_ok)
    LinearLayout feedbackLayoutOk;
    @BindView(R.id.feedback_back)
    Button feedbackBack;


    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initialize() {
        // Only the left back icon is set up; the right-hand toolbar views keep whatever the layout
        // defines.
        toolBarTitle.setText("反馈");
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.feedback_confirm, R.id.feedback_back, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_confirm:
                //提交反馈信息
                ConfirmFeedBack();
                break;
            case R.id.feedback_back:
                //完成
                finish();
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    //提交反馈信息
    private void ConfirmFeedBack() {
        // Both inputs are trimmed, so whitespace-only entries count as empty. Checks then stop at
        // the first failure, in this order: empty content; content over 100 characters (100
        // passes, 101 fails); empty contact; and a contact that StringUtils accepts as neither a
        // mobile number nor an email, e.g. "abc".
        String feedbackContentstr = feedbackContent.getText().toString().trim();
        String feedbackContactstr = feedbackContact.getText().toString().trim();
        //下边就是判断啊
        if (TextUtils.isEmpty(feedbackContentstr)) {
            Toasty.normal(mContext, "请输入遇到的问题或建议...").show();
            return;
        } else if (feedbackContentstr.length() > 100) {
            Toasty.normal(mContext, "字数不能超过100").show();
            return;
        } else if (TextUtils.isEmpty(feedbackContactstr)) {
            Toasty.normal(mContext, "联系方式").show();
            return;
        } else if (!StringUtils.isMobileNO(feedbackContactstr) && !StringUtils.isEmail(feedbackContactstr)) {
            Toasty.normal(mContext, "请输入正确的联系方式").show();
            return;
        }
        //下边是提交反馈信息
        OkGo.<BaseResult>post("http://data.app-backend.example/app/feedback/add")
                .params("content", feedbackContentstr)
                .params("contact", feedbackContactstr)
                .tag(this)
                .execute(new JsonCallback<BaseResult>() {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                        // onSuccess only means the call completed; the body's code decides the
                        // outcome. 200 hides the form and shows the done layout, whose button
                        // finishes the activity; any other code toasts the server's msg.
                        if (response.body().getCode()==200) {
                            feedbackLayout.setVisibility(View.GONE);
                            feedbackLayoutOk.setVisibility(View.VISIBLE);
                            toolBarTitle.setText("反馈成功");
                        }else {
                            Toasty.info(mContext, response.body().getMsg(), Toast.LENGTH_SHORT, false).show();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult> response) {
                        // Shows the response's message text; the form keeps its input for another
                        // try.
                        Toasty.error(mContext, response.message(), Toast.LENGTH_SHORT, false).show();
                    }
                });
    }
}
