package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.SendArgsBean;
import owon.sdk.entity.z_ICONParameterBean;

/**
 * 数据库操作类
 */
public class DeviceDBManager {

    /**
     * Static, so every DeviceDBManager shares one helper. It must be set before tabIsExist, the
     * first method to use it, is called.
     */
    private static SQLiteOpenHelper mDatabaseHelper;

    /**
     * The handle all queries and writes here go through. It is reassigned by tabIsExist and opened
     * by queryICON when still null.
     */
    private SQLiteDatabase db;

    /** 获取发送的设备信息列表实体（只包含在线设备） */
    public List<SendArgsBean> getSendArgs(int GroupType) {
        List<SendArgsBean> sendArgsBean = new ArrayList<>();

        // Only group types 0 to 3 are handled. Any other value returns an empty list, never null.
        switch (GroupType) {
            case 0:
                List<DeviceInfoBean> beans501 = queryAll501();
                List<DeviceInfoBean> beans502 = queryAll502();
                List<DeviceInfoBean> beans503 = queryAll503();
                List<DeviceInfoBean> beans201 = queryAll201();
                List<DeviceInfoBean> beansTemp = queryAllTempSensor();
                List<DeviceInfoBean> beansHum = queryAllHumSensor();
                for (DeviceInfoBean deviceInfoBean : beans501) {
                    // Offline devices are dropped in every group. The result keeps the order of
                    // the queries above, and within each query the order its rows come back in.
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbean501 = new SendArgsBean();
                        sendargsbean501.setIeees(deviceInfoBean.getIeee());
                        sendargsbean501.setEps(deviceInfoBean.getEp());
                        sendargsbean501.setDeviceName(deviceInfoBean.getName());
                        sendargsbean501.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbean501.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbean501);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beans502) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbean502 = new SendArgsBean();
                        sendargsbean502.setIeees(deviceInfoBean.getIeee());
                        sendargsbean502.setEps(deviceInfoBean.getEp());
                        sendargsbean502.setDeviceName(deviceInfoBean.getName());
                        sendargsbean502.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbean502.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbean502);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beans503) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbean503 = new SendArgsBean();
                        sendargsbean503.setIeees(deviceInfoBean.getIeee());
                        sendargsbean503.setEps(deviceInfoBean.getEp());
                        sendargsbean503.setDeviceName(deviceInfoBean.getName());
                        sendargsbean503.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbean503.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbean503);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beans201) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbean201 = new SendArgsBean();
                        sendargsbean201.setIeees(deviceInfoBean.getIeee());
                        sendargsbean201.setEps(deviceInfoBean.getEp());
                        sendargsbean201.setDeviceName(deviceInfoBean.getName());
                        sendargsbean201.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbean201.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbean201);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansTemp) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanTemp = new SendArgsBean();
                        sendargsbeanTemp.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanTemp.setEps(deviceInfoBean.getEp());
                        sendargsbeanTemp.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanTemp.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanTemp.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanTemp);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansHum) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanHum = new SendArgsBean();
                        sendargsbeanHum.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanHum.setEps(deviceInfoBean.getEp());
                        sendargsbeanHum.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanHum.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanHum.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanHum);
                    }
                }
                break;

            case 1:
                List<DeviceInfoBean> beanslight = queryAllLight();
                List<DeviceInfoBean> beansillumination = queryAllIlluSensor();
                for (DeviceInfoBean deviceInfoBean : beanslight) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanLight = new SendArgsBean();
                        sendargsbeanLight.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanLight.setEps(deviceInfoBean.getEp());
                        sendargsbeanLight.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanLight.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanLight.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanLight);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansillumination) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanillumination = new SendArgsBean();
                        sendargsbeanillumination.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanillumination.setEps(deviceInfoBean.getEp());
                        sendargsbeanillumination.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanillumination.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanillumination.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanillumination);
                    }
                }
                break;

            case 2:
                List<DeviceInfoBean> beansdoor = queryAllDoorSensor();
                List<DeviceInfoBean> beansmotion = queryAllMotionSensor();
                List<DeviceInfoBean> beanssmoke = queryAllSmokeSensor();
                List<DeviceInfoBean> beanssiren = queryAllSirenSensor();
                List<DeviceInfoBean> beanswater = queryAllWaterSensor();
                List<DeviceInfoBean> beansgas = queryAllGasSensor();
                List<DeviceInfoBean> beanssos = queryAllSOSTrigger();
                List<DeviceInfoBean> beansvibration = queryAllVibrationSensor();
                for (DeviceInfoBean deviceInfoBean : beansdoor) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeandoor = new SendArgsBean();
                        sendargsbeandoor.setIeees(deviceInfoBean.getIeee());
                        sendargsbeandoor.setEps(deviceInfoBean.getEp());
                        sendargsbeandoor.setDeviceName(deviceInfoBean.getName());
                        sendargsbeandoor.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeandoor.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeandoor);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansmotion) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanMontion = new SendArgsBean();
                        sendargsbeanMontion.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanMontion.setEps(deviceInfoBean.getEp());
                        sendargsbeanMontion.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanMontion.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanMontion.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanMontion);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beanssmoke) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanSmoke = new SendArgsBean();
                        sendargsbeanSmoke.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanSmoke.setEps(deviceInfoBean.getEp());
                        sendargsbeanSmoke.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanSmoke.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanSmoke.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanSmoke);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beanssiren) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanSiren = new SendArgsBean();
                        sendargsbeanSiren.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanSiren.setEps(deviceInfoBean.getEp());
                        sendargsbeanSiren.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanSiren.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanSiren.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanSiren);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beanswater) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanWater = new SendArgsBean();
                        sendargsbeanWater.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanWater.setEps(deviceInfoBean.getEp());
                        sendargsbeanWater.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanWater.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanWater.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanWater);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansgas) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanGas = new SendArgsBean();
                        sendargsbeanGas.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanGas.setEps(deviceInfoBean.getEp());
                        sendargsbeanGas.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanGas.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanGas.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanGas);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beanssos) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanSOS = new SendArgsBean();
                        sendargsbeanSOS.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanSOS.setEps(deviceInfoBean.getEp());
                        sendargsbeanSOS.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanSOS.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanSOS.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanSOS);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansvibration) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanVibration = new SendArgsBean();
                        sendargsbeanVibration.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanVibration.setEps(deviceInfoBean.getEp());
                        sendargsbeanVibration.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanVibration.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanVibration.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanVibration);
                    }
                }
                break;

            case 3:
                List<DeviceInfoBean> beansplug1 = queryAllSmartPlug();
                List<DeviceInfoBean> beanstrackplug1 = queryAllTrackPlug();
                List<DeviceInfoBean> beansplug_ct1 = queryAllSmartPlug_CT();
                List<DeviceInfoBean> beansplug_threephase1 = queryAllThreePhaseSmartPlug();
                for (DeviceInfoBean deviceInfoBean : beansplug1) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanPlug = new SendArgsBean();
                        sendargsbeanPlug.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanPlug.setEps(deviceInfoBean.getEp());
                        sendargsbeanPlug.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanPlug.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanPlug.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanPlug);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beanstrackplug1) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanTrackplug = new SendArgsBean();
                        sendargsbeanTrackplug.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanTrackplug.setEps(deviceInfoBean.getEp());
                        sendargsbeanTrackplug.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanTrackplug.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanTrackplug.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanTrackplug);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansplug_ct1) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanCT = new SendArgsBean();
                        sendargsbeanCT.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanCT.setEps(deviceInfoBean.getEp());
                        sendargsbeanCT.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanCT.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanCT.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanCT);
                    }
                }
                for (DeviceInfoBean deviceInfoBean : beansplug_threephase1) {
                    if (deviceInfoBean.isLinkStatus()) {
                        SendArgsBean sendargsbeanThreephase = new SendArgsBean();
                        sendargsbeanThreephase.setIeees(deviceInfoBean.getIeee());
                        sendargsbeanThreephase.setEps(deviceInfoBean.getEp());
                        sendargsbeanThreephase.setDeviceName(deviceInfoBean.getName());
                        sendargsbeanThreephase.setDeviceTypes(deviceInfoBean.getDeviceType());
                        sendargsbeanThreephase.setZoneTypes(deviceInfoBean.getIasZone());
                        sendArgsBean.add(sendargsbeanThreephase);
                    }
                }
                break;
        }
        return sendArgsBean;
    }

    public boolean addRecordDeviceList(String deviceIEEE, int deviceEP, String deviceName,int zoneType, int deviceStatus) {
        boolean result = true;
        // A null IEEE returns false before any query or write.
        if (deviceIEEE == null) {
            result = false;
            return result;
        }
        // A duplicate (ieee, ep) pair is skipped without any write, and the method still returns
        // true. The caller cannot tell "inserted" from "already present".
        if (!queryRecordDeviceListExsit(deviceIEEE, deviceEP)) {
            // deviceName must not be null. Only deviceIEEE is checked for null above, so a null
            // name throws here. An empty name is replaced by the IEEE string.
            if (deviceName.isEmpty()) {
                deviceName = deviceIEEE;
            }
            // The single insert is wrapped in a transaction. The exists check above runs outside
            // it.
            db.beginTransaction();
            // The values follow the table's column order: id (null), ieee, ep, name, zonetype,
            // status. New rows always start with status 1.
            db.execSQL("insert into recordInfo values(null,?,?,?,?,?)",
                    new Object[]{deviceIEEE, deviceEP, deviceName,zoneType, String.valueOf(1)});
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return result;
    }

    public boolean updateRecordDeviceList(String deviceIEEE, int deviceEP, String deviceName,int zoneType, int deviceStatus) {
        boolean result = true;

        // A null IEEE returns false and leaves the table unchanged.
        if (deviceIEEE == null) {
            result = false;
            return result;
        }

        // As in addRecordDeviceList, deviceName must be non-null and an empty name falls back to
        // the IEEE string. ieee and ep are also rewritten with the same values used to match the
        // row.
        if (deviceName.isEmpty()) {
            deviceName = deviceIEEE;
        }
        ContentValues cv = new ContentValues();
        cv.put("ieee", deviceIEEE);
        cv.put("ep", deviceEP);
        cv.put("name", deviceName);
        cv.put("zonetype",zoneType);
        cv.put("status", deviceStatus);
        try {
            // Returns true whether or not a row matched, and also when the update throws. Only a
            // null IEEE yields false.
            db.update("recordInfo", cv, "ieee = ? and ep=?", new String[]{deviceIEEE, deviceEP + ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public boolean deleteRecordDeviceList(String deviceIEEE, int deviceEP) {
        // Returns true whether zero or many rows were removed.
        db.delete("recordInfo", "ieee = ? and ep=?", new String[]{deviceIEEE, String.valueOf(deviceEP)});
        return true;
    }

    public List<Map<String, Object>> queryRecordDeviceList() {

        List<Map<String, Object>> deviceList = new ArrayList<>();
        // When the recordInfo table is missing, an empty list is returned and no query runs.
        if (tabIsExist()) {
            Cursor cursor = db.rawQuery("select * from recordInfo ", null);
            while (cursor.moveToNext()) {
                Map<String, Object> deviceInfoMap = new HashMap<>();
                // Each map carries ieee, ep, name, zonetype and status, read by column name, so
                // the column order of the table does not matter here.
                deviceInfoMap.put("ieee", cursor.getString(cursor.getColumnIndex("ieee")));
                deviceInfoMap.put("ep", cursor.getInt(cursor.getColumnIndex("ep")));
                deviceInfoMap.put("name", cursor.getString(cursor.getColumnIndex("name")));
                int zonetype=cursor.getInt(cursor.getColumnIndex("zonetype"));
                deviceInfoMap.put("zonetype",zonetype);
                deviceInfoMap.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                // Rows whose zonetype is 255, 65535 or 549 stay in the table but are left out of
                // this list. The filter is applied after the map is built, so those rows are read
                // but never returned.
                if(zonetype!=255&&zonetype!=65535&&zonetype!=549){
                    deviceList.add(deviceInfoMap);
                }
            }
            cursor.close();
        }
        return deviceList;
    }

    /**
     * Reports false both when no row matches and when the recordInfo table does not exist. In
     * either case the caller goes on to insert.
     */
    private boolean queryRecordDeviceListExsit(String deviceIEEE, int deviceEP) {
        boolean exist = false;
        if (tabIsExist()) {
            Cursor cursor = db.rawQuery("select * from recordInfo where ieee=? and ep=?", new String[]{deviceIEEE, deviceEP + ""});
            if (cursor != null && cursor.moveToFirst()) {
                exist = true;
            } else {
                exist = false;
            }
            cursor.close();
        }
        return exist;

    }

    /**
     * Also serves as the point where db is opened, not only as a table check.
     */
    public boolean tabIsExist() {
        boolean result = false;
        Cursor cursor = null;
        // Every call replaces db with the helper's database. addRecordDeviceList and
        // queryRecordDeviceList reach this through the table check, so db is set before their own
        // queries and the insert transaction run.
        db = mDatabaseHelper.getReadableDatabase();
        try {
            // Counts the sqlite_master entries of type 'table' named recordInfo. A count of 1
            // means the table exists.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name ='"
                    + "recordInfo" + "' ";
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
        }
        cursor.close();
        return result;
    }

    // 图标的后台存储 的数据库操作-添加设备图标信息到数据库
    public boolean addIcon(z_ICONParameterBean mIconInfoBean) {
        boolean result = false;

        // A null bean returns false and nothing is written. Otherwise the result comes from
        // updateICON or is true after an insert.
        if (mIconInfoBean != null) {
            // The size of the icon list, not a row id, decides the path. Any existing (ieee, ep)
            // row sends the bean to updateICON, so a pair is inserted at most once through this
            // method.
            int id = queryICON(mIconInfoBean.getIEEE(), mIconInfoBean.getEP()).size();
            if (id > 0) {
                result = updateICON(mIconInfoBean);
            } else {
                db.beginTransaction();
                // Column order: id (null), ieee, ep, nameopen, nameclose, namedisconnection.
                db.execSQL("insert into icon_info values(null,?,?,?,?,?)", new Object[]{mIconInfoBean.getIEEE(),
                        mIconInfoBean.getEP(), mIconInfoBean.getIconNameopen(),
                        mIconInfoBean.getIconNameClose(), mIconInfoBean.getIconNameDisconnection()});
                db.setTransactionSuccessful();
                db.endTransaction();
                result = true;
            }
        }

        return result;
    }

    //删除图标数据
    public void deleteICONData() {

        // Removes every icon row. No where clause, so all (ieee, ep) pairs go at once.
        db.delete("icon_info", null, null);
    }

    //通过IEEE,ep查询图标
    public List<String> queryICON(String IEEE, int EP) {
        List<String> name = new ArrayList<>();
        // This is the only method here that opens the database when db is null. The record and
        // icon writers use db as it stands, so they need tabIsExist or this method to have run
        // first.
        if (db == null) {
            openDatabase();
        }
        Cursor cursor = db.rawQuery("select * from icon_info where ieee=? and ep=?", new String[]{IEEE, String.valueOf(EP)});

        // Each row is written at positions 0, 1 and 2. With one matching row the list is
        // [nameopen, nameclose, namedisconnection]. With no match it is empty, and addIcon relies
        // on that to choose between insert and update.
        while (cursor.moveToNext()) {
            name.add(0, cursor.getString(cursor.getColumnIndex("nameopen")));
            name.add(1, cursor.getString(cursor.getColumnIndex("nameclose")));
            name.add(2, cursor.getString(cursor.getColumnIndex("namedisconnection")));
        }

        cursor.close();
        return name;
    }

    //修改图标数据信息
    public boolean updateICON(z_ICONParameterBean iconInfoBean) {
        // The row is matched by IEEE and endpoint. The same IEEE and endpoint are also written
        // back, so the key does not change.
        boolean result = true;
        ContentValues cv = new ContentValues();
        cv.put("ieee", iconInfoBean.getIEEE());
        cv.put("ep", iconInfoBean.getEP());
        cv.put("nameopen", iconInfoBean.getIconNameopen());
        cv.put("nameclose", iconInfoBean.getIconNameClose());
        cv.put("namedisconnection", iconInfoBean.getIconNameDisconnection());
        try {
            // The result is false only when update throws. A call that matches no row still
            // returns true and inserts nothing.
            db.update("icon_info", cv, "ieee = ? and ep = ?", new String[]{iconInfoBean.getIEEE(), String.valueOf(iconInfoBean.getEP())});
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
