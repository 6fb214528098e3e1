/*
 * Shows one security sensor's arm state and live status, and lets the user arm, disarm or, for
 * device type 1027, start and stop the siren by hand. initialize reads the device and its labels
 * from the launching Intent, paints a first state and, when the device is online, asks for the
 * current security mode. Replies and sensor reports arrive through getMessage, the
 * SocketMessageListener callback, keyed by command ID. Reports are matched to this device by ieee
 * and ep, and their status bit masks are turned into text by the SecurityUpdateStatus decoders.
 * The arm button's label is the state that decides which confirmation dialog a tap opens, and an
 * EventBus rename event rewrites the title and the status prefix.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.service.MyEvenbus;
import com.renvanor.pfml.ui.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SecurityQueryStatusBean;
import owon.sdk.entity.z_SensorDoorBean;
import owon.sdk.entity.z_SensorGasBean;
import owon.sdk.entity.z_SensorMotionBean;
import owon.sdk.entity.z_SensorSmokeBean;
import owon.sdk.entity.z_SensorVibrationBean;
import owon.sdk.entity.z_SensorWaterBean;
import owon.sdk.entity.z_UpdateSensorBean;
import owon.sdk.entity.z_UpdateSensorSirenBean;
import owon.sdk.util.SocketMessageListener;

public class AnFangActivity extends BaseActivity implements SocketMessageListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.open)
    Button open;
    @BindView(R.id.start)
    Button start;
    @BindView(R.id.iv_shebei)
    ImageView ivShebei;
    @BindView(R.id.anfang_state)
    TextView anfangState;
    /**
     * Taken from the "bean" Intent extra; its ieee and ep are the filter every sensor callback in
     * getMessage compares against, and it is forwarded to the settings screen.
     */
    DeviceInfoBean deviceInfoBean;
    @BindView(R.id.shebei_state)
    TextView shebeiState;
    @BindView(R.id.linear_text)
    LinearLayout linearText;
    /**
     * The "state" extra; initialize compares it with the offline and online labels, and it is
     * passed on unchanged when the settings screen is opened.
     */
    private String deviceState;
    /**
     * Title text and the prefix of every status line; getInfo replaces it when a rename event
     * arrives, after first stripping the old prefix from shebeiState.
     */
    private String shebeiname;
    /**
     * Raw status words from the per-type sensor callbacks, kept as the last value received for the
     * matching device.
     */
    private int afUpdateStatusDoor;
    private int afUpdateStatusMotion;
    private int afUpdateStatusSmoke;
    private int afUpdateStatusWater;
    private int afUpdateStatusVibrate;
    private int afUpdateStatusSiren;
    /**
     * Scratch fields written by the matching decoder on each call; every decoder resets its own
     * field to the default text first, so no earlier value carries over.
     */
    private String DoorValueString;
    private String MotionValueString;
    private String SmokeValueString;
    private String WaterValueString;
    private String VibrateValueString;
    private String SirenValueString;
    private int afUpdateStatusGas;
    private String GasValueString;
    private String SensorValueString;
    @BindView(R.id.deviceView)
    View deviceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_an_fang;
    }

    @Override
    protected void initialize() {
        initOwon();
        Intent intent = getIntent();
        // Three labels come in as strings: the online/offline state, the display name and the arm
        // state text, which decides the first painting of the arm area below.
        deviceState = intent.getStringExtra("state");
        shebeiname = intent.getStringExtra("name");
        String bufangzhuangtai = intent.getStringExtra("anfang");
        tvTitle.setText(shebeiname);


        // When a bean is present, getDeviceState asks for the sensor's current state; the answer
        // comes back as one of the sensor callbacks in getMessage and fills shebeiState.
        deviceInfoBean = (DeviceInfoBean) intent.getSerializableExtra("bean");
        if (deviceInfoBean != null && !deviceInfoBean.equals("")) {
            System.out.println(deviceInfoBean.getDeviceType());
            System.out.println(deviceInfoBean.getEp());
            System.out.println(deviceInfoBean.getIasZone());
            System.out.println(deviceInfoBean.getId());
            System.out.println(deviceInfoBean.getIeee());
            System.out.println(deviceInfoBean.getName());
            mutil.getDeviceState(deviceInfoBean,0);
        } else {
            System.out.println("空的");
        }
        // Offline shows the deviceView overlay and sends no mode query, so the arm area keeps what
        // the Intent said; online shows the spinner, which the 1177 reply or an error ID in 40001
        // to 40999 dismisses.
        if (deviceState.equals("设备离线")) {
            deviceView.setVisibility(View.VISIBLE);
        } else if (deviceState.equals("设备在线")) {

            showLoading();
            mutil.SecurityQueryStatus();
        }

        // The button is labelled with the opposite action, and onViewClicked reads that label
        // back. Example: "已布防" gives the armed icon, red text and a "撤防" button, whose tap opens
        // CheFangView. Any other value leaves the layout's defaults.
        if (bufangzhuangtai.equals("已布防")) {
            ivShebei.setBackgroundResource(R.mipmap.ybf);
            anfangState.setText("当前" + bufangzhuangtai);
            anfangState.setTextColor(getResources().getColor(R.color.red));
            open.setText("撤防");
        } else if (bufangzhuangtai.equals("已撤防")) {
            ivShebei.setBackgroundResource(R.mipmap.ycf);
            anfangState.setText("当前" + bufangzhuangtai);
            anfangState.setTextColor(getResources().getColor(R.color.gray));
            open.setText("布防");
        }

        //只有声光报警器可手动报警
        if (deviceInfoBean != null && deviceInfoBean.getDeviceType() == 1027) {
            start.setVisibility(View.VISIBLE);
        } else {
            start.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean is acted on only for IDs 40001 to 40999, which clear the spinner and toast the
     * text from getOwonError; other null IDs are ignored. Non-null beans are cast to the type each
     * command ID carries, so the ID and the bean class must stay paired.
     */
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        if (baseBean == null) {
            if ((commandID >= 40001) && (commandID <= 40999)) {
                dismissLoading();
                toast(getOwonError(commandID));
            }
        } else {
            switch (commandID) {
                case 1177://查询安防模式
                    dismissLoading();
                    // Only a true result changes the UI: status "on" paints armed, anything else,
                    // null included, paints disarmed. A false result still clears the spinner but
                    // keeps the current painting.
                    z_SecurityQueryStatusBean bean = (z_SecurityQueryStatusBean) baseBean;
                    if (bean.isResult()) {
                        if (TextUtils.equals("on", bean.getStatus())) {
                            ivShebei.setBackgroundResource(R.mipmap.ybf);
                            anfangState.setText("当前已布防");
                            anfangState.setTextColor(getResources().getColor(R.color.red));
                            open.setText("撤防");
                        } else {
                            ivShebei.setBackgroundResource(R.mipmap.ycf);
                            anfangState.setText("当前已撤防");
                            anfangState.setTextColor(getResources().getColor(R.color.gray));
                            open.setText("布防");

                        }
                    }
                    break;
                case 1178://布防命令
                    dismissLoading();
                    // The armed and disarmed paintings here are the same as in initialize and the
                    // 1177 branch, so the button label keeps pointing at the opposite action for
                    // onViewClicked.
                    if (baseBean.isResult()) {
                        ivShebei.invalidate();
                        anfangState.invalidate();
                        open.invalidate();

                        ivShebei.setBackgroundResource(R.mipmap.ybf);
                        anfangState.setText("当前已布防");
                        anfangState.setTextColor(getResources().getColor(R.color.red));
                        open.setText("撤防");
                    }

                    break;
                case 1179://撤防命令
                    dismissLoading();
                    if (baseBean.isResult()) {
                        ivShebei.invalidate();
                        anfangState.invalidate();
                        open.invalidate();

                        ivShebei.setBackgroundResource(R.mipmap.ycf);
                        anfangState.setText("当前已撤防");
                        anfangState.setTextColor(getResources().getColor(R.color.gray));
                        open.setText("布防");
                    }

                    break;
                case 1164://门磁状态回调
                    dismissLoading();
                    z_SensorDoorBean sensorDoorBean = (z_SensorDoorBean) baseBean;
                    // The listener may receive reports for other devices, so both ieee and
                    // endpoint must match before the stored status and the text change; the log
                    // line runs for every report.
                    if (TextUtils.equals(sensorDoorBean.getIeee(), deviceInfoBean.getIeee()) && sensorDoorBean.getEp() == deviceInfoBean.getEp()) {
                        afUpdateStatusDoor = sensorDoorBean.getStatus();
                        // Guards against the view field being unset; the same check repeats in the
                        // other sensor branches.
                        if (shebeiState != null) {
                            shebeiState.invalidate();

                            shebeiState.setText(shebeiname + SecurityUpdateStatusDoor(afUpdateStatusDoor));
                        }
                    }
                    Log.v(TAG, "DOOR_SENSOR状态回调" + sensorDoorBean.getStatus());
                    break;
                case 1165://运动传感器状态回调
                    dismissLoading();
                    z_SensorMotionBean sensorMotionBean = (z_SensorMotionBean) baseBean;
                    if (TextUtils.equals(sensorMotionBean.getIeee(), deviceInfoBean.getIeee()) && sensorMotionBean.getEp() == deviceInfoBean.getEp()) {
                        afUpdateStatusMotion = sensorMotionBean.getStatus();
                        if (shebeiState != null) {
                            shebeiState.invalidate();
                            shebeiState.setText(shebeiname + SecurityUpdateStatusMotion(afUpdateStatusMotion));
                        }
                    }
                    Log.v(TAG, "MOTION_SENSOR状态回调" + sensorMotionBean.getStatus());
                    break;
                case 1166://烟雾传感器状态回调
                    dismissLoading();
                    z_SensorSmokeBean sensorSmokeBean = (z_SensorSmokeBean) baseBean;
                    if (TextUtils.equals(sensorSmokeBean.getIeee(), deviceInfoBean.getIeee()) && sensorSmokeBean.getEp() == deviceInfoBean.getEp()) {
                        afUpdateStatusSmoke = sensorSmokeBean.getStatus();
                        if (shebeiState != null) {
                            shebeiState.invalidate();
                            shebeiState.setText(shebeiname + SecurityUpdateStatusSmoke(afUpdateStatusSmoke));
                        }
                    }
                    Log.v(TAG, "SMOKE_SENSOR状态回调" + sensorSmokeBean.getStatus());
                    break;
                case 1167://水浸传感器状态回调
                    dismissLoading();
                    z_SensorWaterBean sensorWaterBean = (z_SensorWaterBean) baseBean;
                    if (TextUtils.equals(sensorWaterBean.getIeee(), deviceInfoBean.getIeee()) && sensorWaterBean.getEp() == deviceInfoBean.getEp()) {
                        afUpdateStatusWater = sensorWaterBean.getStatus();
                        if (shebeiState != null) {
                            shebeiState.invalidate();
                            shebeiState.setText(shebeiname + SecurityUpdateStatusWater(afUpdateStatusWater));
                        }
                    }
                    Log.v(TAG, "WATER_SENSOR状态回调" + sensorWaterBean.getStatus());
                    break;
                case 1173://振动传感器状态回调
                    dismissLoading();
                    z_SensorVibrationBean sensorVibrationBean = (z_SensorVibrationBean) baseBean;
                    if (TextUtils.equals(sensorVibrationBean.getIeee(), deviceInfoBean.getIeee()) && sensorVibrationBean.getEp() == deviceInfoBean.getEp()) {
                        afUpdateStatusVibrate = sensorVibrationBean.getStatus();
                        if (shebeiState != null) {
                            shebeiState.invalidate();
                            shebeiState.setText(shebeiname + SecurityUpdateStatusVibrate(afUpdateStatusVibrate));
                        }
                    }
                    System.out.println("VIBRATION_SENSOR状态回调" + sensorVibrationBean.getStatus());
                    break;
                case 1175://声光传感器状态回调
                    dismissLoading();
                    // The siren report carries its bits in a zone status field rather than status,
                    // but they go through the same kind of decoder.
                    z_UpdateSensorSirenBean updateSensorSirenBean = (z_UpdateSensorSirenBean) baseBean;
                    if (TextUtils.equals(updateSensorSirenBean.getIeee(), deviceInfoBean.getIeee()) && updateSensorSirenBean.getEp() == deviceInfoBean.getEp()) {
                        afUpdateStatusSiren = updateSensorSirenBean.getZoneStatus();
                        if (shebeiState != null) {
                            shebeiState.invalidate();
                            shebeiState.setText(shebeiname + SecurityUpdateStatusSiren(afUpdateStatusSiren));
                        }
                    }
                    Log.v(TAG, "SENSOR_SIREN状态回调" + updateSensorSirenBean.getZoneStatus());

                    break;
                case 1168://燃气传感器状态回调
                    dismissLoading();
                    z_SensorGasBean sensorGasBean = (z_SensorGasBean) baseBean;
                    if (TextUtils.equals(sensorGasBean.getIeee(), deviceInfoBean.getIeee()) && sensorGasBean.getEp() == deviceInfoBean.getEp()) {
                        afUpdateStatusGas = sensorGasBean.getStatus();
                        if (shebeiState != null) {
                            shebeiState.invalidate();
                            shebeiState.setText(shebeiname + SecurityUpdateStatusGas(afUpdateStatusGas));
                        }
                    }
                    System.out.println("GAS_SENSOR状态回调" + sensorGasBean.getStatus());
                    break;

                case 50004:
                // Both IDs carry a z_UpdateSensorBean whose zone type picks the decoder: 13
                // motion, 21 door, 40 smoke, 42 water, 43 gas, 45 vibration. Any other zone type,
                // for the matching device, leaves the text as it was.
                case 60000://传感器状态更新回调，按防区类型区分
                    dismissLoading();
                    z_UpdateSensorBean updatesensorbean = (z_UpdateSensorBean) baseBean;
                    if (TextUtils.equals(updatesensorbean.getIeee(), deviceInfoBean.getIeee()) && updatesensorbean.getEp() == deviceInfoBean.getEp()) {
                        switch (updatesensorbean.getZoneType()) {
                            case 13:
                                if (shebeiState != null) {
                                    shebeiState.invalidate();
                                    shebeiState.setText(shebeiname + SecurityUpdateStatusMotion(updatesensorbean.getStatus()));
                                }
                                break;
                            case 21:
                                if (shebeiState != null) {
                                    shebeiState.invalidate();
                                    shebeiState.setText(shebeiname + SecurityUpdateStatusDoor(updatesensorbean.getStatus()));
                                }
                                break;
                            case 40:
                                if (shebeiState != null) {
                                    shebeiState.invalidate();
                                    shebeiState.setText(shebeiname + SecurityUpdateStatusSmoke(updatesensorbean.getStatus()));
                                }
                                break;
                            case 42:
                                if (shebeiState != null) {
                                    shebeiState.invalidate();
                                    shebeiState.setText(shebeiname + SecurityUpdateStatusWater(updatesensorbean.getStatus()));

                                }
                                break;
                            case 43:
                                if (shebeiState != null) {
                                    shebeiState.invalidate();
                                    shebeiState.setText(shebeiname + SecurityUpdateStatusGas(updatesensorbean.getStatus()));
                                }
                                break;
                            case 45:
                                if (shebeiState != null) {
                                    shebeiState.invalidate();
                                    shebeiState.setText(shebeiname + SecurityUpdateStatusVibrate(updatesensorbean.getStatus()));

                                }
                                break;
                        }
                    }
                    Log.v(TAG, "UPDATE_SIREN状态回调" + updatesensorbean.getStatus());
                    break;
                // Failure replies clear the spinner and toast, but leave the arm painting and
                // button label unchanged, so the user can retry the same action.
                case 20010://布防失败
                    dismissLoading();
                    Toasty.normal(mContext, "布防失败").show();
                    break;
                case 20011://撤防失败
                    dismissLoading();
                    Toasty.normal(mContext, "撤防失败").show();
                    break;
                // Unlike the other branches this one does not clear the spinner. A reply with
                // duration and option both zero sets the button to start, which stopAlarm's zeros
                // produce; anything else sets it to stop. The status line is rebuilt from the zone
                // status.
                case 50011://声光报警器报警状态回调
                    z_UpdateSensorSirenBean sensorSirenBean = (z_UpdateSensorSirenBean) baseBean;
                    if (TextUtils.equals(sensorSirenBean.getIeee(), deviceInfoBean.getIeee()) && sensorSirenBean.getEp() == deviceInfoBean.getEp()) {
                        if (sensorSirenBean.getDuration() == 0 && sensorSirenBean.getOption() == 0) {
                            start.setText("开始报警");

                        } else {
                            start.setText("停止报警");
                        }
                        shebeiState.setText(shebeiname + SecurityUpdateStatusSiren(sensorSirenBean.getZoneStatus()));
                    }
                    break;

            }
        }
    }

    /**
     * Each branch works from current UI or field state rather than from arguments: the arm branch
     * reads the button text, and the settings branch reads deviceState and deviceInfoBean.
     */
    @OnClick({R.id.start, R.id.back, R.id.open, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.open:
                // The label set by initialize or getMessage picks the dialog; a label that is
                // neither action text opens nothing.
                if (open.getText().toString().equals("撤防")) {
                    CheFangView();
                } else if (open.getText().toString().equals("布防")) {
                    BuFangView();
                }
                break;
            case R.id.start:
                // Any label starting with "开始" starts the alarm; every other label, including the
                // layout's default if it differs, is taken as a request to stop.
                if (start.getText().toString().startsWith("开始")) {
                    startAlarm();
                } else {
                    stopAlarm();
                }
                break;
            case R.id.tv_more:
                Intent it = new Intent(this, ShebeiSetActivity.class);
                // The settings screen gets the type tag, the current online state, the bean's own
                // name rather than shebeiname, and the bean itself.
                it.putExtra("type", "安防");
                it.putExtra("state", deviceState);
                it.putExtra("name", deviceInfoBean.getName());
                it.putExtra("bean", deviceInfoBean);
                startActivity(it);
                break;
        }
    }

    /**
     * Builds a confirmation dialog from R.layout.delete, using its dianhuahaoma view as the
     * question text. The AlertDialog returned by show() is captured so both buttons can dismiss
     * it.
     */
    private void startAlarm() {
        View        view  = View.inflate(this, R.layout.delete, null);
        TextView    title = view .findViewById(R.id.dianhuahaoma);
        TextView    quxiao = view.findViewById(R.id.quxiao);
        TextView    queding = view.findViewById(R.id.queding);
        title.setText("开始报警吗？");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button flips to stop right after sending, without waiting for a reply; a
                // later 50011 report for this device can set it back.
                mutil.SmartSirenSensorSetup(deviceInfoBean,23,20);
                start.setText("停止报警");
                show.dismiss();
            }
        });



    }

    /**
     * Same dialog as startAlarm; confirming sends zeros for both values, which the 50011 branch
     * reads as not alarming, and flips the button back to start at once.
     */
    private void stopAlarm() {
        View        view  = View.inflate(this, R.layout.delete, null);
        TextView    title = view .findViewById(R.id.dianhuahaoma);
        TextView    quxiao = view.findViewById(R.id.quxiao);
        TextView    queding = view.findViewById(R.id.queding);
        title.setText("停止报警吗？");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mutil.SmartSirenSensorSetup(deviceInfoBean,0,0);
                start.setText("开始报警");
                show.dismiss();
            }
        });
    }

    /**
     * Disarm confirmation, reached only while the arm button reads "撤防"; cancelling sends nothing
     * and leaves the UI as it was.
     */
    private void CheFangView() {
        View view = View.inflate(this, R.layout.delete, null);
        TextView title = view.findViewById(R.id.dianhuahaoma);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queding = view.findViewById(R.id.queding);
        title.setText("确定撤防吗？");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out first and the spinner follows. The spinner is cleared by
                // the 1179 reply, the 20011 failure, or an error ID in the 40001 to 40999 range.
                mutil.SecurityDisarming();
                showLoading();
                show.dismiss();
            }
        });

    }

    /**
     * Arm confirmation, reached only while the arm button reads "布防"; the painting changes only
     * when the 1178 reply reports success.
     */
    private void BuFangView() {
        View view = View.inflate(this, R.layout.delete, null);
        TextView title = view.findViewById(R.id.dianhuahaoma);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queding = view.findViewById(R.id.queding);
        title.setText("确定布防吗？");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner here is cleared by the 1178 reply, the 20010 failure, or an error ID
                // in the 40001 to 40999 range.
                mutil.SecurityDeployment();
                showLoading();
                show.dismiss();
            }
        });

    }

    //按状态位解析，后面判断的状态位优先显示
    private String SecurityUpdateStatusDoor(int afUpdateStatus) {
        // Bits 0x01 and 0x02 both mean open, while 0x10 and 0x20 are never tested. Example: 0x0C
        // fails the 0x03 test so the text stays closed, then 0x04 sets tamper, then 0x08
        // overwrites it with low battery, giving "(设备电量低)".
        final StringBuffer sb = new StringBuffer();
        sb.append("(");
        DoorValueString = "门磁关闭";
        if ((Integer.valueOf(afUpdateStatus & 0x03)) != 0x00)
            DoorValueString = "门磁开启";
        if ((Integer.valueOf(afUpdateStatus & 0x04)) == 0x04)
            DoorValueString = "设备被拆解";
        if ((Integer.valueOf(afUpdateStatus & 0x08)) == 0x08)
            DoorValueString = "设备电量低";
        if ((Integer.valueOf(afUpdateStatus & 0x40)) == 0x40)
            DoorValueString = "设备故障";
        if ((Integer.valueOf(afUpdateStatus & 0x80)) == 0x80)
            DoorValueString = "电源故障";
        if ((Integer.valueOf(afUpdateStatus & 0x100)) == 0x100)
            DoorValueString = "测试模式";
        if ((Integer.valueOf(afUpdateStatus & 0x200)) == 0x200)
            DoorValueString = "电池有缺陷";
        sb.append(DoorValueString);
        sb.append(")");
        return sb.toString();
    }

    private String SecurityUpdateStatusMotion(int afUpdateStatus) {
        // Same bit layout as the door decoder, with either low bit meaning activity was detected.
        // Example: 0x01 gives "(检测到异常活动)", while 0x101 ends on test mode.
        final StringBuffer sb = new StringBuffer();
        sb.append("(");
        MotionValueString = "未检测到异常";
        if ((Integer.valueOf(afUpdateStatus & 0x03)) != 0x00)
            MotionValueString = "检测到异常活动";
        if ((Integer.valueOf(afUpdateStatus & 0x04)) == 0x04)
            MotionValueString = "设备被拆解";
        if ((Integer.valueOf(afUpdateStatus & 0x08)) == 0x08)
            MotionValueString = "设备电量低";
        if ((Integer.valueOf(afUpdateStatus & 0x40)) == 0x40)
            MotionValueString = "设备故障";
        if ((Integer.valueOf(afUpdateStatus & 0x80)) == 0x80)
            MotionValueString = "电源故障";
        if ((Integer.valueOf(afUpdateStatus & 0x100)) == 0x100)
            MotionValueString = "测试模式";
        if ((Integer.valueOf(afUpdateStatus & 0x200)) == 0x200)
            MotionValueString = "电池有缺陷";
        sb.append(MotionValueString);
        sb.append(")");
        return sb.toString();
    }

    private String SecurityUpdateStatusWater(int afUpdateStatus) {
        // Same bit layout as the door decoder; either low bit reports a leak. Example: 0x02 gives
        // "(检测到漏水)", and 0x42 ends on device fault because 0x40 is tested later.
        final StringBuffer sb = new StringBuffer();
        sb.append("(");
        WaterValueString = "未检测到异常";
        if ((Integer.valueOf(afUpdateStatus & 0x03)) != 0x00)
            WaterValueString = "检测到漏水";
        if ((Integer.valueOf(afUpdateStatus & 0x04)) == 0x04)
            WaterValueString = "设备被拆解";
        if ((Integer.valueOf(afUpdateStatus & 0x08)) == 0x08)
            WaterValueString = "设备电量低";
        if ((Integer.valueOf(afUpdateStatus & 0x40)) == 0x40)
            WaterValueString = "设备故障";
        if ((Integer.valueOf(afUpdateStatus & 0x80)) == 0x80)
            WaterValueString = "电源故障";
        if ((Integer.valueOf(afUpdateStatus & 0x100)) == 0x100)
            WaterValueString = "测试模式";
        if ((Integer.valueOf(afUpdateStatus & 0x200)) == 0x200)
            WaterValueString = "电池有缺陷";
        sb.append(WaterValueString);
        sb.append(")");
        return sb.toString();
    }

    private String SecurityUpdateStatusVibrate(int afUpdateStatus) {
        // Same bit layout as the door decoder; either low bit reports vibration. Example: 0x03
        // gives "(检测到震动)", while 0x203 ends on defective battery, the last check.
        final StringBuffer sb = new StringBuffer();
        sb.append("(");
        VibrateValueString = "未检测到异常";
        if ((Integer.valueOf(afUpdateStatus & 0x03)) != 0x00)
            VibrateValueString = "检测到震动";
        if ((Integer.valueOf(afUpdateStatus & 0x04)) == 0x04)
            VibrateValueString = "设备被拆解";
        if ((Integer.valueOf(afUpdateStatus & 0x08)) == 0x08)
            VibrateValueString = "设备电量低";
        if ((Integer.valueOf(afUpdateStatus & 0x40)) == 0x40)
            VibrateValueString = "设备故障";
        if ((Integer.valueOf(afUpdateStatus & 0x80)) == 0x80)
            VibrateValueString = "电源故障";
        if ((Integer.valueOf(afUpdateStatus & 0x100)) == 0x100)
            VibrateValueString = "测试模式";
        if ((Integer.valueOf(afUpdateStatus & 0x200)) == 0x200)
            VibrateValueString = "电池有缺陷";
        sb.append(VibrateValueString);
        sb.append(")");
        return sb.toString();
    }

    private String SecurityUpdateStatusSmoke(int afUpdateStatus) {
        // Same bit layout as the door decoder; either low bit reports smoke. Example: 0x01 gives
        // "(检测到烟雾)", and 0x81 ends on power fault.
        final StringBuffer sb = new StringBuffer();
        sb.append("(");

        SmokeValueString = "未检测到异常";
        if ((Integer.valueOf(afUpdateStatus & 0x03)) != 0x00)
            SmokeValueString = "检测到烟雾";
        if ((Integer.valueOf(afUpdateStatus & 0x04)) == 0x04)
            SmokeValueString = "设备被拆解";
        if ((Integer.valueOf(afUpdateStatus & 0x08)) == 0x08)
            SmokeValueString = "设备电量低";
        if ((Integer.valueOf(afUpdateStatus & 0x40)) == 0x40)
            SmokeValueString = "设备故障";
        if ((Integer.valueOf(afUpdateStatus & 0x80)) == 0x80)
            SmokeValueString = "电源故障";
        if ((Integer.valueOf(afUpdateStatus & 0x100)) == 0x100)
            SmokeValueString = "测试模式";
        if ((Integer.valueOf(afUpdateStatus & 0x200)) == 0x200)
            SmokeValueString = "电池有缺陷";
        sb.append(SmokeValueString);
        sb.append(")");
        return sb.toString();
    }

    private String SecurityUpdateStatusSiren(int afUpdateStatus) {
        // Same bit layout as the other decoders, but the default text is working normally and
        // either low bit means abnormal operation; this one is used for the 1175 and 50011 zone
        // status.
        final StringBuffer sb = new StringBuffer();
        sb.append("(");
        SirenValueString = "工作正常";
        if ((Integer.valueOf(afUpdateStatus & 0x03)) != 0x00)
            SirenValueString = "工作异常";
        if ((Integer.valueOf(afUpdateStatus & 0x04)) == 0x04)
            SirenValueString = "设备被拆解";
        if ((Integer.valueOf(afUpdateStatus & 0x08)) == 0x08)
            SirenValueString = "设备电量低";
        if ((Integer.valueOf(afUpdateStatus & 0x40)) == 0x40)
            SirenValueString = "设备故障";
        if ((Integer.valueOf(afUpdateStatus & 0x80)) == 0x80)
            SirenValueString = "电源故障";
        if ((Integer.valueOf(afUpdateStatus & 0x100)) == 0x100)
            SirenValueString = "测试模式";
        if ((Integer.valueOf(afUpdateStatus & 0x200)) == 0x200)
            SirenValueString = "电池有缺陷";
        sb.append(SirenValueString);
        sb.append(")");
        return sb.toString();
    }

    private String SecurityUpdateStatusGas(int afUpdateStatus) {
        // Same bit layout as the door decoder; either low bit reports a gas leak. Example: 0x05
        // first sets the leak text, then 0x04 overwrites it with tamper, giving "(设备被拆解)".
        final StringBuffer sb = new StringBuffer();
        sb.append("(");
        GasValueString = "未检测到异常";
        if ((Integer.valueOf(afUpdateStatus & 0x03)) != 0x00)
            GasValueString = "检测到气体泄漏";
        if ((Integer.valueOf(afUpdateStatus & 0x04)) == 0x04)
            GasValueString = "设备被拆解";
        if ((Integer.valueOf(afUpdateStatus & 0x08)) == 0x08)
            GasValueString = "设备电量低";
        if ((Integer.valueOf(afUpdateStatus & 0x40)) == 0x40)
            GasValueString = "设备故障";
        if ((Integer.valueOf(afUpdateStatus & 0x80)) == 0x80)
            GasValueString = "电源故障";
        if ((Integer.valueOf(afUpdateStatus & 0x100)) == 0x100)
            GasValueString = "测试模式";
        if ((Integer.valueOf(afUpdateStatus & 0x200)) == 0x200)
            GasValueString = "电池有缺陷";
        sb.append(GasValueString);
        sb.append(")");
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket listener is released only when mutil exists; the EventBus check keeps
        // unregister from running when registration never happened.
        if (mutil != null)
            mutil.unregisterSocketMessageListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly. The old name prefix is
     * cut from the status line before the new name is stored, so the decoded part survives the
     * rename.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInfo(MyEvenbus myEvenbus) {
        String deviceStatus = shebeiState.getText().toString();
        // Pattern.quote makes regex characters in the name match literally, and only the first
        // occurrence is removed. Example: name "Door1", text "Door1(门磁关闭)", new name "Hall" gives
        // "Hall(门磁关闭)".
        deviceStatus = deviceStatus.replaceFirst(Pattern.quote(shebeiname), "");

        shebeiname = myEvenbus.getmMsg();
        tvTitle.setText(shebeiname);
        shebeiState.setText(shebeiname + deviceStatus);
    }
}
