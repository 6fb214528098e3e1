package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SensorSOSTriggerBean;
import owon.sdk.entity.z_SensorVibrationBean;
import owon.sdk.entity.z_SmartCurtainBean;

/**
 * DeviceDBManager stores every kind of device in the one table info_all, one row per ieee and ep
 * pair. Each device kind keeps its own value in a dedicated column (status for the SOS and
 * vibration sensors, position for curtains). The insert methods fill every other column with 0 or
 * an empty string. linkStatus is kept as the text "true" or "false" and read back with
 * Boolean.valueOf, so any other text, or null, reads as false.
 */
public class DeviceDBManager {
    private SQLiteDatabase db;

    /**
     * Returns the last row matching ieee and ep, or null when none matches. deviceType and iasZone
     * are not checked, so any device at that address is read as a vibration sensor. db must be
     * set; unlike the list queries, there is no null check here.
     */
    public DeviceInfoBean queryVibrationSensor(String ieee, int ep) {
        Cursor cursor = null;
        DeviceInfoBean deviceInfoBean = null;
        cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        // Each pass replaces deviceInfoBean, so when several rows share this ieee/ep only the last
        // one is returned.
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SensorVibrationBean z_sensorVibrationBean = new z_SensorVibrationBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            // Boolean.valueOf returns true only for "true", ignoring case; a null column gives
            // false.
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            z_sensorVibrationBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            z_sensorVibrationBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            z_sensorVibrationBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            z_sensorVibrationBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(z_sensorVibrationBean);

        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Lists rows with deviceType 1026 and iasZone 45. Returns an empty list, never null, when db
     * is null or nothing matches.
     */
    public List<DeviceInfoBean> queryAllVibrationSensor() {
        Cursor cursor = null;
        DeviceInfoBean deviceInfoBean = null;
        List<DeviceInfoBean> mDeviceInfoList = new ArrayList<DeviceInfoBean>();
        //cursor indicates the tuple accessed
        if (db != null) {
            cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ", new String[]{String.valueOf(1026), String.valueOf(45)});
            // while is used to move the cursor to the next tuple
            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                z_SensorVibrationBean z_sensorVibrationBean = new z_SensorVibrationBean();
                // The query already filters on both columns, so every row returned takes this
                // branch.
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 1026 && cursor.getInt(cursor.getColumnIndex("iasZone")) == 45) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    z_sensorVibrationBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    z_sensorVibrationBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    z_sensorVibrationBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    z_sensorVibrationBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(z_sensorVibrationBean);
                    mDeviceInfoList.add(deviceInfoBean);
                } else {
                    // rows that do not match the requested type are removed
                    db.delete("info_all", "deviceType =? and iasZone =?", new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))), String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
                }
            }
            cursor.close();
        }
        return mDeviceInfoList;
    }

    /**
     * Adds or refreshes one SOS trigger keyed by ieee and ep. If a row exists it is only updated,
     * and the result of updateSOSTrigger is dropped, so this always returns true.
     */
    public boolean addSOSTrigger(DeviceInfoBean deviceInfoBean) {
        // Only the existence of a row matters here. querySOSTrigger does not check the type, so a
        // row of another kind at the same ieee/ep also counts as present.
        DeviceInfoBean deviceInfo = querySOSTrigger(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (deviceInfo != null) {
            updateSOSTrigger(deviceInfoBean);
            return true;
        } else {
            Object mObject = null;
            db.beginTransaction();
            mObject = deviceInfoBean.getDeviceParameter();
            // With no parameter object the row is stored as linked ("true") whatever the bean's
            // link flag says, and status stays 0.
            if (mObject == null) {
                // Values are bound by position after the leading null, which fills the first
                // column. The array must keep the exact column order and count of info_all, or the
                // insert is rejected or puts values into the wrong columns.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{deviceInfoBean.getIeee(),
                        deviceInfoBean.getEp(),
                        deviceInfoBean.getDeviceType(),
                        deviceInfoBean.getName(),
                        "true", deviceInfoBean.getIasZone(),
                        "",
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0});
            } else {
                // The parameter must be a z_SensorSOSTriggerBean here; any other non-null type
                // throws ClassCastException.
                z_SensorSOSTriggerBean z_SensorSOSTriggerBean = (z_SensorSOSTriggerBean) deviceInfoBean.getDeviceParameter();
                // The status is the 17th bound value (the 18th column, counting the leading null).
                // Only it and the link flag differ from the empty insert above.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{deviceInfoBean.getIeee(),
                        deviceInfoBean.getEp(),
                        deviceInfoBean.getDeviceType(),
                        deviceInfoBean.getName(),
                        String.valueOf(deviceInfoBean.isLinkStatus()),
                        deviceInfoBean.getIasZone(),
                        "",
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        0,
                        0,
                        z_SensorSOSTriggerBean.getStatus(),
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0});
            }

            // endTransaction commits only when setTransactionSuccessful was called first;
            // otherwise the insert is rolled back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    /**
     * Deletes every row at this ieee and ep, but only when the bean carries a
     * z_SensorSOSTriggerBean. Any other parameter, including null, returns false and leaves the
     * table untouched.
     */
    public boolean deleteSOSTrigger(DeviceInfoBean deviceInfoBean) {
        Object mObject = deviceInfoBean.getDeviceParameter();
        if (mObject instanceof z_SensorSOSTriggerBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    /**
     * Changes only name, linkStatus and status; all other columns keep their stored values.
     * Returns true once the update runs, even if no row matched.
     */
    public boolean updateSOSTrigger(DeviceInfoBean deviceInfoBean) {
        Object mObject = deviceInfoBean.getDeviceParameter();
        if (mObject instanceof z_SensorSOSTriggerBean) {
            z_SensorSOSTriggerBean z_SensorSOSTriggerBean = (z_SensorSOSTriggerBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("status", z_SensorSOSTriggerBean.getStatus());
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        } else {
            // Without an SOS parameter the common fields are still written when ieee is set, yet
            // the method reports false. So false does not mean the row is unchanged.
            if (null != deviceInfoBean.getIeee()) {
                ContentValues values = new ContentValues();
                values.put("name", deviceInfoBean.getName());
                values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
                db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            }
            return false;
        }
        return true;
    }

    /**
     * Same read as queryVibrationSensor, wrapped in a z_SensorSOSTriggerBean. The last ieee/ep
     * match wins, null comes back when nothing matches, and the type is not checked.
     */
    public DeviceInfoBean querySOSTrigger(String ieee, int ep) {
        Cursor cursor = null;
        DeviceInfoBean deviceInfoBean = null;
        cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SensorSOSTriggerBean z_sensorStatusClassBean = new z_SensorSOSTriggerBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            z_sensorStatusClassBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            z_sensorStatusClassBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            z_sensorStatusClassBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            z_sensorStatusClassBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(z_sensorStatusClassBean);

        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Lists rows with deviceType 1026 and iasZone 44. An empty list is returned when db is null.
     */
    public List<DeviceInfoBean> queryAllSOSTrigger() {
        Cursor cursor = null;
        DeviceInfoBean deviceInfoBean = null;
        List<DeviceInfoBean> mDeviceInfoList = new ArrayList<DeviceInfoBean>();
        //cursor indicates the tuple accessed
        if (db != null) {
            cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ", new String[]{String.valueOf(1026), String.valueOf(44)});
            // while is used to move the cursor to the next tuple
            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                z_SensorSOSTriggerBean z_sensorSOSTriggerBean = new z_SensorSOSTriggerBean();
                // Always true for rows from the query above, which filters on the same values.
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 1026 && cursor.getInt(cursor.getColumnIndex("iasZone")) == 44) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    z_sensorSOSTriggerBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    z_sensorSOSTriggerBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    z_sensorSOSTriggerBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    z_sensorSOSTriggerBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(z_sensorSOSTriggerBean);
                    mDeviceInfoList.add(deviceInfoBean);
                } else {
                    db.delete("info_sostrigger", "deviceType =? and iasZone =?", new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))), String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
                }
            }
            cursor.close();
        }
        return mDeviceInfoList;

    }

    /**
     * Same add-or-update flow as addSOSTrigger, with the curtain position as the device-specific
     * value. Always returns true.
     */
    public boolean addCurtain(DeviceInfoBean deviceInfoBean) {
        DeviceInfoBean deviceInfo = queryCutrain(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (deviceInfo != null) {
            updateCurtain(deviceInfoBean);
            return true;
        } else {

            db.beginTransaction();
            Object mObject = deviceInfoBean.getDeviceParameter();
            // Without a parameter the row is stored as linked and position is 0.
            if (mObject == null) {

                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{deviceInfoBean.getIeee(),
                        deviceInfoBean.getEp(),
                        deviceInfoBean.getDeviceType(),
                        deviceInfoBean.getName(),
                        "true",
                        deviceInfoBean.getIasZone(),
                        "",
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,

                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0});

            } else {
                // The parameter must be a z_SmartCurtainBean; any other type throws
                // ClassCastException.
                z_SmartCurtainBean Curtain = (z_SmartCurtainBean) deviceInfoBean.getDeviceParameter();
                // Position is the 34th bound value (the 35th column, counting the leading null).
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{deviceInfoBean.getIeee(),
                        deviceInfoBean.getEp(),
                        deviceInfoBean.getDeviceType(),
                        deviceInfoBean.getName(),
                        String.valueOf(deviceInfoBean.isLinkStatus()),
                        deviceInfoBean.getIasZone(),
                        "",
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        0,
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        Curtain.getPosition(),
                        0,
                        0,
                        0,
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        0});

            }

            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    /**
     * Removes all rows at ieee and ep only when the parameter is a z_SmartCurtainBean. Otherwise
     * it returns false without touching the table.
     */
    public boolean deleteCurtain(DeviceInfoBean deviceInfoBean) {
        Object mObject = deviceInfoBean.getDeviceParameter();
        if (mObject instanceof z_SmartCurtainBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns the last matching row, or null. deviceType is not checked, so any row at this
     * ieee/ep is read as a curtain.
     */
    public DeviceInfoBean queryCutrain(String ieee, int ep) {
        Cursor cursor = null;
        DeviceInfoBean deviceInfoBean = null;
        cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SmartCurtainBean z_smartCurtainBean = new z_SmartCurtainBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            z_smartCurtainBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            z_smartCurtainBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            z_smartCurtainBean.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            z_smartCurtainBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(z_smartCurtainBean);

        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Writes name, linkStatus and position, and returns true even when no row matched.
     */
    public boolean updateCurtain(DeviceInfoBean deviceInfoBean) {
        Object mObject = deviceInfoBean.getDeviceParameter();
        if (mObject instanceof z_SmartCurtainBean) {
            z_SmartCurtainBean z_smartCurtainBean = (z_SmartCurtainBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("position", z_smartCurtainBean.getPosition());
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        } else {
            // As in updateSOSTrigger, a non-curtain parameter still updates the common fields when
            // ieee is set, but the result is false.
            if (null != deviceInfoBean.getIeee()) {
                ContentValues values = new ContentValues();
                values.put("name", deviceInfoBean.getName());
                values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));

                db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            }
            return false;
        }
        return true;
    }

    /**
     * Accepts deviceType 512 or 50194 with any iasZone. Rows are added in cursor order, and an
     * empty list comes back when db is null.
     */
    public List<DeviceInfoBean> queryAllCurtain() {
        Cursor cursor = null;
        DeviceInfoBean deviceInfoBean = null;
        List<DeviceInfoBean> mDeviceInfoList = new ArrayList<DeviceInfoBean>();
        //cursor indicates the tuple accessed
        if (db != null) {
            cursor = db.rawQuery("select * from info_all where deviceType=? or deviceType=? ", new String[]{String.valueOf(512)
                    , String.valueOf(50194)});
            // while is used to move the cursor to the next tuple
            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                z_SmartCurtainBean z_smartCurtainBean = new z_SmartCurtainBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 512
                        || cursor.getInt(cursor.getColumnIndex("deviceType")) == 50194) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    z_smartCurtainBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    z_smartCurtainBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    z_smartCurtainBean.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
                    z_smartCurtainBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(z_smartCurtainBean);
                    mDeviceInfoList.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return mDeviceInfoList;
    }

    /**
     * Locks carry no device-specific value. The row always gets linkStatus "true" and 0 or empty
     * in every column beyond ieee, ep, deviceType, name and iasZone. Existing rows are only
     * updated through updateLock, and the method always returns true.
     */
    public boolean addLock(DeviceInfoBean deviceInfoBean) {
        DeviceInfoBean deviceInfo = queryLock(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (deviceInfo != null) {
            updateLock(deviceInfoBean);
            return true;
        } else {

            db.beginTransaction();
            db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{deviceInfoBean.getIeee(),
                    deviceInfoBean.getEp(),
                    deviceInfoBean.getDeviceType(),
                    deviceInfoBean.getName(),
                    "true",
                    deviceInfoBean.getIasZone(),
                    "",
                    "",
                    "",
                    "",
                    0,
                    "",
                    "",
                    "",
                    0,
                    0,
                    0,
                    0,
                    "",
                    "",
                    0,
                    0,
                    0,
                    0,
                    "",
                    "",
                    0,
                    0,
                    0,
                    "",
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    0});

            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

}
