/*
 * Lets the user build or edit a scene: it loads the server's device list and the devices already
 * in the scene, lets the user pick devices and on/off states, and saves them through a chain of
 * SDK requests. In edit mode initialize asks for the device list, and that reply in getMessage
 * triggers a query of the scene's devices, which SceneSettingListAdapter shows. Picking goes
 * through ChooseType and the AddNewView dialog, whose AddListAdapter fills qitalist; confirming
 * builds chooselistBuf and sends a broadcast that the receiver answers by listing the picks in
 * ChuanDiListAdapter, whose toggles land in pickedStates. Saving merges chooselistBuf into listBuf
 * and turns each entry into a setting bean. It then adds the devices to the group one reply at a
 * time, adds them to the scene the same way, and finally broadcasts and closes the screen.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import com.renvanor.pfml.ui.base.ListDataSave;
import com.renvanor.pfml.ui.widgetview.SwipeListLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
import owon.sdk.entity.SceneSceneManagerQueryAllDeviceInfoFromSceneBean;
import owon.sdk.entity.SceneSceneManagerRemoveAllDeviceFromSceneBean;
import owon.sdk.entity.SceneSettingDeviceAIDCIDValueInfoBean;
import owon.sdk.entity.SceneSettingDeviceInfoBean;
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.z_SmartCurtainBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartPlugBean;
import owon.sdk.entity.z_TrackPlugBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

/**
 * Implements SocketMessageListener so that SDK replies arrive in getMessage; every server-driven
 * change to this screen's state happens there.
 */
public class SceneSettingListActivity extends BaseActivity implements SocketMessageListener {

    /**
     * ButterKnife-bound views; ReDelete below is bound the same way, while edEt, ReNo, Re_anfang
     * and editListView are looked up by hand in initialize.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    @BindView(R.id.choose)
    TextView choose;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public static final String DEVICEID = "sceneSettingList";
    /**
     * Mode passed in the launching intent; only the value "场景编辑" sets the edit title and starts
     * loading.
     */
    private String type;
    /**
     * Group and scene ids come from the intent in edit mode and are sent with the add-to-group,
     * add-to-scene, query and single-remove requests. mDeleteGroupID is read from the same groupid
     * extra and is used only by the remove-all request.
     */
    private int mGroupID, mSceneID, mDeleteGroupID;
    private String mEp, mStringIeee;
    private ArrayList<SceneSettingDeviceAIDCIDValueInfoBean> mSrcDataArrayList;

