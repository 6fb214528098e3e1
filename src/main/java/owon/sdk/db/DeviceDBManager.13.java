package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.constants.EnumerationManager;
import owon.sdk.entity.DeviceAllInfoBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.SceneAddDeviceInfoBean;

/**
 * Reads and updates the info_all table, where a device endpoint is identified by ieee together
 * with ep. Most methods open the database first when db is still null.
 */
public class DeviceDBManager {
    private SQLiteDatabase db;

    /**
     * 查询数据ZigbeeDeviceInfoBean
     */
    public DeviceInfoBean queryDeviceInfoBean(String ieee, int ep) {
        // ep is bound as text, in the same way as ieee.
        String sql = "select * from info_all where ieee=? and ep=? ";
        DeviceInfoBean deviceInfoBean = null;
        Cursor cur = db.rawQuery(sql, new String[]{ieee, "" + ep});
        // If several rows match, the last row wins. If none match, the method returns null.
        while (cur.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            deviceInfoBean.setIeee(cur.getString(cur.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cur.getInt(cur.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cur.getString(cur.getColumnIndex("name")));
            deviceInfoBean.setEp(cur.getInt(cur.getColumnIndex("ep")));
            // Boolean.valueOf yields true only for the text "true", in any letter case. A null or
            // any other stored value reads as false.
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cur.getString(cur.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cur.getInt(cur.getColumnIndex("iasZone")));
            // only these device types carry a profile id
            if (cur.getInt(cur.getColumnIndex("deviceType")) == 257
                    || cur.getInt(cur.getColumnIndex("deviceType")) == 258
                    || cur.getInt(cur.getColumnIndex("deviceType")) == 256
                    || cur.getInt(cur.getColumnIndex("deviceType")) == 544) {
                // For all other device types, profileid is left at whatever default the bean
                // holds.
                deviceInfoBean.setProfileid((cur.getInt(cur.getColumnIndex("profileId"))));
            }
        }
        cur.close();
        return deviceInfoBean;
    }

    /**
     * 查询所有可添加场景的设备
     *
     * @return
     */
    public List<SceneAddDeviceInfoBean> queryAllSceneDevices() {
        if (null == db) {
            openDatabase();
        }
        List<SceneAddDeviceInfoBean> deviceInfoBeans = new ArrayList<SceneAddDeviceInfoBean>();
        SceneAddDeviceInfoBean sadInfoBean = new SceneAddDeviceInfoBean();

        List<DeviceInfoBean> sbList = queryAll201();
        List<DeviceInfoBean> sbList1 = queryAll501();
        List<DeviceInfoBean> sbList2 = queryAllLight();
        List<DeviceInfoBean> sbList3 = queryAllSmartPlug();
        List<DeviceInfoBean> sbList4 = queryAllTrackPlug();
        List<DeviceInfoBean> sbList5 = queryAllCurtain();
        List<DeviceInfoBean> sbList6 = queryAll503();
        List<DeviceInfoBean> sbList7 = queryAll502();
        // The order of these loops sets the order of the result: the 501, 502, 503 and 201 lists
        // come first, then lights, plugs, track plugs and curtains. Only devices whose link status
        // is true are added, and each one starts unselected.
        for (DeviceInfoBean deviceInfoBean : sbList1) {
            // sadInfoBean is never null here, so every device gets a new wrapper, and entries
            // added to the list never share one object.
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : sbList7) {
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : sbList6) {
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : sbList) {
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        //灯
        for (DeviceInfoBean deviceInfoBean : sbList2) {
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        //插座
        for (DeviceInfoBean deviceInfoBean : sbList3) {
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        //轨道插座
        for (DeviceInfoBean deviceInfoBean : sbList4) {
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        //窗帘
        for (DeviceInfoBean deviceInfoBean : sbList5) {
            if (null != sadInfoBean) {
                sadInfoBean = new SceneAddDeviceInfoBean();
            }
            sadInfoBean.setDeviceInfoBean(deviceInfoBean);
            sadInfoBean.setSelect(false);
            if (deviceInfoBean.isLinkStatus())
                deviceInfoBeans.add(sadInfoBean);
        }
        return deviceInfoBeans;
    }

    /**
     * 查询所有去除一些已经被删除了的设备(可添加到场景中的设备)
     *
     * @param ieee
     * @param ep
     * @return
     */
    public List<SceneAddDeviceInfoBean> queryAllDeviceAllowToScene(String ieee[], int ep[]) {
        if (null == db) {
            openDatabase();
        }
        List<SceneAddDeviceInfoBean> list = new ArrayList<>();
        list = queryAllSceneDevices();
        // With a null ieee array nothing is filtered out, and every linked device that can join a
        // scene is returned.
        if (ieee != null) {
            for (int i = 0; i < ieee.length; i++) {
                for (int m = 0; m < list.size(); m++) {
                    if ((ieee[i].equals(list.get(m).getDeviceInfoBean().getIeee()) &&
                            (ep[i] == (list.get(m).getDeviceInfoBean().getEp())))) {
                        // ieee and ep are parallel arrays: entry i of each names one device
                        // endpoint, so ep must have at least as many entries as ieee. A list entry
                        // is removed only when both the ieee and the ep match.
                        list.remove(m);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 将所有全局刷新数据置为没有刷新
     */
    public void setAllDeviceRefreshFlag() {
        ContentValues cv = new ContentValues();
        cv.put("refresh", 0);
        if (null == db) {
            openDatabase();
        }
        // Only rows whose flag is 1 are reset to 0. Rows holding any other refresh value are left
        // as they are.
        db.update("info_all", cv, "refresh=?", new String[]{String.valueOf(1)});
    }

    /**
     * 设置刷新命令
     *
     * @param ieee
     * @param ep
     */
    public void setDeviceRefreshFlag(String ieee, int ep, int data) {
        ContentValues cv = new ContentValues();
        cv.put("refresh", data);
        if (null == db) {
            openDatabase();
        }
        // This updates every row with this ieee and ep. If no such row exists, nothing is written
        // and no row is inserted.
        db.update("info_all", cv, "ieee=? and ep=?", new String[]{ieee, "" + ep});
    }

    /**
     * 查询刷新指令
     */
    public int queryDeviceRefreshFlag(String ieee, int ep) {
        if (null == db) {
            openDatabase();
        }
        // Returns 0 when no row matches. If several rows match, the value comes from the last one.
        int data = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            data = cursor.getInt(cursor.getColumnIndex("refresh"));
        }
        cursor.close();
        return data;
    }

    /**
     * 查询所有字段信息
     *
     * @return
     */
    public DeviceAllInfoBean queryDeviceAllInfo(String ieee, int ep) {
        if (null == db) {
            openDatabase();
        }
        // Stays null when no row matches the ieee and ep. If several rows match, only the last one
        // is returned.
        DeviceAllInfoBean deviceAllInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            deviceAllInfoBean = new DeviceAllInfoBean();
            deviceAllInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceAllInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceAllInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceAllInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            // linkStatus is stored as text, so only a case-insensitive "true" maps to true.
            deviceAllInfoBean.setLinkStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceAllInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            deviceAllInfoBean.setMode(cursor.getString(cursor.getColumnIndex("mode")));
            deviceAllInfoBean.setSystem(cursor.getString(cursor.getColumnIndex("system")));
            deviceAllInfoBean.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
            deviceAllInfoBean.setWorking(cursor.getString(cursor.getColumnIndex("working")));
            deviceAllInfoBean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            deviceAllInfoBean.setCurrentTemper(cursor.getString(cursor.getColumnIndex("currentTemper")));
            deviceAllInfoBean.setHeatTemper(cursor.getString(cursor.getColumnIndex("heatTemper")));
            deviceAllInfoBean.setCoolTemper(cursor.getString(cursor.getColumnIndex("coolTemper")));
            deviceAllInfoBean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
            deviceAllInfoBean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
            deviceAllInfoBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            deviceAllInfoBean.setPairCode(cursor.getInt(cursor.getColumnIndex("pairCode")));
            deviceAllInfoBean.setPower(cursor.getString(cursor.getColumnIndex("power")));
            deviceAllInfoBean.setSwing(cursor.getString(cursor.getColumnIndex("swing")));
            deviceAllInfoBean.setGroup1isStudy(cursor.getInt(cursor.getColumnIndex("group1isStudy")));
            deviceAllInfoBean.setGroup2isStudy(cursor.getInt(cursor.getColumnIndex("group2isStudy")));
            deviceAllInfoBean.setGroup3isStudy(cursor.getInt(cursor.getColumnIndex("group3isStudy")));
            deviceAllInfoBean.setGroup4isStudy(cursor.getInt(cursor.getColumnIndex("group4isStudy")));
            deviceAllInfoBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
            deviceAllInfoBean.setSwitchgearBuf(cursor.getString(cursor.getColumnIndex("switchgearBuf")));
            deviceAllInfoBean.setBrightness(cursor.getInt(cursor.getColumnIndex("brightness")));
            deviceAllInfoBean.setColortemp(cursor.getInt(cursor.getColumnIndex("colortemp")));
            deviceAllInfoBean.setProfileId(cursor.getInt(cursor.getColumnIndex("profileId")));
            deviceAllInfoBean.setSumPower(cursor.getString(cursor.getColumnIndex("sumPower")));
            deviceAllInfoBean.setOption(cursor.getInt(cursor.getColumnIndex("option")));
            deviceAllInfoBean.setZoneStatus(cursor.getInt(cursor.getColumnIndex("zoneStatus")));
            deviceAllInfoBean.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
            deviceAllInfoBean.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            deviceAllInfoBean.setRunning(cursor.getInt(cursor.getColumnIndex("running")));
            deviceAllInfoBean.setRunningMode(cursor.getInt(cursor.getColumnIndex("runningMode")));
            deviceAllInfoBean.setOccupancy(cursor.getInt(cursor.getColumnIndex("occupancy")));
            deviceAllInfoBean.setHold(cursor.getInt(cursor.getColumnIndex("hold")));
            deviceAllInfoBean.setInspowerone(cursor.getString(cursor.getColumnIndex("inspowerone")));
            deviceAllInfoBean.setSumpowerone(cursor.getString(cursor.getColumnIndex("sumpowerone")));
            deviceAllInfoBean.setInspowertwo(cursor.getString(cursor.getColumnIndex("inspowertwo")));
            deviceAllInfoBean.setSumpowertwo(cursor.getString(cursor.getColumnIndex("sumpowertwo")));
            deviceAllInfoBean.setInspowerthree(cursor.getString(cursor.getColumnIndex("inspowerthree")));
            deviceAllInfoBean.setSumpowerthree(cursor.getString(cursor.getColumnIndex("sumpowerthree")));
            deviceAllInfoBean.setDivisor(cursor.getString(cursor.getColumnIndex("divisor")));
            deviceAllInfoBean.setIllumination(cursor.getInt(cursor.getColumnIndex("illumination")));
            deviceAllInfoBean.setRefresh(cursor.getInt(cursor.getColumnIndex("refresh")));
        }
        cursor.close();
        return deviceAllInfoBean;
    }

    /**
     * 查询设备类型所有的设备信息
     *
     * @param statusFlag
     * @return
     */
    public List<DeviceAllInfoBean> queryDeviceTypeAllInfo(EnumerationManager.DeviceType deviceType,
            EnumerationManager.StatusFlag statusFlag) {
        if (null == db) {
            openDatabase();
        }
        Cursor cursor;
        List<DeviceAllInfoBean> deviceInfoBean = new ArrayList<>();
        // An empty statusFlag value means no filter on link status. Any other value is compared as
        // text with the linkStatus column. statusFlag must not be null.
        if (statusFlag.value.equals("")) {
            cursor = db.rawQuery("select * from info_all where deviceType=? ", new String[]{deviceType.value + ""});
        } else {
            cursor = db.rawQuery("select * from info_all where deviceType=? and " +
                    "linkStatus=?", new String[]{deviceType.value + "", statusFlag.value});
        }
        DeviceAllInfoBean deviceAllInfoBean = null;
        // Each row gets its own bean. When no row matches, the result is an empty list, never
        // null.
        while (cursor.moveToNext()) {
            deviceAllInfoBean = new DeviceAllInfoBean();
            deviceAllInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceAllInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceAllInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceAllInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceAllInfoBean.setLinkStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceAllInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            deviceAllInfoBean.setMode(cursor.getString(cursor.getColumnIndex("mode")));
            deviceAllInfoBean.setSystem(cursor.getString(cursor.getColumnIndex("system")));
            deviceAllInfoBean.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
            deviceAllInfoBean.setWorking(cursor.getString(cursor.getColumnIndex("working")));
            deviceAllInfoBean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            deviceAllInfoBean.setCurrentTemper(cursor.getString(cursor.getColumnIndex("currentTemper")));
            deviceAllInfoBean.setHeatTemper(cursor.getString(cursor.getColumnIndex("heatTemper")));
            deviceAllInfoBean.setCoolTemper(cursor.getString(cursor.getColumnIndex("coolTemper")));
            deviceAllInfoBean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
            deviceAllInfoBean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
            deviceAllInfoBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            deviceAllInfoBean.setPairCode(cursor.getInt(cursor.getColumnIndex("pairCode")));
            deviceAllInfoBean.setPower(cursor.getString(cursor.getColumnIndex("power")));
            deviceAllInfoBean.setSwing(cursor.getString(cursor.getColumnIndex("swing")));
            deviceAllInfoBean.setGroup1isStudy(cursor.getInt(cursor.getColumnIndex("group1isStudy")));
            deviceAllInfoBean.setGroup2isStudy(cursor.getInt(cursor.getColumnIndex("group2isStudy")));
            deviceAllInfoBean.setGroup3isStudy(cursor.getInt(cursor.getColumnIndex("group3isStudy")));
            deviceAllInfoBean.setGroup4isStudy(cursor.getInt(cursor.getColumnIndex("group4isStudy")));
            deviceAllInfoBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
            deviceAllInfoBean.setSwitchgearBuf(cursor.getString(cursor.getColumnIndex("switchgearBuf")));
            deviceAllInfoBean.setBrightness(cursor.getInt(cursor.getColumnIndex("brightness")));
            deviceAllInfoBean.setColortemp(cursor.getInt(cursor.getColumnIndex("colortemp")));
            deviceAllInfoBean.setProfileId(cursor.getInt(cursor.getColumnIndex("profileId")));
            deviceAllInfoBean.setSumPower(cursor.getString(cursor.getColumnIndex("sumPower")));
            deviceAllInfoBean.setOption(cursor.getInt(cursor.getColumnIndex("option")));
            deviceAllInfoBean.setZoneStatus(cursor.getInt(cursor.getColumnIndex("zoneStatus")));
            deviceAllInfoBean.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
            deviceAllInfoBean.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            deviceAllInfoBean.setRunning(cursor.getInt(cursor.getColumnIndex("running")));
            deviceAllInfoBean.setRunningMode(cursor.getInt(cursor.getColumnIndex("runningMode")));
            deviceAllInfoBean.setOccupancy(cursor.getInt(cursor.getColumnIndex("occupancy")));
            deviceAllInfoBean.setHold(cursor.getInt(cursor.getColumnIndex("hold")));
            deviceAllInfoBean.setInspowerone(cursor.getString(cursor.getColumnIndex("inspowerone")));
            deviceAllInfoBean.setSumpowerone(cursor.getString(cursor.getColumnIndex("sumpowerone")));
            deviceAllInfoBean.setInspowertwo(cursor.getString(cursor.getColumnIndex("inspowertwo")));
            deviceAllInfoBean.setSumpowertwo(cursor.getString(cursor.getColumnIndex("sumpowertwo")));
            deviceAllInfoBean.setInspowerthree(cursor.getString(cursor.getColumnIndex("inspowerthree")));
            deviceAllInfoBean.setSumpowerthree(cursor.getString(cursor.getColumnIndex("sumpowerthree")));
            deviceAllInfoBean.setDivisor(cursor.getString(cursor.getColumnIndex("divisor")));
            deviceAllInfoBean.setIllumination(cursor.getInt(cursor.getColumnIndex("illumination")));
            deviceAllInfoBean.setRefresh(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.add(deviceAllInfoBean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    String makePlaceholders(int len) {
        // The capacity is the exact output length. For len 3 the result is "?,?,?", which is 5
        // characters, or 3*2-1. len must be at least 1, because at 0 the capacity would be -1 and
        // the builder cannot be created.
        StringBuilder sb = new StringBuilder(len * 2 - 1);
        sb.append("?");
        for (int i = 1; i < len; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    /**
     * Returns one string per element, in list order, so its length matches the count of markers
     * from makePlaceholders(size) for the same list.
     */
    String[] makePlaceholders(List<Integer> deviceType) {
        String[] value = new String[deviceType.size()];
        for (int i = 0; i < deviceType.size(); i++) {
            value[i] = String.valueOf(deviceType.get(i));
        }
        return value;
    }
}
