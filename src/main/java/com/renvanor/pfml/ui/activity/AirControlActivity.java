/*
 * Shows the air-conditioner remote screen: it sets the toolbar title, shows a back icon on the
 * left and closes when that icon is tapped. The right toolbar text goes to the same click handler,
 * but tapping it does nothing.
 */
package com.renvanor.pfml.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.entity.FriendApply;
import com.renvanor.pfml.ui.adapter.FriendApplyAdapter;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AirControlActivity extends BaseActivity {
    private Unbinder unbind;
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
    RadioButton button;
    private List<FriendApply> friendAppliesBeanList = new ArrayList<>();
    private FriendApplyAdapter friendApplyAdapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_air_control;
    }

    @Override
    protected void initialize() {
        // The back arrow is set as the left icon's background drawable rather than loaded as an
        // image, and the icon is then made visible.
        toolBarTitle.setText("空调遥控器");//设置工具条标题
        leftIcon.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_left_back));
        leftIcon.setVisibility(View.VISIBLE);
        initData();
    }



    private void initData() {

    }


    /**
     * Both IDs reach this handler. left_icon closes the screen, while right_text has an empty
     * case, so its tap is consumed with no effect.
     */
    @OnClick({R.id.left_icon, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_text:
                break;

        }
    }
}
