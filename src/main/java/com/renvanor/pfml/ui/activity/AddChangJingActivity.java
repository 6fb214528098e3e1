/*
 * Builds a new scene from the user's chosen devices and registers it device by device through the
 * SDK utility held in mutil. Setup asks for the device list, and its reply triggers a query of
 * existing scenes; that reply sets the group and scene IDs. Picker dialogs fill chooselistBuf and
 * then broadcast to this same activity, whose receiver switches the visible panels. Saving copies
 * chooselistBuf into listBuf and builds mSSDIBeanList in the same order. It then sends one
 * add-to-group request per device, each sent only after the previous reply, then one add-to-scene
 * request per device the same way, and on the last success broadcasts completion and closes.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.widgetview.SwipeListLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.Pct501ParameterBean;
import owon.sdk.entity.Pct503ParameterBean;
import owon.sdk.entity.SceneAddDeviceInfoBean;
import owon.sdk.entity.SceneDeviceAIDCIDValueInfoBean;
import owon.sdk.entity.SceneGroupManagerDeviceAddToGroupBean;
import owon.sdk.entity.SceneSceneManagerDeviceAddToSceneBean;
import owon.sdk.entity.SceneSceneManagerQueryAllSceneInfoBean;
import owon.sdk.entity.SceneSettingDeviceInfoBean;
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_SmartCurtainBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartPlugBean;
import owon.sdk.entity.z_TrackPlugBean;
import owon.sdk.entity.z_UpdateHumSensorBean;
import owon.sdk.entity.z_UpdateTempSensorBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

/**
 * Also receives SDK replies through getMessage, keyed by command ID, which drives the two request
 * chains.
 */