    EditText edEt;
    @BindView(R.id.Re_delete)
    RelativeLayout ReDelete;
    /**
     * Placeholder panel swapped against editListView: shown when the scene has no devices, after
     * remove-all succeeds, or when a pick leaves chooselistBuf empty.
     */
    RelativeLayout ReNo;
    /**
     * Panel holding the iv_bufang radio that ToBeanAndSetAdapter reads for the 0x0402 entry; the
     * receiver makes it visible only while IsAddAnFang is "yes".
     */
    RelativeLayout Re_anfang;
    private ListView editListView;
    private ListDataSave dataSave;
    /**
     * Swipe rows currently open; the scroll listener and MyOnSlipStatusListener close and drop
     * them so that open rows do not pile up.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();
    /**
     * Device list from the last device-list reply, replaced by reference on each reply;
     * SceneSettingListAdapter names rows from it and ChooseType splits it.
     */
    List<DeviceInfoBean> devicelist = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private SceneSettingListAdapter mSceneSettingListAdapter;
    /**
     * One setting bean per listBuf entry, in the same order, so index senceindex refers to the
     * same device in both lists during the scene chain.
     */
    private ArrayList<SceneSettingDeviceInfoBean> mSSDIBeanList;
    /**
     * Positions in listBuf of the request currently in flight: groupindex for the add-to-group
     * chain, senceindex for the add-to-scene chain.
     */
    private int groupindex = 0;
    private int senceindex = 0;
    /**
     * Merged list that a save sends: the chooselistBuf entries plus, when needed, the ieee/ep 255
     * entry. HeBingList rebuilds it on every save.
     */
    private List<SceneAddDeviceInfoBean> listBuf = new ArrayList<>();
    /**
     * Entries confirmed in the AddNewView dialog; deleting a row in ChuanDiListAdapter removes the
     * matching entry here too.
     */
    private List<SceneAddDeviceInfoBean> chooselistBuf = new ArrayList<>();
    private SharedPreferences.Editor editor;
    private AddListAdapter addListAdapter;
    private ChuanDiListAdapter chuanDiListAdapter;
    /**
     * String flag, "yes" or "no", set from the anfang_ck checkbox on confirm; it drives both the
     * Re_anfang panel and whether HeBingList adds the ieee/ep 255 entry.
     */
    private String IsAddAnFang = "no";
    private SceneSceneManagerQueryAllDeviceInfoFromSceneBean allDeviceInfoFromSceneBean;
    /**
     * Holds at most the latest successful 1206 reply that had devices; it is cleared before each
     * such reply is handled.
     */
    List<SceneSceneManagerQueryAllDeviceInfoFromSceneBean> allDeviceInfoFromSceneBeanList = new ArrayList<>();
    List<DeviceInfoBean> exitAnFanglist = new ArrayList<>();       //当前房间列表去除防安的设备列表
    List<DeviceInfoBean> anFanghebeilist = new ArrayList<>();       //当前房间列表中防安的设备列表
    List<DeviceInfoBean> needlist = new ArrayList<>();
    /**
     * One marker string per exitAnFanglist entry, kept index-aligned by ChooseType and handed to
     * AddListAdapter.
     */
    List<String> isCheckedList = new ArrayList<>();
    /**
     * Devices checked in the AddNewView dialog. AddListAdapter adds and removes them on check
     * changes, and AddNewView copies them into chooselistBuf. The receiver hands this same list
     * object to ChuanDiListAdapter, so row deletes there shrink it too.
     */
    List<DeviceInfoBean> qitalist = new ArrayList<>();
    /**
     * On/off picked with a row's iv_state toggle ("1"/"0"), by ieee + ep. Rows never toggled keep
     * the value their device type gives.
     */
    private Map<String, String> pickedStates = new HashMap<>();
    /**
     * Ieee and ep of the scene row whose delete icon was tapped; DeleteView's confirm button sends
     * them in the remove request.
     */
    private int deleteEp;
    private String deleteIeee;
    /**
     * Scene name read from edEt on save; it goes into every add-to-group and add-to-scene request
     * and into each setting bean, so it must be set before HeBingList runs.
     */
    private String groupname;
    private String getGroupname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout resource id used for this screen.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_add_chang_jing;
    }

    /**
     * Sets up preferences, the SDK helper, the list gestures and the pick receiver, then reads the
     * launch intent. The intent must carry a "type" extra, because equals is called on it
     * directly. Only edit mode sends the device-list request whose reply drives the rest of
     * loading.
     */
    @Override
    protected void initialize() {
        sharedPreferences = this.getSharedPreferences("ljy", Context.MODE_PRIVATE); //私有数据
        editor = sharedPreferences.edit();//获取编辑器
        // ListDataSave works over the same "ljy" preferences file as sharedPreferences above.
        dataSave = new ListDataSave(this, "ljy");
        // SDK helper used by every request in this class; setServiceIP sets its server endpoint
        // before any request below is sent.
        mutil = new OwonSdkUtil(this);
        mutil.setServiceIP("www.smartowon.com", 11500);
        // Both refresh gestures only end their animation after 200 ms; nothing is reloaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
            }
        });
        edEt = (EditText)findViewById(R.id.ed_et);
        editListView = (ListView)findViewById(R.id.editListView);
        editListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // 如果有的话，就关闭状态
                        // 这里主要是为了当有列表项的是删除状态的时候，滚动listview,把删除给隐藏了
                        if (sets.size() > 0) {
                            for (SwipeListLayout s : sets) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        break;

                    case SCROLL_STATE_FLING:
                        break;

                    case SCROLL_STATE_IDLE:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        ReNo = (RelativeLayout)findViewById(R.id.Re_no);
        Re_anfang = (RelativeLayout)findViewById(R.id.Re_anfang);

        // Both panels start hidden; the 1206 reply or the pick receiver decides what shows later.
        ReNo.setVisibility(View.GONE);
        Re_anfang.setVisibility(View.GONE);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.changjing.chooselistBuf");
        // Registered here and unregistered in onDestroy; it listens for the broadcast that
        // AddNewView sends on confirm.
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Edit mode hides Re_delete, gives choose the "添加" text that onViewClicked checks for, and
        // prefills the name field from the intent.
        if (type.equals("场景编辑")){
            tvTitle.setText("编辑场景");
            ReDelete.setVisibility(View.GONE);
            choose.setText("添加");
            // A missing extra falls back to 0.
            mGroupID = intent.getIntExtra("groupid", 0);
            mSceneID = intent.getIntExtra("sceneid", 0);
            mDeleteGroupID=intent.getIntExtra("groupid", 0);
            String name = intent.getStringExtra("name");
            edEt.setText(name);
            // Starts the load chain: the reply (1009 or 50006) stores devicelist and then queries
            // the scene's devices.
            mutil.getEPlist();
        }
    }

    /**
     * Click handler for the four ButterKnife-bound controls.
     */
    @OnClick({R.id.back, R.id.tv_keep, R.id.choose,R.id.Re_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_keep:
                groupname = edEt.getText().toString();
                // An empty name stops the save with a toast; otherwise sendDeviceAddToGroup starts
                // the request chain.
                if (groupname.equals("")||groupname==null){
                    Toast.makeText(this,"场景名称不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    sendDeviceAddToGroup();
                }
                break;
            case R.id.choose:
                // choose acts only while its text is "添加", which initialize sets in edit mode.
                // With no devices loaded, AddNewViewNo opens a dialog without a device list;
                // otherwise ChooseType splits the devices and opens the pick dialog.
                if (choose.getText().equals("添加")){
                    if (devicelist.size()==0){
                        AddNewViewNo();
                    }else if (devicelist.size()>0){
                        ChooseType();   //选择当前房间中设备的类型
                    }
                }
                break;
            case R.id.Re_delete:     //删除场景中所有设备
                // The loading indicator stays up until the 1208 reply dismisses it.
                showLoading("删除中...");
                System.out.println("删除设备");
                // Removes every device from the scene in one request; the 1208 reply updates the
                // screen.
                mutil.SceneSceneManagerRemoveAllDeviceFromScene(mDeleteGroupID);
                break;
        }
    }

    /**
     * Starts a save. HeBingList merges the picks into listBuf and builds mSSDIBeanList, then the
     * add-to-group request for listBuf[0] is sent. Later entries go out one by one from the 1201
     * reply, which is why groupindex is reset to 0 here. When nothing was merged, it only shows a
     * toast.
     */
    private void sendDeviceAddToGroup() {
        //联结listbuff
        HeBingList();
        if (listBuf != null && listBuf.size() != 0) {
            if (listBuf.size() > 0) {
                // The indicator is dismissed when the scene chain finishes or when any reply
                // reports failure.
                showLoading();
                groupindex = 0;
                System.out.println("加入组----" + listBuf.get(groupindex).getDeviceInfoBean().getIeee());
                System.out.println("加入组----" + listBuf.get(groupindex).getDeviceInfoBean().getEp());
                System.out.println("加入组----" + mGroupID + "----" + groupname);
                mutil.SceneGroupManagerDeviceAddToGroup(listBuf.get(groupindex).getDeviceInfoBean().getIeee(), listBuf.get(groupindex).getDeviceInfoBean().getEp(), mGroupID, groupname);
            }
        }
        else {
            if (groupname.equals(getGroupname)){
                Toast.makeText(this, "未选择设备", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "未选择设备", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds listBuf from scratch. It copies chooselistBuf in order, then prepends the ieee
     * "FFFFFFFFFFFFFFFF" / ep 255 entry S when IsAddAnFang is "yes" and the list lacks one.
     * Example: chooselistBuf [B, A, S] gives listBuf [B, A, S] with no second S, because
     * hasSecurityEntry finds it, while [B, A] with the flag "yes" gives [S, B, A]. It ends by
     * building mSSDIBeanList from the result.
     */
    private void HeBingList() {
        listBuf = null;
        listBuf = new ArrayList<>();
        //联接chooselistBuf
        if (chooselistBuf != null && chooselistBuf.size() != 0) {
            if (chooselistBuf.size() > 0) {
                System.out.println("-----为0的时候" + chooselistBuf.size());
                for (int i = 0; i < chooselistBuf.size(); i++) {
                    listBuf.add(chooselistBuf.get(i));
                }
            }
        } else {
            // An empty pick only warns here and the method carries on, so listBuf can end up
            // holding just the ieee/ep 255 entry, or nothing.
            Toasty.normal(this,"未选择任何设备").show();
        }
        //联接安防设备
        if (IsAddAnFang.equals("yes") && !hasSecurityEntry(listBuf)) {
            // Synthetic entry marked by the all-F ieee and ep 255; hasSecurityEntry and
            // SceneSettingListAdapter recognise it by that pair, and its type 0x0402 sends it down
            // the Re_anfang branch in ToBeanAndSetAdapter.
            DeviceInfoBean buf = new DeviceInfoBean();
            buf.setIeee("FFFFFFFFFFFFFFFF");
            buf.setEp(255);
            buf.setLinkStatus(true);
            buf.setDeviceType(0x0402);
            buf.setName("撤布防安防设备");
            SceneAddDeviceInfoBean security = new SceneAddDeviceInfoBean();
            security.setSelect(false);
            security.setDeviceInfoBean(buf);
            // Inserted at index 0, so it becomes the first device sent in both request chains.
            listBuf.add(0, security);
        }
        // Must run after listBuf is final, because mSSDIBeanList is built index for index from it.
        ToBeanAndSetAdapter();
    }

    /**
     * True when any entry has ep 255 and ieee "FFFFFFFFFFFFFFFF"; calling equals on the literal
     * keeps a null ieee from throwing. HeBingList uses it so a second such entry is never
     * prepended.
     */
    private boolean hasSecurityEntry(List<SceneAddDeviceInfoBean> list) {
        for (SceneAddDeviceInfoBean bean : list) {
            DeviceInfoBean info = bean.getDeviceInfoBean();
            if (info.getEp() == 255 && "FFFFFFFFFFFFFFFF".equals(info.getIeee())) {
                return true;
            }
        }
        return false;
    }

    //根据所选设备生成场景设置bean
    private void ToBeanAndSetAdapter() {
        // Turns each listBuf entry, in order, into a SceneSettingDeviceInfoBean carrying the ids,
        // the scene name and one cid/aid/value entry. Type-specific src fields come from the
        // device's parameter object. Replaces mSSDIBeanList on each call.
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
                    // Every bean gets the same group id, scene id and scene name, taken from the
                    // fields at the time of the call.
                    ssdiBean.setGroupID(mGroupID);
                    ssdiBean.setSceneName(groupname);
                    ssdiBean.setSceneID(mSceneID);
                    ssdiBean.setDeviceType(deviceType);

                    // Exactly one cid/aid/value entry is stored per device. For device types
                    // outside the two checks below, the entry is added as constructed, with
                    // only a toggled row's value set here.
                    ArrayList<SceneDeviceAIDCIDValueInfoBean> sdacvListBean = new ArrayList<>();
                    SceneDeviceAIDCIDValueInfoBean sdacvBean = new SceneDeviceAIDCIDValueInfoBean();
                    // 按设备类型设置cid,aid,value
                    if (deviceType == 0x0009) {
                        // Type 0x0009 starts at cid 6, aid 0, value 0; the types in the next check
                        // start at cid 6, aid 0, value 1.
                        sdacvBean.setCid(6);
                        sdacvBean.setAid(0);
                        sdacvBean.setValue(0);
                    }
                    if (deviceType == 0x0100 || deviceType == 0x0101 || deviceType == 0x0102 || deviceType == 0x0220 || deviceType == 0xc05e || deviceType == 0x0106) {
                        sdacvBean.setCid(6);
                        sdacvBean.setAid(0);
                        sdacvBean.setValue(1);
                    }
                    // Looks up a toggle made in ChuanDiListAdapter, using the same key that
                    // adapter writes, ieee + "/" + ep. Example: a 0x0100 device starts at value 1;
                    // if its row was toggled off, pickedStates holds "0" and parseInt sets the
                    // value to 0. An untoggled row gives null and keeps its type's value.
                    String picked = pickedStates.get(listBuf.get(i).getDeviceInfoBean().getIeee() + "/" + listBuf.get(i).getDeviceInfoBean().getEp());
                    if (picked != null) {
                        sdacvBean.setValue(Integer.parseInt(picked));
                    }
                    sdacvListBean.add(sdacvBean);
                    ssdiBean.saveValueToAIDCIDValue(sdacvListBean);

                    if (deviceType == 0x0402) {
                        // Reads the activity-level Re_anfang panel rather than a row, so every
                        // 0x0402 entry in this loop gets the same choice: "arm" when iv_bufang is
                        // checked, otherwise "disarmed".
                        ssdiBean.setSrcSecurity(((RadioButton) Re_anfang.findViewById(R.id.iv_bufang)).isChecked() ? "arm" : "disarmed");
                    } else if (deviceType == 0xc302) {
                        // This branch casts without an instanceof check, so the parameter object
                        // must be a Pct503ParameterBean or null. A null leaves the heat setpoint
                        // unset, and the system is set to "off" either way.
                        Pct503ParameterBean pct502ParameterBean = (Pct503ParameterBean)listBuf.get(i).getDeviceInfoBean().getDeviceParameter();
                        if (pct502ParameterBean != null) {
                            ssdiBean.setSrcHeatSetpoint(pct502ParameterBean.getHeatTemper());
                        }
                        ssdiBean.setSrcSystem("off");
                    } else {
                        // For other types the branch is chosen by the runtime class of the
                        // parameter object, not by deviceType; an object matching none of these
                        // classes leaves the src fields unset.
                        Object object = listBuf.get(i).getDeviceInfoBean().getDeviceParameter();
                        if (object instanceof Pct501ParameterBean) {
                            Pct501ParameterBean pct501ParameterBean = (Pct501ParameterBean)object;
                            ssdiBean.setSrcCoolSetpoint(pct501ParameterBean.getCoolTemper());
                            ssdiBean.setSrcHeatSetpoint(pct501ParameterBean.getHeatTemper());
                            ssdiBean.setSrcSystem(pct501ParameterBean.getSystem());
                        } else if (object instanceof Pct503ParameterBean) {
                            Pct503ParameterBean pct503ParameterBean = (Pct503ParameterBean)object;
                            ssdiBean.setSrcCoolSetpoint(pct503ParameterBean.getCoolTemper());
                            ssdiBean.setSrcHeatSetpoint(pct503ParameterBean.getHeatTemper());
                            ssdiBean.setSrcSystem("off");
                        } else if (object instanceof Wa201ParameterBean) {
                            Wa201ParameterBean wa201ParameterBean = (Wa201ParameterBean)object;
                            ssdiBean.setSrcCoolSetpoint(wa201ParameterBean.getCoolTemper());
                            ssdiBean.setSrcHeatSetpoint(wa201ParameterBean.getHeatTemper());
                            ssdiBean.setSrcSystem(wa201ParameterBean.getSystem());
                        } else if (object instanceof z_SmartLightBean) {
                            z_SmartLightBean lightBean = (z_SmartLightBean)object;
                            ssdiBean.setSrcSwitchStatus(lightBean.getSwitchgear());
                            // Only types 0x0101 and 0x0102 copy brightness; 0x0102 also zeroes the
                            // X and Y attributes and sets color capability 0xff.
                            switch (deviceType) {
                                case 0x0101:
                                    ssdiBean.setSrclevel(lightBean.getBrightness());
                                    break;
                                case 0x0102:
                                    ssdiBean.setSrclevel(lightBean.getBrightness());
                                    ssdiBean.setSrcXAttirbute(0);
                                    ssdiBean.setSrcYAttirbute(0);
                                    ssdiBean.setColorCapability(0xff);
                                    break;
                            }
                        } else if (object instanceof z_SmartPlugBean) {
                            z_SmartPlugBean plugBean = (z_SmartPlugBean)object;
                            ssdiBean.setSrcSwitchStatus(plugBean.getSwitchgear());
                        } else if (object instanceof z_TrackPlugBean) {
                            z_TrackPlugBean plugBean = (z_TrackPlugBean)object;
                            ssdiBean.setSrcSwitchStatus(plugBean.getSwitchgear());
                        } else if (object instanceof z_SmartCurtainBean) {
                            z_SmartCurtainBean bean = (z_SmartCurtainBean)object;
                            // Curtain parameters set the switch status to "on" whatever the bean
                            // holds.
                            ssdiBean.setSrcSwitchStatus("on");
                        }
                    }
                    mSSDIBeanList.add(ssdiBean);
                }
            }
        }
        System.out.println("放入适配器里" + mSSDIBeanList.size());
    }

    //获取当前设备的cid、aid、value
    private String[][] getDeviceCidAidValue() {
        // Packs the bean at mSSDIBeanList[senceindex] into rows of {cid, aid, value} strings for
        // the add-to-scene request, in a fixed order: switch, level, X, Y, cool, heat, system
        // mode, fan, away, security. Attributes that are present fill rows from 0 upward with no
        // gaps, and the remaining rows of the 10 stay null. Example: a bean with only switch and
        // level yields rows 0 and 1 filled and rows 2 to 9 null. senceindex must be set before the
        // call.
        int[] is = {10, 3};
        // Array.newInstance with dimensions {10, 3} builds a String[10][3] whose cells start as
        // null; this local shadows the listBuf field.
        String[][] listBuf = (String[][])Array.newInstance(String.class, is);
        // m counts the filled rows and advances only when an attribute is present, which is what
        // packs the rows without gaps.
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
     * 选择设备后刷新列表的广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Redraws the screen after AddNewView confirms. A non-empty chooselistBuf hides ReNo,
        // shows Re_anfang according to IsAddAnFang, and lists qitalist in a new
        // ChuanDiListAdapter, or hides the list when qitalist is empty, as when only the anfang
        // box was ticked. An empty chooselistBuf shows ReNo and hides the rest.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.changjing.chooselistBuf".equals(action)) {
                System.out.println("接受到广播---" + chooselistBuf.size());
                if (chooselistBuf != null && chooselistBuf.size() != 0) {
                    if (chooselistBuf.size() > 0) {
                        ReNo.setVisibility(View.GONE);
                        if (IsAddAnFang.equals("yes")){
                            Re_anfang.setVisibility(View.VISIBLE);
                        }else if (IsAddAnFang.equals("no")){
                            Re_anfang.setVisibility(View.GONE);
                        }
                        if (qitalist.size()>0){
                            editListView.setVisibility(View.VISIBLE);
                            // Cleared because the new adapter starts each row's tag at "1";
                            // toggles from an earlier pick would otherwise still override values
                            // in ToBeanAndSetAdapter.
                            pickedStates.clear();
                            // Passes the qitalist object itself, so deletes in the adapter remove
                            // from qitalist.
                            chuanDiListAdapter = new ChuanDiListAdapter(SceneSettingListActivity.this, qitalist);
                            editListView.setAdapter(chuanDiListAdapter);
                            chuanDiListAdapter.notifyDataSetChanged();
                        }else {
                            editListView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ReNo.setVisibility(View.VISIBLE);
                    editListView.setVisibility(View.GONE);
                    Re_anfang.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Dispatches SDK replies by commandID and ignores a null bean. Loading runs device list, then
     * scene query. Saving runs add-to-group for each entry, then add-to-scene for each entry, and
     * each next request is sent only after the previous reply reports success.
     */
    @Override
    public void getMessage(final int commandID, BaseBean baseBean) {
        if (baseBean == null) {
            return;
        }
        switch (commandID) {
            case 1009:
            case 50006:     //获取设备列表
                // Both ids are handled as an EPListBean device list.
                EPListBean eplistbean = (EPListBean)baseBean;
                if (eplistbean.isResult()) {
                    if (devicelist.size() > 0) {
                        devicelist.clear();
                    }
                    devicelist = eplistbean.getEpList();
                    System.out.println("devicelist长度:"+devicelist.size());
                    // The scene's devices are queried only after devicelist is stored, because
                    // SceneSettingListAdapter looks up row names in it.
                    mutil.SceneSceneManagerQueryAllDeviceInfoFromScene(mGroupID, mSceneID);
                }
                break;
            case 1201:     //设备加入组
                SceneGroupManagerDeviceAddToGroupBean addToGroupBean = (SceneGroupManagerDeviceAddToGroupBean)baseBean;
                if (addToGroupBean.isResult()) {
                    // Chains the group requests: while entries remain, the next one is sent.
                    // Example with 3 entries: successes at groupindex 0 and 1 send entries 1 and
                    // 2, and the success at 2 switches to the scene chain.
                    if (groupindex < listBuf.size() - 1) {
                        groupindex += 1;
                        mutil.SceneGroupManagerDeviceAddToGroup(listBuf.get(groupindex).getDeviceInfoBean().getIeee(),
                                listBuf.get(groupindex).getDeviceInfoBean().getEp(), mGroupID, groupname);
                    } else {
                        // Marks the group chain done and starts the scene chain at entry 0.
                        // senceindex is set before the call because getDeviceCidAidValue reads it
                        // when the arguments are built.
                        groupindex = listBuf.size();
                        senceindex = 0;
                        mutil.SceneSceneManagerDeviceAddToScene(listBuf.get(senceindex).getDeviceInfoBean().getIeee(),
                                listBuf.get(senceindex).getDeviceInfoBean().getEp(),
                                mGroupID, mSceneID, groupname, getDeviceCidAidValue());
                    }
                } else {
                    // A failed step stops the chain and shows the reply's description.
                    dismissLoading();
                    Toast.makeText(this, addToGroupBean.getDescription(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1206:     //点击进入场景编辑获取场景中的设备
                System.out.println("具体某个场景详情");
                allDeviceInfoFromSceneBean = null;
                allDeviceInfoFromSceneBean = (SceneSceneManagerQueryAllDeviceInfoFromSceneBean)baseBean;
                if (allDeviceInfoFromSceneBean.isResult()) {
                    if (allDeviceInfoFromSceneBeanList.size() > 0) {
                        allDeviceInfoFromSceneBeanList.clear();
                    }
                    // An empty value array means the scene has no devices, so the ReNo placeholder
                    // is shown instead of the list.
                    if (allDeviceInfoFromSceneBean.getValue().length == 0) {
                        editListView.setVisibility(View.GONE);
                        ReNo.setVisibility(View.VISIBLE);
                        Re_anfang.setVisibility(View.GONE);
                        System.out.println("场景没没没---有设备时保存的bean" + allDeviceInfoFromSceneBeanList.size());
                    } else if (allDeviceInfoFromSceneBean.getValue().length > 0) {
                        allDeviceInfoFromSceneBeanList.add(allDeviceInfoFromSceneBean);
                        System.out.println("场景有设备时保存的bean" + allDeviceInfoFromSceneBeanList.size());
                        editListView.setVisibility(View.VISIBLE);
                        ReNo.setVisibility(View.GONE);
                        Re_anfang.setVisibility(View.GONE);
                        // The adapter reads the reply's parallel ep, ieee, cid, aid and value
                        // arrays by row position.
                        mSceneSettingListAdapter = new SceneSettingListAdapter(SceneSettingListActivity.this, allDeviceInfoFromSceneBean);
                        editListView.setAdapter(mSceneSettingListAdapter);
                        mSceneSettingListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1208:   //删除所有设备
                // Dismisses the indicator shown by Re_delete whatever the result; only success
                // swaps the list for the placeholder.
                dismissLoading();
                SceneSceneManagerRemoveAllDeviceFromSceneBean removeAllDeviceFromSceneBean =
                        (SceneSceneManagerRemoveAllDeviceFromSceneBean) baseBean;
                if (removeAllDeviceFromSceneBean.isResult()){
                    System.out.println("场景设备删除成功");
                    editListView.setVisibility(View.GONE);
                    ReNo.setVisibility(View.VISIBLE);
                    Re_anfang.setVisibility(View.GONE);
                }
                break;
            case 1212:     //设备加入场景
                SceneSceneManagerDeviceAddToSceneBean addToSceneBean = (SceneSceneManagerDeviceAddToSceneBean)baseBean;
                if (addToSceneBean.isResult()) {
                    // Same chaining as 1201: each success sends the next entry, with its rows
                    // built by getDeviceCidAidValue for the new senceindex.
                    if (senceindex < listBuf.size() - 1) {
                        senceindex += 1;
                        System.out.println("场景加入------------成功");
                        mutil.SceneSceneManagerDeviceAddToScene(listBuf.get(senceindex).getDeviceInfoBean().getIeee(),
                                listBuf.get(senceindex).getDeviceInfoBean().getEp(),
                                mGroupID, mSceneID, groupname, getDeviceCidAidValue());
                    } else {
                        dismissLoading();
                        System.out.println("完成-------------");
                        // Tells receivers of "com.changjing.xiugailistBuf" that the scene was
                        // saved, then closes this screen.
                        Intent intent = new Intent("com.changjing.xiugailistBuf");
                        sendBroadcast(intent);
                        finish();
                    }
                } else {
                    System.out.println(addToSceneBean.getDescription());
                    dismissLoading();
                    Toast.makeText(this, addToSceneBean.getDescription(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * Confirm dialog for one scene row. Cancel only closes it; confirm sends a remove request for
     * deleteIeee and deleteEp in this group and scene, so the row's delete icon must set those
     * fields first.
     */
    private void DeleteView() {
        View view = View.inflate(this, R.layout.delete, null);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,R.style.Calldialog);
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
                mutil.SceneSceneManagerRemoveScene(deleteIeee,deleteEp,mGroupID,mSceneID);
                show.dismiss();
            }
        });

    }
    //区分安防设备与其他设备并弹出选择窗口
    private void ChooseType() {
        //去除所有防安的设备
        exitAnFanglist = null;
        // Splits devicelist into exitAnFanglist and anFanghebeilist, skipping devices whose link
        // status is false, then opens AddNewView. Types 0x0403 and 0x0402 go to anFanghebeilist;
        // every other type goes to exitAnFanglist with a matching isCheckedList marker. Example:
        // linked devices of types 0x0100, 0x0402 and 0x0009 give an exitAnFanglist of two and an
        // anFanghebeilist of one.
        exitAnFanglist = new ArrayList<>();
        //安防设备
        anFanghebeilist = null;
        anFanghebeilist = new ArrayList<>();
        isCheckedList = null;
        isCheckedList = new ArrayList<>();
        for (int i = 0; i < devicelist.size(); i++) {
            if (devicelist.get(i).isLinkStatus()){
                //去除所有防安的设备
                if (devicelist.get(i).getDeviceType()!=0x0403&&devicelist.get(i).getDeviceType()!=0x0402){
                    exitAnFanglist.add(devicelist.get(i));
                    // Keeps isCheckedList index-aligned with exitAnFanglist.
                    isCheckedList.add("未选中");
                    System.out.println("去除安防设备exitAnFanglist长度:"+exitAnFanglist.size());
                }else {
                    anFanghebeilist.add(devicelist.get(i));
                    System.out.println("安防设备anFanghebeilist长度:"+anFanghebeilist.size());
                }
            }
        }
        AddNewView();
    }
    //当前房间没有设备时候的选择弹窗
    private void AddNewViewNo() {
        // Uses the same dialog layout as AddNewView but is shown when devicelist is empty: only
        // the anfang row is visible and both buttons just close the dialog, so nothing is picked
        // from here.
        View view = View.inflate(this, R.layout.add_view, null);
        RelativeLayout re_no = (RelativeLayout) view.findViewById(R.id.Re_no);
        RelativeLayout re_anfang = (RelativeLayout)view.findViewById(R.id.Re_anfang);
        ListView listView = (ListView) view.findViewById(R.id.editListView);
        CheckBox box = (CheckBox) view.findViewById(R.id.all_ck);
        CheckBox box1 = (CheckBox) view.findViewById(R.id.anfang_ck);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        re_no.setVisibility(View.GONE);
        re_anfang.setVisibility(View.VISIBLE);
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
                show.dismiss();
            }
        });
    }
    //当前房间有设备的时候的选择弹窗
    private void AddNewView() {
        // Pick dialog listing exitAnFanglist through AddListAdapter, whose checkboxes add devices
        // to qitalist and remove them. Confirm rebuilds chooselistBuf from the anfang_ck box and
        // qitalist, then broadcasts so the receiver redraws the screen; cancel just closes the
        // dialog.
        View view = View.inflate(this, R.layout.add_view, null);
        RelativeLayout re_no = (RelativeLayout) view.findViewById(R.id.Re_no);
        RelativeLayout re_anfang = (RelativeLayout)view.findViewById(R.id.Re_anfang);
        ListView listView = (ListView) view.findViewById(R.id.editListView);
        CheckBox box = (CheckBox) view.findViewById(R.id.all_ck);
        final CheckBox anfang_ck = (CheckBox) view.findViewById(R.id.anfang_ck);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        final AlertDialog show = dialog.show();
        // qitalist is replaced before the adapter binds, so each opening starts with no rows
        // checked, because AddListAdapter derives its checks from qitalist.
        qitalist = null;
        qitalist = new ArrayList<>();
        re_no.setVisibility(View.GONE);
        re_anfang.setVisibility(View.VISIBLE);
        // With no devices outside the anfang types, the list is hidden and only the anfang option
        // remains.
        if (exitAnFanglist.size()==0){
            listView.setVisibility(View.GONE);
        }else if (exitAnFanglist.size()>0){
            listView.setVisibility(View.VISIBLE);
            addListAdapter = new AddListAdapter(this, exitAnFanglist, isCheckedList);
            listView.setAdapter(addListAdapter);
            addListAdapter.notifyDataSetChanged();
        }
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
                // chooselistBuf starts empty on every confirm, so earlier picks are not kept.
                chooselistBuf = null;
                chooselistBuf = new ArrayList<>();
                DeviceInfoBean bufanfang = new DeviceInfoBean();
                SceneAddDeviceInfoBean securityanfang = new SceneAddDeviceInfoBean();
                // A ticked anfang_ck adds the ieee/ep 255 entry first and sets IsAddAnFang to
                // "yes"; otherwise the flag becomes "no".
                if (anfang_ck.isChecked()){
                    bufanfang.setIeee("FFFFFFFFFFFFFFFF");
                    bufanfang.setEp(255);
                    bufanfang.setLinkStatus(true);
                    bufanfang.setDeviceType(0x0402);
                    bufanfang.setName("撤布防安防设备");
                    securityanfang.setSelect(false);
                    securityanfang.setDeviceInfoBean(bufanfang);
                    chooselistBuf.add(0, securityanfang);
                    IsAddAnFang = "yes";
                    System.out.println("安防添加成功");
                }else {
                    IsAddAnFang = "no";
                    chooselistBuf.remove(securityanfang);
                }
                // Each checked device is copied into a fresh DeviceInfoBean with link status true
                // and inserted at index 0, so the order reverses and the ieee/ep 255 entry ends up
                // last. Example: qitalist [A, B] with the box ticked gives [S], then [A, S], then
                // [B, A, S].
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
                        chooselistBuf.add(0, security);
                        System.out.println("其他添加成功");
                    }
                }
                // The broadcast goes out only when something was picked; the dialog closes either
                // way.
                if (chooselistBuf !=null){
                    if (chooselistBuf.size()>0){
                        System.out.println("chooselistBuf----" + chooselistBuf.size());
                        Intent intent = new Intent("com.changjing.chooselistBuf");
                        sendBroadcast(intent);
                    }
                    show.dismiss();
                }
            }
        });
    }
    /**
     * Lists the devices already stored in the scene from one 1206 reply. The reply holds parallel
     * arrays and row i reads index i of each; the row count is the length of the value array.
     */
    public class SceneSettingListAdapter extends BaseAdapter {
        private Context mContext;
        private SceneSceneManagerQueryAllDeviceInfoFromSceneBean allSceneBean;
        public SceneSettingListAdapter(Context mContext, SceneSceneManagerQueryAllDeviceInfoFromSceneBean allSceneBean) {
            this.mContext = mContext;
            this.allSceneBean = allSceneBean;
        }

        @Override
        public int getCount() {
            return allSceneBean.getValue().length;
        }

        @Override
        public Object getItem(int position) {
            return allSceneBean.getValue()[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewholder;
            // View recycling: the ViewHolder is created with a freshly inflated row and reused
            // later through the view's tag.
            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.changjing_list_item, null);
                viewholder.sll_main = (SwipeListLayout) convertView.findViewById(R.id.sll_main);
                viewholder.linear_anfang = (LinearLayout) convertView.findViewById(R.id.linear_anfang);
                viewholder.linear_qita = (LinearLayout) convertView.findViewById(R.id.linear_qita);
                viewholder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
                viewholder.radiogroup = (RadioGroup) convertView.findViewById(R.id.radiogroup);
                viewholder.ck_bufang = (RadioButton) convertView.findViewById(R.id.iv_bufang);
                viewholder.ck_chefang = (RadioButton) convertView.findViewById(R.id.iv_chefang);
                viewholder.name = (TextView) convertView.findViewById(R.id.name);
                viewholder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                viewholder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }

            // The row's ep, ieee, aid and cid come from the same index. aid and cid become
            // lowercase hex without a prefix, so cid 6 and aid 0 give "6" and "0".
            int EP = allSceneBean.getEp()[position];
            String Ieee = allSceneBean.getIeee()[position];
            String aid = Integer.toHexString(allSceneBean.getAid()[position]);
            String cid = Integer.toHexString(allSceneBean.getCid()[position]);
            // The ieee/ep 255 entry shows the arm/disarm radios instead of the on/off control.
            if (EP == 255&&Ieee.equals("FFFFFFFFFFFFFFFF")){
                viewholder.name.setText("撤布防安防设备");
                viewholder.linear_anfang.setVisibility(View.VISIBLE);
                viewholder.linear_qita.setVisibility(View.GONE);
            }else {
                // Names the row from devicelist by matching ep and ieee; when several entries
                // match, the last one wins.
                for (int j = 0; j < devicelist.size(); j++) {
                    if (devicelist.get(j).getEp() == EP&&Ieee.equals(devicelist.get(j).getIeee())){
                        viewholder.name.setText(devicelist.get(j).getName());
                        viewholder.linear_anfang.setVisibility(View.GONE);
                        viewholder.linear_qita.setVisibility(View.VISIBLE);
                    }
                }
                // Rows with cid 6 and aid 0 show on/off: a value of 0 or 1 sets the icon, the text
                // and the "0"/"1" tag that the click handler below flips.
                if (aid.equals("0")&&cid.equals("6")){
                    if (allSceneBean.getValue()[position] == 0){
                        System.out.println("其他设备的状态值------关");
                        viewholder.tv_state.setText("关闭");
                        viewholder.iv_state.setBackgroundResource(R.mipmap.closedeng);
                        viewholder.iv_state.setTag("0");
                    }else if (allSceneBean.getValue()[position] == 1){
                        System.out.println("其他设备的状态值------开");
                        viewholder.tv_state.setText("打开");
                        viewholder.iv_state.setBackgroundResource(R.mipmap.opendeng);
                        viewholder.iv_state.setTag("1");
                    }
                }else if (aid.equals("0x0000")&&cid.equals("0x0008")){
                    System.out.println("亮度值" + allSceneBean.getValue()[position]);
                }else if (aid.equals("0x0011")&&cid.equals("0x0201")){
                    System.out.println("制冷温度值" + allSceneBean.getValue()[position]);
                }else if (aid.equals("0x0012")){
                    System.out.println("加热温度值" + allSceneBean.getValue()[position]);
                }else if (aid.equals("0x001C")){

                }
            }

            // Records the chosen radio in the two buttons' tags: "1" on the checked one and "0" on
            // the other.
            viewholder.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.iv_bufang:
                            viewholder.ck_bufang.setTag("1");
                            viewholder.ck_chefang.setTag("0");
                            break;
                        case R.id.iv_chefang:
                            viewholder.ck_bufang.setTag("0");
                            viewholder.ck_chefang.setTag("1");
                            break;
                    }

                }
            });
            // Flips the row between on and off, keeping icon, text and tag in step; in this
            // adapter the new tag is not written to pickedStates.
            viewholder.iv_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewholder.iv_state.getTag().equals("1")){
                        viewholder.iv_state.setBackgroundResource(R.mipmap.closedeng);
                        viewholder.tv_state.setText("关闭");
                        viewholder.iv_state.setTag("0");
                    }else if (viewholder.iv_state.getTag().equals("0")){
                        viewholder.iv_state.setBackgroundResource(R.mipmap.opendeng);
                        viewholder.tv_state.setText("打开");
                        viewholder.iv_state.setTag("1");
                    }
               }
            });
            // Closes the swipe, stores this row's ieee and ep in deleteIeee and deleteEp, and
            // opens DeleteView, whose confirm sends the remove request.
            viewholder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewholder.sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    deleteIeee = allSceneBean.getIeee()[position];
                    deleteEp = allSceneBean.getEp()[position];
                    DeleteView();
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
        class ViewHolder {
            SwipeListLayout sll_main;
            LinearLayout linear_anfang;
            LinearLayout linear_qita;
            RadioGroup radiogroup;
            RadioButton ck_bufang;
            RadioButton ck_chefang;
            TextView name;
            TextView tv_state;
            ImageView iv_state;
            ImageView iv_delete;
        }
    }
    /**
     * Limits how many swipe rows stay open. When its row opens, the rows held in sets are closed
     * and dropped before this row is added; on any other status, this row is just dropped from
     * sets.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                if (sets.contains(slipListLayout)) {
                    sets.remove(slipListLayout);
                }
            }
        }

        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }

    /**
     * Checkbox list for the pick dialog. A box's state is derived from whether qitalist contains
     * that device, and toggling a box adds the device to qitalist or removes it.
     */
    public class AddListAdapter extends BaseAdapter{
        private Context mContext;
        private List<DeviceInfoBean> list ;
        private List<String> listIsChecked ;

        public AddListAdapter(Context mContext, List<DeviceInfoBean> list, List<String> listIsChecked) {
            this.mContext = mContext;
            this.list = list;
            this.listIsChecked = listIsChecked;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewholder;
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
            // The old listener is cleared before setChecked, because a recycled row's previous
            // listener would otherwise fire for the new position and edit qitalist.
            viewholder.ck.setOnCheckedChangeListener(null);
            // Checked only when qitalist already contains this device, as when a checked row
            // scrolls back into view.
            viewholder.ck.setChecked(qitalist.contains(list.get(position)));
            viewholder.ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (viewholder.ck.isChecked()){
                        qitalist.add(list.get(position));
                        System.out.println("添加qitalist"+list.get(position).getName());
                    }else {
                        qitalist.remove(list.get(position));
                        System.out.println("移除qitalist"+list.get(position).getName());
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
     * Lists the devices just picked, which is the qitalist object, with an on/off toggle per row.
     * Toggles are recorded in pickedStates for ToBeanAndSetAdapter. Deleting a row removes the
     * device from this list and from chooselistBuf.
     */
    public class ChuanDiListAdapter extends BaseAdapter {
        private Context mContext;
        private List<DeviceInfoBean> List ;

        public ChuanDiListAdapter(Context mContext, List<DeviceInfoBean> List) {
            this.mContext = mContext;
            this.List = List;
        }

        @Override
        public int getCount() {
            return List.size();
        }

        @Override
        public Object getItem(int position) {
            return List.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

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
                viewholder.radiogroup = (RadioGroup) convertView.findViewById(R.id.radiogroup);
                viewholder.ck_bufang = (RadioButton) convertView.findViewById(R.id.iv_bufang);
                viewholder.ck_chefang = (RadioButton) convertView.findViewById(R.id.iv_chefang);
                viewholder.name = (TextView) convertView.findViewById(R.id.name);
                viewholder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                viewholder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            viewholder.name.setText(List.get(position).getName());
            viewholder.linear_qita.setVisibility(View.VISIBLE);
            viewholder.linear_anfang.setVisibility(View.GONE);
            // Each bind starts the toggle tag at "1", so the first tap on a freshly bound row
            // turns it to "0".
            viewholder.iv_state.setTag("1");
            viewholder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewholder.sll_main.setStatus(SwipeListLayout.Status.Close, true);
                    // Removes by position from the shared list, which is qitalist, then drops one
                    // chooselistBuf entry with the same ep and ieee so the save no longer sends
                    // it. The scan runs from the end and stops at the first match.
                    DeviceInfoBean removed = List.remove(position);
                    for (int k = chooselistBuf.size() - 1; k >= 0; k--) {
                        DeviceInfoBean d = chooselistBuf.get(k).getDeviceInfoBean();
                        if (d.getEp() == removed.getEp() && removed.getIeee().equals(d.getIeee())) {
                            chooselistBuf.remove(k);
                            break;
                        }
                    }
                    // Redraws so that the positions captured in the remaining rows' listeners
                    // match the shorter list.
                    notifyDataSetChanged();
                }
            });
            viewholder.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.iv_bufang:
                            viewholder.ck_bufang.setTag("1");
                            viewholder.ck_chefang.setTag("0");
                            break;
                        case R.id.iv_chefang:
                            viewholder.ck_bufang.setTag("0");
                            viewholder.ck_chefang.setTag("1");
                            break;
                    }

                }
            });
            viewholder.iv_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewholder.iv_state.getTag().equals("1")){
                        viewholder.iv_state.setBackgroundResource(R.mipmap.closedeng);
                        viewholder.tv_state.setText("关闭");
                        viewholder.iv_state.setTag("0");
                    }else if (viewholder.iv_state.getTag().equals("0")){
                        viewholder.iv_state.setBackgroundResource(R.mipmap.opendeng);
                        viewholder.tv_state.setText("打开");
                        viewholder.iv_state.setTag("1");
                    }
                    // Stores the new tag under ieee + "/" + ep, the key ToBeanAndSetAdapter reads;
                    // for example, tapping ieee "X" on ep 1 once from "1" maps "X/1" to "0".
                    pickedStates.put(List.get(position).getIeee() + "/" + List.get(position).getEp(), (String) viewholder.iv_state.getTag());
                }
            });
            return convertView;
        }
        class ViewHolder {
            SwipeListLayout sll_main;
            LinearLayout linear_anfang;
            LinearLayout linear_qita;
            RadioGroup radiogroup;
            RadioButton ck_bufang;
            RadioButton ck_chefang;
            TextView name;
            TextView tv_state;
            ImageView iv_state;
            ImageView iv_delete;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initialize registered.
        unregisterReceiver(mBroadcastReceiver);
    }
}
