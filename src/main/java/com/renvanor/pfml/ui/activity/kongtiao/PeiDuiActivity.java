/*
 * Drives the scan step of pairing a remote with an air conditioner of the brand passed in the
 * Intent. initialize reads the brand, the brand number and an optional device bean, fills in the
 * prompt, and creates the SDK helper with this activity as its argument. Clicks move the screen
 * between scanning, paused and resumed states, and the scan button's own label serves as the
 * state. From the paused panel the brand extras are passed on to YaoKongQiActivity. getMessage
 * receives SDK results keyed by command id and only logs or casts them, so the screen is left
 * unchanged.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.WIFIQueryAPBean;
import owon.sdk.entity.WiFiQueryStaBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_UpdateHumSensorBean;
import owon.sdk.entity.z_UpdateTempSensorBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

/**
 * 遥控器配对
 */
public class PeiDuiActivity extends BaseActivity implements SocketMessageListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.bt_down)
    Button btDown;
    @BindView(R.id.bt_up)
    Button btUp;
    @BindView(R.id.bt_zhong)
    Button btZhong;
    @BindView(R.id.bt_saomiao)
    Button btSaomiao;
    @BindView(R.id.iv_sm)
    ImageView ivSm;
    @BindView(R.id.linear_stop)
    LinearLayout linearStop;
    @BindView(R.id.re_yanzheng)
    RelativeLayout ReYanzheng;
    @BindView(R.id.Re_know)
    RelativeLayout ReKnow;

    /**
     * Both values come from the Intent extras and are forwarded to YaoKongQiActivity exactly as
     * received.
     */
    private String mbrand;
    private String mbrand_num;
    DeviceInfoBean deviceInfoBean;
    OwonSdkUtil mutil;
    /**
     * Looked up by hand in initialize rather than bound, and visible only while scanning.
     */
    TextView tv_smz;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this call those fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pei_dui;
    }

    @Override
    protected void initialize() {
        //获取上个界面传递的值
        progressBar=findViewById(R.id.pb_saomiao);
        tv_smz=findViewById(R.id.tv_smz);
        Intent intent = getIntent();
        mbrand = intent.getStringExtra("brand");
        mbrand_num = intent.getStringExtra("brand_num");
        tvPinpai.setText("当您的【" + mbrand + "】空调有响应后点击暂停扫描");
        // getSerializableExtra returns null when there is no "bean" extra, and that case only
        // prints a marker; the else branch only prints fields to stdout and changes no state.
        deviceInfoBean = (DeviceInfoBean) intent.getSerializableExtra("bean");
        if (deviceInfoBean == null || deviceInfoBean.equals("")) {
            System.out.println("空的");
        } else {
            System.out.println(deviceInfoBean.getDeviceType());
            System.out.println(deviceInfoBean.getEp());
            System.out.println(deviceInfoBean.getIasZone());
            System.out.println(deviceInfoBean.getId());
            System.out.println(deviceInfoBean.getIeee());
            System.out.println(deviceInfoBean.getName());
        }
        // The helper gets this activity, which implements SocketMessageListener, and is pointed at
        // a fixed host and port.
        mutil=new OwonSdkUtil(this);
        mutil.setServiceIP("www.smartowon.com", 11500);
    }


    @OnClick({R.id.back, R.id.bt_saomiao, R.id.bt_zhong, R.id.bt_down, R.id.bt_up, R.id.Re_know, 2131755343})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_saomiao:
                // The label is the state: "开始" (start) switches to scanning by hiding the image,
                // showing the progress bar and status text, and relabelling the button "暂停"
                // (pause).
                if (btSaomiao.getText().equals("开始")) {
                    ivSm.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    tv_smz.setVisibility(View.VISIBLE);
                    btSaomiao.setText("暂停");
                } else if (btSaomiao.getText().equals("暂停")) {
                    ivSm.setVisibility(View.VISIBLE);
                    ivSm.setBackgroundResource(R.mipmap.tzsm);
                    progressBar.setVisibility(View.GONE);
                    tv_smz.setVisibility(View.GONE);
                    btSaomiao.setVisibility(View.GONE);
                    linearStop.setVisibility(View.VISIBLE);
                    ReYanzheng.setVisibility(View.VISIBLE);


                }
                break;
            // Resumes scanning and brings the button back as "暂停", so its next press pauses again;
            // ReYanzheng stays visible.
            case R.id.bt_zhong:
                ivSm.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                tv_smz.setVisibility(View.VISIBLE);
                linearStop.setVisibility(View.GONE);
                btSaomiao.setVisibility(View.VISIBLE);
                btSaomiao.setText("暂停");
                break;
            case R.id.Re_know:
                // This activity is not finished, so going back from the list returns to the paused
                // screen.
                Intent it = new Intent(this, YaoKongQiActivity.class);
                it.putExtra("brand",mbrand);
                it.putExtra("brand_num",mbrand_num);
                startActivity(it);
                break;
        }
    }

    /**
     * 获取所有的命令
     */
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // A null bean is ignored for every command id.
        if (baseBean != null) {
            // Each case that casts assumes the SDK sends the bean type tied to that id; a
            // different type throws ClassCastException.
            switch (commandID) {
                case 1002:
                    System.out.println("2");
                    break;
                case 1003:
                    System.out.println("1");
                    WiFiQueryStaBean wiFiQueryStaBean=(WiFiQueryStaBean)baseBean;
                    if(wiFiQueryStaBean.isResult()){

                    }
                    break;
                case 1004:
                    System.out.println("6");
                    break;
                case 1005:
                    WIFIQueryAPBean bean = (WIFIQueryAPBean) baseBean;
                    System.out.println("4");
                    break;
                case 1006:
                    System.out.println("3");
                    break;
                case 1007:
                    System.out.println("5");
                    break;

                case 10054:
                    System.out.println("7");
                    break;
                case 1017:
                    if(baseBean.isResult()){

                    }
                    break;
                case 1169:
                    z_SensorTempBean tempBean = (z_SensorTempBean) baseBean;
                    break;
                case 1170:
                    z_SensorHumBean z_sensorHumBean = (z_SensorHumBean) baseBean;
                    break;
                case 50012:
                    z_UpdateTempSensorBean temp = (z_UpdateTempSensorBean) baseBean;
                    break;
                case 50013:
                    z_UpdateHumSensorBean hum = (z_UpdateHumSensorBean) baseBean;
                    break;
            }
        }

    }
}
