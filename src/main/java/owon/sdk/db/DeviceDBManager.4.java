package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartPlugBean;
import owon.sdk.entity.z_SmartPlugBean_CT;

/**
 * Reads and writes device rows in the shared info_all table, one row per ieee and endpoint pair,
 * with each device kind using its own subset of the columns. Every method except the two queryAll
 * methods dereferences db without a null check.
 */
public class DeviceDBManager {
    private SQLiteDatabase db;

    public DeviceInfoBean queryLight(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        // If more than one row shares this ieee and ep, the last one read is returned. Returns
        // null when none match.
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SmartLightBean dt = new z_SmartLightBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            // linkStatus is stored as text. Only "true", in any case, reads back as true, and any
            // other value or null reads as false.
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            dt.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            dt.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            dt.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
            dt.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            dt.setBrightness(cursor.getInt(cursor.getColumnIndex("brightness")));
            dt.setColortemp(cursor.getInt(cursor.getColumnIndex("colortemp")));
            deviceInfoBean.setDeviceParameter(dt);
        }
        cursor.close();
        return deviceInfoBean;
    }

    public List<DeviceInfoBean> queryAllLight() {
        List<DeviceInfoBean> list = new ArrayList<>();
        if (db != null) {
            // Light rows are those with deviceType 256, 257, 258 or 544. If db is null the method
            // returns an empty list instead of throwing.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? or deviceType=? or deviceType=? or deviceType=? ", new String[]{String.valueOf(256),
                    String.valueOf(257), String.valueOf(258), String.valueOf(544)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_SmartLightBean z_smartLightBean = new z_SmartLightBean();
                // Repeats the query's type filter, so only those four types are added to the list.
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 256 || cursor.getInt(cursor.getColumnIndex("deviceType")) == 257 ||
                        cursor.getInt(cursor.getColumnIndex("deviceType")) == 258 || cursor.getInt(cursor.getColumnIndex("deviceType")) == 544) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setProfileid(cursor.getInt(cursor.getColumnIndex("profileId")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    z_smartLightBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    z_smartLightBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    z_smartLightBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
                    z_smartLightBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    z_smartLightBean.setBrightness(cursor.getInt(cursor.getColumnIndex("brightness")));
                    z_smartLightBean.setColortemp(cursor.getInt(cursor.getColumnIndex("colortemp")));
                    deviceInfoBean.setDeviceParameter(z_smartLightBean);
                    list.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return list;
    }

    public boolean addSmartPlug(DeviceInfoBean dt) {
        // Upsert: an existing row for the same ieee and ep is updated rather than duplicated. The
        // method returns true on both paths.
        if (querySmartPlug(dt.getIeee(), dt.getEp()) != null) {
            updateSmartPlug(dt);
        } else {
            db.beginTransaction();
            // dt's parameter must be a z_SmartPlugBean or null. Any other type throws
            // ClassCastException before anything is written.
            z_SmartPlugBean z_smartPlugBean = (z_SmartPlugBean) dt.getDeviceParameter();
            String switchgearBuf = null;
            // While the device is linked, switchgearBuf is a copy of the current switchgear value.
            if (dt.isLinkStatus()) {
                if (z_smartPlugBean != null) {
                    switchgearBuf = z_smartPlugBean.getSwitchgear();
                }

            } else {
                DeviceInfoBean deviceInfoBean = querySmartPlug(dt.getIeee(), dt.getEp());
                if (deviceInfoBean != null && ((z_SmartPlugBean) dt.getDeviceParameter()).getSwitchgear() != null) {

                    switchgearBuf = ((z_SmartPlugBean) dt.getDeviceParameter()).getSwitchgear();
                }
            }
            if (z_smartPlugBean == null) {
                // Positional insert: the leading null fills the first column and the 47 values
                // after it must match the table's column order and count exactly. Adding, removing
                // or reordering a column breaks every insert here. With no plug parameter the row
                // is stored as linked ("true") whatever dt says, and power, switchgear,
                // switchgearBuf and sumPower are left empty.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {dt.getIeee(), dt.getEp(), dt.getDeviceType(), dt.getName(), "true",
                                dt.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "",
                                0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "",
                                "", "", "", "", "", 0, 0});
            } else {
                // The same 47-value layout as the insert above. Value 19 is power, values 25 and
                // 26 are switchgear and switchgearBuf, and value 30 is sumPower. Power figures are
                // stored as text, for example 12.5 becomes "12.5".
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {dt.getIeee(), dt.getEp(), dt.getDeviceType(), dt.getName(), dt.isLinkStatus() + "",
                                dt.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, z_smartPlugBean.getPower() + "", "",
                                0, 0, 0, 0, z_smartPlugBean.getSwitchgear(), switchgearBuf, 0, 0, 0, z_smartPlugBean.getSumPower() + "",
                                0, 0, 0, 0, 0, 0, 0, 0, "", "",
                                "", "", "", "", "", 0, 0});
            }

            // Marks the single insert as committed. endTransaction then applies it.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    public boolean deleteSmartPlug(DeviceInfoBean deviceInfoBean) {

        // Deletes the row only when the parameter is a z_SmartPlugBean. Otherwise nothing is
        // removed and the method returns false.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SmartPlugBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    public boolean updateSmartPlug(DeviceInfoBean deviceInfoBean) {
        boolean state = false;
        // The row is matched on both ieee and ep, so other endpoints of the same device are not
        // affected.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SmartPlugBean) {
            z_SmartPlugBean plugBean = (z_SmartPlugBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            String switchgearBuf = null;
            if (deviceInfoBean.isLinkStatus()) {
                switchgearBuf = plugBean.getSwitchgear();
            } else {
                switchgearBuf = ((z_SmartPlugBean) deviceInfoBean.getDeviceParameter()).getSwitchgear();
            }
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", deviceInfoBean.isLinkStatus() + "");
            values.put("switchgear", plugBean.getSwitchgear());
            values.put("power", plugBean.getPower() + "");
            values.put("switchgearBuf", switchgearBuf);
            values.put("sumPower", plugBean.getSumPower() + "");
            db.update("info_all", values, "ieee = ? AND ep = ?", new String[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp() + ""});
            state = true;
        } else if (deviceInfoBean.getIeee() != null) {
            ContentValues values = new ContentValues();
            values.put("linkStatus", deviceInfoBean.isLinkStatus() + "");
            values.put("name", deviceInfoBean.getName());
            db.update("info_all", values, "ieee = ? AND ep = ?", new String[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp() + ""});
            state = true;

        }
        return state;
    }

    /**
     * Matches on ieee alone, across all endpoints. When several rows match, the value from the
     * last row the cursor returns wins. Returns null when nothing matches.
     */
    public String querySwitchgearBuf(String ieee) {
        String switchgearBuf = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=?", new String[]{ieee});
        while (cursor.moveToNext()) {
            switchgearBuf = cursor.getString(cursor.getColumnIndex("switchgearBuf"));
        }
        cursor.close();
        return switchgearBuf;
    }

    /**
     * Rebuilds a plug row with a z_SmartPlugBean parameter. Returns null when no row matches, and
     * addSmartPlug relies on that to choose between insert and update.
     */
    public DeviceInfoBean querySmartPlug(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SmartPlugBean dt = new z_SmartPlugBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            dt.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            dt.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            dt.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
            // An empty power string reads as 0.0. Any other text must parse as a double, otherwise
            // NumberFormatException is thrown.
            if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                dt.setPower(0.0);
            } else {
                dt.setPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
            }
            if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                dt.setSumPower(0.0);
            } else {
                dt.setSumPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
            }
            dt.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(dt);
        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Returns 0.0 both when no row matches and when the stored power is empty.
     */
    public double querySmartPlugPower(String ieee, int ep) {
        double power = 0.0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                power = 0;
            } else {
                power = Double.valueOf(cursor.getString(cursor.getColumnIndex("power")));
            }
        }
        cursor.close();
        return power;
    }

    /**
     * Returns 0 both when no row matches and when the stored sumPower is empty.
     */
    public double querySmartPlugSumPower(String ieee, int ep) {
        double power = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                power = 0;
            } else {
                power = Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower")));
            }
        }
        cursor.close();
        return power;
    }

    /**
     * Returns null when no row matches.
     */
    public String querySmartPlugSwitchgear(String ieee, int ep) {
        String switchgear = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            switchgear = cursor.getString(cursor.getColumnIndex("switchgear"));
        }
        cursor.close();
        return switchgear;
    }

    public List<DeviceInfoBean> queryAllSmartPlug() {
        List<DeviceInfoBean> list = new ArrayList<>();
        if (db != null) {
            // Smart plug rows are those with deviceType 9. If db is null the method returns an
            // empty list.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ", new String[]{String.valueOf(9)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_SmartPlugBean z_smartPlugBean = new z_SmartPlugBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 9) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    z_smartPlugBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    z_smartPlugBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    z_smartPlugBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
                    if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                        z_smartPlugBean.setPower(0.0);
                    } else {
                        z_smartPlugBean.setPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                        z_smartPlugBean.setSumPower(0.0);
                    } else {
                        z_smartPlugBean.setSumPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
                    }
                    z_smartPlugBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(z_smartPlugBean);
                    list.add(deviceInfoBean);
                }

            }
            cursor.close();
        }
        return list;
    }

    public boolean addSmartPlug_CT(DeviceInfoBean dt) {
        if (querySmartPlug_CT(dt.getIeee(), dt.getEp()) != null) {
            updateSmartPlug_CT(dt);
        } else {
            db.beginTransaction();
            // dt's parameter must be a z_SmartPlugBean_CT or null. A parameter of another type
            // throws here.
            z_SmartPlugBean_CT z_smartPlugBean = (z_SmartPlugBean_CT) dt.getDeviceParameter();

            String switchgearBuf = null;
            // switchgearBuf is filled only for a linked device with a parameter. Otherwise a null
            // is stored.
            if (dt.isLinkStatus() && z_smartPlugBean != null) {
                switchgearBuf = z_smartPlugBean.getSwitchgear();

            }
            if (z_smartPlugBean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {dt.getIeee(), dt.getEp(), dt.getDeviceType(), dt.getName(), "true",
                                dt.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "",
                                0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "",
                                "", "", "", "", "", 0, 0});
            } else {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {dt.getIeee(), dt.getEp(), dt.getDeviceType(), dt.getName(), dt.isLinkStatus() + "",
                                dt.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, z_smartPlugBean.getPower() + "", "",
                                0, 0, 0, 0, z_smartPlugBean.getSwitchgear(), switchgearBuf, 0, 0, 0, z_smartPlugBean.getSumPower() + "",
                                0, 0, 0, 0, 0, 0, 0, 0, "", "",
                                "", "", "", "", "", 0, 0});
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    public boolean deleteSmartPlug_CT(DeviceInfoBean deviceInfoBean) {

        // Deletes the row only when the parameter is a z_SmartPlugBean_CT. Otherwise nothing is
        // removed and the method returns false.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SmartPlugBean_CT) {
            db.delete("info_all", "ieee = ? and ep =?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    public boolean updateSmartPlug_CT(DeviceInfoBean deviceInfoBean) {
        // This update leaves switchgear and switchgearBuf untouched and writes only name, link
        // state and the two power columns.
        if (deviceInfoBean.getDeviceParameter() instanceof z_SmartPlugBean_CT) {
            z_SmartPlugBean_CT plugBean = (z_SmartPlugBean_CT) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", deviceInfoBean.isLinkStatus() + "");
            values.put("power", plugBean.getPower() + "");

            values.put("sumPower", plugBean.getSumPower() + "");
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp() + ""});
            return true;
        } else if (deviceInfoBean.getIeee() != null) {
            ContentValues values = new ContentValues();
            values.put("linkStatus", deviceInfoBean.isLinkStatus() + "");
            values.put("name", deviceInfoBean.getName());
            db.update("info_all", values, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp() + ""});
            return true;

        } else {
            return false;
        }
    }

}
