package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_TrackPlugBean;

public class DeviceDBManager {

    private SQLiteDatabase db;

    //删除锁
    public boolean deleteLock(DeviceInfoBean deviceInfoBean) {
        // Only rows for deviceType 50257 are deleted. Any other type returns false and leaves the
        // table untouched.
        if (deviceInfoBean.getDeviceType() == 50257) {
            db.delete("info_all", "ieee = ? and ep=?",
                    new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        }
        return false;
    }

    //查询指定门锁
    public DeviceInfoBean queryLock(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        // If several rows share the ieee and ep, each pass overwrites the bean, so the last row
        // wins. The result is null when nothing matches.
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {

            deviceInfoBean = new DeviceInfoBean();

            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            // linkStatus is stored as text from String.valueOf(boolean). Boolean.valueOf gives
            // true only for "true" in any case, and false for anything else, including null.
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
        }
        cursor.close();
        return deviceInfoBean;
    }

    //修改门锁信息；非门锁设备也会更新名称和在线状态，但返回false
    public boolean updateLock(DeviceInfoBean deviceInfo) {
        // This path applies only to deviceType 50257. The row is matched by ieee and ep, and only
        // name and linkStatus change.
        if (deviceInfo.getDeviceType() == 50257) {
            ContentValues values = new ContentValues();
            values.put("name", deviceInfo.getName());
            // linkStatus is written as the text "true" or "false" to match how the queries read it
            // back.
            values.put("linkStatus", String.valueOf(deviceInfo.isLinkStatus()));
            db.update("info_all", values, "ieee = ? and ep=?",
                    new String[]{deviceInfo.getIeee(), String.valueOf(deviceInfo.getEp())});
            return true;
        }

        if (deviceInfo.getIeee() != null) {
            ContentValues values = new ContentValues();
            values.put("name", deviceInfo.getName());
            values.put("linkStatus", String.valueOf(deviceInfo.isLinkStatus()));

            db.update("info_all", values, "ieee = ? and ep=?",
                    new String[]{deviceInfo.getIeee(), String.valueOf(deviceInfo.getEp())});
        }

        return false;
    }

    //查询所有门锁
    public List<DeviceInfoBean> queryAllLock() {
        List<DeviceInfoBean> stList = new ArrayList<DeviceInfoBean>();
        // A null db yields an empty list instead of an exception. The single-row queries above
        // have no such check.
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ", new String[]{String.valueOf(50257)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                int deviceType = cursor.getInt(cursor.getColumnIndex("deviceType"));
                if (deviceType == 50257) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    stList.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return stList;
    }

    //添加轨道插
    public boolean addTrackPlug(DeviceInfoBean deviceInfoBean) {
        // ieee plus ep is the row key. An existing row is updated instead of inserted, so this
        // path never adds a second row for the same pair. Both paths return true.
        if (queryTrackPlug(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateTrackPlug(deviceInfoBean);
        } else {
            // The insert only commits because setTransactionSuccessful runs before endTransaction.
            // Without it, endTransaction rolls the insert back.
            db.beginTransaction();
            z_TrackPlugBean trackPlugBean = (z_TrackPlugBean) deviceInfoBean.getDeviceParameter();
            // When the device is online, switchgearBuf copies the current switchgear. When it is
            // offline, it is filled only if querySmartPlug returns a row for the same ieee and ep.
            // Otherwise it stays null.
            String switchgearBuf = null;
            if (deviceInfoBean.isLinkStatus()) {
                if (trackPlugBean != null) {
                    switchgearBuf = trackPlugBean.getSwitchgear();
                }
            } else {
                DeviceInfoBean deviceInfoBufBean = querySmartPlug(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
                if (deviceInfoBufBean != null) {
                    if (((z_TrackPlugBean) deviceInfoBean.getDeviceParameter()).getSwitchgear() != null) {
                        switchgearBuf = ((z_TrackPlugBean) deviceInfoBean.getDeviceParameter()).getSwitchgear();
                    }
                }
            }
            if (trackPlugBean != null) {
                // The values are positional, so their order must match the column order of
                // info_all. Adding or moving a column means editing both insert statements. The
                // array holds 47 values after the leading null. Power is 19th, switchgear 25th,
                // switchgearBuf 26th and sumPower 30th; the rest are empty strings or zeros.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, String.valueOf(trackPlugBean.getPower()), "", 0, 0, 0, 0, trackPlugBean.getSwitchgear(), switchgearBuf, 0, 0, 0, String.valueOf(trackPlugBean.getSumPower()), 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // With no track plug parameters, the row is stored with linkStatus "true" whatever
                // isLinkStatus says. Power, switchgear, switchgearBuf and sumPower are stored as
                // empty strings, which queryTrackPlug reads back as 0.0 and "".
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});

            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    //删除轨道插
    public boolean deleteTrackPlug(DeviceInfoBean deviceInfoBean) {
        // Whether the row is deleted depends only on the parameter type, not on deviceType. The
        // row is matched by ieee and ep alone.
        if (deviceInfoBean.getDeviceParameter() instanceof z_TrackPlugBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    //修改轨道插状态
    public boolean updateTrackPlug(DeviceInfoBean deviceInfo) {
        if (deviceInfo.getDeviceParameter() instanceof z_TrackPlugBean) {
            z_TrackPlugBean trackPlugBean = (z_TrackPlugBean) deviceInfo.getDeviceParameter();
            String switchgearBuf;
            // Both branches read getSwitchgear from the same object, so switchgearBuf always ends
            // up equal to switchgear here.
            if (deviceInfo.isLinkStatus()) {
                switchgearBuf = trackPlugBean.getSwitchgear();
            } else {
                switchgearBuf = ((z_TrackPlugBean) deviceInfo.getDeviceParameter()).getSwitchgear();
            }
            ContentValues values = new ContentValues();
            values.put("name", deviceInfo.getName());
            values.put("linkStatus", String.valueOf(deviceInfo.isLinkStatus()));
            // switchgear, power and sumPower are overwritten from the parameter bean. Power and
            // sumPower are saved as their String.valueOf text.
            values.put("switchgear", trackPlugBean.getSwitchgear());
            values.put("power", String.valueOf(trackPlugBean.getPower()));
            values.put("switchgearBuf", switchgearBuf);
            values.put("sumPower", String.valueOf(trackPlugBean.getSumPower()));
            db.update("info_all", values, "ieee = ? and ep=?",
                    new String[]{deviceInfo.getIeee(), String.valueOf(deviceInfo.getEp())});
            return true;
        }

        // Used when the parameter is not a z_TrackPlugBean. Only name and linkStatus are written.
        // Unlike updateLock, this path returns true whenever ieee is non-null.
        if (deviceInfo.getIeee() != null) {
            ContentValues values = new ContentValues();
            values.put("linkStatus", String.valueOf(deviceInfo.isLinkStatus()));
            values.put("name", deviceInfo.getName());
            db.update("info_all", values, "ieee = ? and ep=?",
                    new String[]{deviceInfo.getIeee(), String.valueOf(deviceInfo.getEp())});
            return true;
        }

        return false;
    }

    //查询轨道插开关状态缓存
    public String queryTrackSwitchgearBuf(String ieee, int ep) {
        String trackPlugBeanSwitchgear = null;
        // Returns the switchgearBuf of the last matching row, or null when no row matches.
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=?", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            trackPlugBeanSwitchgear = cursor.getString(cursor.getColumnIndex("switchgearBuf"));
        }
        cursor.close();
        return trackPlugBeanSwitchgear;
    }

    //查询指定轨道插信息
    public DeviceInfoBean queryTrackPlug(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {

            deviceInfoBean = new DeviceInfoBean();
            z_TrackPlugBean trackPlugBean = new z_TrackPlugBean();

            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            trackPlugBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            trackPlugBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            trackPlugBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
            // power is stored as text, and an empty string means no reading. For example, "" reads
            // as 0.0 and "12.5" reads as 12.5.
            if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                trackPlugBean.setPower(0d);
            } else {
                trackPlugBean.setPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
            }
            // sumPower follows the same text rule as power: an empty string reads as 0.0.
            if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                trackPlugBean.setSumPower(0d);
            } else {
                trackPlugBean.setSumPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
            }
            // The refresh column is loaded into isNew.
            trackPlugBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));

            deviceInfoBean.setDeviceParameter(trackPlugBean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    //查询指定轨道插功率
    public double queryTrackPlugPower(String ieee, int ep) {
        // Stays 0 when no row matches the ieee and ep.
        double power = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                power = 0d;
            } else {
                power = Double.valueOf(cursor.getString(cursor.getColumnIndex("power")));
            }

        }
        cursor.close();
        return power;
    }

    //查询指定轨道插累计功率
    public double queryTrackPlugSumPower(String ieee, int ep) {
        // Stays 0 when no row matches. An empty stored string also gives 0.
        double sumPower = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                sumPower = 0d;
            } else {
                sumPower = Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower")));
            }
        }
        cursor.close();
        return sumPower;
    }

