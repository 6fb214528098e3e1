package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SensorGasBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_SensorWaterBean;

/**
 * Reads and writes sensor rows in the single info_all table, where a device is identified by its
 * ieee and ep pair.
 */
public class DeviceDBManager {

    /**
     * Only the queryAll methods check this for null; the other methods use it directly.
     */
    private SQLiteDatabase db;


    /**
     * 查询所有的水浸传感器
     */
    public List<DeviceInfoBean> queryAllWaterSensor() {
        // Returns an empty list when no database is set or no row matches.
        List<DeviceInfoBean> data = new ArrayList<>();
        if (null != db) {
            // Water sensors are the rows with deviceType 1026 and iasZone 42.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ",
                    new String[]{String.valueOf(1026), String.valueOf(42)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceBean = new DeviceInfoBean();
                z_SensorWaterBean zsBean = new z_SensorWaterBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 1026
                        && cursor.getInt(cursor.getColumnIndex("iasZone")) == 42) {
                    deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    zsBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    zsBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    zsBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    zsBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceBean.setDeviceParameter(zsBean);
                    data.add(deviceBean);
                } else {
                    // Rows that do not match are removed from the table
                    db.delete("info_all", "deviceType =? and iasZone =?",
                            new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))),
                                    String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
                }
            }
            cursor.close();
        }
        return data;
    }

    // ==============================燃气表============================================

    /**
     * 增加一个燃气表
     */
    public boolean addGasSensor(DeviceInfoBean device) {
        // An existing ieee/ep pair is updated instead of inserted, so repeated adds do not create
        // duplicate rows. The method returns true on both paths.
        DeviceInfoBean old = queryGasSensor(device.getIeee(), device.getEp());
        if (null != old) {
            updateGasSensor(device);
        } else {
            db.beginTransaction();
            // The parameter must be a z_SensorGasBean or null; any other type fails this cast.
            z_SensorGasBean zsBean = (z_SensorGasBean) device.getDeviceParameter();
            if (zsBean == null) {
                // Values are bound by position, not by column name, so the order must match the
                // column order of info_all exactly, after the leading null for the first column.
                // With no parameter bean the row is stored as linked ("true") and status as 0.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        device.getIeee(),
                        device.getEp(),
                        device.getDeviceType(),
                        device.getName(),
                        "true",
                        device.getIasZone(),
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
                        0
                });
            } else {
                // Same positional layout as the row above. The only sensor field is the status,
                // placed in the slot after the two zeros that follow the three empty strings;
                // moving it would write the status into another column.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        device.getIeee(),
                        device.getEp(),
                        device.getDeviceType(),
                        device.getName(),
                        String.valueOf(device.isLinkStatus()),
                        device.getIasZone(),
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
                        zsBean.getStatus(),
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
                        0
                });
            }
            // The insert is committed only because it is marked successful before endTransaction;
            // without this call endTransaction rolls it back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }


    /**
     * 删除一个燃气表
     */
    public boolean deleteGasSensor(DeviceInfoBean device) {
        boolean result = false;
        // Removes every row with this ieee and ep, whatever its deviceType, but only when the
        // parameter is a gas bean; otherwise nothing is deleted and false is returned.
        if (device.getDeviceParameter() instanceof z_SensorGasBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{device.getIeee(), String.valueOf(device.getEp())});
            result = true;
        }
        return result;
    }

    /**
     * 更新一个燃气表
     */
    public boolean updateGasSensor(DeviceInfoBean device) {
        boolean result = false;
        // Returns true only when the parameter is a gas bean. Otherwise only name and linkStatus
        // are written, and only when ieee is non-null, and the result stays false.
        if (device.getDeviceParameter() instanceof z_SensorGasBean) {
            z_SensorGasBean zsBean = (z_SensorGasBean) device.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", device.getName());
            // linkStatus is kept as the text "true" or "false". The readers use Boolean.valueOf,
            // so any other text reads back as false.
            values.put("linkStatus", String.valueOf(device.isLinkStatus()));
            values.put("status", zsBean.getStatus());
            // Updating a pair that has no row changes nothing, and the result is still true.
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{device.getIeee(), String.valueOf(device.getEp())});
            result = true;
        } else {
            if (device.getIeee() != null) {
                ContentValues values = new ContentValues();
                values.put("name", device.getName());
                values.put("linkStatus", String.valueOf(device.isLinkStatus()));
                db.update("info_all", values, "ieee = ? and ep=?", new String[]{device.getIeee(), String.valueOf(device.getEp())});
            }
        }
        return result;
    }

    /**
     * 查找一个燃气表
     */
    public DeviceInfoBean queryGasSensor(String ieee, int ep) {
        DeviceInfoBean deviceBean = null;
        // Matches any row with this ieee and ep, whatever its deviceType, so a non-gas device
        // comes back wrapped in a z_SensorGasBean. If several rows match, the last one read wins;
        // returns null when none match.
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            deviceBean = new DeviceInfoBean();
            z_SensorGasBean zsBean = new z_SensorGasBean();
            deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            zsBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            zsBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            zsBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            zsBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceBean.setDeviceParameter(zsBean);
        }
        cursor.close();
        return deviceBean;
    }

    /**
     * 查询所有的燃气表
     */
    public List<DeviceInfoBean> queryAllGasSensor() {
        List<DeviceInfoBean> data = new ArrayList<>();
        if (null != db) {
            // Gas sensors share deviceType 1026 with water sensors and are told apart only by
            // iasZone 43.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ",
                    new String[]{String.valueOf(1026), String.valueOf(43)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceBean = new DeviceInfoBean();
                z_SensorGasBean zsBean = new z_SensorGasBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 1026
                        && cursor.getInt(cursor.getColumnIndex("iasZone")) == 43) {
                    deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    zsBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    zsBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    zsBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    zsBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceBean.setDeviceParameter(zsBean);
                    data.add(deviceBean);
                } else {
                    // Rows that do not match are removed from the table
                    db.delete("info_all", "deviceType =? and iasZone =?",
                            new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))),
                                    String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
                }
            }
            cursor.close();
        }
        return data;
    }

    // ==============================温湿度表============================================

    /**
     * 增加一个温湿度表
     */
    public boolean addTempSensor(DeviceInfoBean device) {
        DeviceInfoBean old = queryTempSensor(device.getIeee(), device.getEp());
        if (null != old) {
            updateTempSensor(device);
        } else {
            db.beginTransaction();
            // The parameter must be a z_SensorTempBean or null; any other type fails this cast.
            z_SensorTempBean zsBean = (z_SensorTempBean) device.getDeviceParameter();
            if (zsBean == null) {
                // With no parameter bean the row is stored as linked ("true") and currentTemper as
                // "", which queryTempSensor reads back as 26.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        device.getIeee(),
                        device.getEp(),
                        device.getDeviceType(),
                        device.getName(),
                        "true",
                        device.getIasZone(),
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
                        0
                });
            } else {
                // Same positional layout as the other inserts. The temperature goes as text into
                // the slot right after the first 0; queryTempSensor reads that text back from
                // currentTemper and parses it as an integer.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        device.getIeee(),
                        device.getEp(),
                        device.getDeviceType(),
                        device.getName(),
                        String.valueOf(device.isLinkStatus()),
                        device.getIasZone(),
                        "",
                        "",
                        "",
                        "",
                        0,
                        String.valueOf(zsBean.getTemp()),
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
                        0
                });
            }
            // The insert is committed only because it is marked successful before endTransaction;
            // without this call endTransaction rolls it back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }


    /**
     * 删除一个温湿度表
     */
    public boolean deleteTempSensor(DeviceInfoBean device) {
        boolean result = false;
        // Removes every row with this ieee and ep, whatever its deviceType, but only when the
        // parameter is a temperature bean; otherwise nothing is deleted and false is returned.
        if (device.getDeviceParameter() instanceof z_SensorTempBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{device.getIeee(), String.valueOf(device.getEp())});
            result = true;
        }
        return result;
    }

    /**
     * 更新一个温湿度表
     */
    public boolean updateTempSensor(DeviceInfoBean device) {
        boolean result = false;
        // Returns true only when the parameter is a temperature bean. Otherwise only name and
        // linkStatus are written, and only when ieee is non-null, and the result stays false.
        if (device.getDeviceParameter() instanceof z_SensorTempBean) {
            z_SensorTempBean zsBean = (z_SensorTempBean) device.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", device.getName());
            values.put("linkStatus", String.valueOf(device.isLinkStatus()));
            values.put("currentTemper", String.valueOf(zsBean.getTemp()));
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{device.getIeee(), String.valueOf(device.getEp())});
            result = true;
        } else {
            if (device.getIeee() != null) {
                ContentValues values = new ContentValues();
                values.put("name", device.getName());
                values.put("linkStatus", String.valueOf(device.isLinkStatus()));
                db.update("info_all", values, "ieee = ? and ep=?", new String[]{device.getIeee(), String.valueOf(device.getEp())});
            }
        }
        return result;
    }

    /**
     * 查找一个温湿度表
     */
    public DeviceInfoBean queryTempSensor(String ieee, int ep) {
        DeviceInfoBean deviceBean = null;
        // Matches on ieee and ep only, whatever the deviceType. If several rows match, the last
        // one read wins; returns null when none match.
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            deviceBean = new DeviceInfoBean();
            z_SensorTempBean zsBean = new z_SensorTempBean();
            deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            zsBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            zsBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            // An empty stored temperature falls back to 26
            if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                zsBean.setTemp(26);
            } else {
                // The text must be a plain integer such as "23"; Integer.valueOf throws
                // NumberFormatException for values like "23.5".
                zsBean.setTemp(Integer.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
            }
            zsBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceBean.setDeviceParameter(zsBean);
        }
        cursor.close();
        return deviceBean;
    }

    /**
     * 查询所有的温湿度表
     */
    public List<DeviceInfoBean> queryAllTempSensor() {
        List<DeviceInfoBean> data = new ArrayList<>();
        if (null != db) {
            // Accepts either of two deviceType values; iasZone is not checked for these rows.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? or deviceType=?  ",
                    new String[]{String.valueOf(770), String.valueOf(37634)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceBean = new DeviceInfoBean();
                z_SensorTempBean zsBean = new z_SensorTempBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 770
                        || cursor.getInt(cursor.getColumnIndex("deviceType")) == 37634) {
                    deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    zsBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    zsBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                        zsBean.setTemp(26);
                    } else {
                        zsBean.setTemp(Integer.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
                    }
                    zsBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceBean.setDeviceParameter(zsBean);
                    data.add(deviceBean);
                }
            }
            cursor.close();
        }
        return data;
    }


}
