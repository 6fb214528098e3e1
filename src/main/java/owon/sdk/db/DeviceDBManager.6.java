package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SensorDoorBean;
import owon.sdk.entity.z_SensorMotionBean;
import owon.sdk.entity.z_SensorSmokeBean;

/**
 * @Desc 该类主要完成了类别设备的添加，更新，删除，查询操作
 */

public class DeviceDBManager {
    //声明数据库
    private SQLiteDatabase db;



/************************************************** DoorSensor设备操作*******************************************************************/

    /**
     * 向绑定设备列表中添加或更新s_DoorSensor
     *
     * @param deviceInfoBean
     */
    public boolean addDoorSensor(DeviceInfoBean deviceInfoBean) {
        // Works as add-or-update. The lookup matches on ieee and ep only, so an existing row of
        // any device type is updated instead of a second row being inserted.
        if (queryDoorSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateDoorSensor(deviceInfoBean);
        } else {
            db.beginTransaction();
            // The parameter must be null or a z_SensorDoorBean. Any other type makes this cast
            // throw before anything is inserted.
            z_SensorDoorBean bean = (z_SensorDoorBean) deviceInfoBean.getDeviceParameter();
            if (bean == null) {
                // With no parameter, linkStatus is stored as "true" and status as 0. The values
                // are positional, so they must follow the column order of info_all, and a new
                // column there needs a new placeholder and value here.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // Same row layout as above, except that the link status and the bean's status are
                // written into their columns.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, bean.getStatus(), 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            }
            // Without this call, endTransaction rolls the insert back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        // Always true, whether a row was inserted or an existing one updated.
        return true;
    }

    /**
     * 将s_DoorSensor从绑定设备列表中删除
     *
     * @param deviceInfoBean
     */
    public boolean deleteDoorSensor(DeviceInfoBean deviceInfoBean) {
        boolean is_delete = false;
        // Deletes only when the parameter is a door bean and returns false otherwise. The match is
        // on ieee and ep alone.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorDoorBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            is_delete = true;
        }
        return is_delete;
    }

    /**
     * 向绑定设备列表中更新s_DoorSensor
     *
     * @param deviceInfoBean
     */
    public boolean updateDoorSensor(DeviceInfoBean deviceInfoBean) {
        boolean is_update = false;
        // Returns true only when the parameter is a door bean. Otherwise, name and link status are
        // still written when ieee is not null, but false is returned.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorDoorBean) {
            z_SensorDoorBean bean = (z_SensorDoorBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            // Stored as the text "true" or "false". The query methods read it back with
            // Boolean.valueOf, so any other text or null reads as false.
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("status", bean.getStatus());
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            is_update = true;
        } else {
            // A null ieee skips the update entirely.
            if (deviceInfoBean.getIeee() != null) {
                ContentValues values = new ContentValues();
                values.put("name", deviceInfoBean.getName());
                values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
                db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
                is_update = false;
            }
        }
        return is_update;
    }


    /**
     * 查询设备
     */
    public DeviceInfoBean queryDoorSensor(String ieee, int ep) {
        DeviceInfoBean info = null;
        // Returns null when no row matches. If several rows match, the last one read wins.
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            info = new DeviceInfoBean();
            z_SensorDoorBean bean = new z_SensorDoorBean();
            info.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            info.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            info.setName(cursor.getString(cursor.getColumnIndex("name")));
            info.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            info.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            info.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            bean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            /**
             * 该标志位用来记录是否是新添加的设备
             */
            bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            info.setDeviceParameter(bean);
        }
        cursor.close();
        return info;
    }

    /**
     * 查询DoorSensor设备
     */
    public List<DeviceInfoBean> queryAllDoorSensor() {
        List<DeviceInfoBean> infos = new ArrayList<DeviceInfoBean>();
        // When db is null this returns an empty list without querying.
        if (db == null) {
            return infos;
        }
        // Door sensors are the rows with deviceType 1026 and iasZone 21.
        Cursor cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ", new String[]{String.valueOf(1026), String.valueOf(21)});
        while (cursor.moveToNext()) {
            DeviceInfoBean info = new DeviceInfoBean();
            z_SensorDoorBean bean = new z_SensorDoorBean();
            if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 1026 && cursor.getInt(cursor.getColumnIndex("iasZone")) == 21) {
                info.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                info.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                info.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                info.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                bean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                /**
                 * 该标志位用来记录是否是新添加的设备
                 */
                bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                info.setDeviceParameter(bean);
                infos.add(info);
            } else {
                db.delete("info_all", "deviceType =? and iasZone =?", new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))), String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
            }
        }
        cursor.close();
        return infos;
    }