    //查询指定轨道插开关状态
    public String queryTrackPlugSwitchgear(String ieee, int ep) {
        // Returns null when no row matches.
        String trackPlugSwitchgear = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            trackPlugSwitchgear = cursor.getString(cursor.getColumnIndex("switchgear"));
        }
        cursor.close();
        return trackPlugSwitchgear;
    }

    //查询所有轨道插
    public List<DeviceInfoBean> queryAllTrackPlug() {
        List<DeviceInfoBean> stList = new ArrayList<DeviceInfoBean>();
        // A null db yields an empty list. Only rows with deviceType 65361 are read, and each gets
        // a z_TrackPlugBean as its device parameter.
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ", new String[]{String.valueOf(65361)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_TrackPlugBean trackPlugBean = new z_TrackPlugBean();
                int deviceType = cursor.getInt(cursor.getColumnIndex("deviceType"));
                if (deviceType == 65361) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

                    trackPlugBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    trackPlugBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    trackPlugBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
                    if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                        trackPlugBean.setPower(0d);
                    } else {
                        trackPlugBean.setPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                        trackPlugBean.setSumPower(0d);
                    } else {
                        trackPlugBean.setSumPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
                    }
                    trackPlugBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));

                    deviceInfoBean.setDeviceParameter(trackPlugBean);
                    stList.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return stList;
    }

    //查询所有设备
    public List<DeviceInfoBean> queryAllDevices() {
        // The result is these lists concatenated in the fixed order below, without removing
        // duplicates. A row returned by two of the queries appears twice.
        List<DeviceInfoBean> stList = new ArrayList<DeviceInfoBean>();
        List<DeviceInfoBean> list201 = queryAll201();
        List<DeviceInfoBean> list501 = queryAll501();
        //查询所有灯
        List<DeviceInfoBean> listLight = queryAllLight();
        //查询所有智能插
        List<DeviceInfoBean> listSmartPlug = queryAllSmartPlug();
        //查询所有门磁
        List<DeviceInfoBean> listDoor = queryAllDoorSensor();
        //查询所有人体
        List<DeviceInfoBean> listMotion = queryAllMotionSensor();
        //查询所有烟雾
        List<DeviceInfoBean> listSmoke = queryAllSmokeSensor();
        //查询所有警报器
        List<DeviceInfoBean> listSiren = queryAllSirenSensor();
        //查询所有水浸
        List<DeviceInfoBean> listWater = queryAllWaterSensor();
        //查询所有燃气
        List<DeviceInfoBean> listGas = queryAllGasSensor();
        //查询所有温度
        List<DeviceInfoBean> listTemp = queryAllTempSensor();
        //查询所有湿度
        List<DeviceInfoBean> listHum = queryAllHumSensor();
        //查询所有轨道插
        List<DeviceInfoBean> listTrack = queryAllTrackPlug();
        List<DeviceInfoBean> listSmartPlug_CT = queryAllSmartPlug_CT();
        List<DeviceInfoBean> listCurtain = queryAll503();
        //查询所有三相智能插
        List<DeviceInfoBean> listETDP = queryAllThreePhaseSmartPlug();
        List<DeviceInfoBean> list502 = queryAll502();
        //查询所有门锁
        List<DeviceInfoBean> list507 = queryAllLock();
        //查询所有sos
        List<DeviceInfoBean> list502SOS = queryAllSOSTrigger();
        //查询所有震动
        List<DeviceInfoBean> listVib = queryAllVibrationSensor();
        //查询所有光敏
        List<DeviceInfoBean> listIllu = queryAllIlluSensor();

        for (DeviceInfoBean deviceInfoBean : list201) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : list501) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listLight) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listSmartPlug) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listDoor) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listMotion) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listSmoke) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listSiren) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listWater) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listGas) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listTemp) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listHum) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listTrack) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listSmartPlug_CT) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listCurtain) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listETDP) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : list502) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : list507) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : list502SOS) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listVib) {
            stList.add(deviceInfoBean);
        }
        for (DeviceInfoBean deviceInfoBean : listIllu) {
            stList.add(deviceInfoBean);
        }
        return stList;
    }
}
