/*
 * Settings screen for one device. initialize reads the name, type, device bean and state from the
 * launching intent and shows or hides rows by type, and onViewClicked opens the rename, reset,
 * schedule or delete actions. Device commands go out through mutil with the stored deviceInfoBean.
 * Results come back to getMessage keyed by command id; for most ids it dismisses the loading
 * indicator and then updates the screen or shows a message. Renaming takes two steps: getInfo
 * receives the new name over EventBus, shows it at once and sends the rename, and then getMessage
 * keeps it on 1012 or restores oldname on 10066.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.service.MyEvenbus;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.dialog.DialogReName;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.util.SocketMessageListener;

public class ShebeiSetActivity extends BaseActivity implements SocketMessageListener {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.setjihua)
    RelativeLayout setjihua;
    @BindView(R.id.rename)
    RelativeLayout rename;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.delete_nenghao)
    RelativeLayout deleteNenghao;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.delete)
    RelativeLayout delete;
    @BindView(R.id.jihuabiao_name)
    TextView jihuabiaoName;
    @BindView(R.id.iv33)
    ImageView iv33;
    @BindView(R.id.iv11)
    ImageView iv11;
    /**
     * Set by getInfo to the name just sent; written to tvName again when command 1012 reports
     * success.
     */
    private String newname;
    /**
     * Text that tvName showed before the latest rename, put back when command 10066 arrives.
     */
    private String oldname;
    /**
     * Read from the intent in initialize; it chooses which rows are visible and which type string
     * is passed to ScheduleActivity.
     */
    private String type;
    /**
     * Passed unchanged to every mutil call and to ScheduleActivity; null when the intent carried
     * no "bean" extra.
     */
    DeviceInfoBean deviceInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here lets getInfo receive events, and onDestroy removes the registration.
        EventBus.getDefault().register(this);

    }
    @Override
    protected int getLayout() {
        return R.layout.activity_shebei_li_xian;
    }

    /**
     * type.equals is called on the extra directly, so an intent without "type" throws here. Only
     * 能源 keeps the reset row visible. 温控 hides both the reset and schedule rows, and any other
     * type leaves the layout's own visibility unchanged.
     */
    @Override
    protected void initialize() {
        initOwon();

        Intent intent = getIntent();
        String name=intent.getStringExtra("name");
        tvName.setText(name);
        type = intent.getStringExtra("type");
        if (type.equals("能源")){
            deleteNenghao.setVisibility(View.VISIBLE);
            jihuabiaoName.setText("设置插座开关计划表");
        }
        else if (type.equals("光电")){
            jihuabiaoName.setText("设置灯泡开关计划表");
            deleteNenghao.setVisibility(View.GONE);
        }
        else if (type.equals("安防")){
            jihuabiaoName.setText("设置安防计划表");
            deleteNenghao.setVisibility(View.GONE);
        }
        else if (type.equals("温控")){
            deleteNenghao.setVisibility(View.GONE);
            setjihua.setVisibility(View.GONE);
        }
        // getSerializableExtra returns null when the extra is missing, and the cast fails if the
        // extra holds another class.
        deviceInfoBean = (DeviceInfoBean) intent.getSerializableExtra("bean");



        if (deviceInfoBean == null || deviceInfoBean.equals("") ){
            System.out.println("空的");
        }else{

            System.out.println(deviceInfoBean.getDeviceType());
            System.out.println(deviceInfoBean.getEp());
            System.out.println(deviceInfoBean.getIasZone());
            System.out.println(deviceInfoBean.getId());
            System.out.println(deviceInfoBean.getIeee());
            System.out.println(deviceInfoBean.getName());
        }
        // TextUtils.equals accepts a null state, so a missing extra just skips the offline toast.
        String state=intent.getStringExtra("state");
        if (TextUtils.equals("设备离线",state)){
            toast("当前设备离线");
        }


    }

    @OnClick({R.id.back, R.id.rename, R.id.delete_nenghao, R.id.setjihua, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
              finish();
                break;
            case R.id.rename:

                // The tag 修改 given to the dialog is the same tag that getInfo checks before acting
                // on a rename event.
                DialogReName dialog = new DialogReName(ShebeiSetActivity.this, "修改");
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.delete_nenghao:
                DeleteViewNengHao();
                break;
            case R.id.setjihua:
                // Only the three types that keep a schedule row start ScheduleActivity, passing
                // the same type string and the bean. 温控 hides this row, so this branch is not
                // reached for that type.
                if (type.equals("能源")){
                    Intent it = new Intent(ShebeiSetActivity.this, ScheduleActivity.class);
                    it.putExtra("type","能源");
                    it.putExtra("bean",deviceInfoBean);
                    startActivity(it);

                }else if (type.equals("光电")){
                    Intent it = new Intent(ShebeiSetActivity.this, ScheduleActivity.class);
                    it.putExtra("type","光电");
                    it.putExtra("bean",deviceInfoBean);
                    startActivity(it);
                }
                else if (type.equals("安防")){
                    Intent it = new Intent(ShebeiSetActivity.this, ScheduleActivity.class);
                    it.putExtra("type","安防");
                    it.putExtra("bean",deviceInfoBean);
                    startActivity(it);
                }
                break;
            case R.id.delete:
                DeleteView();

                 break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    // The isRegistered check means unregister runs only while this instance is registered.
    if (EventBus.getDefault().isRegistered(this))
    {
        EventBus.getDefault().unregister(this);
    }
    }

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {

        // A null bean marks an error. Ids from 40001 to 40999 dismiss loading and show the text
        // from getOwonError, while any other id with a null bean is ignored without dismissing
        // loading. For example, 40005 with null shows that error, but 1012 with null does nothing.
        if (baseBean == null) {
            // 错误码区间
            if (commandID >= 40001 && commandID <= 40999) {
                dismissLoading();
                toast(getOwonError(commandID));
            }
            return;
        }
        switch (commandID) {
            case 1011: {
                dismissLoading();
                // On success the screen returns to MainActivity and closes itself.
                if (baseBean.isResult()) {
                    Intent it = new Intent(ShebeiSetActivity.this, MainActivity.class);
                    startActivity(it);
                    finish();
                }

            }
            break;
            case 1012: {
                dismissLoading();
                if (baseBean.isResult()) {
                    // tvName already shows newname from getInfo, so setting it again confirms the
                    // change.
                    if (tvName!= null){

                        tvName.invalidate();
                        tvName.setText(newname);
                    }
                }
            }
            break;
            case 1123: {
                // The cast throws ClassCastException if a 1123 result is not a
                // z_UpdateSmartPlugPowerBean.
                z_UpdateSmartPlugPowerBean bean = (z_UpdateSmartPlugPowerBean) baseBean;
            }
            break;
            case 1130: {

                // Unlike the other handled result ids, this case does not dismiss loading.
                if (baseBean.isResult()) {
                    Toasty.normal(this, "删除成功").show();
                }
            }
            break;
            case 10066: {
                dismissLoading();
                toast("重命名失败");
                // Puts back the name shown before getInfo changed it. If no rename has run here,
                // oldname is null and tvName keeps its text.
                if (oldname != null) {
                    tvName.setText(oldname);
                }


            }
            break;
            case 10089: {
                dismissLoading();
                toast("删除设备失败");
            }
            break;
            default:
                break;
        }
    }


    //确认后重置插座能耗
    private void DeleteViewNengHao() {
        // The confirm dialog uses R.layout.delete with the Calldialog style. Confirm sends the
        // reset for deviceInfoBean without showing loading.
        View view = View.inflate(ShebeiSetActivity.this, R.layout.delete, null);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queding = view.findViewById(R.id.queding);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(ShebeiSetActivity.this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        // show() builds and displays the dialog, and the instance it returns is the one both
        // button listeners dismiss.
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
             mutil.resetPlugPower(deviceInfoBean);
                show.dismiss();
            }
        });

    }

    //适合删除设备


    private void DeleteView() {
        // Uses the same dialog layout as DeleteViewNengHao, but confirm calls deleteDevice and
        // shows loading. getMessage dismisses that loading on 1011, 10089 or an error id.
        View view = View.inflate(ShebeiSetActivity.this, R.layout.delete, null);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queding = view.findViewById(R.id.queding);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(ShebeiSetActivity.this, R.style.Calldialog);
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
              mutil.deleteDevice(deviceInfoBean);
                showLoading();
                show.dismiss();
            }
        });

    }

    @Subscribe (threadMode = ThreadMode.MAIN)  //订阅
    public void getInfo(MyEvenbus myEvenbus){
        // Events with any other tag are ignored.
        if ("修改".equals(myEvenbus.getTag())){
            newname=myEvenbus.getmMsg();
            System.out.println("接受的名字"+newname);
            // oldname must be read before the setText below, or it would hold the new name and
            // 10066 could not restore anything.
            oldname = tvName.getText().toString();
            tvName.setText(newname);
            // The name is shown at once, and loading stays up until getMessage handles 1012, 10066
            // or an error id.
            showLoading();
            mutil.renameDevice(deviceInfoBean, newname);
            // The new name is posted again to EventBus subscribers. Since this activity is
            // registered, getInfo sees that event too and acts only if its tag is 修改.
            EventBus.getDefault().post(new MyEvenbus(this.newname, newname));
        }
    }
}