/************************************************** MotionSensor设备操作*******************************************************************/

    /**
     * 向绑定设备列表中添加或更新s_MotionSensor
     *
     * @param deviceInfoBean
     */
    public boolean addMotionSensor(DeviceInfoBean deviceInfoBean) {
        // Same add-or-update rule as addDoorSensor. A row with this ieee and ep of any type is
        // updated instead of inserted.
        if (queryMotionSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateMotionSensor(deviceInfoBean);
        } else {
            db.beginTransaction();
            // The parameter must be null or a z_SensorMotionBean, or this cast throws.
            z_SensorMotionBean bean = (z_SensorMotionBean) deviceInfoBean.getDeviceParameter();
            if (bean == null) {
                // With no parameter, linkStatus is stored as "true" and status as 0. The values
                // follow the column order of info_all.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, bean.getStatus(), 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            }
            // Without this call, endTransaction rolls the insert back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    /**
     * 将s_MotionSensor从绑定设备列表中删除
     *
     * @param deviceInfoBean
     */
    public boolean deleteMotionSensor(DeviceInfoBean deviceInfoBean) {
        boolean is_delete = false;
        // Deletes by ieee and ep only when the parameter is a motion bean. Otherwise nothing is
        // removed and false is returned.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorMotionBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            is_delete = true;
        }
        return is_delete;
    }

    /**
     * 向绑定设备列表中更新s_MotionSensor
     *
     * @param deviceInfoBean
     */
    public boolean updateMotionSensor(DeviceInfoBean deviceInfoBean) {
        boolean is_update = false;
        // Returns true only for a motion bean. Other parameters still get name and link status
        // written when ieee is not null.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorMotionBean) {
            z_SensorMotionBean bean = (z_SensorMotionBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("status", bean.getStatus());
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            is_update = true;
        } else {
            if (deviceInfoBean.getIeee() != null) {
                ContentValues values = new ContentValues();
                values.put("name", deviceInfoBean.getName());
                values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
                db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
                is_update = false;
            }
        }
        return is_update;
    }


    /**
     * 查询设备
     */
    public DeviceInfoBean queryMotionSensor(String ieee, int ep) {
        DeviceInfoBean info = null;
        // Returns null when nothing matches. With several matches, the last row read wins.
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            info = new DeviceInfoBean();
            z_SensorMotionBean bean = new z_SensorMotionBean();
            info.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            info.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            info.setName(cursor.getString(cursor.getColumnIndex("name")));
            info.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            info.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            info.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            bean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            /**
             * 该标志位用来记录是否是新添加的设备
             */
            bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            info.setDeviceParameter(bean);
        }
        cursor.close();
        return info;
    }

    /**
     * 查询MotionSensor设备
     */
    public List<DeviceInfoBean> queryAllMotionSensor() {
        List<DeviceInfoBean> infos = new ArrayList<DeviceInfoBean>();
        // When db is null this returns an empty list without querying.
        if (db == null) {
            return infos;
        }
        // Motion sensors are the rows with deviceType 1026 and iasZone 13.
        Cursor cursor = db.rawQuery("select * from info_all where deviceType=? and iasZone=? ", new String[]{String.valueOf(1026), String.valueOf(13)});
        while (cursor.moveToNext()) {
            DeviceInfoBean info = new DeviceInfoBean();
            z_SensorMotionBean bean = new z_SensorMotionBean();
            if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 1026 && cursor.getInt(cursor.getColumnIndex("iasZone")) == 13) {
                info.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                info.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                info.setName(cursor.getString(cursor.getColumnIndex("name")));
                info.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                info.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                info.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                bean.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                /**
                 * 该标志位用来记录是否是新添加的设备
                 */
                bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                info.setDeviceParameter(bean);
                infos.add(info);
            } else {
                db.delete("info_all", "deviceType =? and iasZone =?", new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex("deviceType"))), String.valueOf(cursor.getInt(cursor.getColumnIndex("iasZone")))});
            }
        }
        cursor.close();
        return infos;
    }



/************************************************** smokeSensor设备操作*******************************************************************/

    /**
     * 向绑定设备列表中添加或更新s_SmokeSensor
     *
     * @param deviceInfoBean
     */
    public boolean addSmokeSensor(DeviceInfoBean deviceInfoBean) {
        // Same add-or-update rule as addDoorSensor, keyed on ieee and ep only.
        if (querySmokeSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateSmokeSensor(deviceInfoBean);
        } else {
            db.beginTransaction();
            // The parameter must be null or a z_SensorSmokeBean, or this cast throws.
            z_SensorSmokeBean bean = (z_SensorSmokeBean) deviceInfoBean.getDeviceParameter();
            if (bean == null) {
                // With no parameter, linkStatus is stored as "true" and status as 0. The values
                // follow the column order of info_all.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, bean.getStatus(), 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            }
            // Without this call, endTransaction rolls the insert back.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    /**
     * 将s_SmokeSensor从绑定设备列表中删除
     *
     * @param deviceInfoBean
     */
    public boolean deleteSmokeSensor(DeviceInfoBean deviceInfoBean) {
        boolean is_delete = false;
        // Deletes by ieee and ep only when the parameter is a smoke bean. Otherwise false is
        // returned.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorSmokeBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            is_delete = true;
        }
        return is_delete;
    }

    /**
     * 向绑定设备列表中更新s_SmokeSensor
     *
     * @param deviceInfoBean
     */
    public boolean updateSmokeSensor(DeviceInfoBean deviceInfoBean) {
        boolean is_update = false;
        // Returns true only for a smoke bean. Other parameters still get name and link status
        // written when ieee is not null.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorSmokeBean) {
            z_SensorSmokeBean bean = (z_SensorSmokeBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("status", bean.getStatus());
            db.update("info_all", values, "ieee = ? and ep =?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            is_update = true;
        } else {
            if (deviceInfoBean.getIeee() != null) {
                ContentValues values = new ContentValues();
                values.put("name", deviceInfoBean.getName());
                values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
                db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
                is_update = false;
            }
        }
        return is_update;
    }

}