public class AddChangJingActivity extends BaseActivity implements SocketMessageListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_et)
    EditText edEt;
    @BindView(R.id.choose)
    TextView choose;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Picker list inside the activity layout; after a confirm it shows qitalist through
     * AddChuanDiListAdapter.
     */
    private ListView editListView;
    /**
     * Swipe rows currently open, so a scroll or another row opening can close them first.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();
    AddChangJingListAdapter addChangJingListAdapter;

    /**
     * Devices from the last successful device-list reply; the reply replaces the list object
     * rather than filling it.
     */
    List<DeviceInfoBean> devicelist = new ArrayList<>();
    /**
     * Rebuilt by ChooseType: linked devices of any type except 1026 and 1027, shown as checkboxes
     * in the full picker.
     */
    List<DeviceInfoBean> exitAnFanglist = new ArrayList<>();
    /**
     * Rebuilt by ChooseType: the linked devices of type 1026 or 1027 that are kept out of the
     * checkbox list.
     */
    List<DeviceInfoBean> anFanghebeilist = new ArrayList<>();
    /**
     * Rebuilt by ChooseType with one entry per item of exitAnFanglist, so the two lists stay the
     * same length.
     */
    List<String> isCheckedList = new ArrayList<>();

    private String groupname;
    /**
     * Snapshot of chooselistBuf taken at save time; the group and scene chains index into it, so
     * it must not change while a chain runs.
     */
    private List<SceneAddDeviceInfoBean> listBuf;
    /**
     * Current selection from the last confirmed dialog, in the order the chains will send it.
     */
    private List<SceneAddDeviceInfoBean> chooselistBuf;
    private int mGroupID;
    private int mSceneID;
    /**
     * One settings bean per listBuf entry at the same index, so getDeviceCidAidValue can use
     * senceindex for both lists.
     */
    private ArrayList<SceneSettingDeviceInfoBean> mSSDIBeanList;
    /**
     * Position in listBuf of the device whose add-to-group reply is awaited.
     */
    private int groupindex = 0;
    /**
     * Position in listBuf and mSSDIBeanList of the device whose add-to-scene reply is awaited.
     */
    private int senceindex = 0;
    RelativeLayout Re_anfang;
    RelativeLayout Reno;
    /**
     * Devices ticked in the full picker; AddChangJingListAdapter adds and removes entries, and
     * AddChuanDiListAdapter shows and deletes from the same list object.
     */
    List<DeviceInfoBean> qitalist = new ArrayList<>();
    RadioGroup radiogroup;
    RadioButton ck_bufang;
    RadioButton ck_chefang;
    /**
     * "yes" when the last confirmed dialog had the security box ticked, "no" otherwise; the
     * receiver reads it to show or hide the security panel.
     */
    private String IsAddAnFang = "no";
    private  AddChuanDiListAdapter addChuanDiListAdapter;
    @Override
    protected int getLayout() {
        return R.layout.activity_add_chang_jing;
    }

    /**
     * Sets the empty-state panel visible and the security panel hidden, wires the list views, then
     * starts the device-list request. It also registers the receiver that the picker dialogs
     * broadcast to.
     */
    @Override
    protected void initialize() {
        Reno = (RelativeLayout) findViewById(R.id.Re_no);
        Reno.setVisibility(View.VISIBLE);
        Re_anfang = (RelativeLayout) findViewById(R.id.Re_anfang);
        Re_anfang.setVisibility(View.GONE);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        ck_bufang = (RadioButton) findViewById(R.id.iv_bufang);
        ck_chefang = (RadioButton) findViewById(R.id.iv_chefang);
        // Pull-to-refresh and load-more only end their animations after 200 ms; neither reloads
        // any data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(200);
            }
        });
        editListView = (ListView) findViewById(R.id.editListView);

        editListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {


                // Starting a touch scroll closes every open swipe row and forgets it, so no row
                // stays half open while the list moves.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        if (sets.size() > 0) {
                            for (SwipeListLayout s : sets) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        break;
                }


            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The SDK utility is given this activity as its listener; replies arrive in getMessage,
        // starting with the device-list reply to getEPlist.
        mutil = new OwonSdkUtil(this);
        mutil.setServiceIP("www.smartowon.com", 11500);
        mutil.getEPlist();
        // Both actions are sent by this activity's own dialogs; the matching unregister is in
        // onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.addchangjing.onlyanfanglist");
        myIntentFilter.addAction("com.changjing.addlistBuf");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Turns a confirmed dialog into panel visibility. With an empty selection the empty-state
     * panel shows; otherwise the panels follow the action, IsAddAnFang and qitalist.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Security-only dialog: a non-empty selection can only be the security entry, so only
            // the security panel shows and the device list stays hidden.
            if ("com.addchangjing.onlyanfanglist".equals(action)) {
                System.out.println("接受到广播----只有安防设备"+ chooselistBuf.size());
                if (chooselistBuf == null || chooselistBuf.size() == 0) {
                    Reno.setVisibility(View.VISIBLE);
                    editListView.setVisibility(View.GONE);
                    Re_anfang.setVisibility(View.GONE);
                } else if (chooselistBuf.size() > 0) {
                    Reno.setVisibility(View.GONE);
                    editListView.setVisibility(View.GONE);
                    Re_anfang.setVisibility(View.VISIBLE);
                }
            }
            // Full dialog: the security panel follows IsAddAnFang and the device list follows
            // qitalist, so both can show together.
            if ("com.changjing.addlistBuf".equals(action)) {
                System.out.println("接受到广播----其他设备"+ chooselistBuf.size());
                if (chooselistBuf == null || chooselistBuf.size() == 0) {
                    Reno.setVisibility(View.VISIBLE);
                    editListView.setVisibility(View.GONE);
                    Re_anfang.setVisibility(View.GONE);
                } else if (chooselistBuf.size() > 0) {
                    Reno.setVisibility(View.GONE);
                    if (IsAddAnFang.equals("yes")) {
                        Re_anfang.setVisibility(View.VISIBLE);
                    } else if (IsAddAnFang.equals("no")) {
                        Re_anfang.setVisibility(View.GONE);
                    }
                    // A fresh adapter is given qitalist itself, so deleting a row here also
                    // removes that device from qitalist.
                    if (qitalist.size() > 0) {
                        editListView.setVisibility(View.VISIBLE);
                        addChuanDiListAdapter = new AddChuanDiListAdapter(AddChangJingActivity.this, qitalist);
                        editListView.setAdapter(addChuanDiListAdapter);
                        addChuanDiListAdapter.notifyDataSetChanged();
                    } else {
                        editListView.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles back, save and the device picker; the fourth ID has no case in the switch below, so
     * a click on it does nothing.
     */
    @OnClick({R.id.back, R.id.tv_keep, R.id.choose, 2131755217
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Saving needs a non-empty scene name; otherwise a toast asks for one and no request
            // is sent.
            case R.id.tv_keep:
                groupname = edEt.getText().toString();
                if (!groupname.equals("") && groupname != null) {
                    sendDeviceAddToGroup();
                } else {
                    Toast.makeText(this, "场景名称不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            // With no devices known, only the security option can be offered; otherwise ChooseType
            // decides which dialog opens.
            case R.id.choose:
                if (devicelist.size() == 0) {
                    AddNewViewAnFang();
                } else if (devicelist.size() > 0) {
                    ChooseType();
                }
                break;
        }
    }


    /**
     * Dispatches SDK replies by command ID; a null bean is ignored. Failures in the two chains
     * show the reply's description and hide the loading indicator; a failed device-list or
     * scene-list reply changes nothing.
     */
    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        if (baseBean != null) {
            switch (commandID) {

                //获取终端列表回调
                case 1009:
                // 1009 and 50006 are handled the same way: the reply's list becomes devicelist,
                // then the scene query runs so that its reply can pick the new IDs.
                case 50006:
                    EPListBean eplistbean = (EPListBean) baseBean;
                    if (eplistbean.isResult()) {
                        if (devicelist.size() > 0) {
                            devicelist.clear();
                        }
                        devicelist = eplistbean.getEpList();
                        System.out.println("devicelist长度:" + devicelist.size());
                        mutil.SceneSceneManagerQueryAllSceneInfo();
                    }
                    break;
                // IDs for the new scene. With no existing groups the ID is random in 1..50:
                // Math.random() * 50 + 1 truncates to 1..50. Otherwise it is the highest existing
                // group ID plus one, so IDs 1, 2 and 5 give 6. The scene ID always equals the group
                // ID. Until this reply arrives both stay 0.
                case 1211:
                    SceneSceneManagerQueryAllSceneInfoBean allSceneInfoBean = (SceneSceneManagerQueryAllSceneInfoBean) baseBean;
                    if (allSceneInfoBean.isResult()) {
                        System.out.println("所有场景名称的回调--");
                        int[] gID = allSceneInfoBean.getGroupID();
                        if (gID.length == 0) {
                            int x = (int) (Math.random() * 50 + 1);
                            mGroupID = x;
                            mSceneID = mGroupID;
                        } else if (gID.length > 0) {
                            Arrays.sort(gID);
                            mGroupID = gID[gID.length - 1] + 1;
                            mSceneID = mGroupID;
                            for (int i = 0; i < gID.length; i++) {
                                System.out.println("所有场景名称的mGroupID--序号" + i + "------" + gID[i]);
                            }
                            System.out.println("随机的mGroupID--" + mGroupID);
                        }
                    }
                    break;
                // Group chain: each success sends the next device in listBuf. After the last one
                // the scene chain starts at index 0, so N devices cost N group replies followed by
                // N scene replies.
                case 1201:
                    SceneGroupManagerDeviceAddToGroupBean addToGroupBean = (SceneGroupManagerDeviceAddToGroupBean) baseBean;
                    if (addToGroupBean.isResult()) {
                        // With three devices, replies at indexes 0 and 1 send indexes 1 and 2, and
                        // the reply at index 2 falls to the else branch.
                        if (groupindex < (listBuf.size() - 1)) {
                            groupindex++;
                            mutil.SceneGroupManagerDeviceAddToGroup(listBuf.get(groupindex).getDeviceInfoBean().getIeee(), listBuf.get(groupindex).getDeviceInfoBean().getEp(), mGroupID, groupname);
                        } else {
                            groupindex = listBuf.size();
                            // senceindex must be reset before getDeviceCidAidValue runs, because
                            // that method reads the mSSDIBeanList entry at senceindex.
                            senceindex = 0;
                            mutil.SceneSceneManagerDeviceAddToScene(listBuf.get(senceindex).getDeviceInfoBean().getIeee(), listBuf.get(senceindex).getDeviceInfoBean().getEp(), mGroupID, mSceneID, groupname, getDeviceCidAidValue());
                        }
                    } else {
                        Toast.makeText(this, addToGroupBean.getDescription(), Toast.LENGTH_SHORT).show();
                        dismissLoading();

                    }
                    break;
                // Scene chain: each success sends the next device with its attribute table. After
                // the last one a completion broadcast goes out and the activity closes; a failure
                // stops the chain where it is.
                case 1212:
                    SceneSceneManagerDeviceAddToSceneBean addToSceneBean = (SceneSceneManagerDeviceAddToSceneBean) baseBean;
                    if (addToSceneBean != null) {
                        if (addToSceneBean.isResult()) {
                            if (senceindex < (listBuf.size() - 1)) {
                                senceindex++;
                                System.out.println("场景加入------------成功");
                                mutil.SceneSceneManagerDeviceAddToScene(listBuf.get(senceindex).getDeviceInfoBean().getIeee(), listBuf.get(senceindex).getDeviceInfoBean().getEp(), mGroupID, mSceneID, groupname, getDeviceCidAidValue());
                            } else {
                                dismissLoading();
                                System.out.println("完成-------------");
                                Intent intent = new Intent("com.changjing.addchangjingsucess");
                                sendBroadcast(intent);
                                finish();
                            }
                        } else {
                            System.out.println(addToSceneBean.getDescription());
                            Toast.makeText(this, addToSceneBean.getDescription(), Toast.LENGTH_SHORT).show();
                            dismissLoading();

                        }
                    }
                    break;
                // These sensor-update replies are only cast and produce no effect here.
                case 50012:
                    z_UpdateTempSensorBean bean = (z_UpdateTempSensorBean) baseBean;
                    break;
                case 50013:
                    z_UpdateHumSensorBean bean2 = (z_UpdateHumSensorBean) baseBean;
                    break;
                case 1169:
                    z_SensorTempBean bean3 = (z_SensorTempBean) baseBean;
                    break;
                case 1170:
                    z_SensorHumBean bean4 = (z_SensorHumBean) baseBean;
                    break;
            }
        }
    }

    /**
     * Splits devicelist into fresh lists on every call; unlinked devices go in neither list. If
     * nothing selectable remains, the security-only dialog opens instead of the full one.
     */
    private void ChooseType() {
        exitAnFanglist = null;
        exitAnFanglist = new ArrayList<DeviceInfoBean>();

        anFanghebeilist = null;
        anFanghebeilist = new ArrayList<DeviceInfoBean>();

        isCheckedList = null;
        isCheckedList = new ArrayList<String>();


        for (int i = 0; i < devicelist.size(); i++) {
            if (devicelist.get(i).isLinkStatus()) {
                // Types 1026 and 1027 never appear as checkboxes; the dialog's security box adds a
                // single built entry of type 1026 in their place.
                if (devicelist.get(i).getDeviceType() != 1027 && devicelist.get(i).getDeviceType() != 1026) {
                    exitAnFanglist.add(devicelist.get(i));
                    isCheckedList.add("未选中");
                    System.out.println("去除安防设备exitAnFanglist长度:" + exitAnFanglist.size());

                } else {
                    anFanghebeilist.add(devicelist.get(i));
                    System.out.println("安防设备anFanghebeilist长度:" + anFanghebeilist.size());
                }
            }

        }
        if (exitAnFanglist.size() == 0) {
            AddNewViewAnFang();
        } else if (exitAnFanglist.size() > 0) {
            AddNewView();
        }

    }

    /**
     * Dialog that shows only the security checkbox. Confirm replaces chooselistBuf with either
     * nothing or one built entry of type 1026, and broadcasts only when that entry was added.
     */
    private void AddNewViewAnFang() {
        View view = View.inflate(this, R.layout.add_view, null);
        RelativeLayout Re_no = (RelativeLayout) view.findViewById(R.id.Re_no);
        RelativeLayout Re_anfang = (RelativeLayout) view.findViewById(R.id.Re_anfang);
        final ListView listView = (ListView) view.findViewById(R.id.editListView);
        CheckBox box = (CheckBox) view.findViewById(R.id.all_ck);
        final CheckBox anfang_ck = (CheckBox) view.findViewById(R.id.anfang_ck);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        Re_no.setVisibility(View.GONE);
        Re_anfang.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list each confirm, so a new choice replaces the earlier one instead of
                // adding to it.
                chooselistBuf = null;
                chooselistBuf = new ArrayList<SceneAddDeviceInfoBean>();
                final DeviceInfoBean bufanfang = new DeviceInfoBean();
                final SceneAddDeviceInfoBean securityanfang = new SceneAddDeviceInfoBean();
                // The built entry uses a fixed address and endpoint 255 and is marked linked;
                // ToBeanAndSetAdapter later turns its type 1026 into an arm or disarm setting.
                if (anfang_ck.isChecked()) {
                    bufanfang.setIeee("FFFFFFFFFFFFFFFF");
                    bufanfang.setEp(255);
                    bufanfang.setLinkStatus(true);
                    bufanfang.setDeviceType(1026);
                    bufanfang.setName("撤布防安防设备");
                    securityanfang.setSelect(false);
                    securityanfang.setDeviceInfoBean(bufanfang);
                    chooselistBuf.add(0, securityanfang);
                    IsAddAnFang = "yes";
                    System.out.println("安防添加成功");
                } else {
                    IsAddAnFang = "no";
                    chooselistBuf.remove(securityanfang);
                }

                // When nothing was chosen no broadcast is sent, so the panels keep their previous
                // state even though chooselistBuf is now empty; the dialog closes either way.
                if (chooselistBuf != null) {
                    if (chooselistBuf.size() > 0) {
                        System.out.println("chooselistBuf----" + chooselistBuf.size());

                        Intent intent = new Intent("com.addchangjing.onlyanfanglist");
                        sendBroadcast(intent);
                    }
                    show.dismiss();
                }
            }
        });
    }

    /**
     * Full picker: checkboxes over exitAnFanglist plus the security checkbox. Confirm rebuilds
     * chooselistBuf from the security choice and every ticked device, then broadcasts so the
     * receiver can list them.
     */
    private void AddNewView() {
        View view = View.inflate(this, R.layout.add_view, null);
        RelativeLayout re_no = (RelativeLayout) view.findViewById(R.id.Re_no);
        final RelativeLayout reanfang = (RelativeLayout) view.findViewById(R.id.Re_anfang);
        final ListView listView = (ListView) view.findViewById(R.id.editListView);
        CheckBox box = (CheckBox) view.findViewById(R.id.all_ck);
        final CheckBox anfang_ck = (CheckBox) view.findViewById(R.id.anfang_ck);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        reanfang.setVisibility(View.VISIBLE);
        re_no.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // qitalist is a new empty list each time this dialog opens, so no box starts ticked; the
        // adapter reads the field, so it uses this new list.
        qitalist = null;
        qitalist = new ArrayList<DeviceInfoBean>();
        // isCheckedList is passed in, but the ticks shown come from qitalist.contains.
        addChangJingListAdapter = new AddChangJingListAdapter(this, exitAnFanglist, isCheckedList);
        listView.setAdapter(addChangJingListAdapter);
        addChangJingListAdapter.notifyDataSetChanged();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("确定");
                chooselistBuf = null;
                chooselistBuf = new ArrayList<SceneAddDeviceInfoBean>();
                final DeviceInfoBean bufanfang = new DeviceInfoBean();
                final SceneAddDeviceInfoBean securityanfang = new SceneAddDeviceInfoBean();
                if (anfang_ck.isChecked()) {
                    bufanfang.setIeee("FFFFFFFFFFFFFFFF");
                    bufanfang.setEp(255);
                    bufanfang.setLinkStatus(true);
                    bufanfang.setDeviceType(1026);
                    bufanfang.setName("撤布防安防设备");
                    securityanfang.setSelect(false);
                    securityanfang.setDeviceInfoBean(bufanfang);
                    chooselistBuf.add(0, securityanfang);
                    IsAddAnFang = "yes";
                    System.out.println("安防添加成功");
                } else {
                    IsAddAnFang = "no";
                    chooselistBuf.remove(securityanfang);
                }
                // Ticked devices are copied into new linked beans with the same address, endpoint,
                // type and name. The device parameter object is not copied, so ToBeanAndSetAdapter
                // finds no parameter for these entries.
                if (qitalist.size() > 0) {
                    for (int i = 0; i < qitalist.size(); i++) {
                        DeviceInfoBean buf = new DeviceInfoBean();
                        buf.setIeee(qitalist.get(i).getIeee());
                        buf.setEp(qitalist.get(i).getEp());
                        buf.setLinkStatus(true);
                        buf.setDeviceType(qitalist.get(i).getDeviceType());
                        buf.setName(qitalist.get(i).getName());
                        SceneAddDeviceInfoBean security = new SceneAddDeviceInfoBean();
                        security.setSelect(true);
                        security.setDeviceInfoBean(buf);
                        // Each insert goes to the front, so the order flips: security S then
                        // ticked A, B gives [A, S] then [B, A, S], and that is the order the
                        // chains send.
                        chooselistBuf.add(0, security);
                        System.out.println("其他添加成功");
                    }
                }
                if (chooselistBuf != null) {
                    if (chooselistBuf.size() > 0) {
                        System.out.println("chooselistBuf----" + chooselistBuf.size());

                        Intent intent = new Intent("com.changjing.addlistBuf");
                        sendBroadcast(intent);
                    }
                    show.dismiss();
                }
            }
        });


    }

    /**
     * Pairs with the registerReceiver call in initialize.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Takes the snapshot and builds the settings, then starts the group chain at index 0 and shows
     * loading; getMessage sends every later request. An empty selection only shows a toast.
     */
    private void sendDeviceAddToGroup() {
        //发送是否加入场景
        HeBingList();
        if (listBuf != null && listBuf.size() != 0) {
            if (listBuf.size() > 0) {
                showLoading();
                groupindex = 0;
                System.out.println("加入组----" + listBuf.get(groupindex).getDeviceInfoBean().getIeee());
                System.out.println("加入组----" + listBuf.get(groupindex).getDeviceInfoBean().getEp());
                System.out.println("加入组----" + mGroupID + "----" + groupname);

                // mGroupID is whatever the scene-list reply set; if that reply has not arrived yet
                // it is still 0.
                mutil.SceneGroupManagerDeviceAddToGroup(listBuf.get(groupindex).getDeviceInfoBean().getIeee(), listBuf.get(groupindex).getDeviceInfoBean().getEp(), mGroupID, groupname);
            }

        } else {
            Toast.makeText(this, "未选择设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies chooselistBuf entry by entry into a new listBuf, so later dialog changes do not touch
     * a chain already running. It always rebuilds mSSDIBeanList afterwards, even when the copy is
     * empty.
     */
    private void HeBingList() {
        listBuf = null;
        listBuf = new ArrayList<SceneAddDeviceInfoBean>();
        if (chooselistBuf != null && chooselistBuf.size() != 0) {
            if (chooselistBuf.size() > 0) {
                System.out.println("-----为0的时候" + chooselistBuf.size());
                for (int i = 0; i < chooselistBuf.size(); i++) {
                    listBuf.add(chooselistBuf.get(i));
                }
            }
        }
        ToBeanAndSetAdapter();
    }

    /**
     * Builds one settings bean per listBuf entry with the same index. Each bean gets the address,
     * endpoint, name, zone, profile, the new group and scene IDs and name, one attribute entry,
     * and source values chosen by type or by parameter class.
     */
    private void ToBeanAndSetAdapter() {
        mSSDIBeanList = null;
        mSSDIBeanList = new ArrayList<>();
        System.out.println("listbuf的长度" + listBuf.size());
        if (listBuf != null && listBuf.size() != 0) {
            if (listBuf.size() > 0) {
                for (int i = 0; i < listBuf.size(); i++) {
                    int deviceType = listBuf.get(i).getDeviceInfoBean().getDeviceType();
                    SceneSettingDeviceInfoBean ssdiBean = new SceneSettingDeviceInfoBean();
                    ssdiBean.setIeee(listBuf.get(i).getDeviceInfoBean().getIeee());
                    ssdiBean.setEp(listBuf.get(i).getDeviceInfoBean().getEp());
                    ssdiBean.setDeviceName(listBuf.get(i).getDeviceInfoBean().getName());
                    ssdiBean.setIasZone(listBuf.get(i).getDeviceInfoBean().getIasZone());
                    ssdiBean.setProfileid(listBuf.get(i).getDeviceInfoBean().getProfileid());
                    ssdiBean.setLinkStatus(true);
                    ssdiBean.setGroupID(mGroupID);
                    ssdiBean.setSceneName(groupname);
                    ssdiBean.setSceneID(mSceneID);
                    ssdiBean.setDeviceType(deviceType);

                    // Exactly one attribute entry is saved per device, whatever its type.
                    ArrayList<SceneDeviceAIDCIDValueInfoBean> sdacvListBean = new ArrayList<>();
                    SceneDeviceAIDCIDValueInfoBean sdacvBean = new SceneDeviceAIDCIDValueInfoBean();

                    // Types 9, 256, 257, 258, 544, 49246 and 262 get cid 6, aid 0, value 1. Every
                    // other type still gets an entry, left with the bean's defaults.
                    if (deviceType == 9) {
                        sdacvBean.setCid(6);
                        sdacvBean.setAid(0);
                        sdacvBean.setValue(1);
                    }
                    if (deviceType == 256 || deviceType == 257
                            || deviceType == 258 || deviceType == 544
                            || deviceType == 49246
                            || deviceType == 262) {
                        sdacvBean.setCid(6);
                        sdacvBean.setAid(0);
                        sdacvBean.setValue(1);
                    }
                    sdacvListBean.add(sdacvBean);

                    ssdiBean.saveValueToAIDCIDValue(sdacvListBean);

                    // Type 1026 only sets srcSecurity, from the 布防/撤防 pick. The 1026 entry
                    // built in the dialogs lands here.
                    if (deviceType == 1026) {
                        ssdiBean.setSrcSecurity(ck_bufang.isChecked() ? "arm" : "disarmed");
                    } else if (deviceType == 49922) {
                        Pct503ParameterBean pct502ParameterBean = (Pct503ParameterBean) listBuf.get(i).getDeviceInfoBean().getDeviceParameter();
                        if (pct502ParameterBean != null) {
                            ssdiBean.setSrcHeatSetpoint(pct502ParameterBean.getHeatTemper());
                        }
                        ssdiBean.setSrcSystem("off");
                    } else {
                        // Other types are matched by the runtime class of the parameter object. A
                        // null parameter, as on beans built by the dialogs, matches no branch and
                        // leaves every source value unset.
                        Object object = listBuf.get(i).getDeviceInfoBean().getDeviceParameter();
                        if (object instanceof Pct501ParameterBean) {
                            Pct501ParameterBean pct501ParameterBean = (Pct501ParameterBean) object;
                            ssdiBean.setSrcCoolSetpoint(pct501ParameterBean.getCoolTemper());
                            ssdiBean.setSrcHeatSetpoint(pct501ParameterBean.getHeatTemper());
                            ssdiBean.setSrcSystem(pct501ParameterBean.getSystem());
                        } else if (object instanceof Pct503ParameterBean) {
                            Pct503ParameterBean pct503ParameterBean = (Pct503ParameterBean) object;
                            ssdiBean.setSrcCoolSetpoint(pct503ParameterBean.getCoolTemper());
                            ssdiBean.setSrcHeatSetpoint(pct503ParameterBean.getHeatTemper());
                            ssdiBean.setSrcSystem("off");
                        } else if (object instanceof Wa201ParameterBean) {
                            Wa201ParameterBean wa201ParameterBean = (Wa201ParameterBean) object;
                            ssdiBean.setSrcCoolSetpoint(wa201ParameterBean.getCoolTemper());
                            ssdiBean.setSrcHeatSetpoint(wa201ParameterBean.getHeatTemper());
                            ssdiBean.setSrcSystem(wa201ParameterBean.getSystem());
                        } else if (object instanceof z_SmartLightBean) {
                            z_SmartLightBean lightBean = (z_SmartLightBean) object;
                            ssdiBean.setSrcSwitchStatus(lightBean.getSwitchgear());
                            // Type 257 adds brightness; 258 adds brightness plus X and Y set to 0
                            // and colour capability 255. Other light types keep only the switch
                            // state.
                            switch (deviceType) {
                                case 257:
                                    ssdiBean.setSrclevel(lightBean.getBrightness());
                                    break;
                                case 258:
                                    ssdiBean.setSrclevel(lightBean.getBrightness());
                                    ssdiBean.setSrcXAttirbute(0);
                                    ssdiBean.setSrcYAttirbute(0);
                                    ssdiBean.setColorCapability(255);
                                    break;
                                default:
                                    break;
                            }

                        } else if (object instanceof z_SmartPlugBean) {
                            z_SmartPlugBean plugBean = (z_SmartPlugBean) object;
                            ssdiBean.setSrcSwitchStatus(plugBean.getSwitchgear());
                        } else if (object instanceof z_TrackPlugBean) {
                            z_TrackPlugBean plugBean = (z_TrackPlugBean) object;
                            ssdiBean.setSrcSwitchStatus(plugBean.getSwitchgear());
                        } else if (object instanceof z_SmartCurtainBean) {
                            z_SmartCurtainBean bean = (z_SmartCurtainBean) object;
                            ssdiBean.setSrcSwitchStatus("on");
                        }
                    }
                    mSSDIBeanList.add(ssdiBean);
                }
            }
        }
        System.out.println("放入适配器里" + mSSDIBeanList.size());
    }

    /**
     * Packs the attribute set of the mSSDIBeanList entry at senceindex into a 10x3 table of
     * strings holding cid, aid and value. Slots are checked in a fixed order: switch, level, X, Y,
     * cool, heat, system, fan, away, security.
     */
    private String[][] getDeviceCidAidValue() {
        String[][] listBuf;
        int x = 10, y = 3;
        listBuf = new String[x][y];
        // m is the next free row: each non-null slot fills row m and moves it on. With only switch
        // and heat present, rows 0 and 1 are filled and rows 2 to 9 stay null.
        int m = 0;
        for (int i = 0; i < 10; i++) {
            switch (i) {
                case 0:
                    if (mSSDIBeanList.get(senceindex).getSwitchStatus() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getSwitchStatus().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getSwitchStatus().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getSwitchStatus().getValue());
                        m++;
                    }
                    break;
                case 1:
                    if (mSSDIBeanList.get(senceindex).getLevelStatus() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getLevelStatus().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getLevelStatus().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getLevelStatus().getValue());
                        m++;
                    }
                    break;
                case 2:
                    if (mSSDIBeanList.get(senceindex).getLightXAttribute() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getLightXAttribute().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getLightXAttribute().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getLightXAttribute().getValue());
                        m++;
                    }
                    break;
                case 3:
                    if (mSSDIBeanList.get(senceindex).getLightYAttribute() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getLightYAttribute().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getLightYAttribute().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getLightYAttribute().getValue());
                        m++;
                    }
                    break;
                case 4:
                    if (mSSDIBeanList.get(senceindex).getCoolSetpoint() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getCoolSetpoint().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getCoolSetpoint().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getCoolSetpoint().getValue());
                        m++;
                    }
                    break;
                case 5:
                    if (mSSDIBeanList.get(senceindex).getHeatSetpoint() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getHeatSetpoint().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getHeatSetpoint().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getHeatSetpoint().getValue());
                        m++;
                    }
                    break;
                case 6:
                    if (mSSDIBeanList.get(senceindex).getSystemMode() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getSystemMode().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getSystemMode().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getSystemMode().getValue());
                        m++;
                    }
                    break;
                case 7:
                    if (mSSDIBeanList.get(senceindex).getFanMode() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getFanMode().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getFanMode().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getFanMode().getValue());
                        m++;
                    }
                    break;
                case 8:
                    if (mSSDIBeanList.get(senceindex).getAwayMode() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getAwayMode().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getAwayMode().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getAwayMode().getValue());
                        m++;
                    }
                    break;
                case 9:
                    if (mSSDIBeanList.get(senceindex).getSecurityMode() != null) {
                        listBuf[m][0] = String.valueOf(mSSDIBeanList.get(senceindex).getSecurityMode().getCid());
                        listBuf[m][1] = String.valueOf(mSSDIBeanList.get(senceindex).getSecurityMode().getAid());
                        listBuf[m][2] = String.valueOf(mSSDIBeanList.get(senceindex).getSecurityMode().getValue());
                        m++;
                    }
                    break;
            }
        }
        return listBuf;
    }

    /**
     * 滑动监听 当第二个打开，关闭第一个、
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        /**
         * The swipe row this listener reports for; it is kept in sets while open.
         */
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        /**
         * When a row opens, every other open row is closed and dropped from sets before this one
         * is added, so at most one stays open. A close only removes this row.
         */
        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {

            if (status == SwipeListLayout.Status.Open) {
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        @Override
        public void onStartOpenAnimation() {

        }

        @Override
        public void onStartCloseAnimation() {

        }
    }

    /**
     * Checkbox rows over the list it is given, with one row per device.
     */
    public class AddChangJingListAdapter extends BaseAdapter {
        private Context mContext;
        private List<DeviceInfoBean> list;
        private List<String> listIsChecked;

        public AddChangJingListAdapter(Context context, List<DeviceInfoBean> l, List<String> isCheckedList) {
            mContext = context;
            list = l;
            listIsChecked = isCheckedList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses row views through the holder and ties each checkbox to the qitalist membership of
         * the device at that position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewholder;
            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.addchangjingshebei_list_item, null);


                viewholder.ck = (CheckBox) convertView.findViewById(R.id.ck);
                viewholder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            viewholder.name.setText(list.get(position).getName());

            final ViewHolder holder = viewholder;
            // The old listener is removed before setChecked, so setting a reused row's state does
            // not add or remove a device in qitalist.
            holder.ck.setOnCheckedChangeListener(null);
            holder.ck.setChecked(qitalist.contains(list.get(position)));
            // Ticking adds the device object and unticking removes it, so membership follows the
            // objects taken from exitAnFanglist.
            holder.ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (holder.ck.isChecked()) {
                            qitalist.add(list.get(position));
                            System.out.println("添加qitalist" + list.get(position).getName());
                        } else {
                            qitalist.remove(list.get(position));
                            System.out.println("移除qitalist" + list.get(position).getName());
                        }
                }
            });


            return convertView;
        }

        class ViewHolder {
            CheckBox ck;
            TextView name;
        }
    }

    /**
     * Swipe rows listing the chosen non-security devices; AddShebeiList is qitalist itself, so
     * removing a row changes qitalist too.
     */
    public class AddChuanDiListAdapter extends BaseAdapter {
        private Context mContext;
        private List<DeviceInfoBean> AddShebeiList;

        public AddChuanDiListAdapter(Context context, List<DeviceInfoBean> jiemianlist) {
            mContext = context;
            AddShebeiList = jiemianlist;
        }

        @Override
        public int getCount() {
            return AddShebeiList.size();
        }

        @Override
        public Object getItem(int position) {
            return AddShebeiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Always shows the plain-device layout and hides the security layout; the status views are
         * looked up but left unset.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewholder;
            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.changjing_list_item, null);

                viewholder.sll_main = (SwipeListLayout) convertView.findViewById(R.id.sll_main);
                viewholder.linear_anfang = (LinearLayout) convertView.findViewById(R.id.linear_anfang);
                viewholder.linear_qita = (LinearLayout) convertView.findViewById(R.id.linear_qita);
                viewholder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
                viewholder.name = (TextView) convertView.findViewById(R.id.name);
                viewholder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                viewholder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            viewholder.name.setText(AddShebeiList.get(position).getName());
            viewholder.linear_qita.setVisibility(View.VISIBLE);
            viewholder.linear_anfang.setVisibility(View.GONE);
            final ViewHolder holder = viewholder;
            // Delete closes the swipe row, drops the device from this list, and then drops its
            // matching entry from chooselistBuf so the next save no longer sends it.
            viewholder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    DeviceInfoBean removed = AddShebeiList.remove(position);
                    if (chooselistBuf != null) {
                        for (int i = 0; i < chooselistBuf.size(); i++) {
                            DeviceInfoBean d = chooselistBuf.get(i).getDeviceInfoBean();
                            // The entries in chooselistBuf are copies, so they are matched by
                            // address and endpoint rather than by object identity; only the first
                            // match is removed.
                            if (removed.getIeee().equals(d.getIeee()) && removed.getEp() == d.getEp()) {
                                chooselistBuf.remove(i);
                                break;
                            }
                        }
                    }
                    // Refreshes the list so its rows shift to fill the gap left by the removed
                    // device.
                    AddChuanDiListAdapter.this.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            LinearLayout linear_anfang;
            LinearLayout linear_qita;
            ImageView iv_delete;
            ImageView iv_state;
            TextView name;
            TextView tv_state;
            SwipeListLayout sll_main;
        }
    }
}
