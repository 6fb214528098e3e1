/*
 * Home screen that drives a gateway session and lists its devices. initialize registers a receiver
 * for gateway broadcasts and tries to log in with the saved credentials; getMessage then chains
 * the replies, a successful login requesting the device list and a successful list requesting the
 * security status. The device list and its adapter rows are rebuilt together, so a tapped row maps
 * to the same index in devicelist, and openDevice picks a screen by device type. showTab swaps
 * between the device list and three lazily added fragments.
 */
package com.renvanor.pfml.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.activity.kongtiao.KongTiaoActivity;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.fragment.FriendFragment;
import com.renvanor.pfml.ui.fragment.MineFragment;
import com.renvanor.pfml.ui.fragment.TemperatureFragment;
import com.renvanor.pfml.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.z_SecurityQueryStatusBean;

/**
 * Home screen reached after every login: logs into the gateway with the saved owonusername and
 * owonpassword, lists its devices and opens each one's screen, starts the other screens, and hosts
 * the temperature, friend and mine tabs.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_home)
    LinearLayout mainHome;
    @BindView(R.id.main_devices)
    ListView mainDevices;

    /**
     * Kept in the same order as deviceAdapter's rows; the item click reads
     * devicelist.get(position), so both must always be replaced or cleared together.
     */
    private List<DeviceInfoBean> devicelist = new ArrayList<>();
    private ArrayAdapter<String> deviceAdapter;
    /**
     * Text passed to each device screen as the anfang extra; it stays 已撤防 until a 1177 reply
     * reports on.
     */
    private String anfang = "已撤防";
    /**
     * Created once with the activity and reused, so each fragment keeps its state across tab
     * switches; the index order 0, 1, 2 is what showTab and the tab buttons rely on.
     */
    private Fragment[] fragments = {new TemperatureFragment(), new FriendFragment(), new MineFragment()};

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        initOwon();
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mainDevices.setAdapter(deviceAdapter);
        mainDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDevice(devicelist.get(position));
            }
        });
        // Registered only after the adapter exists, since the receiver's clear branch calls
        // deviceAdapter.clear(); onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zbgw.success");
        filter.addAction("com.zbgw.noexist");
        registerReceiver(zbgwReceiver, filter);
        loginGateway();
    }

    private void loginGateway() {
        String user = PreferencesUtils.getString(this, "owonusername");
        String pass = PreferencesUtils.getString(this, "owonpassword");
        // Both saved values must be non-empty; TextUtils.isEmpty also treats null as empty, so
        // with either missing no login is attempted and the list stays empty.
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass)) {
            mutil.startlogin(user, pass, this);
        }
    }

    private BroadcastReceiver zbgwReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two registered actions arrive here, so the else branch handles
            // com.zbgw.noexist by emptying both the data list and the rows.
            if ("com.zbgw.success".equals(intent.getAction())) {
                loginGateway();
            } else {
                devicelist.clear();
                deviceAdapter.clear();
            }
        }
    };

    /**
     * Receives results keyed by commandID; a null baseBean means no result, and only ids that
     * isOwonError accepts produce a toast.
     */
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        if (baseBean == null) {
            if (isOwonError(commandID)) {
                toast(getOwonError(commandID));
            }
            return;
        }
        switch (commandID) {
            case 1017://中控登录
                // On success the saved credentials are copied into owonUtil before the device list
                // is requested; a failed login shows the message getOwonError gives for 40014,
                // whatever the reply held.
                if (baseBean.isResult()) {
                    owonUtil.setLoginUser(PreferencesUtils.getString(this, "owonusername"));
                    owonUtil.setLoginPass(PreferencesUtils.getString(this, "owonpassword"));
                    mutil.getEPlist();
                } else {
                    toast(getOwonError(40014));
                }
                break;
            // Both 1009 and 50006 are cast to EPListBean; its list replaces devicelist and the
            // rows are rebuilt in the same order, each as name plus online or offline text.
            case 1009://设备列表
            case 50006:
                EPListBean eplistbean = (EPListBean) baseBean;
                if (eplistbean.isResult()) {
                    devicelist = eplistbean.getEpList();
                    deviceAdapter.clear();
                    for (DeviceInfoBean bean : devicelist) {
                        deviceAdapter.add(bean.getName() + "  " + (bean.isLinkStatus() ? "设备在线" : "设备离线"));
                    }
                    mutil.SecurityQueryStatus();
                }
                break;
            case 1177://查询安防模式
                if (baseBean.isResult()) {
                    anfang = "on".equals(((z_SecurityQueryStatusBean) baseBean).getStatus()) ? "已布防" : "已撤防";
                }
                break;
        }
    }

    private void openDevice(DeviceInfoBean bean) {
        Class<?> screen;
        switch (bean.getDeviceType()) {
            case 9:
            case 13:
            case 81:
                screen = NengyuanActivity.class;
                break;
            case 256:
            case 257:
            case 258:
            case 544:
                screen = GuangdianActivity.class;
                break;
            case 1026:
            case 1027:
                screen = AnFangActivity.class;
                break;
            case 49665:
                screen = KongTiaoActivity.class;
                break;
            // These three types switch to the temperature tab instead of starting a screen, and
            // any unlisted type falls to default, so the tap does nothing.
            case 770:
            case 33538:
            case 37634:
                showTab(0);
                return;
            default:
                return;
        }
        // Each device screen gets the online text, the name, the whole bean and the current anfang
        // text; putting bean in the Intent requires DeviceInfoBean to be Serializable or
        // Parcelable.
        Intent it = new Intent(this, screen);
        it.putExtra("state", bean.isLinkStatus() ? "设备在线" : "设备离线");
        it.putExtra("name", bean.getName());
        it.putExtra("bean", bean);
        it.putExtra("anfang", anfang);
        startActivity(it);
    }

    /** Shows fragment index, or the device list for -1. */
    private void showTab(int index) {
        // Example: the first showTab(1) adds FriendFragment to main_container and shows it, hides
        // TemperatureFragment or MineFragment if added, and hides mainHome.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    ft.add(R.id.main_container, fragments[i]);
                }
                ft.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
        // Every negative index shows the device list; an index past 2 hides all fragments and the
        // list alike.
        mainHome.setVisibility(index < 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tab_home, R.id.tab_wenkong, R.id.tab_friend, R.id.tab_mine, R.id.main_all, R.id.main_changjing,
            R.id.main_message, R.id.main_xueya, R.id.main_xuetang, R.id.main_tizhi, R.id.main_kongtiao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab ids map to showTab indexes that follow the fragments array order: home -1,
            // wenkong 0, friend 1, mine 2.
            case R.id.tab_home:
                showTab(-1);
                break;
            case R.id.tab_wenkong:
                showTab(0);
                break;
            case R.id.tab_friend:
                showTab(1);
                break;
            case R.id.tab_mine:
                showTab(2);
                break;
            case R.id.main_all:
                startActivity(new Intent(this, AllSheBeiActivity.class));
                break;
            case R.id.main_changjing:
                startActivity(new Intent(this, ChangJingActivity.class));
                break;
            case R.id.main_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.main_xueya:
                startActivity(new Intent(this, XueYaActivity.class));
                break;
            case R.id.main_xuetang:
                startActivity(new Intent(this, XueTangActivity.class));
                break;
            case R.id.main_tizhi:
                startActivity(new Intent(this, TiZhiChengActivity.class));
                break;
            case R.id.main_kongtiao:
                startActivity(new Intent(this, KongTiaoActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in initialize.
        unregisterReceiver(zbgwReceiver);
        super.onDestroy();
    }
}
