/*
 * Backs an abstract scene editor: it loads a scene's device entries from a query result, lets the
 * user add devices from a selection dialog, change or delete entries, and saves the result by
 * walking a change list. Three lists share the state: data holds the rows shown in the list view
 * and is the same list handed to its adapter; allData holds cloned baseline rows plus pending
 * additions, each carrying delete, new and local flags; mSSDIBeanList holds one setting entry per
 * device with its attribute values. Change tracking compares against the baseline that
 * serverBean2LocalBean puts into allData. Adapter callbacks route into changeBeanStatus and
 * deleteBean. The save button starts saveScreenIndex, which issues at most one request per call
 * and stops when saveIndex passes the end of allData.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.adapter.SceneAddDeviceAdapter;
import com.renvanor.pfml.ui.adapter.SceneDeviceListAdapter;
import com.renvanor.pfml.ui.base.BaseActivity;
import com.renvanor.pfml.ui.entity.SceneDeviceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.Pct501ParameterBean;
import owon.sdk.entity.Pct503ParameterBean;
import owon.sdk.entity.SceneAddDeviceInfoBean;
import owon.sdk.entity.SceneDeviceAIDCIDValueInfoBean;
import owon.sdk.entity.SceneSceneManagerQueryAllDeviceInfoFromSceneBean;
import owon.sdk.entity.SceneSettingDeviceInfoBean;
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.z_SmartCurtainBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartPlugBean;
import owon.sdk.entity.z_TrackPlugBean;

/**
 * Subclasses get the bound views, the three device lists and the save cursor; this class
 * implements the adapter's change and delete callbacks by updating allData and mSSDIBeanList.
 */
