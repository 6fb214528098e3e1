package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SmartPlugBean_CT;
import owon.sdk.entity.z_ThreePhaseSmartPlugBean;

/**
 * Reads and writes device rows in the info_all table. Every method here treats ieee plus ep as the
 * key of one row.
 */
public class DeviceDBManager {

    private SQLiteDatabase db;

    /**
     * Returns null when no row matches. If several rows match, the last one read wins, because
     * each pass replaces the result.
     */
    public DeviceInfoBean querySmartPlug_CT(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        // ep is bound as its decimal text. For example, ep 1 becomes "1".
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, "" + ep});
        // Both the general fields and the plug fields come from the same row. ieee and ep are
        // copied into each object.
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SmartPlugBean_CT deviceBean = new z_SmartPlugBean_CT();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            // linkStatus is stored as the text "true" or "false". Boolean.valueOf yields false for
            // any other text, including null.
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
            // Numeric columns are stored as text. An empty string reads as 0, and any other text
            // must parse as a double, or Double.valueOf throws NumberFormatException.
            if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                deviceBean.setPower(0);
            } else {
                deviceBean.setPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
            }
            if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                deviceBean.setSumPower(0);
            } else {
                deviceBean.setSumPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
            }
            // The refresh column fills isNew.
            deviceBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(deviceBean);
        }
        // The cursor is closed only after the loop has read every row.
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Returns 0 both when no row matches and when power is stored as "". The two cases cannot be
     * told apart from the result.
     */
    public double querySmartPlugPower_CT(String ieee, int ep) {
        double power = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, "" + ep});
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
     * Like querySmartPlugPower_CT, but for the sumPower column. Missing rows and "" both give 0.
     */
    public double querySmartPlugSumPower_CT(String ieee, int ep) {
        double power = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, "" + ep});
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
     * Returns only rows whose deviceType is 13. The list is empty, never null, when none match.
     */
    public List<DeviceInfoBean> queryAllSmartPlug_CT() {
        List<DeviceInfoBean> list = new ArrayList<>();
        // A null db gives an empty list, not an exception. The single-row queries have no such
        // check.
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ",
                    new String[]{String.valueOf(13)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_SmartPlugBean_CT plugVo = new z_SmartPlugBean_CT();
                // This repeats the WHERE filter, so every row that reaches here is read as a
                // z_SmartPlugBean_CT.
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 13) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    plugVo.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    plugVo.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    plugVo.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
                    if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                        plugVo.setPower(0);
                    } else {
                        plugVo.setPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                        plugVo.setSumPower(0);
                    } else {
                        plugVo.setSumPower(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
                    }
                    plugVo.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(plugVo);
                    list.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return list;
    }

    //增
    public boolean addThreePhaseSmartPlug(DeviceInfoBean deviceInfoBean) {
        boolean returnValue = true;
        // This acts as an upsert keyed on ieee plus ep. An existing row is updated, a new one is
        // inserted, and true is returned either way.
        DeviceInfoBean bean_db = queryThreePhaseSmartPlug(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (bean_db != null) {
            updateThreePhaseSmartPlug(deviceInfoBean);
        } else {
            // setTransactionSuccessful must run before endTransaction. Otherwise endTransaction
            // rolls the insert back.
            db.beginTransaction();
            // This cast fails with ClassCastException if the parameter is some other type. A null
            // parameter passes and takes the first insert branch.
            z_ThreePhaseSmartPlugBean deviceBean = (z_ThreePhaseSmartPlugBean) deviceInfoBean.getDeviceParameter();
            String switchBuf = null;
            if (deviceInfoBean.isLinkStatus()) {
                if (deviceBean != null) {
                    switchBuf = deviceBean.getSwitchgear();
                }
            } else {
                DeviceInfoBean deviceInfoBeanBuf = queryThreePhaseSmartPlug(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
                if (deviceInfoBeanBuf != null && (((z_ThreePhaseSmartPlugBean) deviceInfoBean.getDeviceParameter()).getSwitchgear() != null)) {
                    switchBuf = ((z_ThreePhaseSmartPlugBean) deviceInfoBean.getDeviceParameter()).getSwitchgear();
                }
            }

            if (deviceBean == null) {
                // Arguments are bound by position, so their order must match the column order of
                // info_all. The first column gets a literal null, and the array fills the other 47
                // placeholders. In the branch below, inspowertotal is argument 19, getSwitchgear
                // is 25, switchBuf is 26, getSumpowertotal is 30 and getDivisor is 45.
                db.execSQL("insert into info_all values(null,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(),
                                "true", deviceInfoBean.getIasZone(),
                                "", "", "", "",
                                0, "", "", "",
                                0, 0, 0, 0,
                                "", "", 0, 0,
                                0, 0, "", "",
                                0, 0, 0, "",
                                0, 0, 0, 0,
                                0, 0, 0, 0,
                                "", "", "", "",
                                "", "", "", 0,
                                0
                        });
            } else {
                // The power, sumPower, switchgear and divisor values go in as text or as given by
                // the getters. Unused columns get "" or 0 in the same positions as the branch
                // above.
                db.execSQL("insert into info_all values(null,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?,?,?,?,?,?," +
                                "?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(),
                                String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(),
                                "", "", "", "",
                                0, "", "", "",
                                0, 0, 0, 0,
                                String.valueOf(deviceBean.getInspowertotal()), "", 0, 0,
                                0, 0, deviceBean.getSwitchgear(), switchBuf,
                                0, 0, 0, String.valueOf(deviceBean.getSumpowertotal()),
                                0, 0, 0, 0,
                                0, 0, 0, 0,
                                "", "", "", "",
                                "", "", String.valueOf(deviceBean.getDivisor()), 0,
                                0
                        });
            }

            // Both insert paths share this single commit.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return returnValue;
    }

    //删
    public boolean deleteThreePhaseSmartPlug(DeviceInfoBean deviceInfoBean) {
        boolean returnResult = true;
        if (deviceInfoBean.getDeviceParameter() instanceof z_ThreePhaseSmartPlugBean) {
            // Only beans carrying a three-phase plug parameter delete a row. True is returned even
            // if ieee plus ep matched no row.
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        } else
            returnResult = false;
        return returnResult;
    }

    //改
    public boolean updateThreePhaseSmartPlug(DeviceInfoBean deviceInfoBean) {
        boolean returnValue = true;
        if (deviceInfoBean.getDeviceParameter() instanceof z_ThreePhaseSmartPlugBean) {
            // The cast is guarded by the instanceof check above.
            z_ThreePhaseSmartPlugBean deviceBean = (z_ThreePhaseSmartPlugBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            String switchBuf;
            if (deviceInfoBean.isLinkStatus()) {
                switchBuf = deviceBean.getSwitchgear();
            } else {
                switchBuf = ((z_ThreePhaseSmartPlugBean) deviceInfoBean.getDeviceParameter()).getSwitchgear();
            }
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("switchgear", deviceBean.getSwitchgear());
            // Every reading is written with String.valueOf, so the query methods can parse it back
            // with Double.valueOf. For example, 12.5 is stored as "12.5".
            values.put("power", String.valueOf(deviceBean.getInspowertotal()));
            values.put("switchgearBuf", switchBuf);
            values.put("sumPower", String.valueOf(deviceBean.getSumpowertotal()));
            values.put("inspowerone", String.valueOf(deviceBean.getInspowerone()));
            values.put("inspowertwo", String.valueOf(deviceBean.getInspowertwo()));
            values.put("inspowerthree", String.valueOf(deviceBean.getInspowerthree()));
            values.put("sumpowerone", String.valueOf(deviceBean.getSumpowerone()));
            values.put("sumpowertwo", String.valueOf(deviceBean.getSumpowertwo()));
            values.put("sumpowerthree", String.valueOf(deviceBean.getSumpowerthree()));
            // True is returned even when no row matches ieee and ep, because the update count is
            // not checked.
            db.update("info_all", values, "ieee = ? and ep = ?",
                    new String[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp() + ""});
        } else if (deviceInfoBean.getIeee() != null) {
            ContentValues values = new ContentValues();
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("name", deviceInfoBean.getName());
            db.update("info_all", values, "ieee = ? and ep = ?",
                    new String[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp() + ""});
        } else
            returnValue = false;
        return returnValue;
    }

    /**
     * Returns null when no row matches, and the last matching row otherwise. Each of the eight
     * power columns maps "" to 0 separately.
     */
    public DeviceInfoBean queryThreePhaseSmartPlug(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_ThreePhaseSmartPlugBean deviceBean = new z_ThreePhaseSmartPlugBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
            // The power and sumPower columns hold the phase totals. The per-phase values have
            // their own columns below.
            if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                deviceBean.setInspowertotal(0);
            } else {
                deviceBean.setInspowertotal(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
            }
            if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                deviceBean.setSumpowertotal(0);
            } else {
                deviceBean.setSumpowertotal(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
            }

            if (cursor.getString(cursor.getColumnIndex("inspowerone")).equals("")) {
                deviceBean.setInspowerone(0);
            } else {
                deviceBean.setInspowerone(Double.valueOf(cursor.getString(cursor.getColumnIndex("inspowerone"))));
            }
            if (cursor.getString(cursor.getColumnIndex("sumpowerone")).equals("")) {
                deviceBean.setSumpowerone(0);
            } else {
                deviceBean.setSumpowerone(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumpowerone"))));
            }
            if (cursor.getString(cursor.getColumnIndex("inspowertwo")).equals("")) {
                deviceBean.setInspowertwo(0);
            } else {
                deviceBean.setInspowertwo(Double.valueOf(cursor.getString(cursor.getColumnIndex("inspowertwo"))));
            }
            if (cursor.getString(cursor.getColumnIndex("sumpowertwo")).equals("")) {
                deviceBean.setSumpowertwo(0);
            } else {
                deviceBean.setSumpowertwo(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumpowertwo"))));
            }
            if (cursor.getString(cursor.getColumnIndex("inspowerthree")).equals("")) {
                deviceBean.setInspowerthree(0);
            } else {
                deviceBean.setInspowerthree(Double.valueOf(cursor.getString(cursor.getColumnIndex("inspowerthree"))));
            }
            if (cursor.getString(cursor.getColumnIndex("sumpowerthree")).equals("")) {
                deviceBean.setSumpowerthree(0);
            } else {
                deviceBean.setSumpowerthree(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumpowerthree"))));
            }
            deviceInfoBean.setDeviceParameter(deviceBean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Returns null when no row matches. It also returns whatever text, possibly null, the
     * switchgear column holds.
     */
    public String queryThreePhasePlugSwitchgear(String ieee, int ep) {
        String switchgear = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            switchgear = cursor.getString(cursor.getColumnIndex("switchgear"));
        }
        cursor.close();
        return switchgear;
    }

    //查询所有的三相插座
    public List<DeviceInfoBean> queryAllThreePhaseSmartPlug() {
        List<DeviceInfoBean> list = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ",
                    new String[]{String.valueOf(81)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_ThreePhaseSmartPlugBean plugVo = new z_ThreePhaseSmartPlugBean();
                // This repeats the WHERE filter on deviceType 81, so every row read here becomes a
                // z_ThreePhaseSmartPlugBean.
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 81) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    plugVo.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    plugVo.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    // divisor is only read here. queryThreePhaseSmartPlug leaves it at the bean's
                    // default.
                    if (cursor.getString(cursor.getColumnIndex("divisor")).equals("")) {
                        plugVo.setDivisor(0);
                    } else {
                        plugVo.setDivisor(Double.valueOf(cursor.getString(cursor.getColumnIndex("divisor"))));
                    }
                    plugVo.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
                    if (cursor.getString(cursor.getColumnIndex("power")).equals("")) {
                        plugVo.setInspowertotal(0);
                    } else {
                        plugVo.setInspowertotal(Double.valueOf(cursor.getString(cursor.getColumnIndex("power"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("sumPower")).equals("")) {
                        plugVo.setSumpowertotal(0);
                    } else {
                        plugVo.setSumpowertotal(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumPower"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("inspowerone")).equals("")) {
                        plugVo.setInspowerone(0);
                    } else {
                        plugVo.setInspowerone(Double.valueOf(cursor.getString(cursor.getColumnIndex("inspowerone"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("sumpowerone")).equals("")) {
                        plugVo.setSumpowerone(0);
                    } else {
                        plugVo.setSumpowerone(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumpowerone"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("inspowertwo")).equals("")) {
                        plugVo.setInspowertwo(0);
                    } else {
                        plugVo.setInspowertwo(Double.valueOf(cursor.getString(cursor.getColumnIndex("inspowertwo"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("sumpowertwo")).equals("")) {
                        plugVo.setSumpowertwo(0);
                    } else {
                        plugVo.setSumpowertwo(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumpowertwo"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("inspowerthree")).equals("")) {
                        plugVo.setInspowerthree(0);
                    } else {
                        plugVo.setInspowerthree(Double.valueOf(cursor.getString(cursor.getColumnIndex("inspowerthree"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("sumpowerthree")).equals("")) {
                        plugVo.setSumpowerthree(0);
                    } else {
                        plugVo.setSumpowerthree(Double.valueOf(cursor.getString(cursor.getColumnIndex("sumpowerthree"))));
                    }
                    deviceInfoBean.setDeviceParameter(plugVo);
                    // Only rows that passed the type check are added. An empty result gives an
                    // empty list.
                    list.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return list;
    }

}
