package owon.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.Pct501ParameterBean;
import owon.sdk.entity.Pct503ParameterBean;

/**
 * This is a singleton over the info_all table. The device methods use db directly without opening
 * it, so openDatabase must have run first. Only the open, close and delete-all methods are
 * synchronized.
 */
public class DeviceDBManager {
    private final static String TAG = "DeviceDBManager";

    private static SQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase db;
    private AtomicInteger mOpenCounter = new AtomicInteger();
    private static DeviceDBManager instance;

    /**
     * Only the first call to either initializeInstance or getInstance chooses the helper. A later
     * call keeps the existing one.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DeviceDBManager();
            mDatabaseHelper = helper;
        }
    }

    /**
     * The context is used only when no instance exists yet. Otherwise the helper chosen earlier
     * stays.
     */
    public static synchronized DeviceDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceDBManager();
            mDatabaseHelper = new DBHelper(context);
        }
        return instance;
    }

    /**
     * The open is reference-counted. Only a call that raises the count from zero to one fetches
     * the writable database, and later callers share the same handle. Each call must be paired
     * with one closeDatabase, or the count no longer lines up with the opens.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            Log.i("openDatabase Count", String.valueOf(mOpenCounter.get()));
            db = mDatabaseHelper.getWritableDatabase();
        }
        return db;
    }

    /**
     * This only lowers the count and logs when it reaches zero. The handle in db is kept, and the
     * next openDatabase that brings the count back to one calls getWritableDatabase again.
     */
    public synchronized void closeDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            Log.i("openDatabase Count", String.valueOf(mOpenCounter.get()));
        }
    }

    /**
     * Opening here adds one to the open count, and this method never releases it.
     */
    public synchronized boolean deleteDatabase() {
        if (null==db){
            openDatabase();

        }
        db.delete("info_all", null, null);
        return true;
    }


    public synchronized boolean deleteLogDatabase() {
        db.delete("logInfo", null, null);
        return true;
    }


    public boolean add501(DeviceInfoBean deviceInfoBean) {
        boolean result = false;
        if (deviceInfoBean==null|| deviceInfoBean.getDeviceType() != 769) {
            return result;
        }
        // A row with the same ieee and ep is updated instead of inserted, and the method then
        // reports true whatever update501 returns. query501 matches on ieee and ep only, so a row
        // of any device type counts as existing.
        DeviceInfoBean queryDevice = query501(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (queryDevice != null) {
            update501(deviceInfoBean);
            result = true;
        } else {
            db.beginTransaction();
            // The cast throws ClassCastException if the parameter is another bean type. Only a
            // null parameter takes the default branch.
            Pct501ParameterBean pct501ParameterBean = (Pct501ParameterBean) deviceInfoBean.getDeviceParameter();
            if (pct501ParameterBean == null) {
                // Values are bound by position because no column names are given. The leading null
                // and these 47 arguments must follow the column order of info_all exactly, 48
                // columns in all. Without a parameter bean the device is stored as linked ("true")
                // and every setting gets an empty string or 0.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(),
                                "", "", "", "", 0, "", "", "", 0, 0, 0, 0,
                                "", "", 0, 0, 0, 0, "", "", 0, 0, 0,
                                "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // Positions 7 to 16 hold mode, system, fanMode, working, holdDuration,
                // currentTemper, heatTemper, coolTemper, humidity and displayMode. The
                // temperatures go in as text, which query501 parses back with Double.valueOf.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()),
                                deviceInfoBean.getIasZone(), pct501ParameterBean.getMode(), pct501ParameterBean.getSystem(),
                                pct501ParameterBean.getFanMode(), pct501ParameterBean.getWorking(),
                                pct501ParameterBean.getHoldDuration(), String.valueOf(pct501ParameterBean.getCurrentTemper()),
                                String.valueOf(pct501ParameterBean.getHeatTemper()),
                                String.valueOf(pct501ParameterBean.getCoolTemper()),
                                pct501ParameterBean.getHumidity(),
                                pct501ParameterBean.getDisplayMode(), 0, 0, "", "", 0, 0, 0,
                                0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            result = true;
        }

        return result;
    }

    /**
     * The result is true only when the parameter is a Pct501ParameterBean. It does not depend on
     * whether a row was actually deleted.
     */
    public boolean delete501(DeviceInfoBean deviceInfoBean) {
        boolean result = true;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct501ParameterBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        } else {
            result = false;
        }
        return result;
    }

    /**
     * This deletes by ieee and ep whatever the parameter type, so it removes rows of any device
     * type at that address.
     */
    public boolean deleteextra501(DeviceInfoBean deviceInfoBean) {
        db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        return true;
    }

    /**
     * Name, linkStatus and every setting are overwritten, with no markers for missing values. When
     * the parameter is not a Pct501ParameterBean, only name and linkStatus change, and only if
     * ieee is set. With a null ieee nothing is written and true is still returned.
     */
    public boolean update501(DeviceInfoBean deviceInfoBean) {
        boolean result = true;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct501ParameterBean) {
            Pct501ParameterBean pct501ParameterBean = (Pct501ParameterBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            if (pct501ParameterBean != null) {
                values.put("holdDuration", pct501ParameterBean.getHoldDuration());
                values.put("working", pct501ParameterBean.getWorking());
                values.put("fanMode", pct501ParameterBean.getFanMode());
                values.put("system", pct501ParameterBean.getSystem());
                values.put("mode", pct501ParameterBean.getMode());
                values.put("coolTemper", String.valueOf(pct501ParameterBean.getCoolTemper()));
                values.put("heatTemper", String.valueOf(pct501ParameterBean.getHeatTemper()));
                values.put("humidity", pct501ParameterBean.getHumidity());
                values.put("currentTemper", String.valueOf(pct501ParameterBean.getCurrentTemper()));
                values.put("displayMode", pct501ParameterBean.getDisplayMode());
            }
            try {
                db.update("info_all", values, "ieee = ? and ep =?",
                        new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        } else if(deviceInfoBean.getIeee()!=null) {
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            try {
                db.update("info_all", values, "ieee = ? and ep =?",
                        new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * This writes the settings but leaves name and linkStatus alone. A failed update is only
     * logged, so the result stays true.
     */
    public boolean updatePart501(DeviceInfoBean deviceInfoBean) {
        boolean result = true;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct501ParameterBean) {
            Pct501ParameterBean pct501ParameterBean = (Pct501ParameterBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("holdDuration", pct501ParameterBean.getHoldDuration());
            values.put("working", pct501ParameterBean.getWorking());
            values.put("fanMode", pct501ParameterBean.getFanMode());
            values.put("system", pct501ParameterBean.getSystem());
            values.put("mode", pct501ParameterBean.getMode());
            values.put("coolTemper", String.valueOf(pct501ParameterBean.getCoolTemper()));
            values.put("heatTemper", String.valueOf(pct501ParameterBean.getHeatTemper()));
            values.put("humidity", pct501ParameterBean.getHumidity());
            values.put("currentTemper", String.valueOf(pct501ParameterBean.getCurrentTemper()));
            values.put("displayMode", pct501ParameterBean.getDisplayMode());

            try {
                db.update("info_all", values, "ieee = ? and ep =?",
                        new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = false;
        }

        return result;
    }

    public DeviceInfoBean query501(String ieee, int ep) {
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        DeviceInfoBean deviceInfoBean = null;
        // Each matching row replaces the bean, so the last row wins, and no match returns null.
        // The parameter is built as a Pct501ParameterBean whatever the row's deviceType is.
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            Pct501ParameterBean pct501ParameterBean = new Pct501ParameterBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            // parseBoolean yields true only for "true" in any letter case. Any other text, or
            // null, reads as false.
            deviceInfoBean.setLinkStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            pct501ParameterBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            pct501ParameterBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            pct501ParameterBean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            pct501ParameterBean.setWorking(cursor.getString(cursor.getColumnIndex("working")));
            pct501ParameterBean.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
            pct501ParameterBean.setSystem(cursor.getString(cursor.getColumnIndex("system")));
            pct501ParameterBean.setMode(cursor.getString(cursor.getColumnIndex("mode")));
            // The insert methods write either an empty string or a number's text into the
            // temperature columns. An empty string reads back as 0.0.
            if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")) {
                pct501ParameterBean.setCoolTemper(0.0);
            } else {
                pct501ParameterBean.setCoolTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
            }
            if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")) {
                pct501ParameterBean.setHeatTemper(0.0);
            } else {
                pct501ParameterBean.setHeatTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
            }
            pct501ParameterBean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
            if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")) {
                pct501ParameterBean.setCurrentTemper(0.0);
            } else {
                pct501ParameterBean.setCurrentTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
            }
            pct501ParameterBean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
            pct501ParameterBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));

            deviceInfoBean.setDeviceParameter(pct501ParameterBean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * This returns 0 when no row matches. With several matches the last one wins.
     */
    public int query501DisplayMode(String ieee, int ep) {
        int displaymode = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            displaymode = cursor.getInt(cursor.getColumnIndex("displayMode"));
        }
        cursor.close();
        return displaymode;
    }

    public List<DeviceInfoBean> queryAll501() {
        List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
        // With no open database an empty list comes back instead of an error.
        if(null!=db) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=?  ", new String[]{String.valueOf(769)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                Pct501ParameterBean pct501ParameterBean = new Pct501ParameterBean();
                int deviceType = cursor.getInt(cursor.getColumnIndex("deviceType"));
                // This repeats the SQL filter on deviceType in code, and rows that fail it are
                // skipped.
                if (deviceType != 769)
                    continue;
                deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                deviceInfoBean.setLinkStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                pct501ParameterBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                pct501ParameterBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                pct501ParameterBean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
                pct501ParameterBean.setWorking(cursor.getString(cursor.getColumnIndex("working")));
                pct501ParameterBean.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
                pct501ParameterBean.setSystem(cursor.getString(cursor.getColumnIndex("system")));
                pct501ParameterBean.setMode(cursor.getString(cursor.getColumnIndex("mode")));
                if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")) {
                    pct501ParameterBean.setCoolTemper(0.0);
                } else {
                    pct501ParameterBean.setCoolTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
                }
                if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")) {
                    pct501ParameterBean.setHeatTemper(0.0);
                } else {
                    pct501ParameterBean.setHeatTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
                }
                if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")) {
                    pct501ParameterBean.setCurrentTemper(0.0);
                } else {
                    pct501ParameterBean.setCurrentTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
                }
                pct501ParameterBean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
                pct501ParameterBean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
                pct501ParameterBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                deviceInfoBean.setDeviceParameter(pct501ParameterBean);
                deviceInfoBeanList.add(deviceInfoBean);
            }

            cursor.close();
        }
        return deviceInfoBeanList;
    }

    /**
     * Only type 0xC301 is accepted. An existing row goes through update503, which keeps stored
     * values wherever the new bean holds a marker.
     */
    public boolean add503(DeviceInfoBean deviceInfoBean) {
        boolean result = false;
        if (deviceInfoBean==null||deviceInfoBean.getDeviceType() != 0xC301) {
            return result;
        }
        DeviceInfoBean queryDevice = query503(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (queryDevice != null) {
            update503(deviceInfoBean);
            result = true;
        } else {
            db.beginTransaction();
            Pct503ParameterBean pct503ParameterBean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
            if (pct503ParameterBean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(),
                                "", "", "", "", 0, "", "", "", 0, 0, 0, 0,
                                "", "", 0, 0, 0, 0, "", "", 0, 0, 0,
                                "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // This uses the same column order as add501. The local temperature fills the
                // currentTemper slot, and system and working stay empty. Placeholders 35 to 38
                // carry running, runningMode, occupancy and hold.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()),
                                deviceInfoBean.getIasZone(), String.valueOf(pct503ParameterBean.getMode()), "",
                                String.valueOf(pct503ParameterBean.getFanMode()),
                                "", pct503ParameterBean.getHoldDuration(), String.valueOf(pct503ParameterBean.getLocalTemp()),
                                String.valueOf(pct503ParameterBean.getHeatTemper()),
                                String.valueOf(pct503ParameterBean.getCoolTemper()),
                                pct503ParameterBean.getHumidity(),
                                pct503ParameterBean.getDisplayMode(), 0, 0, "", "", 0, 0, 0,
                                0, "", "", 0, 0, 0, "", 0, 0, 0, 0, pct503ParameterBean.getRunning(), pct503ParameterBean.getRunningMode(),
                                pct503ParameterBean.getOccupancy(), pct503ParameterBean.getHold(), "", "", "", "", "", "", "", 0, 0});
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            result = true;
        }

        return result;

    }

    public boolean delete503(DeviceInfoBean deviceInfoBean) {
        boolean result = true;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct503ParameterBean) {
            db.delete("info_all", "ieee = ? and ep =?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        } else {
            result = false;
        }
        return result;
    }

    /**
     * When the parameter is not a Pct503ParameterBean, only name and linkStatus are updated, and
     * only if ieee is set. Otherwise true comes back with nothing written.
     */
    public boolean update503(DeviceInfoBean deviceInfoBean) {
        boolean result = true;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct503ParameterBean) {
            Pct503ParameterBean pct503ParameterBean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            // Each field has its own marker. running uses 0x8f00, holdDuration 0xFFFE, humidity
            // -1, the temperatures (short)0x8000, which is -32768, and the rest 0xFF. A caller
            // that has no value for a field must set exactly that field's marker, or the marker
            // itself is written to the row. If every field holds its marker, only name and
            // linkStatus change.
            if (pct503ParameterBean != null) {
                // Values equal to these markers mean "not reported" and are left unchanged
                if (pct503ParameterBean.getLocalTemp() != ((short)0x8000))
                    values.put("currentTemper", String.valueOf(pct503ParameterBean.getLocalTemp()));
                if (pct503ParameterBean.getHumidity() != -1)
                    values.put("humidity", pct503ParameterBean.getHumidity());
               
                if (pct503ParameterBean.getHeatTemper() != ((short)0x8000))
                    values.put("heatTemper", String.valueOf(pct503ParameterBean.getHeatTemper()));
                if (pct503ParameterBean.getCoolTemper() != ((short)0x8000))
                    values.put("coolTemper", String.valueOf(pct503ParameterBean.getCoolTemper()));
                if (pct503ParameterBean.getMode() != 0xFF)
                    values.put("mode", String.valueOf(pct503ParameterBean.getMode()));
                if(pct503ParameterBean.getFanMode() != 0xFF)
                    values.put("fanMode", String.valueOf(pct503ParameterBean.getFanMode()));             
                if (pct503ParameterBean.getRunning() !=0x8f00)
                    values.put("running", pct503ParameterBean.getRunning());
                if (pct503ParameterBean.getRunningMode() != 0xFF)
                    values.put("runningMode", pct503ParameterBean.getRunningMode());
                if (pct503ParameterBean.getOccupancy()!= 0xFF)
                    values.put("occupancy", pct503ParameterBean.getOccupancy());
                if (pct503ParameterBean.getHold()!= 0xFF)
                    values.put("hold", pct503ParameterBean.getHold());
                if(pct503ParameterBean.getHoldDuration() != 0xFFFE)
                    values.put("holdDuration", pct503ParameterBean.getHoldDuration());
                if (pct503ParameterBean.getDisplayMode() != 0xFF)
                    values.put("displayMode", pct503ParameterBean.getDisplayMode());
            }
            try {
                db.update("info_all", values, "ieee = ? and ep=?",
                        new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        } else if(deviceInfoBean.getIeee()!=null) {
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            try {
                db.update("info_all", values, "ieee = ? and ep=?",
                        new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

}
