package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SensorSirenBean;
import owon.sdk.entity.z_SensorSmokeBean;
import owon.sdk.entity.z_SensorWaterBean;

/**
 * Reads and writes smoke, siren and water sensor rows in the shared info_all table. Rows are
 * addressed by the pair ieee plus ep, and the deviceType and iasZone columns tell the sensor kinds
 * apart.
 */
public class DeviceDBManager {
    /**
     * Only the queryAll methods check this for null. Every other method uses it directly and
     * throws if it was never set.
     */
    private SQLiteDatabase db;


    /**
     * Returns null when no row matches. If several rows share the ieee and ep, the last one read
     * wins. The row's deviceType is not checked, so any matching row is read as a smoke sensor.
     */
    public DeviceInfoBean querySmokeSensor(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        // ep is bound as text, so 3 is passed as "3".
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});

        while (cursor.moveToNext()) {

            deviceInfoBean = new DeviceInfoBean();
            z_SensorSmokeBean smokeBean = new z_SensorSmokeBean();

            //设备文本信息
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt((cursor.getColumnIndex("ep"))));
            // linkStatus is stored as the text "true" or "false". Boolean.valueOf gives true only
            // for "true" in any letter case, so a null or any other text reads as false.
            deviceInfoBean.setLinkStatus(Boolean.valueOf(
                    cursor.getString((cursor.getColumnIndex("linkStatus")))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            //设备数字信息

            smokeBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            smokeBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            smokeBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            // The refresh column is what fills isNew.
            smokeBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));


            deviceInfoBean.setDeviceParameter(smokeBean);

        }
        cursor.close();

        return deviceInfoBean;
    }

    /**
     * Returns an empty list, not null, when db is unset or no row matches.
     */
    public List<DeviceInfoBean> queryAllSmokeSensor() {
        List<DeviceInfoBean> dInfoBeans1 = new ArrayList<>();
        DeviceInfoBean deviceInfoBean;
        z_SensorSmokeBean smokeBean;

        if (db != null) {
            // The pair deviceType 1026 with iasZone 40 is what selects smoke rows here.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ",
                    new String[]{String.valueOf(1026), String.valueOf(40)});

            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                smokeBean = new z_SensorSmokeBean();

                //设备文本信息
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) != 1026
                        || cursor.getInt(cursor.getColumnIndex("iasZone")) != 40) {
                    db.delete("info_all", "deviceType =? and iasZone =?", new String[]{
                            String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))),
                            String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
                    continue;
                }
                deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                deviceInfoBean.setEp(cursor.getInt((cursor.getColumnIndex("ep"))));
                deviceInfoBean.setLinkStatus(Boolean.valueOf(
                        cursor.getString((cursor.getColumnIndex("linkStatus")))));
                deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

                //设备数字信息

                smokeBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                smokeBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                smokeBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                smokeBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                deviceInfoBean.setDeviceParameter(smokeBean);

                dInfoBeans1.add(deviceInfoBean);

            }
            cursor.close();
        }


        return dInfoBeans1;
    }



    /**
     * Updates the row when one already exists for this ieee and ep, and inserts otherwise. It
     * returns true on both paths.
     */
    public boolean addSirenSensor(DeviceInfoBean deviceInfoBean) {
        // The existence check matches any row with this ieee and ep, whatever its device type.
        // Such a row is updated, not duplicated.
        if (querySirenSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateSirenSensor(deviceInfoBean);
        } else {
            db.beginTransaction();  //手动设置开始事务
            // deviceParameter must be null or a z_SensorSirenBean. Any other type fails this cast
            // after the transaction has begun.
            z_SensorSirenBean sirenBean = (z_SensorSirenBean) deviceInfoBean.getDeviceParameter();

            // With no parameter bean, linkStatus is stored as "true" whatever the bean says. All
            // kind-specific columns get "" or 0.
            if (sirenBean == null) {
                // The leading null fills the first column and the 47 values fill the rest by
                // position, so their order must follow the table's column order. A column added to
                // info_all needs a matching value in all four inserts in this file.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        deviceInfoBean.getIeee(),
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
                        0
                });
            } else {
                // Same layout as the insert above, except positions 31 to 33 carry option,
                // zoneStatus and startTime, and linkStatus comes from the bean. No duration is
                // written on insert.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        deviceInfoBean.getIeee(),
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
                        sirenBean.getOption(),
                        sirenBean.getZoneStatus(),
                        sirenBean.getStartTime(),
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
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            db.endTransaction();
        }

        return true;
    }

    /**
     * Deletes every row with this ieee and ep, but only when the bean carries a siren parameter.
     * It returns true even if no row matched.
     */
    public boolean deleteSirenSensor(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorSirenBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{
                    deviceInfoBean.getIeee(),
                    String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    /**
     * A siren parameter updates the common and siren columns and returns true. Any other bean with
     * an ieee updates only name and linkStatus. A null ieee writes nothing. Both of those cases
     * return false.
     */
    public boolean updateSirenSensor(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorSirenBean) {
            z_SensorSirenBean sirenBean = (z_SensorSirenBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("option", sirenBean.getOption());
            values.put("duration", sirenBean.getDuration());
            values.put("zoneStatus", sirenBean.getZoneStatus());
            values.put("startTime", sirenBean.getStartTime());

            // Rows with no match are not created here. An update on a missing row changes nothing.
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{
                    deviceInfoBean.getIeee(),
                    String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else if (deviceInfoBean.getIeee() != null) {
            // Only the common fields are updated; the result still reports no siren record
            ContentValues values = new ContentValues();

            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{
                    deviceInfoBean.getIeee(),
                    String.valueOf(deviceInfoBean.getEp())});
            return false;
        } else {
            return false;
        }
    }

    /**
     * Same lookup as querySmokeSensor, but the siren columns are read instead. It returns null
     * when nothing matches.
     */
    public DeviceInfoBean querySirenSensor(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});

        while (cursor.moveToNext()) {

            deviceInfoBean = new DeviceInfoBean();
            z_SensorSirenBean sirenBean = new z_SensorSirenBean();

            //设备文本信息
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt((cursor.getColumnIndex("ep"))));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(
                    cursor.getString((cursor.getColumnIndex("linkStatus")))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            //设备数字信息

            sirenBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            sirenBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            sirenBean.setDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            // startTime is read as a long, so values past the int range survive the round trip.
            sirenBean.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
            sirenBean.setZoneStatus(cursor.getInt(cursor.getColumnIndex("zoneStatus")));
            sirenBean.setOption(cursor.getInt(cursor.getColumnIndex("option")));
            sirenBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));


            deviceInfoBean.setDeviceParameter(sirenBean);

        }
        cursor.close();

        return deviceInfoBean;
    }

    /**
     * Filters on deviceType 1027 alone, with no iasZone condition, so it can return rows that
     * queryAllSirenSensor leaves out. Unlike that method, it does not check db for null.
     */
    public List<DeviceInfoBean> querySirenSensor() {
        List<DeviceInfoBean> dInfoBeans;
        DeviceInfoBean deviceInfoBean;
        z_SensorSirenBean sirenBean;
        dInfoBeans = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from info_all where deviceType=?", new String[]{String.valueOf(1027)});

        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            sirenBean = new z_SensorSirenBean();

            //设备文本信息
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt((cursor.getColumnIndex("ep"))));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(
                    cursor.getString((cursor.getColumnIndex("linkStatus")))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            //设备数字信息

            sirenBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            sirenBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            sirenBean.setDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            sirenBean.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
            sirenBean.setZoneStatus(cursor.getInt(cursor.getColumnIndex("zoneStatus")));
            sirenBean.setOption(cursor.getInt(cursor.getColumnIndex("option")));
            sirenBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));

            deviceInfoBean.setDeviceParameter(sirenBean);

            dInfoBeans.add(deviceInfoBean);

        }
        cursor.close();

        return dInfoBeans;
    }

    /**
     * Returns an empty list when db is unset or no row matches.
     */
    public List<DeviceInfoBean> queryAllSirenSensor() {
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        DeviceInfoBean deviceInfoBean;
        z_SensorSirenBean sirenBean;

        if (db != null) {
            // The pair deviceType 1027 with iasZone 549 is what selects siren rows here.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ",
                    new String[]{String.valueOf(1027), String.valueOf(549)});

            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                sirenBean = new z_SensorSirenBean();

                //设备文本信息
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) != 1027
                        || cursor.getInt(cursor.getColumnIndex("iasZone")) != 549) {
                    db.delete("info_all", "deviceType =? and iasZone =?", new String[]{
                            String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))),
                            String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
                    continue;
                }
                deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                deviceInfoBean.setEp(cursor.getInt((cursor.getColumnIndex("ep"))));
                deviceInfoBean.setLinkStatus(Boolean.valueOf(
                        cursor.getString((cursor.getColumnIndex("linkStatus")))));
                deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

                //设备数字信息

                sirenBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                sirenBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                sirenBean.setDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
                sirenBean.setStartTime(cursor.getLong(cursor.getColumnIndex("startTime")));
                sirenBean.setZoneStatus(cursor.getInt(cursor.getColumnIndex("zoneStatus")));
                sirenBean.setOption(cursor.getInt(cursor.getColumnIndex("option")));
                sirenBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));

                deviceInfoBean.setDeviceParameter(sirenBean);

                deviceInfoBeans.add(deviceInfoBean);

            }
            cursor.close();
        }

        return deviceInfoBeans;
    }


    /**
     * Same insert-or-update flow as addSirenSensor, for water sensors. It returns true on both
     * paths.
     */
    public boolean addWaterSensor(DeviceInfoBean deviceInfoBean) {
        if (queryWaterSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateWaterSensor(deviceInfoBean);
        } else {
            db.beginTransaction();  //手动设置开始事务
            // deviceParameter must be null or a z_SensorWaterBean. Any other type fails this cast
            // after the transaction has begun.
            z_SensorWaterBean sirenBean = (z_SensorWaterBean) deviceInfoBean.getDeviceParameter();

            // With no parameter bean, linkStatus is stored as "true" and every kind-specific
            // column gets "" or 0.
            if (sirenBean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        deviceInfoBean.getIeee(),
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
                        0
                });
            } else {
                // Same layout as the siren inserts. Here the only kind-specific value is status,
                // at position 17 of the 47.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                        deviceInfoBean.getIeee(),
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
                        sirenBean.getStatus(),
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
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            db.endTransaction();
        }

        return true;
    }

    /**
     * Deletes by ieee and ep only when the bean carries a water parameter. It returns true even if
     * no row matched.
     */
    public boolean deleteWaterSensor(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorWaterBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{
                    deviceInfoBean.getIeee(),
                    String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    /**
     * A water parameter updates name, linkStatus and status and returns true. Any other bean with
     * an ieee updates only name and linkStatus and returns false. A null ieee writes nothing.
     */
    public boolean updateWaterSensor(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorWaterBean) {
            z_SensorWaterBean sirenBean = (z_SensorWaterBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("status", sirenBean.getStatus());

            db.update("info_all", values, "ieee = ? and ep=?", new String[]{
                    deviceInfoBean.getIeee(),
                    String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else if (deviceInfoBean.getIeee() != null) {
            // Only the common fields are updated; the result still reports no water record
            ContentValues values = new ContentValues();

            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{
                    deviceInfoBean.getIeee(),
                    String.valueOf(deviceInfoBean.getEp())});
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns the last row matching ieee and ep, or null if none. The row's type is not checked,
     * so any match is read as a water sensor.
     */
    public DeviceInfoBean queryWaterSensor(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});

        while (cursor.moveToNext()) {

            deviceInfoBean = new DeviceInfoBean();
            z_SensorWaterBean sirenBean = new z_SensorWaterBean();

            //设备文本信息
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt((cursor.getColumnIndex("ep"))));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(
                    cursor.getString((cursor.getColumnIndex("linkStatus")))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            //设备数字信息

            sirenBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            sirenBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            sirenBean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            sirenBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));

            deviceInfoBean.setDeviceParameter(sirenBean);

        }
        cursor.close();

        return deviceInfoBean;
    }

}