public abstract  class BaseSceneActivity extends BaseActivity implements SceneDeviceListAdapter.OnDeviceOperation {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_et)
    EditText sceneNameEdit;
    @BindView(R.id.Re_no)
    RelativeLayout deviceNoView;
    @BindView(R.id.editListView)
    ListView screenDeviceListView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built either by serverBean2LocalBean or, if still null, by the first deviceBean2LocalBean
     * call; both build it over the data list itself, so changes to data show up after
     * notifyDataSetChanged.
     */
    protected SceneDeviceListAdapter sceneDeviceListAdapter;
    /**
     * Rebuilt every time the add dialog opens, over the addDevice list.
     */
    protected SceneAddDeviceAdapter sceneAddDeviceAdapter;


    /**
     * Candidate devices for the add dialog and the source of names and device info when loading a
     * scene; an entry is matched to a scene row by ieee and ep together.
     */
    protected List<DeviceInfoBean> allDeviceList = new ArrayList<>();
    /**
     * One setting entry per device, appended by toBeanData, updated by changeBeanStatus, pruned by
     * deleteBean and read by the three getters that build cid, aid and value arrays.
     */
    protected ArrayList<SceneSettingDeviceInfoBean> mSSDIBeanList = new ArrayList<>();
    protected List<SceneDeviceBean> data = new ArrayList<>();//当前页面展示的数据
    /**
     * Entries stay in this list even when deleted, flagged instead, because saveScreenIndex needs
     * them to send the removal.
     */
    protected List<SceneDeviceBean> allData = new ArrayList<>();//保存需要改变状态的数据

    /**
     * Rows of the add dialog; an entry with no DeviceInfoBean stands for the safety row.
     */
    protected List<SceneAddDeviceInfoBean> addDevice = new ArrayList<>();

    /**
     * These three values are copied into every bean this class builds; nothing in this class
     * assigns them.
     */
    protected int mSceneID;
    protected int mGroupID;
    protected String mSceneName;


    /**
     * Index into allData of the entry saveScreenIndex handles next; the getters that read
     * allData.get(saveIndex) depend on it pointing at a valid entry.
     */
    protected int saveIndex = 0; //保存索引
    /**
     * Once set to true by a save click it is never reset here, so later saves keep resending every
     * undeleted entry.
     */
    protected boolean nameChanged = false;

    @OnClick({R.id.back, R.id.tv_keep,R.id.choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_keep:
                // Compares the trimmed text with the stored name before it is overwritten, so
                // nameChanged records whether this save renames the scene; the flag is set even
                // when the new name then turns out to be empty.
                if(!TextUtils.equals(mSceneName,sceneNameEdit.getText().toString().trim())){
                    nameChanged = true;
                }
                mSceneName = sceneNameEdit.getText().toString().trim();
                if(TextUtils.isEmpty(mSceneName)){
                    toast("输入场景名称");
                }else {
                    // An empty data list blocks saving with a toast, so a scene can't be saved
                    // with no rows left.
                    if(data.isEmpty()){
                        toast("请先添加设备");
                    }else{
                        // The loading indicator is dismissed only by saveScreenIndex once the
                        // cursor runs past the end of allData.
                        showLoading();
                        saveScreenIndex();
                    }
                }
                break;
            case R.id.choose:
                showChooseDialog();
                break;
        }
    }

    /**
     * Opens the add dialog unless there is nothing to offer, that is, no eligible new device and a
     * safety row already present in data.
     */
    private void showChooseDialog() {
        List<DeviceInfoBean>  infoBeans = haveNewDevices();
        boolean isHaveSafe = haveSafeDevice();
        if(infoBeans.size() == 0 && isHaveSafe){
            showTipsDialog("当前没有可添加的设备");
        }else{
            // The dialog is shown before its inner views are configured; the changes still apply
            // because they are made on the same inflated views.
            View view = View.inflate(this, R.layout.add_view, null);
            RelativeLayout re_no = (RelativeLayout) view.findViewById(R.id.Re_no);
            RelativeLayout re_anfang = (RelativeLayout) view.findViewById(R.id.Re_anfang);
            ListView listView = (ListView) view.findViewById(R.id.editListView);
            CheckBox all_ck = (CheckBox) view.findViewById(R.id.all_ck);

            TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
            TextView queding = (TextView) view.findViewById(R.id.queding);
            TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Calldialog);
            dialog.setView(view);
            dialog.create();
            final AlertDialog show = dialog.show();

            all_ck.setVisibility(View.VISIBLE);
            re_no.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
            tv_no.setText("全部选中");
            re_anfang.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            // The list is cleared first so rows from a previous dialog don't carry over, and every
            // row starts unselected.
            addDevice.clear();
            for(DeviceInfoBean infoBean:infoBeans){
                SceneAddDeviceInfoBean addDeviceInfoBean = new SceneAddDeviceInfoBean();
                addDeviceInfoBean.setDeviceInfoBean(infoBean);
                addDeviceInfoBean.setSelect(false);
                addDevice.add(addDeviceInfoBean);
            }

            // When data holds no safety row, one extra row with no DeviceInfoBean is appended;
            // deviceBean2LocalBean turns that row into the safety entry.
            if (!haveSafeDevice()) {
                SceneAddDeviceInfoBean addDeviceInfoBean = new SceneAddDeviceInfoBean();
                addDeviceInfoBean.setSelect(false);
                addDevice.add(addDeviceInfoBean);
            }

            sceneAddDeviceAdapter = new SceneAddDeviceAdapter(mContext, addDevice);
            listView.setAdapter(sceneAddDeviceAdapter);
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    show.dismiss();
                }
            });
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds beans from the selected rows before the dialog closes; cancel just
                    // dismisses, leaving data and allData untouched.
                    deviceBean2LocalBean();
                    show.dismiss();
                }
            });

            // Sets every row to the box's state; no listener updates the box when single rows are
            // toggled by hand.
            all_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    for(SceneAddDeviceInfoBean infoBean:addDevice){
                        infoBean.setSelect(isChecked);
                    }
                    sceneAddDeviceAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Returns the online devices of six type codes that are not already in data, matched by ieee
     * and ep together. For example, with data holding ieee "A" ep 1, a device "A" ep 2 is still
     * offered. A null or empty allDeviceList gives an empty list.
     */
    private List<DeviceInfoBean>  haveNewDevices(){
      List<DeviceInfoBean>  showDevices = new ArrayList<>();
        if(allDeviceList == null || allDeviceList.size() == 0){
            return showDevices;
        }
        for(DeviceInfoBean infoBean:allDeviceList){
            boolean flag = true;
            if(!infoBean.isLinkStatus()){
                //设备不在线跳过
                continue;
            }
            // Only these six device type codes are offered; any other type is skipped whether or
            // not it is already in the scene.
            if (infoBean.getDeviceType() == 9 || infoBean.getDeviceType() == 49665 || infoBean.getDeviceType() == 256 || infoBean.getDeviceType() == 257 || infoBean.getDeviceType() == 258 || infoBean.getDeviceType() == 544) {
                // A linear scan of data for each candidate, so the cost grows with candidates
                // times rows.
                for(SceneDeviceBean deviceBean:data){
                    if(TextUtils.equals(infoBean.getIeee(),deviceBean.getIee()) && infoBean.getEp() == deviceBean.getEp()){
                        flag = false;
                        break;
                    }
                }
                if(flag){
                    showDevices.add(infoBean);
                }
            }
        }
        return showDevices;
    }

    /**
     * Scans data for any row flagged as safety and returns false on an empty list.
     */
    private boolean haveSafeDevice(){
        boolean haveSafe = false;
        for(SceneDeviceBean deviceBean:data){
            if(deviceBean.isSafety()){
                haveSafe = true;
                break;

            }
        }

        return  haveSafe;
    }

    /**
     * Handles one allData entry per call. When a request is issued the method returns without
     * advancing saveIndex, so the next entry is reached only by a later call with saveIndex moved
     * on. Example: with allData holding A from the server flagged delete and A' added locally,
     * saveIndex 0 issues a removal for A and a later call at 1 issues an add for A'.
     */
    protected void saveScreenIndex(){
        if(saveIndex>=allData.size()){
            dismissLoading();
            finish();
        }else{
            SceneDeviceBean deviceBean = allData.get(saveIndex);
            // A server entry flagged for deletion is removed; a local entry that was later deleted
            // falls through to the skip branch and is never sent.
            if(deviceBean.isDelete() && !deviceBean.isLocal()){


                mutil.SceneSceneManagerRemoveScene(deviceBean.getIee(),deviceBean.getEp(),mGroupID,mSceneID);
            }else if(deviceBean.isLocal() && !deviceBean.isDelete()){
                // 新增的
                mutil.SceneGroupManagerDeviceAddToGroup(deviceBean.getIee(),deviceBean.getEp(),mGroupID,mSceneName);
            }else if(nameChanged && !deviceBean.isDelete()){
                // Reached only by undeleted server entries, since local undeleted ones matched the
                // branch above; after a rename each of them is sent again with the new name.
                mutil.SceneGroupManagerDeviceAddToGroup(deviceBean.getIee(),deviceBean.getEp(),mGroupID,mSceneName);
            }else{
                // Unchanged entries are skipped by recursion, one stack frame per skipped entry,
                // until a request is issued or the end is reached.
                saveIndex++;
                saveScreenIndex();
            }
        }
    }

    /**
     * Returns true if any shown row came from the server; the loop doesn't stop at the first hit,
     * and an empty data gives false.
     */
    protected boolean needSaveStatus(){
        boolean needSave = false;
        for(SceneDeviceBean deviceBean:data){
            if(!deviceBean.isLocal()){
                needSave = true;
            }
        }

        return  needSave;
    }

    /**
     * 添加新的设备
     */
    protected  void deviceBean2LocalBean(){
        // For each selected dialog row, builds a bean flagged local with a default attribute
        // triple, then adds it to data, setting entries and allData.
        List<SceneDeviceBean> needAddDeviceBean = new ArrayList<>();
        for(SceneAddDeviceInfoBean infoBean:addDevice){
            if(infoBean.isSelect()){
                SceneDeviceBean deviceBean = new SceneDeviceBean();
                SceneDeviceAIDCIDValueInfoBean acvalue = new SceneDeviceAIDCIDValueInfoBean();
                // A missing DeviceInfoBean marks the safety row; it gets the fixed ieee and ep
                // pair that serverBean2LocalBean also uses to recognise the safety row.
                if(infoBean.getDeviceInfoBean() == null){
                    //防区报警设备
                    deviceBean.setEp(255);
                    deviceBean.setIee("FFFFFFFFFFFFFFFF");
                    acvalue.setCid(1281);
                    acvalue.setAid(61441);
                    acvalue.setValue(0);
                    deviceBean.setSafety(true);
                    deviceBean.setDeviceName("撤布防安防设备");
                }else{
                    deviceBean.setEp(infoBean.getDeviceInfoBean().getEp());
                    deviceBean.setIee(infoBean.getDeviceInfoBean().getIeee());
                    // Ordinary devices start with cid 6, aid 0 and value 0 until the user changes
                    // them through the adapter.
                    acvalue.setCid(6);
                    acvalue.setAid(0);
                    acvalue.setValue(0);
                    deviceBean.setInfoBean(infoBean.getDeviceInfoBean());
                    deviceBean.setDeviceName(infoBean.getDeviceInfoBean().getName());
                }
                deviceBean.setAcvalue(acvalue);
                deviceBean.setGroupID(mGroupID);
                deviceBean.setGroupName(mSceneName);
                deviceBean.setSceneID(mSceneID);
                deviceBean.setLocal(true);
                needAddDeviceBean.add(deviceBean);
            }

        }

        // Setting entries are appended for the new beans before they are added to data.
        toBeanData(needAddDeviceBean);
         data.addAll(needAddDeviceBean);


        // The adapter may not exist yet when the scene loaded with no rows, so it is created here
        // over data; otherwise the existing one is refreshed.
        if (sceneDeviceListAdapter == null) {
            sceneDeviceListAdapter = new SceneDeviceListAdapter(data);
            sceneDeviceListAdapter.setDeviceOperation(this);
            screenDeviceListView.setAdapter(sceneDeviceListAdapter);
            screenDeviceListView.setVisibility(View.VISIBLE);
        } else {
            sceneDeviceListAdapter.notifyDataSetChanged();
        }
        if (data.size() > 0) {
            deviceNoView.setVisibility(View.GONE);
        }

        // Merges the new beans into allData by ieee and ep. A match has its delete flag cleared
        // instead of a second entry being added, so deleting a server device and then adding it
        // back leaves one unflagged entry, which saveScreenIndex skips unless the scene was
        // renamed.
        for(SceneDeviceBean sceneDeviceBean:needAddDeviceBean){
            boolean flag= false;
            SceneDeviceBean temp = null;
            for(SceneDeviceBean deviceBean:allData){
                if(TextUtils.equals(deviceBean.getIee(),sceneDeviceBean.getIee()) && deviceBean.getEp() == sceneDeviceBean.getEp()){
                    flag= true;
                    temp  = deviceBean;
                    break;
                }
            }
            if(flag){
                temp.setDelete(false);
            }else{
                // Unmatched beans are appended, and since they are local and undeleted
                // saveScreenIndex will send an add for each.
                allData.add(sceneDeviceBean);
            }
        }

    }

    /**
     * AllDeviceBean转本地de Bean
     */
    protected void serverBean2LocalBean(SceneSceneManagerQueryAllDeviceInfoFromSceneBean allDeviceInfoFromSceneBean) {
        // The empty view is shown first, so it stays visible when the result is null or has no
        // values and the method returns early with data unchanged.
        deviceNoView.setVisibility(View.VISIBLE);
        if (allDeviceInfoFromSceneBean == null || allDeviceInfoFromSceneBean.getValue() == null || allDeviceInfoFromSceneBean.getValue().length == 0)
            return;
        data.clear();
        // The result holds parallel arrays read at the same index i; the loop is bounded by the
        // value array's length, so the ep, ieee, aid and cid arrays must be at least that long.
        for (int i = 0; i < allDeviceInfoFromSceneBean.getValue().length; i++) {
            SceneDeviceBean deviceBean = new SceneDeviceBean();
            deviceBean.setEp(allDeviceInfoFromSceneBean.getEp()[i]);
            deviceBean.setIee(allDeviceInfoFromSceneBean.getIeee()[i]);

            SceneDeviceAIDCIDValueInfoBean acvalue = new SceneDeviceAIDCIDValueInfoBean();
            acvalue.setAid(allDeviceInfoFromSceneBean.getAid()[i]);
            acvalue.setValue(allDeviceInfoFromSceneBean.getValue()[i]);
            acvalue.setCid(allDeviceInfoFromSceneBean.getCid()[i]);
            deviceBean.setAcvalue(acvalue);

            deviceBean.setGroupID(allDeviceInfoFromSceneBean.getGroupID());
            deviceBean.setSceneID(allDeviceInfoFromSceneBean.getSceneID());
            deviceBean.setGroupName(allDeviceInfoFromSceneBean.getGroupName());
            // The fixed ieee and ep pair marks the safety row, which has no DeviceInfoBean and is
            // kept without a lookup in allDeviceList.
            if(deviceBean.getEp() == 255 && TextUtils.equals(deviceBean.getIee(),"FFFFFFFFFFFFFFFF")){
                //安防防区报警
                deviceBean.setDeviceName("撤布防安防设备");
                deviceBean.setSafety(true);
                data.add(deviceBean);
                continue;
            }
            // Takes the first device with the same ep and ieee, giving the row its display name
            // and device info.
            for (DeviceInfoBean infoBean : allDeviceList) {
                if (infoBean.getEp() == deviceBean.getEp() && TextUtils.equals(infoBean.getIeee(), deviceBean.getIee())) {
                    deviceBean.setDeviceName(infoBean.getName());
                    deviceBean.setInfoBean(infoBean);
                    break;
                }
            }
            // Rows whose device isn't in allDeviceList are dropped, so they are neither shown nor
            // put in allData, and saving never sends a request for them.
            if(deviceBean.getInfoBean() == null){
                continue;
            }
            data.add(deviceBean);
        }

        // The adapter is always rebuilt here, over the refilled data list.
        sceneDeviceListAdapter = new SceneDeviceListAdapter(data);
        sceneDeviceListAdapter.setDeviceOperation(this);
        screenDeviceListView.setAdapter(sceneDeviceListAdapter);
        screenDeviceListView.setVisibility(View.VISIBLE);
        if (data.size() > 0) {
            deviceNoView.setVisibility(View.GONE);
        }
        // Neither mSSDIBeanList nor allData is cleared in this method, so each call appends
        // another set of setting entries and baseline clones.
        toBeanData(data);
        /***备份数据**/
        for(SceneDeviceBean deviceBean:data){
            // Clones are stored so that later edits to the shown rows don't change the baseline
            // saveScreenIndex compares against; these entries don't have local set, so they keep
            // SceneDeviceBean's default for it.
            allData.add(deviceBean.clone());
        }
    }




    /**
     * Wraps the value in a one-element list and hands it to the first setting entry with the same
     * ieee and ep; with no match nothing changes.
     */
    protected void changeBeanStatus(String iee,int ep,SceneDeviceAIDCIDValueInfoBean acvalue){

        ArrayList<SceneDeviceAIDCIDValueInfoBean> sdacvListBean = new ArrayList<>();
        sdacvListBean.add(acvalue);

        for(SceneSettingDeviceInfoBean deviceInfoBean:mSSDIBeanList){
            if(TextUtils.equals(deviceInfoBean.getIeee(),iee) && deviceInfoBean.getEp() == ep){
                deviceInfoBean.saveValueToAIDCIDValue(sdacvListBean);
                break;
            }
        }

    }

    /**
     * Only entries loaded from the server are tracked here. Every allData match with the same
     * ieee and ep that is not new is marked for removal. If no new match exists, a clone flagged
     * new and local, carrying the changed value, is appended, so saving removes the old scene
     * entry and adds it again. If a new match exists, only its value is replaced. Local
     * entries just update their setting entry below, because they are added on save anyway.
     */
    protected void changeBeanStatus(SceneDeviceBean deviceBean){

        if(!deviceBean.isLocal()){
            SceneDeviceBean existBean = null;
            for(SceneDeviceBean bean:allData){
                if(TextUtils.equals(deviceBean.getIee(),bean.getIee()) && deviceBean.getEp() == bean.getEp()){
                    // Server baselines are appended to allData before any clone, so for a given
                    // key the non-new baseline is flagged before the loop can stop at the first
                    // new clone.
                    if(!bean.isNew()){
                        bean.setDelete(true);
                    }else{
                        existBean = bean;
                        break;
                    }
                }
            }

            if(existBean == null){
                SceneDeviceBean newBean = deviceBean.clone();
                newBean.setNew(true);
                newBean.setLocal(true);
                allData.add(newBean);
            }else{
                // The existing clone takes the same value object as the passed bean instead of a
                // new copy.
                existBean.setAcvalue(deviceBean.getAcvalue());
            }

        }

        // Runs for server and local beans alike, so the setting entry read by the getters always
        // gets the latest value.
        changeBeanStatus(deviceBean.getIee(),deviceBean.getEp(),deviceBean.getAcvalue());

    }

    /**
     * Deletes by ieee and ep; data itself is not changed here.
     */
    protected void deleteBean(String iee,int ep){

        // Every allData match is marked. The entries are not removed, so saveScreenIndex can
        // still send the removal.
        for(SceneDeviceBean deviceBean:allData){
            if(TextUtils.equals(deviceBean.getIee(),iee) && deviceBean.getEp() == ep){
                deviceBean.setDelete(true);
            }
        }


        for(SceneSettingDeviceInfoBean deviceInfoBean:mSSDIBeanList){
            if(TextUtils.equals(deviceInfoBean.getIeee(),iee) && deviceInfoBean.getEp() == ep){
                // Removing inside the for-each is followed straight away by break, so the iterator
                // is never advanced after the change and no ConcurrentModificationException
                // arises.
                mSSDIBeanList.remove(deviceInfoBean);
                break;
            }
        }

        // data is the adapter's list, so this check sees whatever rows the caller left in it.
        if(data.size() == 0){
            deviceNoView.setVisibility(View.VISIBLE);
        }

    }




    /***
     * 本地Device bean保存时在操作
     */
    protected void toBeanData(List<SceneDeviceBean> deviceBeans) {


        // Builds one setting entry per bean and appends it to mSSDIBeanList; nothing is replaced,
        // so calling twice for the same device leaves two entries for its ieee and ep.
        for (SceneDeviceBean deviceBean : deviceBeans) {
            DeviceInfoBean infoBean = deviceBean.getInfoBean();
            SceneSettingDeviceInfoBean ssdiBean = new SceneSettingDeviceInfoBean();
            int deviceType;
            // A null device info marks the safety row, which always gets type 1026 and fixed
            // profile and zone values.
            if (infoBean == null) {
                deviceType = 1026;
                ssdiBean.setDeviceName("撤布防安防设备");
                ssdiBean.setDeviceType(deviceType);
                ssdiBean.setLinkStatus(true);
                ssdiBean.setProfileid(0xFFFF);
                ssdiBean.setIasZone(0xFFFF);
            } else {
                deviceType = infoBean.getDeviceType();
                ssdiBean.setDeviceName(infoBean.getName());
                ssdiBean.setIasZone(infoBean.getIasZone());
                ssdiBean.setProfileid(infoBean.getProfileid());
                ssdiBean.setLinkStatus(true);
            }

            ssdiBean.setGroupID(mGroupID);
            ssdiBean.setSceneName(mSceneName);
            ssdiBean.setSceneID(mSceneID);
            ssdiBean.setDeviceType(deviceType);

            ssdiBean.setEp(deviceBean.getEp());
            ssdiBean.setIeee(deviceBean.getIee());


            ArrayList<SceneDeviceAIDCIDValueInfoBean> sdacvListBean = new ArrayList<>();
            SceneDeviceAIDCIDValueInfoBean sdacvBean = new SceneDeviceAIDCIDValueInfoBean();
            // The bean's cid, aid and value are copied only for the listed type codes; any other
            // type stores a fresh value object with its defaults.
            if (deviceType == 9) {
                sdacvBean.setCid(deviceBean.getAcvalue().getCid());
                sdacvBean.setAid(deviceBean.getAcvalue().getAid());
                sdacvBean.setValue(deviceBean.getAcvalue().getValue());
            }

            if (deviceType == 256
                    || deviceType == 257
                    || deviceType == 258
                    || deviceType == 544
                    || deviceType == 49246
                    || deviceType == 262) {

                sdacvBean.setCid(deviceBean.getAcvalue().getCid());
                sdacvBean.setAid(deviceBean.getAcvalue().getAid());
                sdacvBean.setValue(deviceBean.getAcvalue().getValue());
            }

            if (deviceType == 1026 ) {
                sdacvBean.setCid(deviceBean.getAcvalue().getCid());
                sdacvBean.setAid(deviceBean.getAcvalue().getAid());
                sdacvBean.setValue(deviceBean.getAcvalue().getValue());
            }

            if (deviceType == 50194 ) {
                sdacvBean.setCid(deviceBean.getAcvalue().getCid());
                sdacvBean.setAid(deviceBean.getAcvalue().getAid());
                sdacvBean.setValue(deviceBean.getAcvalue().getValue());
            }



            sdacvListBean.add(sdacvBean);
            ssdiBean.saveValueToAIDCIDValue(sdacvListBean);
            // Type 1026 is checked first, so the later branches only run for a non-null infoBean,
            // since a null infoBean always sets type 1026.
            if (deviceType == 1026) {
                ssdiBean.setSrcSecurity("0");
            }else if (deviceType == 49922) {
                // For type 49922 the device parameter must be a Pct503ParameterBean, or the cast
                // throws ClassCastException.
                Pct503ParameterBean pct502ParameterBean = (Pct503ParameterBean) infoBean.getDeviceParameter();
                ssdiBean.setSrcHeatSetpoint(pct502ParameterBean.getHeatTemper());
                ssdiBean.setSrcSystem("off");
            } else {
                // The source state is chosen by the runtime type of the device parameter; a
                // parameter of none of these types, or null, leaves the source fields unset.
                Object object = infoBean.getDeviceParameter();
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
                    // Brightness is stored only for types 257 and 258; type 258 also gets zeroed X
                    // and Y values and a colour capability of 255, while other light types get
                    // only the switch state.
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
                    }
                } else if(object instanceof z_SmartPlugBean){
                    z_SmartPlugBean plugBean = (z_SmartPlugBean) object;
                    ssdiBean.setSrcSwitchStatus(plugBean.getSwitchgear());
                } else if(object instanceof z_TrackPlugBean){
                    z_TrackPlugBean plugBean = (z_TrackPlugBean) object;
                    ssdiBean.setSrcSwitchStatus(plugBean.getSwitchgear());
                }else if(object instanceof z_SmartCurtainBean){
                    z_SmartCurtainBean bean = (z_SmartCurtainBean)object;
                    // Curtains always get "on" as the source switch state, whatever the parameter
                    // holds.
                    ssdiBean.setSrcSwitchStatus("on");
                }
            }
            mSSDIBeanList.add(ssdiBean);
        }

    }


    /***
     * 根据场景还原上设备的当前显示状态，显示相关数值
     */
    protected String[][] getAllSaveDeviceCidAidValue() {
        // One row per shown device, read from mSSDIBeanList by the same index, so mSSDIBeanList
        // must have at least data.size() entries in the same order as data. Columns hold ieee, ep,
        // then the cid, aid and value of the first non-null attribute in the order switch, level,
        // X, Y, cool, heat, system, fan, away, security. A row with none keeps null in columns 2
        // to 4.
        String[][] listBuf = new String[data.size()][5];

        for (int i = 0; i < listBuf.length; i++) {
            listBuf[i][0] = String.valueOf(mSSDIBeanList.get(i).getIeee());
            listBuf[i][1] = String.valueOf(mSSDIBeanList.get(i).getEp());
            if (mSSDIBeanList.get(i).getSwitchStatus() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getSwitchStatus().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getSwitchStatus().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getSwitchStatus().getValue());
            } else if (mSSDIBeanList.get(i).getLevelStatus() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getLevelStatus().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getLevelStatus().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getLevelStatus().getValue());
            } else if (mSSDIBeanList.get(i).getLightXAttribute() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getLightXAttribute().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getLightXAttribute().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getLightXAttribute().getValue());
            } else if (mSSDIBeanList.get(i).getLightYAttribute() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getLightYAttribute().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getLightYAttribute().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getLightYAttribute().getValue());
            } else if (mSSDIBeanList.get(i).getCoolSetpoint() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getCoolSetpoint().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getCoolSetpoint().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getCoolSetpoint().getValue());
            } else if (mSSDIBeanList.get(i).getHeatSetpoint() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getHeatSetpoint().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getHeatSetpoint().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getHeatSetpoint().getValue());
            } else if (mSSDIBeanList.get(i).getSystemMode() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getSystemMode().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getSystemMode().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getSystemMode().getValue());
            } else if (mSSDIBeanList.get(i).getFanMode() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getFanMode().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getFanMode().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getFanMode().getValue());
            } else if (mSSDIBeanList.get(i).getAwayMode() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getAwayMode().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getAwayMode().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getAwayMode().getValue());
            } else if (mSSDIBeanList.get(i).getSecurityMode() != null) {
                listBuf[i][2] = String.valueOf(mSSDIBeanList.get(i).getSecurityMode().getCid());
                listBuf[i][3] = String.valueOf(mSSDIBeanList.get(i).getSecurityMode().getAid());
                listBuf[i][4] = String.valueOf(mSSDIBeanList.get(i).getSecurityMode().getValue());
            }
        }
        return listBuf;
    }

    /***
     * 根据场景还原上设备的当前显示状态，显示相关数值
     */
    protected String[][] getSaveDeviceCidAidValue() {
        // Builds one row for the allData entry at saveIndex, with the same columns and attribute
        // order as getAllSaveDeviceCidAidValue.
        String[][] listBuf = new String[1][5];


        SceneDeviceBean infoBean  = allData.get(saveIndex);

        SceneSettingDeviceInfoBean  deviceInfoBean = null;
        // There is no break, so the last setting entry with the same ieee and ep wins; if none
        // matches, deviceInfoBean stays null and the first access below throws
        // NullPointerException.
        for(SceneSettingDeviceInfoBean bean:mSSDIBeanList){
            if(TextUtils.equals(bean.getIeee(),infoBean.getIee())
                    && bean.getEp() == infoBean.getEp()){
                deviceInfoBean = bean;
            }
        }


        for (int i = 0; i < listBuf.length; i++) {
            listBuf[i][0] = String.valueOf(deviceInfoBean.getIeee());
            listBuf[i][1] = String.valueOf(deviceInfoBean.getEp());
            if (deviceInfoBean.getSwitchStatus() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getSwitchStatus().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getSwitchStatus().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getSwitchStatus().getValue());
            } else if (deviceInfoBean.getLevelStatus() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getLevelStatus().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getLevelStatus().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getLevelStatus().getValue());
            } else if (deviceInfoBean.getLightXAttribute() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getLightXAttribute().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getLightXAttribute().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getLightXAttribute().getValue());
            } else if (deviceInfoBean.getLightYAttribute() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getLightYAttribute().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getLightYAttribute().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getLightYAttribute().getValue());
            } else if (deviceInfoBean.getCoolSetpoint() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getCoolSetpoint().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getCoolSetpoint().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getCoolSetpoint().getValue());
            } else if (deviceInfoBean.getHeatSetpoint() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getHeatSetpoint().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getHeatSetpoint().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getHeatSetpoint().getValue());
            } else if (deviceInfoBean.getSystemMode() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getSystemMode().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getSystemMode().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getSystemMode().getValue());
            } else if (deviceInfoBean.getFanMode() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getFanMode().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getFanMode().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getFanMode().getValue());
            } else if (deviceInfoBean.getAwayMode() != null) {
                listBuf[i][2] = String.valueOf(deviceInfoBean.getAwayMode().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getAwayMode().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getAwayMode().getValue());
            } else if (deviceInfoBean.getSecurityMode() != null) {
                listBuf[i][0] = String.valueOf(deviceInfoBean.getIeee());
                listBuf[i][1] = String.valueOf(deviceInfoBean.getEp());
                listBuf[i][2] = String.valueOf(deviceInfoBean.getSecurityMode().getCid());
                listBuf[i][3] = String.valueOf(deviceInfoBean.getSecurityMode().getAid());
                listBuf[i][4] = String.valueOf(deviceInfoBean.getSecurityMode().getValue());
            }
        }
        return listBuf;
    }


    protected String[][] getDeviceCidAidValue() {
        // Collects every non-null attribute of the allData entry at saveIndex, not only the first
        // one, as cid, aid and value rows packed from the top. Ten rows cover the ten attributes.
        String[][] listBuf = new String[10][3];

        SceneDeviceBean infoBean  = allData.get(saveIndex);

        // As in getSaveDeviceCidAidValue, the last matching setting entry wins; here a missing
        // match returns the buffer with every cell null.
        SceneSettingDeviceInfoBean  deviceInfoBean = null;
        for(SceneSettingDeviceInfoBean bean:mSSDIBeanList){
            if(TextUtils.equals(bean.getIeee(),infoBean.getIee())
                    && bean.getEp() == infoBean.getEp()){
                deviceInfoBean = bean;
            }
        }


        if(deviceInfoBean != null) {
            // m counts the filled rows, so the rows stay packed. Example: with only switch and
            // heat set, switch goes to row 0, heat to row 1, and rows 2 to 9 stay null.
            int m = 0;
            // Walking i through 0 to 9 fixes the order in which attributes are emitted, the same
            // priority order the other two getters use.
            for (int i = 0; i < 10; i++) {
                switch (i) {
                    case 0:
                        if (deviceInfoBean.getSwitchStatus() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getSwitchStatus().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getSwitchStatus().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getSwitchStatus().getValue());
                            m++;
                        }
                        break;
                    case 1:
                        if (deviceInfoBean.getLevelStatus() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getLevelStatus().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getLevelStatus().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getLevelStatus().getValue());
                            m++;
                        }
                        break;
                    case 2:
                        if (deviceInfoBean.getLightXAttribute() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getLightXAttribute().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getLightXAttribute().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getLightXAttribute().getValue());
                            m++;
                        }
                        break;
                    case 3:
                        if (deviceInfoBean.getLightYAttribute() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getLightYAttribute().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getLightYAttribute().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getLightYAttribute().getValue());
                            m++;
                        }
                        break;
                    case 4:
                        if (deviceInfoBean.getCoolSetpoint() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getCoolSetpoint().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getCoolSetpoint().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getCoolSetpoint().getValue());
                            m++;
                        }
                        break;
                    case 5:
                        if (deviceInfoBean.getHeatSetpoint() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getHeatSetpoint().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getHeatSetpoint().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getHeatSetpoint().getValue());
                            m++;
                        }
                        break;
                    case 6:
                        if (deviceInfoBean.getSystemMode() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getSystemMode().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getSystemMode().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getSystemMode().getValue());
                            m++;
                        }
                        break;
                    case 7:
                        if (deviceInfoBean.getFanMode() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getFanMode().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getFanMode().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getFanMode().getValue());
                            m++;
                        }
                        break;
                    case 8:
                        if (deviceInfoBean.getAwayMode() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getAwayMode().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getAwayMode().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getAwayMode().getValue());
                            m++;
                        }
                        break;
                    case 9:
                        if (deviceInfoBean.getSecurityMode() != null) {
                            listBuf[m][0] = String.valueOf(deviceInfoBean.getSecurityMode().getCid());
                            listBuf[m][1] = String.valueOf(deviceInfoBean.getSecurityMode().getAid());
                            listBuf[m][2] = String.valueOf(deviceInfoBean.getSecurityMode().getValue());
                            m++;
                        }
                        break;
                }
            }
        }
        return listBuf;
    }


    @Override
    public void onChangeStatus(String iee, int ep, SceneDeviceAIDCIDValueInfoBean acid) {
      // Adapter callback that only updates the matching setting entry, without marking anything in
      // allData.
      changeBeanStatus(iee,ep,acid);
    }


    @Override
    public void onChangeStatus(SceneDeviceBean deviceBean) {
        // Adapter callback for a changed row; goes through the overload that also records the
        // change in allData for saving.
        changeBeanStatus(deviceBean);
    }


    @Override
    public void onDeleteBean(String iee, int ep) {
       // Adapter callback for a deleted row; the adapter is expected to have changed data itself,
       // since deleteBean only flags allData and prunes mSSDIBeanList.
       deleteBean(iee,ep);
    }

}
