/*
 * Walks the user through connecting a gateway device to Wi-Fi using three panels: preparation,
 * reset help and a Wi-Fi list. Once the user picks a network and types its password, the chosen
 * network and the stored account credentials go to the SDK helper mutil, which configures the
 * device. initialize loads those credentials, shows the preparation panel and asks for coarse
 * location permission. When permission is granted, scanWiFiList fills the list, and tapping a row
 * opens EditWiFiView, whose confirm button registers this activity as the socket listener and
 * starts configuration. Results come back through getMessage: error codes fill title and open the
 * shared errorDialog, 298 posts a profile update and may open LoginView, and 214 opens
 * MainActivity and closes this screen.
 */
package com.renvanor.pfml.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.api.callback.JsonCallback;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.SetZBGWModel;
import com.renvanor.pfml.util.PreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Vector;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.NetworkQueryRegisterDeviceInfoBean;
import owon.sdk.entity.WIFIQueryAPBean;
import owon.sdk.entity.WiFiQueryStaBean;
import owon.sdk.entity.WifiDeviceBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;
import owon.sdk.util.WifiAdmin;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * One instance receives both the SDK's configuration results through getMessage and the
 * EasyPermissions grant and deny outcomes.
 */
public class ZB_GWActivity extends BaseActivity implements SocketMessageListener,
        EasyPermissions.PermissionCallbacks {
    @BindView(R.id.re_wenti)
    RelativeLayout reWenti;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wenti)
    TextView tvWenti;
    @BindView(R.id.re_next)
    RelativeLayout reNext;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.wifi_listview)
    ListView wifiListview;
    @BindView(R.id.linear_zhunbei)
    LinearLayout linearZhunbei;
    @BindView(R.id.linear_fuwei)
    LinearLayout linearFuwei;
    @BindView(R.id.linear_wifi)
    LinearLayout linearWifi;
    /**
     * Text view inside errorDialog's layout, found once by initDialog; ShowView rewrites it with
     * title before each display.
     */
    private TextView msgTitle;
    /**
     * Built once by initDialog and reused for every error; it stays null until initDialog has run,
     * which ShowView checks for.
     */
    private AlertDialog errorDialog;
    /**
     * Account credentials read in initialize; both go to startConfig, and username also goes to
     * the profile edit request.
     */
    private String password;
    private String username;
    OwonSdkUtil mutil;
    WiFiAdapter wiFiAdapter;
    /**
     * Network chosen in the list; EditWiFiView reads its SSID and stores the typed password on it,
     * so it must be set before that dialog opens.
     */
    private WifiDeviceBean wifiDeviceBean;
    public static final int REQUEST_LOCATE_PERM = 101;
    /**
     * Cast from the 298 result; LoginView reads the username and password it carries.
     */
    NetworkQueryRegisterDeviceInfoBean registerDeviceInfoBean;
    /**
     * Latest error text set by toastview and shown by ShowView.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zb__gw;
    }

    @Override
    protected void initialize() {
        password = PreferencesUtils.getString(this, "password");
        username = PreferencesUtils.getString(this, "username");
        // mutil must exist before locateTask runs, because scanWiFiList may call mutil.retryConfig
        // when a scan returns null.
        mutil = new OwonSdkUtil(this);
        mutil.setServiceIP("www.smartowon.com", 11500);
        // Starts on the preparation panel with the help link visible; the reset and Wi-Fi panels
        // stay hidden until onViewClicked switches them.
        linearZhunbei.setVisibility(View.VISIBLE);
        reWenti.setVisibility(View.VISIBLE);
        linearFuwei.setVisibility(View.GONE);
        linearWifi.setVisibility(View.GONE);
        locateTask();
        initDialog();
    }

    /**
     * Opens a password dialog for wifiDeviceBean, which scanWiFiList sets on each tap. Confirm
     * stores the password on the bean, shows loading, registers for socket messages and calls
     * startConfig, and results then arrive in getMessage. Cancel closes the dialog and starts
     * nothing.
     */
    private void EditWiFiView() {
        View view = View.inflate(this, R.layout.setting_wifi_link_dialog, null);
        TextView wifi_title = view.findViewById(R.id.wifi_title);
        final EditText password_edit = view.findViewById(R.id.password_edit);

        Button cancel_button = view.findViewById(R.id.cancel_button);
        Button cofirm_button = view.findViewById(R.id.cofirm_button);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        wifi_title.setText(wifiDeviceBean.getSsid());
        cancel_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        cofirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiDeviceBean.setPassword(password_edit.getText().toString());
                showLoading();
                // The listener is registered only here, just before configuration starts; ShowView
                // removes it on error, and onDestroy removes it when the screen closes.
                mutil.registerSocketMessageListener();
                System.out.println(wifiDeviceBean.getSsid()+"----"+wifiDeviceBean.getPassword());
                mutil.startConfig(ZB_GWActivity.this, username, password, wifiDeviceBean);
                show.dismiss();
            }
        });
    }

    /**
     * Dispatches SDK results by commandID. Codes from 40001 to 40999 first go through toastview,
     * which stores their text in title. ShowView then opens the error dialog only when isOwonError
     * also returns true. Code 40024 is the exception: its text is stored but no dialog appears.
     * In-range codes match no case below, so the switch does nothing more for them.
     */
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        System.out.println("回调值----" + commandID + "----");
        if (commandID >= 40001 && commandID <= 40999) {
            toastview(commandID);
            if (isOwonError(commandID)) {
                if (commandID != 40024) {
                    ShowView();
                }
            }
        }
        switch (commandID) {
            // Stops loading and shows a message only; no new attempt is started here.
            case 299:
                dismissLoading();
                toast("AP模式下有多个智能网关");
                System.out.println("299");
                break;
            // The profile edit request is sent whatever the result flag says. LoginView opens only
            // when the bean's isResult is true. The cast requires that 298 always carries a
            // NetworkQueryRegisterDeviceInfoBean.
            case 298:
                dismissLoading();
                System.out.println("298");
                SetZB_GW();
                registerDeviceInfoBean = (NetworkQueryRegisterDeviceInfoBean) baseBean;
                if (registerDeviceInfoBean.isResult()) {
                    LoginView();
                }
                break;
            // This case and most of those below only log and leave the UI unchanged.
            case 1002:
                System.out.println("2");
                break;
            case 1003:
                System.out.println("1");
                WiFiQueryStaBean wiFiQueryStaBean = (WiFiQueryStaBean) baseBean;
                if (wiFiQueryStaBean.isResult()) {
                }
                break;
            case 1006:
                System.out.println("3");
                break;
            case 1005:
                WIFIQueryAPBean bean = (WIFIQueryAPBean) baseBean;
                System.out.println("4");
                break;
            case 1007:
                System.out.println("5");
                break;
            case 10054:
                System.out.println("7");
                break;
            case 1004:
                System.out.println("6");
                break;
            case 201:
                System.out.println("201");
                break;
            case 202:
                System.out.println("202");
                break;
            case 203:
                System.out.println("203");
                break;
            case 204:
                System.out.println("204");
                break;
            case 205:
                System.out.println("205");
                break;
            case 206:
                System.out.println("206");
                break;
            case 207:
                System.out.println("207");
                break;
            case 208:
                System.out.println("208");
                break;
            case 209:
                System.out.println("209");
                break;
            case 210:
                System.out.println("210");
                break;
            case 211:
                System.out.println("211");
                break;
            case 212:
                System.out.println("212");
                break;
            // Completion path: opens MainActivity with a typeinto extra, then finishes, so the
            // setup screen leaves the back stack.
            case 214:
                dismissLoading();
                System.out.println("214");
                Intent it = new Intent(this, MainActivity.class);
                it.putExtra("typeinto", "网关");
                startActivity(it);
                finish();
                break;
            case 215:
                System.out.println("215");
                break;
            case 216:
                System.out.println("216");
                break;
            case 217:
                System.out.println("217");
                break;
            default:
                break;
        }
    }

    /**
     * re_wenti shows only the reset panel and hides the help link. re_next shows the Wi-Fi list
     * panel, swaps the step image and hides both links. re_next stays visible on the reset panel,
     * so the user can move on to the Wi-Fi list from there.
     */
    @OnClick({R.id.back, R.id.re_wenti, R.id.re_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.re_wenti:
                linearZhunbei.setVisibility(View.GONE);
                linearFuwei.setVisibility(View.VISIBLE);
                linearWifi.setVisibility(View.GONE);
                reWenti.setVisibility(View.GONE);
                break;
            case R.id.re_next:
                ivAdd.setBackgroundResource(R.mipmap.wgstep_2);
                reWenti.setVisibility(View.GONE);
                linearZhunbei.setVisibility(View.GONE);
                linearFuwei.setVisibility(View.GONE);
                linearWifi.setVisibility(View.VISIBLE);
                reNext.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied, and the annotated locateTask when this request code is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求权限结果的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Scans on any grant; the request code is not checked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //申请权限成功
        scanWiFiList();
    }

    /**
     * Scans nearby networks through WifiAdmin and shows them in the list. A null result skips the
     * list and calls mutil.retryConfig instead. The same Vector backs the adapter and the click
     * listener, so a tapped position picks the matching bean.
     */
    private void scanWiFiList() {
        final Vector<WifiDeviceBean> beans = new WifiAdmin(this).startScan(false);
        if (beans == null) {
            mutil.retryConfig();
            return;
        }
        wiFiAdapter = new WiFiAdapter(this, beans);
        wifiListview.setAdapter(wiFiAdapter);
        wiFiAdapter.notifyDataSetChanged();
        wifiListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                wifiDeviceBean = beans.get(position);
                EditWiFiView();
            }
        });
    }

    /**
     * Scans at once when coarse location is already held; otherwise asks for it, and the
     * annotation reruns this method after a grant.
     */
    @AfterPermissionGranted(REQUEST_LOCATE_PERM)
    public void locateTask() {
        // 判断是否有定位权限
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            scanWiFiList();
        } else {
            EasyPermissions.requestPermissions(this, "需要请求定位权限",
                    REQUEST_LOCATE_PERM, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Only a permanent denial leads to a dialog that points to the app settings. An ordinary
     * denial leaves the Wi-Fi list empty with no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //权限申请失败的回调
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(mContext)
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消")
                    .setRequestCode(REQUEST_LOCATE_PERM)
                    .build()
                    .show();
        }
    }

    /**
     * Posts a profile edit for username, with control_center and control_log set to 1 and the
     * other profile fields sent empty. A reply whose code is not 200 shows its message as a toast;
     * a 200 reply and a network error show nothing.
     */
    private void SetZB_GW() {
        OkGo.<SetZBGWModel>post("http://data.appvendor.example/app/profile/edit")
                .params("username", username)
                .params("control_center", 1)
                .params("nickname", "")
                .params("sex", "")
                .params("birthday", "")
                .params("height", "")
                .params("control_log", 1)
                .params("weight", "")
                .tag(this)
                .execute(new JsonCallback<SetZBGWModel>() {
                    @Override
                    public void onSuccess(Response<SetZBGWModel> jsonResult) {
                        if (jsonResult.body().getCode() == 200) {
                        } else {
                            Toasty.normal(ZB_GWActivity.this, jsonResult.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<SetZBGWModel> response) {
                    }
                });
    }

    /**
     * Closes the error dialog if it is open, then shows the returned account name. Confirm saves
     * that username and password under their own preference keys, sends the com.zbgw.success
     * broadcast and finishes. Cancel only closes the dialog and leaves the user on this screen.
     */
    private void LoginView() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        View view = View.inflate(this, R.layout.showx3, null);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queding = view.findViewById(R.id.queding);
        TextView name = view.findViewById(R.id.name);
        TextView view1 = view.findViewById(R.id.pass);
        name.setText("用户名:" + registerDeviceInfoBean.getUsername());
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                PreferencesUtils.putString(ZB_GWActivity.this, "owonusername", registerDeviceInfoBean.getUsername());
                PreferencesUtils.putString(ZB_GWActivity.this, "owonpassword", registerDeviceInfoBean.getPassword());
                Intent intent = new Intent("com.zbgw.success");
                sendBroadcast(intent);
                finish();
                show.dismiss();
            }
        });

    }

    /**
     * Shows the dialog only if it exists and is not already showing, so repeated errors don't
     * stack dialogs. Unregistering stops further results; a new attempt needs EditWiFiView's
     * confirm, which registers again.
     */
    private void ShowView() {
        dismissLoading();
        if (errorDialog != null && !errorDialog.isShowing()) {
            msgTitle.setText(title);
            errorDialog.show();
            mutil.unregisterSocketMessageListener();
        }
    }

    /**
     * Builds errorDialog once without showing it, and both of its buttons only dismiss it.
     * msgTitle is kept so ShowView can change the text each time.
     */
    private void initDialog() {
        View view = View.inflate(this, R.layout.delete, null);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queding = view.findViewById(R.id.queding);
        msgTitle = view.findViewById(R.id.dianhuahaoma);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Calldialog);
        builder.setView(view);
        errorDialog = builder.create();
        quxiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                errorDialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                errorDialog.dismiss();
            }
        });

    }

    /**
     * Shows nothing itself; it only stores the text from getOwonError in title for ShowView.
     */
    private void toastview(int commandID) {
        String error = getOwonError(commandID);
        this.title = error;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called whether or not EditWiFiView ever registered the listener.
        mutil.unregisterSocketMessageListener();
    }

    /**
     * Adapter over the scan Vector, with one row per network. Only the SSID text is filled in for
     * each row.
     */
    public class WiFiAdapter extends BaseAdapter {
        private Context mContext;
        private Vector<WifiDeviceBean> beans;

        public WiFiAdapter(Context mContext, Vector<WifiDeviceBean> beans) {
            this.mContext = mContext;
            this.beans = beans;
        }

        /**
         * Clears and refills the same Vector instead of replacing it, so scanWiFiList's click
         * listener sees the new items too; a null argument leaves the list empty.
         */
        public void updateData(Vector<WifiDeviceBean> data) {
            beans.clear();
            if (data != null) {
                beans.addAll(data);
            }

            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView tv_item_wifi_name;
            TextView tv_item_wifi_status;
            ImageView wifi;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder;
            // Only new rows inflate the layout and cache their views in a ViewHolder; recycled
            // rows take the holder from their tag.
            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_list,
                        null);
                viewholder.wifi = convertView.findViewById(R.id.wifi);
                viewholder.tv_item_wifi_name = convertView
                        .findViewById(R.id.tv_item_wifi_name);
                viewholder.tv_item_wifi_status = convertView
                        .findViewById(R.id.tv_item_wifi_status);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            viewholder.tv_item_wifi_name.setText(beans.get(position).getSsid());

            return convertView;
        }
    }
}
