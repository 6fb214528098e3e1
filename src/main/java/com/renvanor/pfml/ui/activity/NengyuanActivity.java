/*
 * Shows one smart-plug energy device: its online state, its on/off switch, its instantaneous power
 * and its accumulated energy. The launch extras supply the state text, the title and a
 * DeviceInfoBean. When the device is online a status query is sent, and the replies arrive through
 * getMessage: a status reply triggers a power query, and the power reply fills the two readouts.
 * Tapping the toggle sends the opposite switch command and broadcasts an action that this same
 * activity receives to query status again. The last switch value reported by the device, kept in
 * nownengyuanstate, decides which command the toggle sends.
 */
package com.renvanor.pfml.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import owon.sdk.entity.z_SmartPlugStateBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.entity.z_UpdateSwitchgearBean;
import owon.sdk.util.SocketMessageListener;

public class NengyuanActivity extends BaseActivity implements SocketMessageListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.Re_nenghao)
    RelativeLayout ReNenghao;
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.tv_kwh)
    TextView tvKwh;
    @BindView(R.id.iv_shebei)
    ImageView ivShebei;
    @BindView(R.id.state_shebei)
    TextView stateShebei;
    @BindView(R.id.linear_lishi)
    LinearLayout linearLishi;
    @BindView(R.id.tv_open)
    Button tvOpen;
    @BindView(R.id.open)
    RelativeLayout open;
    /**
     * Launch state text, compared in initialize and forwarded unchanged to the settings screen.
     */
    private String deviceState;
    /**
     * The same instance is passed to every device query, switch command and child screen in this
     * class.
     */
    DeviceInfoBean deviceInfoBean;
    /**
     * Latest instantaneous power and accumulated energy from a power reply, as returned by the
     * bean getters; a null value is shown as 0.0.
     */
    private Double timepower;
    private Double allpower;
    /**
     * Last switch value reported by the device, "on" or "off"; it stays null until the first
     * status or switch reply, so the toggle does nothing before then.
     */
    private String nownengyuanstate;
    @Override
    protected int getLayout() {
        return R.layout.activity_nengyuan;
    }

    @Override
    protected void initialize() {
        // Runs before the status query below.
        initOwon();
        Intent intent = getIntent();
        deviceState = intent.getStringExtra("state");
        String name = intent.getStringExtra("name");
        tvTitle.setText(name);
         deviceInfoBean= (DeviceInfoBean) intent.getSerializableExtra("bean");
        // This branch only logs the bean's fields; nothing else depends on it.
        if (deviceInfoBean==null||deviceInfoBean.equals("")){
            System.out.println("空的");
        }else {
            System.out.println(deviceInfoBean.getDeviceType());
            System.out.println(deviceInfoBean.getEp());
            System.out.println(deviceInfoBean.getIasZone());
            System.out.println(deviceInfoBean.getId());
            System.out.println(deviceInfoBean.getIeee());
            System.out.println(deviceInfoBean.getName());
        }

        // Offline hides the energy panel, history panel and toggle; online shows them.
        if (deviceState.equals("设备离线")){
            stateShebei.setText(deviceState);
            stateShebei.setTextColor(getResources().getColor(R.color.gray));
            ReNenghao.setVisibility(View.GONE);
            linearLishi.setVisibility(View.GONE);
            open.setVisibility(View.GONE);
        }else if (deviceState.equals("设备在线")){
            stateShebei.setText(deviceState);
            stateShebei.setTextColor(getResources().getColor(R.color.green));
            ReNenghao.setVisibility(View.VISIBLE);
            linearLishi.setVisibility(View.VISIBLE);
            open.setVisibility(View.VISIBLE);


            // The loading indicator stays until the status reply or an error reply dismisses it;
            // any other state text leaves the layout defaults and sends no query.
            showLoading();
            mutil.SmartPlugQueryStatus(deviceInfoBean);
        }

        //注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.nengyuan.close");
        myIntentFilter.addAction("com.nengyuan.open");
        registerReceiver(mBroadcastReceiver, myIntentFilter);

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the last reported state: with "on" it sends false and
                // broadcasts close, and with "off" it sends true and broadcasts open.
                if ("on".equals(nownengyuanstate)){
                    mutil.setUpSwitch(deviceInfoBean,false);
                    Intent intent=new Intent("com.nengyuan.close");
                    sendBroadcast(intent);
                }else if ("off".equals(nownengyuanstate)){
                    mutil.setUpSwitch(deviceInfoBean,true);
                    Intent intent=new Intent("com.nengyuan.open");
                    sendBroadcast(intent);
                }
            }
        });


    }
    /**
     * Both actions query status again under a loading indicator, so the button text and state
     * change only when the device replies.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.nengyuan.close".equals(action)) {
                showLoading();
                mutil.SmartPlugQueryStatus(deviceInfoBean);
            }else if ("com.nengyuan.open".equals(action)) {
                showLoading();
                mutil.SmartPlugQueryStatus(deviceInfoBean);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the EventBus registration lets
        // getInfo receive title changes.
        ButterKnife.bind(NengyuanActivity.this);

        EventBus.getDefault().register((Object)this);

    }

    @OnClick({R.id.back, R.id.tv_more,R.id.linear_lishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_more:
                Intent it=new Intent(NengyuanActivity.this,ShebeiSetActivity.class);
                it.putExtra("type","能源");
                it.putExtra("state",deviceState);
                // Takes the name from the bean, not from the launch extra or from a title changed
                // by getInfo.
                it.putExtra("name",deviceInfoBean.getName());
                it.putExtra("bean",deviceInfoBean);
                startActivity(it);
                break;
            case R.id.linear_lishi:
                Intent it1=new Intent(NengyuanActivity.this,TuActivity.class);
                it1.putExtra("bean",deviceInfoBean);
                startActivity(it1);
                break;
        }
    }



    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        if (baseBean == null) {
            if (commandID >= 40001 && commandID <= 40999) {
                dismissLoading();
                toast(getOwonError(commandID));
            }
            return;
        }

        switch (commandID) {
            case 1121:
                dismissLoading();
                // Asks for power right after each status reply, so the 1123 case refreshes the
                // readouts after every status update.
                mutil.SmartPlugQueryPower(deviceInfoBean);
                //获取状态
                z_SmartPlugStateBean stateBean = (z_SmartPlugStateBean) baseBean;
                if (stateBean.isResult()) {
                    System.out.println("能源设备当前的状态---" + stateBean.getSwitchgear());
                    ivShebei.invalidate();
                    tvOpen.invalidate();
                    nownengyuanstate=stateBean.getSwitchgear();
                    // Both states use the same icon; only the button text changes between them.
                    if (TextUtils.equals("on", nownengyuanstate)){
                     ivShebei.setBackgroundResource(R.mipmap.chazuo);
                     tvOpen.setText("关闭设备");
                 }else if (TextUtils.equals("off", nownengyuanstate)){
                     ivShebei.setBackgroundResource(R.mipmap.chazuo);
                     tvOpen.setText("开启设备");
                }

                }
                break;

            // Handled like 1121, but the loading indicator is left as it is.
            case 50005:
                //开关改变时，获取新的状态
                mutil.SmartPlugQueryPower(deviceInfoBean);
                z_UpdateSwitchgearBean switchgearBean = (z_UpdateSwitchgearBean) baseBean;
                if (switchgearBean.isResult()) {
                    System.out.println("能源设备当前的状态---" + switchgearBean.getSwitchgear());
                    ivShebei.invalidate();
                    tvOpen.invalidate();
                    nownengyuanstate=switchgearBean.getSwitchgear();
                    if (TextUtils.equals("on", nownengyuanstate)){
                        ivShebei.setBackgroundResource(R.mipmap.chazuo);
                        tvOpen.setText("关闭设备");
                    }else if (TextUtils.equals("off", nownengyuanstate)){
                        ivShebei.setBackgroundResource(R.mipmap.chazuo);
                        tvOpen.setText("开启设备");
                    }
                }
                break;
            //设备上报功率、电能等
            case 1123:
                dismissLoading();
                z_UpdateSmartPlugPowerBean updateSmartPlugPowerBean=(z_UpdateSmartPlugPowerBean)baseBean;
                timepower=updateSmartPlugPowerBean.getPower(NengyuanActivity.this);
                // A null value shows "0.0"; otherwise the Double is turned into a string, so 12.5
                // displays as "12.5".
                if (timepower==null||timepower.equals("")){
                    tvKw.setText("0.0");
                }else {
                    tvKw.setText(timepower+"");
                }
                System.out.println("瞬时功率:"+timepower);


                allpower=updateSmartPlugPowerBean.getSumPower(NengyuanActivity.this);
                if (allpower==null||allpower.equals("")){
                    tvKwh.setText("0.0");
                }else{
                    tvKwh.setText(allpower+"");
                }
                System.out.println("耗电量:"+allpower);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initialize, then the socket listener, then the
        // EventBus subscription made in onCreate.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (mutil != null) {
            //注销 socket 接受数据监听器。
            mutil.unregisterSocketMessageListener();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Runs on the main thread, so the title view can be set directly from any posted MyEvenbus
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInfo(MyEvenbus myEvenbus) {
        tvTitle.setText(myEvenbus.getmMsg());
}
}
