/*
 * Shows one smart device's on/off state and lets the user switch it, using the device data passed
 * in the launching Intent. initialize reads the "state", "name" and "bean" extras; for an online
 * device it shows a loading indicator and asks the SDK helper mutil for the current state. Replies
 * come back through getMessage, which stores the switch state in nowguangdianstate and swaps the
 * two images. Tapping ivOpen sends the opposite switch command, then broadcasts an action that
 * this activity's own receiver catches to query the state again. onDestroy undoes the receiver,
 * socket-listener and EventBus registrations made during setup.
 */
package com.renvanor.pfml.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.service.MyEvenbus;
import com.renvanor.pfml.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.entity.z_UpdateSwitchgearBean;
import owon.sdk.util.SocketMessageListener;

public class GuangdianActivity extends BaseActivity implements SocketMessageListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.state_shebei)
    TextView stateShebei;
    @BindView(R.id.iv_shebei)
    ImageView ivShebei;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.linear_text)
    LinearLayout linearText;
    /**
     * The "state" extra; it is compared against the exact online and offline labels and handed on
     * unchanged to the settings screen.
     */
    private String deviceState;
    DeviceInfoBean deviceInfoBean;
    /**
     * Last switch state reported by the device, handled as "on" or "off"; it stays null until the
     * first successful reply, so taps on ivOpen before then do nothing.
     */
    private String nowguangdianstate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered so getInfo receives MyEvenbus events; onDestroy unregisters it only if it is
        // still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guangdian;
    }

    @Override
    protected void initialize() {
        initOwon();
        Intent intent = getIntent();
        deviceState = intent.getStringExtra("state");
        String name = intent.getStringExtra("name");
        tvTitle.setText(name);
        deviceInfoBean = (DeviceInfoBean) intent.getSerializableExtra("bean");
        // Debug output only; neither branch changes what the screen does next.
        if (deviceInfoBean != null && !deviceInfoBean.equals("")) {
            System.out.println(deviceInfoBean.getDeviceType());
            System.out.println(deviceInfoBean.getEp());
            System.out.println(deviceInfoBean.getIasZone());
            System.out.println(deviceInfoBean.getId());
            System.out.println(deviceInfoBean.getIeee());
            System.out.println(deviceInfoBean.getName());
        } else {
            System.out.println("空的");
        }
        // The state label picks the layout: offline shows the text block and hides the switch,
        // online hides the text and shows the switch, and any other label leaves both views as the
        // layout defines them.
        if (deviceState.equals("设备离线")) {
            stateShebei.setText(deviceState);
            stateShebei.setTextColor(getResources().getColor(R.color.gray));
            linearText.setVisibility(View.VISIBLE);
            ivOpen.setVisibility(View.GONE);
        } else if (deviceState.equals("设备在线")) {
            stateShebei.setText(deviceState);
            stateShebei.setTextColor(getResources().getColor(R.color.green));
            linearText.setVisibility(View.GONE);
            ivOpen.setVisibility(View.VISIBLE);
            // The loading indicator shown here is dismissed by getMessage, either on reply 1142 or
            // on an error code from 40001 to 40999.
            showLoading();
            mutil.SmartLightQueryState(deviceInfoBean);
        }
        // Both actions are sent by the ivOpen click listener below and handled by
        // mBroadcastReceiver; onDestroy unregisters the receiver.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.guangdian.close");
        myIntentFilter.addAction("com.guangdian.open");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals accepts null, so before any state has arrived neither branch
                // runs and the tap is ignored.
                if (TextUtils.equals(nowguangdianstate, "on")) {
                    // The command is the opposite of the current state, e.g. "on" leads to
                    // setUpSwitch(bean, false) and then the "com.guangdian.close" broadcast.
                    mutil.setUpSwitch(deviceInfoBean, false);
                    Intent intent = new Intent("com.guangdian.close");
                    sendBroadcast(intent);  //发送广播
                } else if (TextUtils.equals(nowguangdianstate, "off")) {
                    mutil.setUpSwitch(deviceInfoBean, true);
                    Intent intent = new Intent("com.guangdian.open");
                    sendBroadcast(intent);  //发送广播
                }
            }
        });


    }

    /**
     * Both actions lead to the same re-query, so the new state reaches the images through
     * getMessage rather than being assumed from the tap.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.guangdian.close".equals(action)) {
                showLoading();
                mutil.SmartLightQueryState(deviceInfoBean);
            } else if ("com.guangdian.open".equals(action)) {
                showLoading();
                mutil.SmartLightQueryState(deviceInfoBean);
            }
        }
    };

    @OnClick({R.id.back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_more:
                // The settings screen gets the type label, the current state label, the bean's
                // name and the bean itself.
                Intent it = new Intent(GuangdianActivity.this, ShebeiSetActivity.class);
                it.putExtra("type", "光电");
                it.putExtra("state", deviceState);
                it.putExtra("name", deviceInfoBean.getName());
                it.putExtra("bean", deviceInfoBean);
                startActivity(it);
                break;
        }
    }

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // A null bean marks an error; only codes 40001 to 40999 are handled, by ending the loading
        // state and toasting the mapped message, and other null replies are ignored.
        if (baseBean == null) {
            // 单独处理错误信息
            if (commandID >= 40001 && commandID <= 40999) {
                dismissLoading();
                toast(getOwonError(commandID));
            }
        } else {
            switch (commandID) {
                case 1123:
                    z_UpdateSmartPlugPowerBean bean1 = (z_UpdateSmartPlugPowerBean) baseBean;
                    break;
                // Reply to SmartLightQueryState: it ends loading and, when the result flag is
                // true, records the state and picks the images, "on" giving light_open02 and
                // light_on, "off" giving light_off01 and light_off; any other value keeps the
                // current images.
                case 1142:
                    dismissLoading();
                    z_SmartLightBean smartLightBean = (z_SmartLightBean) baseBean;
                    if (smartLightBean.isResult()) {
                        System.out.println("光电设备当前的状态---" + smartLightBean.getSwitchgear());
                        ivShebei.invalidate();
                        ivOpen.invalidate();
                        nowguangdianstate = smartLightBean.getSwitchgear();
                        if (nowguangdianstate.equals("on")) {
                            ivShebei.setBackgroundResource(R.mipmap.light_open02);
                            ivOpen.setBackgroundResource(R.mipmap.light_on);
                        } else if (nowguangdianstate.equals("off")) {
                            ivShebei.setBackgroundResource(R.mipmap.light_off01);
                            ivOpen.setBackgroundResource(R.mipmap.light_off);
                        }
                    }
                    break;


                // Handles the same state update as 1142 but leaves the loading indicator
                // untouched.
                case 50005:

                    z_UpdateSwitchgearBean updateSwitchgearBean = (z_UpdateSwitchgearBean) baseBean;
                    if (updateSwitchgearBean.isResult()) {
                        System.out.println("光电设备当前的状态---" + updateSwitchgearBean.getSwitchgear());
                        ivShebei.invalidate();
                        ivOpen.invalidate();
                        nowguangdianstate = updateSwitchgearBean.getSwitchgear();
                        if (nowguangdianstate.equals("on")) {
                            ivShebei.setBackgroundResource(R.mipmap.light_open02);
                            ivOpen.setBackgroundResource(R.mipmap.light_on);
                        } else if (nowguangdianstate.equals("off")) {
                            ivShebei.setBackgroundResource(R.mipmap.light_off01);
                            ivOpen.setBackgroundResource(R.mipmap.light_off);
                        }
                    }
                    break;


                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver field is always set, and it was registered in initialize, so it is
        // unregistered here.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        // 解除订阅
        if (mutil != null) {
            mutil.unregisterSocketMessageListener();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode lets the title view be set directly from the event's message text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInfo(MyEvenbus myEvenbus) {
        tvTitle.setText(myEvenbus.getmMsg());
    }

}
