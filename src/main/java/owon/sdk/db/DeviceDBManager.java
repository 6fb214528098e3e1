/*
 * Keeps one shared SQLite connection and uses it to store device records for many device kinds.
 * Almost all records live in the info_all table; the recordInfo, icon_info and logInfo tables have
 * smaller helpers. A caller gets the single instance from getInstance or initializeInstance, then
 * calls openDatabase, which puts the connection in the db field that the other methods read. Each
 * device kind has add, delete, update and query methods keyed by the ieee text and the ep number.
 * The add methods either hand an existing row to the matching update method or insert a full
 * 47-value row inside a transaction. The queryAll methods select rows by deviceType, and for many
 * sensors also by iasZone, and rebuild DeviceInfoBean objects; queryAllDevices, getSendArgs and
 * the scene queries merge those lists.
 */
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
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartPlugBean;
import owon.sdk.entity.z_SmartPlugBean_CT;
import owon.sdk.entity.z_ThreePhaseSmartPlugBean;
import owon.sdk.entity.z_SensorDoorBean;
import owon.sdk.entity.z_SensorMotionBean;
import owon.sdk.entity.z_SensorSmokeBean;
import owon.sdk.entity.z_SensorSirenBean;
import owon.sdk.entity.z_SensorWaterBean;
import owon.sdk.entity.z_SensorGasBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorIlluminationBean;
import owon.sdk.entity.z_SensorVibrationBean;
import owon.sdk.entity.z_SensorSOSTriggerBean;
import owon.sdk.entity.z_SmartCurtainBean;
import owon.sdk.entity.z_TrackPlugBean;
import java.util.HashMap;
import java.util.Map;
import owon.sdk.entity.SendArgsBean;
import owon.sdk.entity.z_ICONParameterBean;
import owon.sdk.constants.EnumerationManager;
import owon.sdk.entity.DeviceAllInfoBean;
import owon.sdk.entity.SceneAddDeviceInfoBean;

/**
 * Singleton store. The instance and the helper are static fields, while db and the open counter
 * belong to the instance; the two factory methods create one instance and keep returning it. Most
 * methods read db directly, so openDatabase, or a method that calls it, must have run first. The
 * queryAll methods are the exception: they return an empty list while db is still null.
 */
public class DeviceDBManager {
    private final static String TAG = "DeviceDBManager";

    /**
     * Static, so it is shared by every caller. Both factory methods set it only while no instance
     * exists, so the helper chosen on the first call stays in use for the life of the process.
     */
    private static SQLiteOpenHelper mDatabaseHelper;
    /**
     * The connection that every read and write in this class uses. It stays null until
     * openDatabase runs or tabIsExist assigns it, which is why several methods test it for null
     * before touching the database.
     */
    private SQLiteDatabase db;
    /**
     * Counts openDatabase calls minus closeDatabase calls. Only the move from 0 to 1 fetches a
     * connection from the helper, so nested open and close pairs share one connection.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();
    /**
     * The shared instance. Whichever factory method creates it first also decides which
     * SQLiteOpenHelper backs every later call.
     */
    private static DeviceDBManager instance;

    /**
     * Creates the instance around a helper supplied by the caller. If an instance already exists,
     * from an earlier call here or to getInstance, the call does nothing and the helper passed in
     * is ignored. Synchronized on the class, so it cannot interleave with getInstance.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DeviceDBManager();
            mDatabaseHelper = helper;
        }
    }

    /**
     * Returns the shared instance and creates it on first use with a new DBHelper built from the
     * context. Later calls ignore their context and return the existing instance. Synchronized on
     * the class, so two threads cannot both see instance as null and create two objects.
     */
    public static synchronized DeviceDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceDBManager();
            mDatabaseHelper = new DBHelper(context);
        }
        return instance;
    }

    /**
     * Reference-counted open. The first call asks the helper for a writable database and caches it
     * in db; every later call only increments the count and returns the same object. Example:
     * open, open, close leaves the count at 1 and db unchanged.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            Log.i("openDatabase Count", String.valueOf(mOpenCounter.get()));
            // getWritableDatabase lets the helper create or upgrade the database file when needed.
            // The result is cached in db, and every other method reads it from there rather than
            // going back to the helper.
            db = mDatabaseHelper.getWritableDatabase();
        }
        return db;
    }

    /**
     * Decrements the shared count and logs when it returns to zero. The db field is left as it is,
     * so methods called afterwards still use the same connection.
     */
    public synchronized void closeDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            Log.i("openDatabase Count", String.valueOf(mOpenCounter.get()));
        }
    }

    /**
     * Removes every row from info_all, because a null where clause matches all rows, and reports
     * true. If no connection has been opened yet it opens one first. Only info_all is cleared;
     * recordInfo, icon_info and logInfo keep their rows.
     */
    public synchronized boolean deleteDatabase() {
        if (null==db){
            openDatabase();

        }
        db.delete("info_all", null, null);
        return true;
    }


    /**
     * Clears every row of the logInfo table and returns true. Unlike deleteDatabase it does not
     * open the connection itself, so openDatabase must have run before this is called.
     */
    public synchronized boolean deleteLogDatabase() {
        db.delete("logInfo", null, null);
        return true;
    }


    /**
     * Insert-or-update for a device whose type is 769. A null bean or any other type returns false
     * without touching the table. Otherwise an existing (ieee, ep) row is handed to update501 and
     * a missing one is inserted; both paths return true, whatever update501 reports.
     */
    public boolean add501(DeviceInfoBean deviceInfoBean) {
        boolean result = false;
        if (deviceInfoBean==null|| deviceInfoBean.getDeviceType() != 769) {
            return result;
        }
        // Existence is judged by (ieee, ep) alone, not by the stored deviceType. A row of another
        // kind with the same key therefore sends this call to update501 rather than to an insert.
        DeviceInfoBean queryDevice = query501(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (queryDevice != null) {
            update501(deviceInfoBean);
            result = true;
        } else {
            // The insert is wrapped in a transaction. The setTransactionSuccessful and
            // endTransaction calls after the if/else commit it; both branches insert exactly one
            // row.
            db.beginTransaction();
            // The cast assumes the parameter is a Pct501ParameterBean or null. A null parameter
            // takes the default-row branch, so a device can be registered before any of its values
            // are known.
            Pct501ParameterBean pct501ParameterBean = (Pct501ParameterBean) deviceInfoBean.getDeviceParameter();
            if (pct501ParameterBean == null) {
                // Default row. The 47 values after the auto id fill the info_all columns by
                // position: link status is forced to "true", text slots get empty strings and
                // numeric slots get 0. The statement names no columns, so every insert in this
                // class has to keep exactly this count and order.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(),
                                "", "", "", "", 0, "", "", "", 0, 0, 0, 0,
                                "", "", 0, 0, 0, 0, "", "", 0, 0, 0,
                                "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // Positions 7 to 16 carry the parameter in this order: mode, system, fanMode,
                // working, holdDuration, then current, heat and cool temperature as text, humidity
                // and displayMode. These are the same column names update501 writes. Temperatures
                // pass through String.valueOf, so 21.5 is stored as "21.5" and query501 parses it
                // back with Double.valueOf.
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
     * Deletes the (ieee, ep) row only when the bean's parameter is a Pct501ParameterBean, and then
     * returns true. Any other parameter, including null, leaves the table alone and returns false.
     * The result reports the type check, not whether a row was actually removed.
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
     * Deletes the (ieee, ep) row with no check of the parameter type and always returns true,
     * including when no row matches the key.
     */
    public boolean deleteextra501(DeviceInfoBean deviceInfoBean) {
        db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        return true;
    }

    /**
     * Updates an existing row and never inserts. With a Pct501ParameterBean it writes name,
     * linkStatus and all ten parameter columns. With any other parameter and a non-null ieee it
     * writes only name and linkStatus, and with neither it writes nothing. It returns false only
     * when an update throws.
     */
    public boolean update501(DeviceInfoBean deviceInfoBean) {
        boolean result = true;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct501ParameterBean) {
            Pct501ParameterBean pct501ParameterBean = (Pct501ParameterBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            // linkStatus is stored as the text "true" or "false"; the query methods turn it back
            // into a boolean by parsing that text.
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
            // An update that matches no row is not an error: db.update just reports zero changed
            // rows, which this method ignores, so it still returns true.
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
     * Writes only the ten parameter columns and leaves name and linkStatus as stored. It returns
     * false when the parameter is not a Pct501ParameterBean. When the update itself throws, the
     * exception is printed and true is still returned.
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

    /**
     * Reads the row for (ieee, ep) into a DeviceInfoBean with a Pct501ParameterBean attached, or
     * returns null when no row matches. Each pass of the loop builds fresh beans, so if several
     * rows share the key the last one wins. The stored deviceType is copied but not checked, so
     * any device's row can be read this way.
     */
    public DeviceInfoBean query501(String ieee, int ep) {
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        DeviceInfoBean deviceInfoBean = null;
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            Pct501ParameterBean pct501ParameterBean = new Pct501ParameterBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            // Boolean.parseBoolean treats only "true", in any letter case, as true. Any other
            // text, or a null column, reads as offline.
            deviceInfoBean.setLinkStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            pct501ParameterBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            pct501ParameterBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            pct501ParameterBean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            pct501ParameterBean.setWorking(cursor.getString(cursor.getColumnIndex("working")));
            pct501ParameterBean.setFanMode(cursor.getString(cursor.getColumnIndex("fanMode")));
            pct501ParameterBean.setSystem(cursor.getString(cursor.getColumnIndex("system")));
            pct501ParameterBean.setMode(cursor.getString(cursor.getColumnIndex("mode")));
            // Temperature columns hold text. An empty string, as written by the default insert,
            // becomes 0.0; anything else is parsed with Double.valueOf, so "21.5" gives 21.5.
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
            // humidity and the other numeric columns are read directly as ints; a default row
            // gives 0 for each of them.
            pct501ParameterBean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
            if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")) {
                pct501ParameterBean.setCurrentTemper(0.0);
            } else {
                pct501ParameterBean.setCurrentTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
            }
            pct501ParameterBean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
            // The refresh column is copied into the bean's isNew field. setDeviceRefreshFlag and
            // setAllDeviceRefreshFlag are the methods that write it.
            pct501ParameterBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));

            deviceInfoBean.setDeviceParameter(pct501ParameterBean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Returns the displayMode of the last row matching (ieee, ep), or 0 when nothing matches. A
     * return of 0 therefore cannot tell a missing device from a stored 0.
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

    /**
     * Lists every row with deviceType 769 as a DeviceInfoBean carrying a Pct501ParameterBean,
     * using the same column mapping as query501. Returns an empty list, without querying, while no
     * connection is open.
     */
    public List<DeviceInfoBean> queryAll501() {
        List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<>();
        if(null!=db) {
            // The type is bound as the text "769"; SQLite compares it against the integer column
            // by its usual type affinity rules, so matching rows are found.
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=?  ", new String[]{String.valueOf(769)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                Pct501ParameterBean pct501ParameterBean = new Pct501ParameterBean();
                int deviceType = cursor.getInt(cursor.getColumnIndex("deviceType"));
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
     * Same insert-or-update flow as add501 for type 0xC301, which is 49921, the value queryAll503
     * filters on. An existing (ieee, ep) row goes to update503 and a missing one is inserted. The
     * call returns true unless the bean is null or of another type.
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
            // The parameter must be a Pct503ParameterBean or null; a null parameter writes the
            // default row with link status "true".
            Pct503ParameterBean pct503ParameterBean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
            if (pct503ParameterBean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(),
                                deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(),
                                "", "", "", "", 0, "", "", "", 0, 0, 0, 0,
                                "", "", 0, 0, 0, 0, "", "", 0, 0, 0,
                                "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // 503 layout: mode and fanMode are stored as text at positions 7 and 9, while the
                // system and working slots, 8 and 10, are left empty. The local temperature goes
                // into the current-temperature slot, and running, runningMode, occupancy and hold
                // fill positions 35 to 38. query503 parses mode, fanMode and the temperatures back
                // with Integer.valueOf.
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

    /**
     * Deletes the (ieee, ep) row when the parameter is a Pct503ParameterBean. The 502 methods use
     * the same bean class, so delete503 and delete502 accept the same beans and remove the same
     * row.
     */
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
     * Partial update of an existing row. name and linkStatus are always written, while each
     * parameter field is written only when it differs from its marker value, so a report carrying
     * only some fields leaves the others as stored. Example: a bean with mode 0xFF and localTemp
     * 215 sets currentTemper to "215" and leaves mode unchanged. Without a Pct503ParameterBean
     * only name and linkStatus change, and only for a non-null ieee.
     */
    public boolean update503(DeviceInfoBean deviceInfoBean) {
        boolean result = true;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct503ParameterBean) {
            Pct503ParameterBean pct503ParameterBean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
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
                // running has its own marker, 0x8f00, and holdDuration below uses 0xFFFE; the
                // other single-value fields use 0xFF. update502 checks the same three kinds of
                // marker.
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
            // An exception from the update is printed and turns the result false; an update that
            // matches no row still returns true.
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

    /**
     * Reads the row for (ieee, ep) with a Pct503ParameterBean attached, or returns null if there
     * is none. Unlike query501, the text columns are parsed with Integer.valueOf: a stored "215"
     * gives 215 and an empty string gives 0. mode and fanMode, which add503 and update503 store as
     * text, are parsed the same way.
     */
    public DeviceInfoBean query503(final String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,ep+""});
        while (cursor.moveToNext()){
            deviceInfoBean = new DeviceInfoBean();
            Pct503ParameterBean bean = new Pct503ParameterBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            //parameter
            bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            bean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
            // Every text column read this way is checked for an empty string first, because the
            // default insert leaves these slots as "" and Integer.valueOf("") would throw a
            // NumberFormatException.
            if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                bean.setLocalTemp(0);
            }else{
                bean.setLocalTemp(Integer.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
            }

            if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")){
                bean.setHeatTemper(0);
            }else{
                bean.setHeatTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
            }

            if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")){
                bean.setCoolTemper(0);
            }else{
                bean.setCoolTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
            }

            if (cursor.getString(cursor.getColumnIndex("mode")).equals("")){
                bean.setMode(0);
            }else{
                bean.setMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("mode"))));
            }

            if (cursor.getString(cursor.getColumnIndex("fanMode")).equals("")){
                bean.setFanMode(0);
            }else{
                bean.setFanMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("fanMode"))));
            }

            // The four values written at positions 35 to 38 of the insert are read back directly
            // as ints; a default row gives 0 for each.
            bean.setRunning(cursor.getInt(cursor.getColumnIndex("running")));
            bean.setRunningMode(cursor.getInt(cursor.getColumnIndex("runningMode")));
            bean.setOccupancy(cursor.getInt(cursor.getColumnIndex("occupancy")));
            bean.setHold(cursor.getInt(cursor.getColumnIndex("hold")));
            bean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            bean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
            bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(bean);
        }
        cursor.close();
        return deviceInfoBean;
    }
    //查询显示模式，无记录时为0
    public int query503DisplayMode(String ieee, int ep){
        // Runs the same query on the same column as query501DisplayMode and query502DisplayMode;
        // if several rows share the key, the last one read decides the result.
        int displayMode = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,ep+""});
        while (cursor.moveToNext()){
            displayMode = cursor.getInt(cursor.getColumnIndex("displayMode"));
        }
        cursor.close();
        return displayMode;
    }

    /**
     * Lists every row with deviceType 49921 as a DeviceInfoBean plus a Pct503ParameterBean,
     * parsing the text columns the same way as query503. Returns an empty list while db is null.
     */
    public List<DeviceInfoBean> queryAll503() {
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=?  ",

                    new String[]{
                            String.valueOf(49921),
                    });
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                Pct503ParameterBean bean = new Pct503ParameterBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 49921) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    //parameter
                    bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    bean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));

                    if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                        bean.setLocalTemp(0);
                    }else{
                        bean.setLocalTemp(Integer.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")){
                        bean.setHeatTemper(0);
                    }else{
                        bean.setHeatTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")){
                        bean.setCoolTemper(0);
                    }else{
                        bean.setCoolTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("mode")).equals("")){
                        bean.setMode(0);
                    }else{
                        bean.setMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("mode"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("fanMode")).equals("")){
                        bean.setFanMode(0);
                    }else{
                        bean.setFanMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("fanMode"))));
                    }

                    bean.setRunning(cursor.getInt(cursor.getColumnIndex("running")));
                    bean.setRunningMode(cursor.getInt(cursor.getColumnIndex("runningMode")));
                    bean.setOccupancy(cursor.getInt(cursor.getColumnIndex("occupancy")));
                    bean.setHold(cursor.getInt(cursor.getColumnIndex("hold")));
                    bean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
                    bean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
                    bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(bean);

                    deviceInfoBeans.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return deviceInfoBeans;
    }




    /**
     * 502添加温控器设备
     * @param deviceInfoBean 设备数据
     * @return  已存在数据会更新，返回true ，添加成功返回true，否则false
     */
    public boolean add502(DeviceInfoBean deviceInfoBean) {
        // Insert-or-update for deviceType 49922. It uses the same Pct503ParameterBean and the same
        // column positions as add503; a null bean or another type returns false.
        boolean b = false;
        if (deviceInfoBean != null && deviceInfoBean.getDeviceType() == 49922) {
            //如果存在
            DeviceInfoBean bean = query502(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
            // A found row is handed to update502, whose marker checks keep unreported fields as
            // stored. The result is true whatever update502 returns.
            if (bean != null) {
                b = true;
                update502(deviceInfoBean);
            } else {
                // Transaction around the single insert; the commit calls come after both branches,
                // so the row is written only once the chosen insert has run.
                db.beginTransaction();
                // The cast expects a Pct503ParameterBean or null; a null parameter takes the
                // default-row branch with link status "true".
                Pct503ParameterBean pct503parameterBean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
                if (pct503parameterBean == null) {
                    // Default row, with its 47 placeholders grouped as four tens plus seven. The
                    // value array must keep that count, because the statement names no columns.
                    db.execSQL("insert into info_all values(null,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?)",
                            new Object[]{
                                    deviceInfoBean.getIeee()                            ,//八位ieee地址
                                    deviceInfoBean.getEp()                              ,//目标端点号
                                    deviceInfoBean.getDeviceType()                      ,//设备类型
                                    deviceInfoBean.getName()                            ,//设备名字
                                    "true"                                              ,//在线状态
                                    deviceInfoBean.getIasZone()                         ,//zone设备使用
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    0                                                   ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    ""                                                  ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    0                                                   ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    ""                                                  ,
                                    0                                                   ,
                                    0                                                   ,
                            });
                } else {
                    // Same value positions as the 503 parameter insert: mode and fanMode as text,
                    // local, heat and cool temperatures as text, humidity and displayMode as
                    // numbers, and running through hold at positions 35 to 38. The system and
                    // working slots stay empty.
                    db.execSQL("insert into info_all values(null,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?,?,?,?,"
                                    + "?,?,?,?,?,?,?)",
                            new Object[]{
                                deviceInfoBean.getIeee()                            ,//八位ieee地址
                                deviceInfoBean.getEp()                              ,//目标端点号
                                deviceInfoBean.getDeviceType()                      ,//设备类型
                                deviceInfoBean.getName()                            ,//设备名字
                                String.valueOf(deviceInfoBean.isLinkStatus())       ,//在线状态
                                deviceInfoBean.getIasZone()                         ,//zone设备使用
                                String.valueOf(pct503parameterBean.getMode())       ,//当前模式
                                ""                                                  ,
                                String.valueOf(pct503parameterBean.getFanMode())    ,//当前风扇模式
                                ""                                                  ,
                                pct503parameterBean.getHoldDuration()               ,//hold时长
                                String.valueOf(pct503parameterBean.getLocalTemp())  ,//当前存在温度
                                String.valueOf(pct503parameterBean.getHeatTemper()) ,//当前制热温度
                                String.valueOf(pct503parameterBean.getCoolTemper()) ,//当前制冷温度
                                pct503parameterBean.getHumidity()                   ,//当前存在湿度
                                pct503parameterBean.getDisplayMode()                ,//显示模式
                                0                                                   ,
                                0                                                   ,
                                ""                                                  ,
                                ""                                                  ,
                                0                                                   ,
                                0                                                   ,
                                0                                                   ,
                                0                                                   ,
                                ""                                                  ,
                                ""                                                  ,
                                0                                                   ,
                                0                                                   ,
                                0                                                   ,
                                ""                                                  ,
                                0                                                   ,
                                0                                                   ,
                                0                                                   ,
                                0                                                   ,
                                pct503parameterBean.getRunning()                    ,//running
                                pct503parameterBean.getRunningMode()                ,//runningMode
                                pct503parameterBean.getOccupancy()                  ,//occupancy
                                pct503parameterBean.getHold()                       ,//hold
                                ""                                                  ,
                                ""                                                  ,
                                ""                                                  ,
                                ""                                                  ,
                                ""                                                  ,
                                ""                                                  ,
                                ""                                                  ,
                                0                                                   ,
                                0                                                   ,
                        });
                }
                db.setTransactionSuccessful();
                db.endTransaction();
                b = true;
            }
        }
        return b;
    }

    /**
     * 502删除温控器设备
     * @param deviceInfoBean 要删除的设备数据
     * @return 删除成功返回true， 否则false
     */
    public boolean delete502(DeviceInfoBean deviceInfoBean) {
        // Deletes and returns true only when the parameter is a Pct503ParameterBean. No deviceType
        // check is made, so a bean built for 503 removes its row here just as delete503 would.
        boolean b = false;
        if (deviceInfoBean.getDeviceParameter() instanceof Pct503ParameterBean) {
            b = true;
            db.delete("info_all", "ieee = ? and ep = ?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        }
        return b;
    }

    /**
     * 502更新温控器设备
     * @param deviceInfoBean 设备数据
     * @return 更新成功返回true， 否则false
     */
    public boolean update502(DeviceInfoBean deviceInfoBean) {
        // Unlike update503 there is no instanceof test: the parameter must be a
        // Pct503ParameterBean or null, because the cast on the next statement fails for any other
        // class. A null parameter still writes name and linkStatus.
        boolean b = true;
        Pct503ParameterBean pct503Bean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", deviceInfoBean.getName());
        contentValues.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));

        if (pct503Bean != null) {
            // -32768 is the same value as (short)0x8000, the marker update503 uses for the three
            // temperatures. A temperature equal to it is left unchanged in the row.
            if (pct503Bean.getLocalTemp() != -32768){
                contentValues.put("currentTemper" ,String.valueOf(pct503Bean.getLocalTemp()));
            }
            // (byte)0xFF widens to -1, the same humidity marker update503 uses, so a bean with
            // humidity -1 keeps the stored humidity.
            if (pct503Bean.getHumidity() != (byte)0xFF){
                contentValues.put("humidity" ,pct503Bean.getHumidity());
            }
            if (pct503Bean.getHeatTemper() != -32768){
                contentValues.put("heatTemper" ,String.valueOf(pct503Bean.getHeatTemper()));
            }
            if (pct503Bean.getCoolTemper() != -32768){
                contentValues.put("coolTemper", String.valueOf(pct503Bean.getCoolTemper()));
            }
            // 0xFF is the int 255 here; a mode of 255 leaves the stored mode text unchanged, and
            // any other value is written as its decimal text.
            if (pct503Bean.getMode() != 0xFF){
                contentValues.put("mode", String.valueOf(pct503Bean.getMode()));
            }
            if (pct503Bean.getFanMode() != 0xFF){
                contentValues.put("fanMode", String.valueOf(pct503Bean.getFanMode()));
            }
            // 0x8F00 is the marker for running, equal to the 0x8f00 update503 uses.
            if (pct503Bean.getRunning() != 0x8F00){
                contentValues.put("running", pct503Bean.getRunning());
            }
            if (pct503Bean.getRunningMode() != 0xFF){
                contentValues.put("runningMode", pct503Bean.getRunningMode());
            }
            if (pct503Bean.getOccupancy() != 0xFF){
                contentValues.put("occupancy" ,pct503Bean.getOccupancy());
            }
            if (pct503Bean.getHold() != 0xFF){
                contentValues.put("hold" ,pct503Bean.getHold());
            }
            // A holdDuration of 0xFFFE, which is 65534, is treated as not reported and keeps the
            // stored duration.
            if (pct503Bean.getHoldDuration() != 0xFFFE){
                contentValues.put("holdDuration" , pct503Bean.getHoldDuration());
            }
            if (pct503Bean.getDisplayMode() != 0xFF){
                contentValues.put("displayMode" , pct503Bean.getDisplayMode());
            }
        }

        // Any exception from the update is printed and makes the result false; a key that matches
        // no row still counts as success.
        try {
            db.update("info_all", contentValues, "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        } catch (Exception e) {
            b = false;
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 查找502温控器设备
     * @param ieee 设备ieee地址
     * @param ep   设备对应ep
     * @return 对应的设备数据DeviceInfoBean
     */
    public DeviceInfoBean query502(final String ieee, int ep) {
        // Same row-to-bean mapping as query503 with no deviceType check, so the two methods return
        // equal results for the same key. Returns null when no row matches, and the last matching
        // row otherwise.
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,ep+""});
        while (cursor.moveToNext()){
            deviceInfoBean = new DeviceInfoBean();
            Pct503ParameterBean bean = new Pct503ParameterBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

        //parameter
            bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            bean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
            // Empty text falls back to 0, as in query503, before Integer.valueOf parses the stored
            // temperature.
            if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                bean.setLocalTemp(0);
            }else{
                bean.setLocalTemp(Integer.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
            }

            if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")){
                bean.setHeatTemper(0);
            }else{
                bean.setHeatTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
            }

            if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")){
                bean.setCoolTemper(0);
            }else{
                bean.setCoolTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
            }

            if (cursor.getString(cursor.getColumnIndex("mode")).equals("")){
                bean.setMode(0);
            }else{
                bean.setMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("mode"))));
            }

            if (cursor.getString(cursor.getColumnIndex("fanMode")).equals("")){
                bean.setFanMode(0);
            }else{
                bean.setFanMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("fanMode"))));
            }
            bean.setRunning(cursor.getInt(cursor.getColumnIndex("running")));
            bean.setRunningMode(cursor.getInt(cursor.getColumnIndex("runningMode")));
            bean.setOccupancy(cursor.getInt(cursor.getColumnIndex("occupancy")));
            bean.setHold(cursor.getInt(cursor.getColumnIndex("hold")));
            bean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
            bean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
            bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(bean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    //查询显示模式，无记录时为0
    public int query502DisplayMode(String ieee, int ep){
        // Shares its query with the other display-mode readers; the column is read directly as an
        // int, giving 0 for a default row.
        int displayMode = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,ep+""});
        while (cursor.moveToNext()){
            displayMode = cursor.getInt(cursor.getColumnIndex("displayMode"));
        }
        cursor.close();
        return displayMode;
    }

    /**
     * Lists rows of deviceType 49922 with the 503 bean mapping. Returns an empty list while db is
     * null.
     */
    public List<DeviceInfoBean> queryAll502() {
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=?  ",

                    new String[]{
                            String.valueOf(49922),
                    });
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                Pct503ParameterBean bean = new Pct503ParameterBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 49922) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    //parameter
                    bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    bean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
                    if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                        bean.setLocalTemp(0);
                    }else{
                        bean.setLocalTemp(Integer.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")){
                        bean.setHeatTemper(0);
                    }else{
                        bean.setHeatTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")){
                        bean.setCoolTemper(0);
                    }else{
                        bean.setCoolTemper(Integer.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("mode")).equals("")){
                        bean.setMode(0);
                    }else{
                        bean.setMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("mode"))));
                    }

                    if (cursor.getString(cursor.getColumnIndex("fanMode")).equals("")){
                        bean.setFanMode(0);
                    }else{
                        bean.setFanMode(Integer.valueOf(cursor.getString(cursor.getColumnIndex("fanMode"))));
                    }

                    bean.setRunning(cursor.getInt(cursor.getColumnIndex("running")));
                    bean.setRunningMode(cursor.getInt(cursor.getColumnIndex("runningMode")));
                    bean.setOccupancy(cursor.getInt(cursor.getColumnIndex("occupancy")));
                    bean.setHold(cursor.getInt(cursor.getColumnIndex("hold")));
                    bean.setHoldDuration(cursor.getInt(cursor.getColumnIndex("holdDuration")));
                    bean.setDisplayMode(cursor.getInt(cursor.getColumnIndex("displayMode")));
                    bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(bean);

                    deviceInfoBeans.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return deviceInfoBeans;
    }

    /**
     * Insert-or-update for deviceType 49665 with a Wa201ParameterBean. A null bean or another type
     * returns false; an existing (ieee, ep) row goes to update201 and a new row is inserted. Both
     * successful paths return true.
     */
    public boolean add201(DeviceInfoBean deviceInfoBean){
        boolean boo =false;
        if (deviceInfoBean != null) {
            if (deviceInfoBean.getDeviceType() == 49665){
                DeviceInfoBean d = query201(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
                if (d != null){
                        update201(deviceInfoBean);
                        boo = true;
                }else {
                    // The transaction covers only the insert; the update path above runs without
                    // one.
                    db.beginTransaction();
                    // The parameter must be a Wa201ParameterBean or null, since the cast fails for
                    // any other class.
                    Wa201ParameterBean pb = (Wa201ParameterBean) deviceInfoBean.getDeviceParameter();
                    if (pb == null){
                        // The default row differs from other kinds in one slot: position 17, the
                        // status slot, starts at 255 instead of 0.
                        db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]
                                {deviceInfoBean.getIeee(),deviceInfoBean.getEp(),deviceInfoBean.getDeviceType(),deviceInfoBean.getName(),"true",deviceInfoBean.getIasZone(),"","","","",0,"","","",0,0,255,0,"","",0,0,0,0,"","",0,0,0,"",0,0,0,0,0,0,0,0,"","","","","","","",0,0});
                    }else {
                        // Each group flag is stored as an int, false as 0 and true as 1. Flags
                        // true, false, false, true are written as 1, 0, 0, 1 to positions 21 to
                        // 24.
                        int g1,g2,g3,g4;
                        if (pb.isGroup1isStudy() == false){
                            g1=0;
                        }else {
                            g1=1;
                        }
                        if (pb.isGroup2isStudy() == false){
                            g2=0;
                        }else {
                            g2=1;
                        }
                        if (pb.isGroup3isStudy() == false){
                            g3=0;
                        }else {
                            g3=1;
                        }
                        if (pb.isGroup4isStudy() == false){
                            g4=0;
                        }else {
                            g4=1;
                        }
                        // 201 layout: system at position 8; current, heat and cool temperatures as
                        // text at 12 to 14; then status, pairCode, power, swing and the four group
                        // flags at 17 to 24. These positions match the column names update201
                        // writes, and the mode, fanMode and working slots stay empty.
                        db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]
                                {deviceInfoBean.getIeee(),deviceInfoBean.getEp(),deviceInfoBean.getDeviceType(),deviceInfoBean.getName(),String.valueOf(deviceInfoBean.isLinkStatus()),deviceInfoBean.getIasZone(),"",pb.getSystem(),"","",0,String.valueOf(pb.getCurrentTemper()),String.valueOf(pb.getHeatTemper()),String.valueOf(pb.getCoolTemper()),0,0,pb.getStatus(),pb.getPairCode(),pb.getPower(),pb.getSwing(),g1,g2,
                                        g3,g4,"","",0,0,0,"",0,0,0,0,0,0,0,0,"","","","","","","",0,0});
                    }
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    boo = true;
                }
            }
        }
        return boo;
    }
    /**
     * Deletes only when the parameter is a Wa201ParameterBean and returns false otherwise, without
     * checking whether a row existed.
     */
    public boolean delete201(DeviceInfoBean dib){
        boolean boo =true;
        if (dib.getDeviceParameter() instanceof Wa201ParameterBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{dib.getIeee(), String.valueOf(dib.getEp())});
        }else {
            boo=false;
        }
        return boo;
    }

    /**
     * Full update of a 201 row. With a Wa201ParameterBean it writes name, linkStatus and every
     * parameter column, converting the four group flags to 0 or 1. Otherwise, for a non-null ieee,
     * only name and linkStatus change. It returns false only when an update throws.
     */
    public boolean update201(DeviceInfoBean dib){
        boolean boo=true;
        if (dib.getDeviceParameter() instanceof Wa201ParameterBean) {
            Wa201ParameterBean wa201Ble = (Wa201ParameterBean) dib.getDeviceParameter();
            ContentValues v = new ContentValues();
            v.put("linkStatus",String.valueOf(dib.isLinkStatus()));
            v.put("name",dib.getName());
            if (wa201Ble != null){
                // Same boolean-to-int conversion as add201, so both writers produce the values 0
                // and 1 that query201 maps back.
                int g1,g2,g3,g4;
                if (wa201Ble.isGroup1isStudy() == false){
                    g1=0;
                }else {
                    g1=1;
                }
                if (wa201Ble.isGroup2isStudy() == false){
                    g2=0;
                }else {
                    g2=1;
                }
                if (wa201Ble.isGroup3isStudy() == false){
                    g3=0;
                }else {
                    g3=1;
                }
                if (wa201Ble.isGroup4isStudy() == false){
                    g4=0;
                }else {
                    g4=1;
                }
                v.put("status",wa201Ble.getStatus());
                v.put("currentTemper",String.valueOf(wa201Ble.getCurrentTemper()));
                v.put("heatTemper",String.valueOf(wa201Ble.getHeatTemper()));
                v.put("coolTemper",String.valueOf(wa201Ble.getCoolTemper()));
                v.put("system", wa201Ble.getSystem());
                v.put("power", wa201Ble.getPower());
                v.put("swing", wa201Ble.getSwing());
                v.put("pairCode",wa201Ble.getPairCode());
                v.put("group1isStudy",g1);
                v.put("group2isStudy",g2);
                v.put("group3isStudy",g3);
                v.put("group4isStudy",g4);
            }
            // A throwing update is printed and returns false; a key that matches no row is not
            // reported.
            try {
                db.update("info_all", v, "ieee = ? and ep=?", new String[]{dib.getIeee(),String.valueOf(dib.getEp())});
            }catch (Exception e){
                e.printStackTrace();
                boo =false;
            }
        }else {
            if (dib.getIeee()!=null){
                ContentValues v = new ContentValues();
                v.put("linkStatus",String.valueOf(dib.isLinkStatus()));
                v.put("name",dib.getName());
                try {
                    db.update("info_all", v, "ieee = ? and ep=?", new String[]{dib.getIeee(), String.valueOf(dib.getEp())});
                }catch (Exception e){
                    e.printStackTrace();
                    boo=false;
                }
            }
        }
        return boo;
    }
    /**
     * Writes the three temperatures, system, power and swing, and leaves name, linkStatus, status,
     * pairCode and the group flags as stored. Returns false when the parameter is not a
     * Wa201ParameterBean; a throwing update is printed and still returns true.
     */
    public boolean updatePart201(DeviceInfoBean dib){
        boolean boo=true;
        if (dib.getDeviceParameter() instanceof Wa201ParameterBean) {
            Wa201ParameterBean wa201Ble = (Wa201ParameterBean) dib.getDeviceParameter();
            ContentValues v = new ContentValues();
            v.put("currentTemper",String.valueOf(wa201Ble.getCurrentTemper()));
            v.put("heatTemper",String.valueOf(wa201Ble.getHeatTemper()));
            v.put("coolTemper",String.valueOf(wa201Ble.getCoolTemper()));
            v.put("system", wa201Ble.getSystem());
            v.put("power", wa201Ble.getPower());
            v.put("swing", wa201Ble.getSwing());

            try {
                db.update("info_all", v, "ieee = ? and ep=?", new String[]{dib.getIeee(), String.valueOf(dib.getEp())});
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            boo=false;
        }
        return boo;
    }
    /**
     * Reads the (ieee, ep) row into a DeviceInfoBean with a Wa201ParameterBean, or returns null if
     * there is none. With several matching rows the last one wins.
     */
    public DeviceInfoBean query201(String ieee,int ep){
        DeviceInfoBean dib = null;
        Cursor cursor = null;
        cursor = db.rawQuery("select * from info_all where ieee=? and ep=?",new String[]{ieee,""+ep});
        while (cursor.moveToNext()){
            dib = new DeviceInfoBean();
            Wa201ParameterBean pb = new Wa201ParameterBean();
            dib.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            dib.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            dib.setName(cursor.getString(cursor.getColumnIndex("name")));
            dib.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            dib.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            dib.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            pb.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            pb.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));

            // Temperatures are text: empty gives 0.0 and anything else is parsed with
            // Double.valueOf, the same rule query501 uses.
            if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")){
                pb.setCoolTemper(0.0);
            }else {
                pb.setCoolTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
            }
            if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")){
                pb.setHeatTemper(0.0);
            }else {
                pb.setHeatTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
            }
            if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                pb.setCurrentTemper(0.0);
            }else {
                pb.setCurrentTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
            }
            pb.setSystem(cursor.getString(cursor.getColumnIndex("system")));
            pb.setPower(cursor.getString(cursor.getColumnIndex("power")));
            pb.setSwing(cursor.getString(cursor.getColumnIndex("swing")));
            pb.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            pb.setPairCode(cursor.getInt(cursor.getColumnIndex("pairCode")));

            // The group flags are stored as ints by add201 and update201, which only ever write 0
            // or 1.
            int g1 = cursor.getInt(cursor.getColumnIndex("group1isStudy"));
            int g2 = cursor.getInt(cursor.getColumnIndex("group2isStudy"));
            int g3 = cursor.getInt(cursor.getColumnIndex("group3isStudy"));
            int g4 = cursor.getInt(cursor.getColumnIndex("group4isStudy"));
            // 0 maps back to false and 1 to true; any other stored number leaves the bean's flag
            // at its default value.
            if (g1 == 0){
                pb.setGroup1isStudy(false);
            }else if (g1==1){
                pb.setGroup1isStudy(true);
            }
            if (g2==0){
                pb.setGroup2isStudy(false);
            }else if (g2 == 1){
                pb.setGroup2isStudy(true);
            }
            if (g3==0){
                pb.setGroup3isStudy(false);
            }else if (g3 == 1){
                pb.setGroup3isStudy(true);
            }
            if (g4==0){
                pb.setGroup4isStudy(false);
            }else if (g4==1){
                pb.setGroup4isStudy(true);
            }
            pb.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            dib.setDeviceParameter(pb);
        }
        cursor.close();
        return dib;
    }

    /**
     * Lists rows with deviceType 49665 using the same mapping as query201. Returns an empty list
     * while db is null.
     */
    public List<DeviceInfoBean> queryAll201(){
        List<DeviceInfoBean> list = new ArrayList<DeviceInfoBean>();
        DeviceInfoBean baseBean = null;
        Cursor cursor = null;
        if (db!=null) {
            cursor = db.rawQuery("select * from info_all where deviceType=?", new String[]{String.valueOf(49665)});
            while (cursor.moveToNext()) {
                baseBean = new DeviceInfoBean();
                Wa201ParameterBean wa201Ble = new Wa201ParameterBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 49665) {
                    baseBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    baseBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    baseBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    baseBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    baseBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    baseBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

                    wa201Ble.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    wa201Ble.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));

                    if (cursor.getString(cursor.getColumnIndex("coolTemper")).equals("")){
                        wa201Ble.setCoolTemper(0.0);
                    }else {
                        wa201Ble.setCoolTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("coolTemper"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("heatTemper")).equals("")){
                        wa201Ble.setHeatTemper(0.0);
                    }else {
                        wa201Ble.setHeatTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("heatTemper"))));
                    }
                    if (cursor.getString(cursor.getColumnIndex("currentTemper")).equals("")){
                        wa201Ble.setCurrentTemper(0.0);
                    }else {
                        wa201Ble.setCurrentTemper(Double.valueOf(cursor.getString(cursor.getColumnIndex("currentTemper"))));
                    }

                    wa201Ble.setSystem(cursor.getString(cursor.getColumnIndex("system")));
                    wa201Ble.setPower(cursor.getString(cursor.getColumnIndex("power")));
                    wa201Ble.setSwing(cursor.getString(cursor.getColumnIndex("swing")));
                    wa201Ble.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    wa201Ble.setPairCode(cursor.getInt(cursor.getColumnIndex("pairCode")));

                    int g1 = cursor.getInt(cursor.getColumnIndex("group1isStudy"));
                    int g2 = cursor.getInt(cursor.getColumnIndex("group2isStudy"));
                    int g3 = cursor.getInt(cursor.getColumnIndex("group3isStudy"));
                    int g4 = cursor.getInt(cursor.getColumnIndex("group4isStudy"));
                    if (g1 == 0){
                        wa201Ble.setGroup1isStudy(false);
                    }else if (g1==1){
                        wa201Ble.setGroup1isStudy(true);
                    }
                    if (g2==0){
                        wa201Ble.setGroup2isStudy(false);
                    }else if (g2 == 1){
                        wa201Ble.setGroup2isStudy(true);
                    }
                    if (g3==0){
                        wa201Ble.setGroup3isStudy(false);
                    }else if (g3 == 1){
                        wa201Ble.setGroup3isStudy(true);
                    }
                    if (g4==0){
                        wa201Ble.setGroup4isStudy(false);
                    }else if (g4==1){
                        wa201Ble.setGroup4isStudy(true);
                    }
                    wa201Ble.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    baseBean.setDeviceParameter(wa201Ble);
                    list.add(baseBean);
                }
            }
            cursor.close();
        }
        return list;
    }
    /**
     * Insert-or-update with no deviceType check and no null check on the bean; it returns true on
     * every path that does not throw. A found row goes to updateLight, which writes only name,
     * linkStatus and switchgear, so brightness and colour temperature sent here are not stored for
     * an existing light.
     */
    public boolean addLight(DeviceInfoBean deviceInfoBean){
        DeviceInfoBean d = queryLight(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
        if (d != null){
                updateLight(deviceInfoBean);
        }else {
            // Transaction around the single insert; both branches below write one row before the
            // commit.
            db.beginTransaction();
            z_SmartLightBean pb = (z_SmartLightBean) deviceInfoBean.getDeviceParameter();
            // Values for the switchgear copy, brightness and colour-temperature slots; they start
            // as null and 0.
            String switchgear = null;
            int brightness = 0;
            int colortemp = 0;
            // For an online device with a parameter bean, switch state, brightness and colour
            // temperature are taken from that bean.
            if (deviceInfoBean.isLinkStatus()) {
                if (pb != null) {
                    switchgear = pb.getSwitchgear();
                    brightness = pb.getBrightness();
                    colortemp = pb.getColortemp();
                }
            } else {
                DeviceInfoBean dd = queryLight(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
                if (dd != null) {
                    if (((z_SmartLightBean) deviceInfoBean.getDeviceParameter()).getSwitchgear()!=null) {
                        switchgear = ((z_SmartLightBean) deviceInfoBean.getDeviceParameter()).getSwitchgear();
                        brightness = ((z_SmartLightBean) deviceInfoBean.getDeviceParameter()).getBrightness();
                        colortemp = ((z_SmartLightBean) deviceInfoBean.getDeviceParameter()).getColortemp();
                    }
                }
            }
            // Without a parameter bean the default row is written with link status "true", but
            // positions 27 to 29 still receive brightness, colour temperature and the profile id
            // from the device bean.
            if (pb == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", brightness, colortemp, deviceInfoBean.getProfileid(),"",0,0,0,0,0,0,0,0,"","","","","","","",0,0});

            } else {
                // Position 25 holds the parameter's switchgear and position 26 the locally chosen
                // copy, so for an online device both hold the same text. Positions 27 to 29 are
                // brightness, colour temperature and the profile id, which queryAllLight reads
                // back as profileId.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, pb.getSwitchgear(), switchgear, brightness, colortemp, deviceInfoBean.getProfileid(),"",0,0,0,0,0,0,0,0,"","","","","","","",0,0});

            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }
    /**
     * Deletes only when the parameter is a z_SmartLightBean; any other parameter returns false and
     * leaves the row.
     */
    public boolean deleteLight(DeviceInfoBean dib) {
        boolean boo =true;
        if (dib.getDeviceParameter() instanceof z_SmartLightBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{dib.getIeee(), String.valueOf(dib.getEp())});
        }else {
            boo=false;
        }
        return boo;
    }
    /**
     * Returns true only for a z_SmartLightBean parameter, writing name, linkStatus and switchgear.
     * Brightness and colour temperature are changed only through the two single-column methods
     * below. For any other parameter it still writes name and linkStatus when ieee is non-null,
     * but returns false.
     */
    public boolean updateLight(DeviceInfoBean dib){
        boolean boo=true;
        if (dib.getDeviceParameter() instanceof z_SmartLightBean) {
            z_SmartLightBean light = (z_SmartLightBean) dib.getDeviceParameter();
            ContentValues v = new ContentValues();
            v.put("name",dib.getName());
            v.put("linkStatus",String.valueOf(dib.isLinkStatus()));
            v.put("switchgear", light.getSwitchgear());
            db.update("info_all", v, "ieee = ? and ep=?", new String[]{dib.getIeee(),""+dib.getEp()});
        }else {
            boo=false;
            if (dib.getIeee()!=null){
                ContentValues v = new ContentValues();
                v.put("name",dib.getName());
                v.put("linkStatus",String.valueOf(dib.isLinkStatus()));
                db.update("info_all", v, "ieee = ? and ep=?", new String[]{dib.getIeee(),""+dib.getEp()});
            }
        }
        return boo;
    }
    /**
     * Writes one column for (ieee, ep) with no read-back; a key that matches no row changes
     * nothing and gives no signal to the caller.
     */
    public void updateLightBrightness(String ieee, int ep, int newbrightness){

        ContentValues v = new ContentValues();
        v.put("brightness",newbrightness);
        db.update("info_all", v, "ieee = ? and ep=?", new String[]{ieee,String.valueOf(ep)});
    }

    /**
     * Same single-column pattern as updateLightBrightness, for colortemp; no other column of the
     * row changes.
     */
    public void updateLightColorTemp(String ieee, int ep, int colortemp){
        ContentValues v = new ContentValues();
        v.put("colortemp",colortemp);
        db.update("info_all", v, "ieee = ? and ep=?", new String[]{ieee,String.valueOf(ep)});
    }

    /**
     * Reads (ieee, ep) into a z_SmartLightBean with switchgear, brightness and colour temperature.
     * The profile id is not copied here, while queryAllLight and queryDeviceInfoBean do copy it.
     */
    public DeviceInfoBean queryLight(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SmartLightBean dt = new z_SmartLightBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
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

    /**
     * Lists rows whose deviceType is 256, 257, 258 or 544, the same four types queryDeviceInfoBean
     * reads a profile id for. Returns an empty list while db is null.
     */
    public List<DeviceInfoBean> queryAllLight() {
        List<DeviceInfoBean> list = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? or deviceType=? or deviceType=? or deviceType=? ", new String[]{String.valueOf(256),
                    String.valueOf(257), String.valueOf(258), String.valueOf(544)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_SmartLightBean z_smartLightBean = new z_SmartLightBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 256 || cursor.getInt(cursor.getColumnIndex("deviceType")) == 257 ||
                        cursor.getInt(cursor.getColumnIndex("deviceType")) == 258 || cursor.getInt(cursor.getColumnIndex("deviceType")) == 544) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    // The profile id is set on the DeviceInfoBean itself, not on the light
                    // parameter bean.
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

    /**
     * Insert-or-update keyed by (ieee, ep) with no type check; it returns true on every path that
     * does not throw. A found row goes to updateSmartPlug.
     */
    public boolean addSmartPlug(DeviceInfoBean dt) {
        if (querySmartPlug(dt.getIeee(), dt.getEp()) != null) {
            updateSmartPlug(dt);
        } else {
            db.beginTransaction();
            z_SmartPlugBean z_smartPlugBean = (z_SmartPlugBean) dt.getDeviceParameter();
            // Copy of the switch state for the switchgearBuf slot, position 26; for an online
            // device with a bean it equals the bean's switchgear.
            String switchgearBuf = null;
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
            // A bean without parameters gets the default row with link status "true" and empty
            // power texts, which the query methods read as 0.0.
            if (z_smartPlugBean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {dt.getIeee(), dt.getEp(), dt.getDeviceType(), dt.getName(), "true",
                                dt.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "",
                                0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "",
                                "", "", "", "", "", 0, 0});
            } else {
                // Power and sumPower are stored as text by string concatenation, so 12.5 becomes
                // "12.5" at positions 19 and 30. switchgear goes to position 25 and its copy to
                // 26.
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

    /**
     * Deletes only for a z_SmartPlugBean parameter and returns false otherwise; the result
     * reflects the type test, not the number of rows removed.
     */
    public boolean deleteSmartPlug(DeviceInfoBean deviceInfoBean) {

        if (deviceInfoBean.getDeviceParameter() instanceof z_SmartPlugBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    /**
     * With a z_SmartPlugBean it writes name, linkStatus, switchgear, switchgearBuf, power and
     * sumPower, and returns true. Otherwise, for a non-null ieee, only name and linkStatus change
     * and the result is still true. It returns false only when the parameter is another type and
     * ieee is null.
     */
    public boolean updateSmartPlug(DeviceInfoBean deviceInfoBean) {
        boolean state = false;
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
            // The uppercase AND in the where clause is equivalent to the lowercase form used
            // elsewhere; SQL keywords are not case sensitive.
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
     * Looks up by ieee only, so when one ieee has several endpoints the value from the last row
     * returned wins. Returns null when no row matches.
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
     * Reads (ieee, ep) with switchgear, power and sumPower. Empty power text becomes 0.0;
     * otherwise Double.valueOf parses it, so "12.5" gives 12.5.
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
     * Returns the power column of the last (ieee, ep) row as a double, or 0.0 when the row is
     * missing or its text is empty.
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
     * Same rules as querySmartPlugPower for the sumPower column: 0 when the row is missing or the
     * text is empty.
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
     * Returns the stored switchgear text of the last matching row, or null when no row matches.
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

    /**
     * Lists rows with deviceType 9 as DeviceInfoBean plus z_SmartPlugBean, parsing power and
     * sumPower as in querySmartPlug. Returns an empty list while db is null.
     */
    public List<DeviceInfoBean> queryAllSmartPlug() {
        List<DeviceInfoBean> list = new ArrayList<>();
        if (db != null) {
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

    /**
     * Same flow as addSmartPlug for a z_SmartPlugBean_CT parameter, keyed by (ieee, ep) with no
     * type check; it returns true on every path that does not throw.
     */
    public boolean addSmartPlug_CT(DeviceInfoBean dt) {
        if (querySmartPlug_CT(dt.getIeee(), dt.getEp()) != null) {
            updateSmartPlug_CT(dt);
        } else {
            db.beginTransaction();
            z_SmartPlugBean_CT z_smartPlugBean = (z_SmartPlugBean_CT) dt.getDeviceParameter();

            String switchgearBuf = null;
            // The switchgear copy is set only when the device is online and has a bean; otherwise
            // position 26 receives null.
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
                // Same positions as the plain smart-plug insert: power at 19, switchgear and its
                // copy at 25 and 26, sumPower at 30, numbers stored as text.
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

    /**
     * Deletes only for a z_SmartPlugBean_CT parameter, returning false for anything else,
     * including the plain plug bean.
     */
    public boolean deleteSmartPlug_CT(DeviceInfoBean deviceInfoBean) {

        if (deviceInfoBean.getDeviceParameter() instanceof z_SmartPlugBean_CT) {
            db.delete("info_all", "ieee = ? and ep =?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes name, linkStatus, power and sumPower; switchgear and switchgearBuf keep their stored
     * values. Returns true for a CT bean or for any non-null ieee, and false otherwise.
     */
    public boolean updateSmartPlug_CT(DeviceInfoBean deviceInfoBean) {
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

    /**
     * Reads (ieee, ep) into a z_SmartPlugBean_CT with switchgear, power and sumPower, turning
     * empty text into 0. Returns null when no row matches.
     */
    public DeviceInfoBean querySmartPlug_CT(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",
                new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SmartPlugBean_CT deviceBean = new z_SmartPlugBean_CT();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            deviceBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceBean.setSwitchgear(cursor.getString(cursor.getColumnIndex("switchgear")));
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
            deviceBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(deviceBean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Power of the last (ieee, ep) row, or 0 when the row is missing or its text is empty.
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
     * Accumulated power of the last (ieee, ep) row, or 0 when the row is missing or its text is
     * empty.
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
     * Lists rows with deviceType 13 as DeviceInfoBean plus z_SmartPlugBean_CT. Returns an empty
     * list while db is null.
     */
    public List<DeviceInfoBean> queryAllSmartPlug_CT() {
        List<DeviceInfoBean> list = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ",
                    new String[]{String.valueOf(13)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_SmartPlugBean_CT plugVo = new z_SmartPlugBean_CT();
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
        // Always returns true when nothing throws. A found (ieee, ep) row goes to
        // updateThreePhaseSmartPlug; otherwise one row is inserted inside a transaction.
        boolean returnValue = true;
        DeviceInfoBean bean_db = queryThreePhaseSmartPlug(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (bean_db != null) {
            updateThreePhaseSmartPlug(deviceInfoBean);
        } else {
            db.beginTransaction();
            z_ThreePhaseSmartPlugBean deviceBean = (z_ThreePhaseSmartPlugBean) deviceInfoBean.getDeviceParameter();
            String switchBuf = null;
            // For an online device with a bean, the switch state is copied for the switchgearBuf
            // slot, position 26.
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

            // Default row with link status "true". The placeholders are split into groups of four
            // and six, but the total is still 47.
            if (deviceBean == null) {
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
                // Total instantaneous power goes into the power slot, position 19, and total
                // accumulated power into sumPower, position 30, both as text. The divisor goes to
                // position 45. The per-phase values are not taken from the bean by this insert;
                // only updateThreePhaseSmartPlug writes them.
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

            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return returnValue;
    }

    //删
    public boolean deleteThreePhaseSmartPlug(DeviceInfoBean deviceInfoBean) {
        // Deletes only for a z_ThreePhaseSmartPlugBean parameter and returns false otherwise.
        boolean returnResult = true;
        if (deviceInfoBean.getDeviceParameter() instanceof z_ThreePhaseSmartPlugBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
        } else
            returnResult = false;
        return returnResult;
    }

    //改
    public boolean updateThreePhaseSmartPlug(DeviceInfoBean deviceInfoBean) {
        // With a z_ThreePhaseSmartPlugBean it writes name, linkStatus, switchgear, its copy, the
        // two totals into power and sumPower, and the six per-phase values, all numbers as text;
        // the divisor is not written here. A non-null ieee alone updates name and linkStatus. Only
        // another parameter type with a null ieee returns false.
        boolean returnValue = true;
        if (deviceInfoBean.getDeviceParameter() instanceof z_ThreePhaseSmartPlugBean) {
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
            values.put("power", String.valueOf(deviceBean.getInspowertotal()));
            values.put("switchgearBuf", switchBuf);
            values.put("sumPower", String.valueOf(deviceBean.getSumpowertotal()));
            values.put("inspowerone", String.valueOf(deviceBean.getInspowerone()));
            values.put("inspowertwo", String.valueOf(deviceBean.getInspowertwo()));
            values.put("inspowerthree", String.valueOf(deviceBean.getInspowerthree()));
            values.put("sumpowerone", String.valueOf(deviceBean.getSumpowerone()));
            values.put("sumpowertwo", String.valueOf(deviceBean.getSumpowertwo()));
            values.put("sumpowerthree", String.valueOf(deviceBean.getSumpowerthree()));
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
     * Reads (ieee, ep) with the totals from power and sumPower and the six per-phase columns, each
     * empty string becoming 0. The divisor is read only by queryAllThreePhaseSmartPlug, and this
     * method does not copy the refresh flag.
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
     * Stored switchgear text of the last matching row, or null when none matches.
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
        // Lists rows with deviceType 81 as DeviceInfoBean plus z_ThreePhaseSmartPlugBean. Returns
        // an empty list while db is null.
        List<DeviceInfoBean> list = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ",
                    new String[]{String.valueOf(81)});
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                z_ThreePhaseSmartPlugBean plugVo = new z_ThreePhaseSmartPlugBean();
                if (cursor.getInt(cursor.getColumnIndex("deviceType")) == 81) {
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
                    plugVo.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    plugVo.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    // Unlike queryThreePhaseSmartPlug this also parses the divisor, with empty
                    // text giving 0; the divisor is stored as text by addThreePhaseSmartPlug.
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
                    list.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return list;
    }

/************************************************** DoorSensor设备操作*******************************************************************/

    /**
     * 向绑定设备列表中添加或更新s_DoorSensor
     *
     * @param deviceInfoBean
     */
    public boolean addDoorSensor(DeviceInfoBean deviceInfoBean) {
        // Insert-or-update keyed by (ieee, ep); it returns true on every path that does not throw.
        // The sensor's status is the only parameter value stored, at position 17.
        if (queryDoorSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateDoorSensor(deviceInfoBean);
        } else {
            // Transaction around the one insert; the commit follows whichever branch ran.
            db.beginTransaction();
            z_SensorDoorBean bean = (z_SensorDoorBean) deviceInfoBean.getDeviceParameter();
            if (bean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // The status goes to position 17, the slot the status-based sensor kinds share;
                // everything else apart from the common fields keeps its default.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, bean.getStatus(), 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    /**
     * 将s_DoorSensor从绑定设备列表中删除
     *
     * @param deviceInfoBean
     */
    public boolean deleteDoorSensor(DeviceInfoBean deviceInfoBean) {
        // Deletes only for a z_SensorDoorBean parameter and reports whether that type check
        // passed.
        boolean is_delete = false;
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
        // Returns true only when a z_SensorDoorBean's status was written along with name and
        // linkStatus. The fallback that updates just name and linkStatus, for a non-null ieee,
        // returns false.
        boolean is_update = false;
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorDoorBean) {
            z_SensorDoorBean bean = (z_SensorDoorBean) deviceInfoBean.getDeviceParameter();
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
    public DeviceInfoBean queryDoorSensor(String ieee, int ep) {
        // Reads (ieee, ep) into a z_SensorDoorBean with status and the refresh flag. The last
        // matching row wins and null means no row.
        DeviceInfoBean info = null;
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
        // Lists rows where deviceType is 1026 and iasZone is 21. Rows of type 1026 with iasZone
        // 13, 40, 42, 43, 44 or 45 are returned by the motion, smoke, water, gas, SOS and
        // vibration queries instead. Returns an empty list while db is null.
        List<DeviceInfoBean> infos = new ArrayList<DeviceInfoBean>();
        if (db == null) {
            return infos;
        }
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
        // Same flow as addDoorSensor: an existing (ieee, ep) row is handed to updateMotionSensor,
        // otherwise one row is inserted, and the result is true when nothing throws.
        if (queryMotionSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateMotionSensor(deviceInfoBean);
        } else {
            db.beginTransaction();
            z_SensorMotionBean bean = (z_SensorMotionBean) deviceInfoBean.getDeviceParameter();
            if (bean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                // The status goes to position 17; a null bean takes the default row above, with
                // status 0 and link status "true".
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, bean.getStatus(), 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            }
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
        // Deletes only for a z_SensorMotionBean parameter, returning false otherwise.
        boolean is_delete = false;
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
        // Returns true only when status, name and linkStatus were written from a
        // z_SensorMotionBean; the name and link-status fallback returns false.
        boolean is_update = false;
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
        // Reads (ieee, ep) into a z_SensorMotionBean with status and the refresh flag, or returns
        // null when no row matches.
        DeviceInfoBean info = null;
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
        // Lists rows with deviceType 1026 and iasZone 13. Returns an empty list while db is null.
        List<DeviceInfoBean> infos = new ArrayList<DeviceInfoBean>();
        if (db == null) {
            return infos;
        }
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
        // Insert-or-update keyed by (ieee, ep), returning true on every path that does not throw;
        // status is the only parameter value stored, at position 17.
        if (querySmokeSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateSmokeSensor(deviceInfoBean);
        } else {
            db.beginTransaction();
            z_SensorSmokeBean bean = (z_SensorSmokeBean) deviceInfoBean.getDeviceParameter();
            if (bean == null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, bean.getStatus(), 0, "", "", 0, 0, 0, 0, "", "", 0, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            }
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
        // Deletes only for a z_SensorSmokeBean parameter, returning false otherwise.
        boolean is_delete = false;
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
        // Returns true only when a z_SensorSmokeBean's status was written; the name and
        // link-status fallback returns false.
        boolean is_update = false;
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

    /**
     * Reads (ieee, ep) into a z_SensorSmokeBean with status and the refresh flag, or returns null
     * when no row matches.
     */
    public DeviceInfoBean querySmokeSensor(String ieee, int ep) {
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});

        while (cursor.moveToNext()) {

            deviceInfoBean = new DeviceInfoBean();
            z_SensorSmokeBean smokeBean = new z_SensorSmokeBean();

            //设备文本信息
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

        }
        cursor.close();

        return deviceInfoBean;
    }

    /**
     * Lists rows with deviceType 1026 and iasZone 40. Returns an empty list while db is null.
     */
    public List<DeviceInfoBean> queryAllSmokeSensor() {
        List<DeviceInfoBean> dInfoBeans1 = new ArrayList<>();
        DeviceInfoBean deviceInfoBean;
        z_SensorSmokeBean smokeBean;

        if (db != null) {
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
     * Insert-or-update keyed by (ieee, ep), returning true when nothing throws. The siren stores
     * option, zoneStatus and startTime at positions 31 to 33 and leaves the duration slot,
     * position 11, at 0 on insert.
     */
    public boolean addSirenSensor(DeviceInfoBean deviceInfoBean) {
        if (querySirenSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateSirenSensor(deviceInfoBean);
        } else {
            db.beginTransaction();  //手动设置开始事务
            // The parameter must be a z_SensorSirenBean or null; null takes the default row.
            z_SensorSirenBean sirenBean = (z_SensorSirenBean) deviceInfoBean.getDeviceParameter();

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
                // option, zoneStatus and startTime fill positions 31 to 33. The duration is not
                // part of this insert; updateSirenSensor writes it later into the holdDuration
                // column.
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
     * Deletes only for a z_SensorSirenBean parameter and returns false otherwise.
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
     * Writes name, linkStatus, option, zoneStatus, startTime and the duration and returns true.
     * The duration shares the holdDuration column that the 501 and 503 methods use.
     */
    public boolean updateSirenSensor(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceParameter() instanceof z_SensorSirenBean) {
            z_SensorSirenBean sirenBean = (z_SensorSirenBean) deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", deviceInfoBean.getName());
            values.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));
            values.put("option", sirenBean.getOption());
            values.put("holdDuration", sirenBean.getDuration());
            values.put("zoneStatus", sirenBean.getZoneStatus());
            values.put("startTime", sirenBean.getStartTime());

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
     * Reads (ieee, ep) into a z_SensorSirenBean, taking the duration from holdDuration. startTime
     * is read with getLong, so values beyond the int range survive the round trip.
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
     * Lists every row of deviceType 1027 regardless of iasZone, unlike queryAllSirenSensor, which
     * also requires iasZone 549. It reads db without a null check, so the connection must already
     * be open.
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
     * Rows of deviceType 1027 with iasZone 549; queryAllDevices and getSendArgs use this narrower
     * list. 549 is also one of the zone types queryRecordDeviceList leaves out. Returns an empty
     * list while db is null.
     */
    public List<DeviceInfoBean> queryAllSirenSensor() {
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        DeviceInfoBean deviceInfoBean;
        z_SensorSirenBean sirenBean;

        if (db != null) {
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
     * Insert-or-update keyed by (ieee, ep), returning true when nothing throws; status at position
     * 17 is the only parameter value kept.
     */
    public boolean addWaterSensor(DeviceInfoBean deviceInfoBean) {
        if (queryWaterSensor(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateWaterSensor(deviceInfoBean);
        } else {
            db.beginTransaction();  //手动设置开始事务
            z_SensorWaterBean sirenBean = (z_SensorWaterBean) deviceInfoBean.getDeviceParameter();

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
                // The bean's status fills position 17, the same slot the door, motion and smoke
                // inserts use.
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
     * Deletes only for a z_SensorWaterBean parameter, returning false otherwise.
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
     * Returns true only when a z_SensorWaterBean supplied the status written along with name and
     * linkStatus.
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
     * Reads (ieee, ep) into a z_SensorWaterBean with status and the refresh flag, or returns null
     * when no row matches.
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

    /**
     * 查询所有的水浸传感器
     */
    public List<DeviceInfoBean> queryAllWaterSensor() {
        // Lists rows with deviceType 1026 and iasZone 42. Returns an empty list while db is null.
        List<DeviceInfoBean> data = new ArrayList<>();
        if (null != db) {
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
        // Insert-or-update keyed by (ieee, ep), returning true when nothing throws. An existing
        // row goes to updateGasSensor.
        DeviceInfoBean old = queryGasSensor(device.getIeee(), device.getEp());
        if (null != old) {
            updateGasSensor(device);
        } else {
            db.beginTransaction();
            z_SensorGasBean zsBean = (z_SensorGasBean) device.getDeviceParameter();
            if (zsBean == null) {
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
                // The status goes to position 17; every other sensor-specific slot keeps its
                // default.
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
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }


    /**
     * 删除一个燃气表
     */
    public boolean deleteGasSensor(DeviceInfoBean device) {
        // Deletes only for a z_SensorGasBean parameter and reports whether that check passed.
        boolean result = false;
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
        // Returns true only when a z_SensorGasBean's status was written. A non-null ieee with
        // another parameter still updates name and linkStatus but returns false.
        boolean result = false;
        if (device.getDeviceParameter() instanceof z_SensorGasBean) {
            z_SensorGasBean zsBean = (z_SensorGasBean) device.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name", device.getName());
            values.put("linkStatus", String.valueOf(device.isLinkStatus()));
            values.put("status", zsBean.getStatus());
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
        // Reads (ieee, ep) into a z_SensorGasBean with status and the refresh flag, or returns
        // null when no row matches.
        DeviceInfoBean deviceBean = null;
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
        // Lists rows with deviceType 1026 and iasZone 43. Returns an empty list while db is null.
        List<DeviceInfoBean> data = new ArrayList<>();
        if (null != db) {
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
        // Insert-or-update keyed by (ieee, ep), returning true when nothing throws. The
        // temperature is the only parameter value stored, at position 12.
        DeviceInfoBean old = queryTempSensor(device.getIeee(), device.getEp());
        if (null != old) {
            updateTempSensor(device);
        } else {
            db.beginTransaction();
            z_SensorTempBean zsBean = (z_SensorTempBean) device.getDeviceParameter();
            if (zsBean == null) {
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
                // The temperature is stored as text at position 12, the current-temperature slot.
                // The default row above leaves it empty, which the query methods read as 26.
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
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }


    /**
     * 删除一个温湿度表
     */
    public boolean deleteTempSensor(DeviceInfoBean device) {
        // Deletes only for a z_SensorTempBean parameter and reports whether that check passed.
        boolean result = false;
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
        // Returns true only when a z_SensorTempBean supplied the temperature written to
        // currentTemper. The name and link-status fallback returns false.
        boolean result = false;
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
        // Reads (ieee, ep) into a z_SensorTempBean with the temperature and the refresh flag, or
        // returns null when no row matches.
        DeviceInfoBean deviceBean = null;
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
                // The text was written by String.valueOf of the bean's temperature, so "25" reads
                // back as 25.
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
        // Lists rows whose deviceType is 770 or 37634, with the same empty-text fallback as
        // queryTempSensor. A 37634 row also appears in queryAllHumSensor. Returns an empty list
        // while db is null.
        List<DeviceInfoBean> data = new ArrayList<>();
        if (null != db) {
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

    /**
     * Insert-or-update keyed by (ieee, ep). It returns true on every path that does not throw,
     * including after the update call.
     */
    public boolean addHumSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        DeviceInfoBean deviceInfoSearchResult = queryHumSensor(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
        if(deviceInfoSearchResult != null){
            updateHumSensor(deviceInfoBean);
        }else{
            db.beginTransaction();
            // The parameter is read as a plain Object; only the non-null branch casts it to
            // z_SensorHumBean, so a null parameter never reaches the cast.
            Object object = deviceInfoBean.getDeviceParameter();
            z_SensorHumBean humSensor;
            if(object == null){
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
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

                        "","","","","","","",  0  ,  0
                });
            }else{
                // The humidity fills position 15, the humidity slot also used by the 501 and 503
                // inserts.
                humSensor = (z_SensorHumBean) object;
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
                        deviceInfoBean.getIeee(),
                        deviceInfoBean.getEp(),
                        deviceInfoBean.getDeviceType(),
                        deviceInfoBean.getName(),
                        deviceInfoBean.isLinkStatus()+"",
                        deviceInfoBean.getIasZone(),

                        "",
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        humSensor.getHum(),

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

                        "","","","","","","",  0  ,  0
                });
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        flag = true;
        return flag;
    }

    /**
     * Deletes only when the parameter is a z_SensorHumBean and returns false otherwise.
     */
    public boolean deleteHumSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorHumBean){
            db.delete("info_all","ieee = ? and ep=?",new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
            flag = true;
        }
        return flag;
    }

    /**
     * Writes the humidity along with name and linkStatus for a z_SensorHumBean and returns true.
     * Otherwise a non-null ieee updates name and linkStatus, and the result is false.
     */
    public boolean updateHumSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorHumBean){
            z_SensorHumBean humSensor = (z_SensorHumBean)object;
            ContentValues values = new ContentValues();
            values.put("name",deviceInfoBean.getName());
            values.put("linkStatus",deviceInfoBean.isLinkStatus()+"");
            values.put("humidity",humSensor.getHum());
            db.update("info_all",values,"ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
            flag = true;
        }else if(deviceInfoBean.getIeee() != null){
            ContentValues values = new ContentValues();
            values.put("name",deviceInfoBean.getName());
            values.put("linkStatus",deviceInfoBean.isLinkStatus()+"");
            db.update("info_all",values,"ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
        }
        return flag;
    }

    /**
     * Reads (ieee, ep) into a z_SensorHumBean with the humidity and the refresh flag, or returns
     * null when no row matches.
     */
    public DeviceInfoBean queryHumSensor(String ieee, int ep){
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,""+ep});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SensorHumBean humSensor = new z_SensorHumBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            humSensor.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            humSensor.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            humSensor.setHum(cursor.getInt(cursor.getColumnIndex("humidity")));
            humSensor.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(humSensor);
        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Lists rows whose deviceType is 33538 or 37634. 37634 is also matched by queryAllTempSensor,
     * so such a row appears in both lists. Returns an empty list while db is null.
     */
    public List<DeviceInfoBean> queryAllHumSensor(){
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        DeviceInfoBean deviceInfoBean;
        if(db != null){
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? or deviceType=? ",new String[]{
                    String.valueOf(33538),
                    String.valueOf(37634)});
            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                z_SensorHumBean humSensor = new z_SensorHumBean();
                if((cursor.getInt(cursor.getColumnIndex("deviceType")) == 33538)
                        || (cursor.getInt(cursor.getColumnIndex("deviceType")) == 37634)){
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

                    humSensor.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    humSensor.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    humSensor.setHum(cursor.getInt(cursor.getColumnIndex("humidity")));
                    humSensor.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(humSensor);
                    deviceInfoBeans.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return deviceInfoBeans;
    }

    /**
     * Insert-or-update keyed by (ieee, ep), returning true when nothing throws. The illumination
     * value is stored at position 46.
     */
    public boolean addIlluSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        DeviceInfoBean deviceInfoSearchResult = queryIlluSensor(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
        if(deviceInfoSearchResult != null){
            updateIlluSensor(deviceInfoBean);
        }else{
            db.beginTransaction();
            Object object = deviceInfoBean.getDeviceParameter();
            z_SensorIlluminationBean IlluSensor;
            if(object == null){
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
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

                        "","","","","","","",  0  ,  0
                });
            }else{
                // The illumination goes to position 46, the second-to-last value; the last
                // position stays 0.
                IlluSensor = (z_SensorIlluminationBean) object;
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
                        deviceInfoBean.getIeee(),
                        deviceInfoBean.getEp(),
                        deviceInfoBean.getDeviceType(),
                        deviceInfoBean.getName(),
                        deviceInfoBean.isLinkStatus()+"",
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

                        "","","","","","","",  IlluSensor.getIllumination()  ,   0
                });
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        flag = true;
        return flag;
    }

    /**
     * Deletes only for a z_SensorIlluminationBean parameter and returns false otherwise.
     */
    public boolean deleteIlluSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorIlluminationBean){
            db.delete("info_all","ieee = ? and ep=? ",new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
            flag = true;
        }
        return flag;
    }

    /**
     * Writes illumination, name and linkStatus for a z_SensorIlluminationBean and returns true.
     * The fallback for a non-null ieee writes name and linkStatus and returns false.
     */
    public boolean updateIlluSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorIlluminationBean){
            z_SensorIlluminationBean IlluSensor = (z_SensorIlluminationBean)object;
            ContentValues values = new ContentValues();
            values.put("name",deviceInfoBean.getName());
            values.put("linkStatus",deviceInfoBean.isLinkStatus()+"");
            values.put("illumination",IlluSensor.getIllumination());
            db.update("info_all",values,"ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
            flag = true;
        }else if(deviceInfoBean.getIeee() != null){
            ContentValues values = new ContentValues();
            values.put("name",deviceInfoBean.getName());
            values.put("linkStatus",deviceInfoBean.isLinkStatus()+"");
            db.update("info_all",values,"ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
        }
        return flag;
    }

    /**
     * Reads (ieee, ep) into a z_SensorIlluminationBean with the illumination and the refresh flag,
     * or returns null when no row matches.
     */
    public DeviceInfoBean queryIlluSensor(String ieee,int ep){
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,ep+""});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SensorIlluminationBean illuminationBean = new z_SensorIlluminationBean();
            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            illuminationBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            illuminationBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            illuminationBean.setIllumination(cursor.getInt(cursor.getColumnIndex("illumination")));
            illuminationBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(illuminationBean);
        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Lists rows with deviceType 262. Returns an empty list while db is null.
     */
    public List<DeviceInfoBean> queryAllIlluSensor(){
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        DeviceInfoBean deviceInfoBean;
        if(db != null){
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ",new String[]{String.valueOf(262)});
            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                z_SensorIlluminationBean illuminationBean = new z_SensorIlluminationBean();
                if(cursor.getInt(cursor.getColumnIndex("deviceType")) == 262){
                    deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
                    deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
                    deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

                    illuminationBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
                    illuminationBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
                    illuminationBean.setIllumination(cursor.getInt(cursor.getColumnIndex("illumination")));
                    illuminationBean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
                    deviceInfoBean.setDeviceParameter(illuminationBean);
                    deviceInfoBeans.add(deviceInfoBean);
                }
            }
            cursor.close();
        }
        return deviceInfoBeans;
    }

    /**
     * Insert-or-update keyed by (ieee, ep), returning true when nothing throws. The vibration
     * status is stored at position 17.
     */
    public boolean addVibrationSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        DeviceInfoBean deviceInfoSearchResult = queryVibrationSensor(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
        if(deviceInfoSearchResult != null){
            updateVibrationSensor(deviceInfoBean);
        }else{
            db.beginTransaction();
            Object object = deviceInfoBean.getDeviceParameter();
            z_SensorVibrationBean vibrationSensor;
            if(object == null){
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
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

                        "","","","","","","",  0  ,  0
                });
            }else{
                vibrationSensor = (z_SensorVibrationBean) object;
                // The status is the only parameter value written, at position 17, as for the other
                // status-based sensors.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
                        deviceInfoBean.getIeee(),
                        deviceInfoBean.getEp(),
                        deviceInfoBean.getDeviceType(),
                        deviceInfoBean.getName(),
                        deviceInfoBean.isLinkStatus()+"",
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
                        vibrationSensor.getStatus(),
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

                        "","","","","","","",  0  ,  0
                });
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        flag = true;
        return flag;
    }

    /**
     * Deletes only for a z_SensorVibrationBean parameter and returns false otherwise.
     */
    public boolean deleteVibrationSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorVibrationBean){
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            flag = true;
        }
        return flag;
    }

    /**
     * Writes status, name and linkStatus for a z_SensorVibrationBean and returns true. The
     * fallback for a non-null ieee writes name and linkStatus and returns false.
     */
    public boolean updateVibrationSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorVibrationBean){
            z_SensorVibrationBean deviceParameterBean = (z_SensorVibrationBean)deviceInfoBean.getDeviceParameter();
            ContentValues values = new ContentValues();
            values.put("name",deviceInfoBean.getName());
            values.put("linkStatus",deviceInfoBean.isLinkStatus()+"");
            values.put("status",deviceParameterBean.getStatus());
            db.update("info_all",values,"ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
            flag = true;
        }else if(deviceInfoBean.getIeee() != null){
            ContentValues values = new ContentValues();
            values.put("name",deviceInfoBean.getName());
            values.put("linkStatus",deviceInfoBean.isLinkStatus()+"");
            db.update("info_all",values,"ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(),deviceInfoBean.getEp()+""});
        }
        return flag;
    }

    /**
     * Reads (ieee, ep) into a z_SensorVibrationBean with status and the refresh flag, or returns
     * null when no row matches.
     */
    public DeviceInfoBean queryVibrationSensor(String ieee, int ep) {
        Cursor cursor = null;
        DeviceInfoBean deviceInfoBean = null;
        cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
        while (cursor.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            z_SensorVibrationBean z_sensorVibrationBean = new z_SensorVibrationBean();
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

        }
        cursor.close();
        return deviceInfoBean;
    }

    /**
     * Lists rows with deviceType 1026 and iasZone 45. Returns an empty list while db is null.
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
     * Insert-or-update keyed by (ieee, ep). It returns true on both paths when nothing throws,
     * whatever updateSOSTrigger reports.
     */
    public boolean addSOSTrigger(DeviceInfoBean deviceInfoBean) {
        DeviceInfoBean deviceInfo = querySOSTrigger(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (deviceInfo != null) {
            updateSOSTrigger(deviceInfoBean);
            return true;
        } else {
            Object mObject = null;
            db.beginTransaction();
            mObject = deviceInfoBean.getDeviceParameter();
            if (mObject == null) {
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
                // The cast expects a z_SensorSOSTriggerBean; its status goes to position 17.
                z_SensorSOSTriggerBean z_SensorSOSTriggerBean = (z_SensorSOSTriggerBean) deviceInfoBean.getDeviceParameter();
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

            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    /**
     * Deletes only for a z_SensorSOSTriggerBean parameter and returns false otherwise.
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
     * Writes status, name and linkStatus for a z_SensorSOSTriggerBean and returns true. Otherwise
     * it updates name and linkStatus when ieee is non-null, and returns false in either case.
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
     * Reads (ieee, ep) into a z_SensorSOSTriggerBean with status and the refresh flag, or returns
     * null when no row matches.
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
     * Lists rows with deviceType 1026 and iasZone 44. Returns an empty list while db is null.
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
     * Insert-or-update keyed by (ieee, ep) through queryCutrain and updateCurtain. It returns true
     * on both paths when nothing throws.
     */
    public boolean addCurtain(DeviceInfoBean deviceInfoBean) {
        DeviceInfoBean deviceInfo = queryCutrain(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
        if (deviceInfo != null) {
            updateCurtain(deviceInfoBean);
            return true;
        } else {

            db.beginTransaction();
            Object mObject = deviceInfoBean.getDeviceParameter();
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
                // The cast expects a z_SmartCurtainBean; its position value goes to position 34,
                // which queryCutrain reads as the position column.
                z_SmartCurtainBean Curtain = (z_SmartCurtainBean) deviceInfoBean.getDeviceParameter();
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
     * Deletes only for a z_SmartCurtainBean parameter and returns false otherwise.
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
     * Reads (ieee, ep) into a z_SmartCurtainBean with the position and the refresh flag, or
     * returns null when no row matches.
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
     * Writes position, name and linkStatus for a z_SmartCurtainBean and returns true. Otherwise it
     * updates name and linkStatus for a non-null ieee and returns false.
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
     * Lists rows whose deviceType is 512 or 50194. Returns an empty list while db is null.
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
     * Insert-or-update keyed by (ieee, ep). The lock keeps no parameter bean, so the insert always
     * writes the default row, with link status "true" whatever the bean says. It returns true when
     * nothing throws.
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

    //删除锁
    public boolean deleteLock(DeviceInfoBean deviceInfoBean) {
        // Unlike most delete methods this tests the deviceType, 50257, rather than the parameter
        // class; other types return false and leave the row.
        if (deviceInfoBean.getDeviceType() == 50257) {
            db.delete("info_all", "ieee = ? and ep=?",
                    new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        }
        return false;
    }

    //查询指定门锁
    public DeviceInfoBean queryLock(String ieee, int ep) {
        // Reads only the common columns of (ieee, ep), with no parameter bean attached. Returns
        // null when no row matches.
        DeviceInfoBean deviceInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {

            deviceInfoBean = new DeviceInfoBean();

            deviceInfoBean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cursor.getInt(cursor.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            deviceInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
        }
        cursor.close();
        return deviceInfoBean;
    }

    //修改门锁信息；非门锁设备也会更新名称和在线状态，但返回false
    public boolean updateLock(DeviceInfoBean deviceInfo) {
        if (deviceInfo.getDeviceType() == 50257) {
            ContentValues values = new ContentValues();
            values.put("name", deviceInfo.getName());
            values.put("linkStatus", String.valueOf(deviceInfo.isLinkStatus()));
            db.update("info_all", values, "ieee = ? and ep=?",
                    new String[]{deviceInfo.getIeee(), String.valueOf(deviceInfo.getEp())});
            return true;
        }

        // A non-lock device with an ieee still gets its name and link status written, yet the
        // method reports false.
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
        // Lists rows with deviceType 50257 as DeviceInfoBeans without parameter beans. Returns an
        // empty list while db is null.
        List<DeviceInfoBean> stList = new ArrayList<DeviceInfoBean>();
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
        // Insert-or-update keyed by (ieee, ep); it returns true on every path that does not throw.
        // The insert runs in a transaction, while the update path does not.
        if (queryTrackPlug(deviceInfoBean.getIeee(), deviceInfoBean.getEp()) != null) {
            updateTrackPlug(deviceInfoBean);
        } else {
            db.beginTransaction();
            z_TrackPlugBean trackPlugBean = (z_TrackPlugBean) deviceInfoBean.getDeviceParameter();
            String switchgearBuf = null;
            // For an online device with a bean, its switch state is copied for the switchgearBuf
            // slot, position 26.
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
            // A non-null bean writes power as text at 19, switchgear and its copy at 25 and 26,
            // and sumPower as text at 30. The else branch writes the default row.
            if (trackPlugBean != null) {
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, String.valueOf(trackPlugBean.getPower()), "", 0, 0, 0, 0, trackPlugBean.getSwitchgear(), switchgearBuf, 0, 0, 0, String.valueOf(trackPlugBean.getSumPower()), 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", "", "", "", 0, 0});
            } else {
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
        // Deletes only for a z_TrackPlugBean parameter and returns false otherwise.
        if (deviceInfoBean.getDeviceParameter() instanceof z_TrackPlugBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{deviceInfoBean.getIeee(), String.valueOf(deviceInfoBean.getEp())});
            return true;
        } else {
            return false;
        }
    }

    //修改轨道插状态
    public boolean updateTrackPlug(DeviceInfoBean deviceInfo) {
        // With a z_TrackPlugBean it writes name, linkStatus, switchgear, switchgearBuf, power and
        // sumPower and returns true. Unlike most update methods, the name and link-status fallback
        // for a non-null ieee also returns true; only a null ieee with another parameter returns
        // false.
        if (deviceInfo.getDeviceParameter() instanceof z_TrackPlugBean) {
            z_TrackPlugBean trackPlugBean = (z_TrackPlugBean) deviceInfo.getDeviceParameter();
            String switchgearBuf;
            if (deviceInfo.isLinkStatus()) {
                switchgearBuf = trackPlugBean.getSwitchgear();
            } else {
                switchgearBuf = ((z_TrackPlugBean) deviceInfo.getDeviceParameter()).getSwitchgear();
            }
            ContentValues values = new ContentValues();
            values.put("name", deviceInfo.getName());
            values.put("linkStatus", String.valueOf(deviceInfo.isLinkStatus()));
            values.put("switchgear", trackPlugBean.getSwitchgear());
            values.put("power", String.valueOf(trackPlugBean.getPower()));
            values.put("switchgearBuf", switchgearBuf);
            values.put("sumPower", String.valueOf(trackPlugBean.getSumPower()));
            db.update("info_all", values, "ieee = ? and ep=?",
                    new String[]{deviceInfo.getIeee(), String.valueOf(deviceInfo.getEp())});
            return true;
        }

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
        // Reads switchgearBuf for (ieee, ep), unlike querySwitchgearBuf, which matches on ieee
        // alone. Returns null when no row matches.
        String trackPlugBeanSwitchgear = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=?", new String[]{ieee, ep + ""});
        while (cursor.moveToNext()) {
            trackPlugBeanSwitchgear = cursor.getString(cursor.getColumnIndex("switchgearBuf"));
        }
        cursor.close();
        return trackPlugBeanSwitchgear;
    }

    //查询指定轨道插信息
    public DeviceInfoBean queryTrackPlug(String ieee, int ep) {
        // Reads (ieee, ep) into a z_TrackPlugBean with switchgear, power, sumPower and the refresh
        // flag, turning empty text into 0. Returns null when no row matches.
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
        }
        cursor.close();
        return deviceInfoBean;
    }

    //查询指定轨道插功率
    public double queryTrackPlugPower(String ieee, int ep) {
        // Power of the last (ieee, ep) row as a double, 0 when the row is missing or its text is
        // empty; "7.5" gives 7.5.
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
        // Accumulated power of the last (ieee, ep) row, 0 when the row is missing or its text is
        // empty.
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
        // Stored switchgear text of the last matching row, or null when none matches.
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
        // Lists rows with deviceType 65361 as DeviceInfoBean plus z_TrackPlugBean. Returns an
        // empty list while db is null.
        List<DeviceInfoBean> stList = new ArrayList<DeviceInfoBean>();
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
        // Concatenates the per-kind lists in a fixed order: 201, 501, lights, smart plugs, door,
        // motion, smoke, siren, water, gas, temperature, humidity, track plugs, CT plugs,
        // curtains, 503, three-phase plugs, 502, locks, SOS, vibration and illumination. Offline
        // devices are included. Every list is empty while db is null, so the result is then empty
        // too.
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
        List<DeviceInfoBean> listCurtain = queryAllCurtain();
        List<DeviceInfoBean> list503 = queryAll503();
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

        // Order of the appends decides the order of the result; callers that show this list see
        // the kinds in the sequence above, each kind in the order SQLite returned its rows.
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
        for (DeviceInfoBean deviceInfoBean : list503) {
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

    /** 获取发送的设备信息列表实体（只包含在线设备） */
    public List<SendArgsBean> getSendArgs(int GroupType) {
        // Builds SendArgsBean entries holding ieee, ep, name, deviceType and iasZone for one
        // group. Group 0 covers the 501, 502, 503, 201, temperature and humidity lists; 1 covers
        // lights and illumination sensors; 2 covers the door, motion, smoke, siren, water, gas,
        // SOS and vibration sensors; 3 covers the four plug kinds. Any other group number returns
        // an empty list.
        List<SendArgsBean> sendArgsBean = new ArrayList<>();

        switch (GroupType) {
            // Group 0 reads six lists; a 37634 row is in both the temperature and humidity lists,
            // so it yields two entries here.
            case 0:
                List<DeviceInfoBean> beans501 = queryAll501();
                List<DeviceInfoBean> beans502 = queryAll502();
                List<DeviceInfoBean> beans503 = queryAll503();
                List<DeviceInfoBean> beans201 = queryAll201();
                List<DeviceInfoBean> beansTemp = queryAllTempSensor();
                List<DeviceInfoBean> beansHum = queryAllHumSensor();
                for (DeviceInfoBean deviceInfoBean : beans501) {
                    // isLinkStatus reflects the stored "true" or "false" text, so a device
                    // inserted through a default row counts as online until an update writes
                    // "false".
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

            // Group 1 combines the light types with the illumination sensor type, 262.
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

            // Group 2 uses the iasZone-filtered sensor lists plus the siren list with iasZone 549,
            // so a 1027 row with any other iasZone is not sent.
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

            // Group 3 covers the plug types 9, 65361, 13 and 81, in that order.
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

    /**
     * Adds one recordInfo row for (deviceIEEE, deviceEP) if none exists yet and returns true; a
     * null IEEE returns false. An existing row is left as it is, neither updated nor duplicated.
     */
    public boolean addRecordDeviceList(String deviceIEEE, int deviceEP, String deviceName,int zoneType, int deviceStatus) {
        boolean result = true;
        if (deviceIEEE == null) {
            result = false;
            return result;
        }
        // queryRecordDeviceListExsit also runs tabIsExist, which sets db, so the insert below uses
        // that connection.
        if (!queryRecordDeviceListExsit(deviceIEEE, deviceEP)) {
            // An empty name is replaced by the IEEE text, so a record always has a visible name.
            if (deviceName.isEmpty()) {
                deviceName = deviceIEEE;
            }
            db.beginTransaction();
            // Five values follow the auto id: ieee, ep, name, zone type and status. New rows get
            // the status text "1".
            db.execSQL("insert into recordInfo values(null,?,?,?,?,?)",
                    new Object[]{deviceIEEE, deviceEP, deviceName,zoneType, String.valueOf(1)});
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return result;
    }

    /**
     * Rewrites name, zone type and status, and the key columns with their same values, for the
     * (deviceIEEE, deviceEP) row. It never inserts, so a device missing from recordInfo stays
     * missing.
     */
    public boolean updateRecordDeviceList(String deviceIEEE, int deviceEP, String deviceName,int zoneType, int deviceStatus) {
        boolean result = true;

        if (deviceIEEE == null) {
            result = false;
            return result;
        }

        // Same empty-name rule as addRecordDeviceList: the IEEE text takes the place of an empty
        // name.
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
            // Returns true whether or not a row matched. A null IEEE or an update that throws
            // yields false.
            db.update("recordInfo", cv, "ieee = ? and ep=?", new String[]{deviceIEEE, deviceEP + ""});
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;

    }

    /**
     * Removes the recordInfo row for the key and always returns true. It does not check that the
     * table exists and relies on db already being set.
     */
    public boolean deleteRecordDeviceList(String deviceIEEE, int deviceEP) {
        db.delete("recordInfo", "ieee = ? and ep=?", new String[]{deviceIEEE, String.valueOf(deviceEP)});
        return true;
    }

    /**
     * Returns each recordInfo row as a map with the keys ieee, ep, name, zonetype and status, or
     * an empty list when the table does not exist.
     */
    public List<Map<String, Object>> queryRecordDeviceList() {

        List<Map<String, Object>> deviceList = new ArrayList<>();
        // tabIsExist runs first and sets db, so this method works even before openDatabase.
        if (tabIsExist()) {
            Cursor cursor = db.rawQuery("select * from recordInfo ", null);
            while (cursor.moveToNext()) {
                Map<String, Object> deviceInfoMap = new HashMap<>();
                deviceInfoMap.put("ieee", cursor.getString(cursor.getColumnIndex("ieee")));
                deviceInfoMap.put("ep", cursor.getInt(cursor.getColumnIndex("ep")));
                deviceInfoMap.put("name", cursor.getString(cursor.getColumnIndex("name")));
                int zonetype=cursor.getInt(cursor.getColumnIndex("zonetype"));
                deviceInfoMap.put("zonetype",zonetype);
                deviceInfoMap.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                // Rows whose zonetype is 255, 65535 or 549 are left out of the result but stay in
                // the table.
                if(zonetype!=255&&zonetype!=65535&&zonetype!=549){
                    deviceList.add(deviceInfoMap);
                }
            }
            cursor.close();
        }
        return deviceList;
    }

    /**
     * moveToFirst succeeds only when at least one row matches, so one or more matches report true.
     * A missing table reports false, which sends addRecordDeviceList on to the insert.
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
     * Checks sqlite_master for a table named recordInfo and returns true when the count is above
     * zero. Before querying, it assigns db from the helper's getReadableDatabase, so calling it
     * also sets the shared connection field.
     */
    public boolean tabIsExist() {
        boolean result = false;
        Cursor cursor = null;
        db = mDatabaseHelper.getReadableDatabase();
        try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name ='"
                    + "recordInfo" + "' ";
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                // count(*) always yields exactly one row; 0 means no such table and 1 means it
                // exists.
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
        // Insert-or-update on icon_info keyed by IEEE and EP. A null bean returns false, an
        // existing row returns updateICON's result, and a new row is inserted with the three icon
        // names in the order queryICON reads them, returning true.
        boolean result = false;

        if (mIconInfoBean != null) {
            // queryICON opens the connection when db is null, so addIcon can run before
            // openDatabase. A non-empty list means a row exists and takes the update path.
            int id = queryICON(mIconInfoBean.getIEEE(), mIconInfoBean.getEP()).size();
            if (id > 0) {
                result = updateICON(mIconInfoBean);
            } else {
                db.beginTransaction();
                // Five values after the auto id: ieee, ep, then the open, close and disconnection
                // icon names.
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

        // Clears every row of icon_info; device rows in info_all are untouched.
        db.delete("icon_info", null, null);
    }

    //通过IEEE,ep查询图标
    public List<String> queryICON(String IEEE, int EP) {
        // Returns the icon names in the order open, close, disconnection, or an empty list when no
        // row matches the IEEE and EP.
        List<String> name = new ArrayList<>();
        if (db == null) {
            openDatabase();
        }
        Cursor cursor = db.rawQuery("select * from icon_info where ieee=? and ep=?", new String[]{IEEE, String.valueOf(EP)});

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
        // Rewrites all five icon_info columns of the matching row, including the key columns with
        // their same values. Returns false only when the update throws.
        boolean result = true;
        ContentValues cv = new ContentValues();
        cv.put("ieee", iconInfoBean.getIEEE());
        cv.put("ep", iconInfoBean.getEP());
        cv.put("nameopen", iconInfoBean.getIconNameopen());
        cv.put("nameclose", iconInfoBean.getIconNameClose());
        cv.put("namedisconnection", iconInfoBean.getIconNameDisconnection());
        try {
            db.update("icon_info", cv, "ieee = ? and ep = ?", new String[]{iconInfoBean.getIEEE(), String.valueOf(iconInfoBean.getEP())});
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 查询数据ZigbeeDeviceInfoBean
     */
    public DeviceInfoBean queryDeviceInfoBean(String ieee, int ep) {
        // Reads only the common columns of the (ieee, ep) row, with no parameter bean attached.
        // Returns null when no row matches.
        String sql = "select * from info_all where ieee=? and ep=? ";
        DeviceInfoBean deviceInfoBean = null;
        Cursor cur = db.rawQuery(sql, new String[]{ieee, "" + ep});
        while (cur.moveToNext()) {
            deviceInfoBean = new DeviceInfoBean();
            deviceInfoBean.setIeee(cur.getString(cur.getColumnIndex("ieee")));
            deviceInfoBean.setDeviceType(cur.getInt(cur.getColumnIndex("deviceType")));
            deviceInfoBean.setName(cur.getString(cur.getColumnIndex("name")));
            deviceInfoBean.setEp(cur.getInt(cur.getColumnIndex("ep")));
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cur.getString(cur.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cur.getInt(cur.getColumnIndex("iasZone")));
            // only these device types carry a profile id
            if (cur.getInt(cur.getColumnIndex("deviceType")) == 257
                    || cur.getInt(cur.getColumnIndex("deviceType")) == 258
                    || cur.getInt(cur.getColumnIndex("deviceType")) == 256
                    || cur.getInt(cur.getColumnIndex("deviceType")) == 544) {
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
        // Opens the connection when needed, then collects online devices from the 501, 502, 503,
        // 201, light, smart-plug, track-plug and curtain lists, in that order. Each device is
        // wrapped in a SceneAddDeviceInfoBean with select set to false.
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
        // Every device gets its own wrapper object, so setting select on one entry later does not
        // affect the others. Offline devices are wrapped but not added.
        for (DeviceInfoBean deviceInfoBean : sbList1) {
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
        // Starts from queryAllSceneDevices and drops entries whose ieee and ep both equal a pair
        // from the arrays. ieee[i] pairs with ep[i], so ep must be at least as long as ieee. A
        // null ieee array returns the full list.
        if (null == db) {
            openDatabase();
        }
        List<SceneAddDeviceInfoBean> list = new ArrayList<>();
        list = queryAllSceneDevices();
        if (ieee != null) {
            for (int i = 0; i < ieee.length; i++) {
                for (int m = 0; m < list.size(); m++) {
                    if ((ieee[i].equals(list.get(m).getDeviceInfoBean().getIeee()) &&
                            (ep[i] == (list.get(m).getDeviceInfoBean().getEp())))) {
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
        // Sets refresh to 0 only on rows where it is currently 1; rows holding any other value
        // keep it. Example: rows with refresh 1, 2 and 0 end as 0, 2 and 0.
        ContentValues cv = new ContentValues();
        cv.put("refresh", 0);
        if (null == db) {
            openDatabase();
        }
        db.update("info_all", cv, "refresh=?", new String[]{String.valueOf(1)});
    }

    /**
     * 设置刷新命令
     *
     * @param ieee
     * @param ep
     */
    public void setDeviceRefreshFlag(String ieee, int ep, int data) {
        // Writes the given value into refresh for (ieee, ep). The query methods later copy it into
        // each parameter bean's isNew field.
        ContentValues cv = new ContentValues();
        cv.put("refresh", data);
        if (null == db) {
            openDatabase();
        }
        db.update("info_all", cv, "ieee=? and ep=?", new String[]{ieee, "" + ep});
    }

    /**
     * 查询刷新指令
     */
    public int queryDeviceRefreshFlag(String ieee, int ep) {
        // Returns refresh from the last matching row, or 0 when no row matches, so a missing
        // device reads the same as a cleared flag.
        if (null == db) {
            openDatabase();
        }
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
        // Copies every info_all column of the (ieee, ep) row into a DeviceAllInfoBean without
        // interpreting it: temperatures, power values and the divisor stay as stored text, and
        // only linkStatus is parsed to a boolean. Returns null when no row matches.
        if (null == db) {
            openDatabase();
        }
        DeviceAllInfoBean deviceAllInfoBean = null;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ", new String[]{ieee, "" + ep});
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
        // Lists full rows of one deviceType. When the status flag's value is an empty string no
        // link filter is applied; otherwise only rows whose linkStatus text equals that value
        // exactly are returned, and linkStatus is stored as "true" or "false".
        if (null == db) {
            openDatabase();
        }
        Cursor cursor;
        List<DeviceAllInfoBean> deviceInfoBean = new ArrayList<>();
        if (statusFlag.value.equals("")) {
            cursor = db.rawQuery("select * from info_all where deviceType=? ", new String[]{deviceType.value + ""});
        } else {
            cursor = db.rawQuery("select * from info_all where deviceType=? and " +
                    "linkStatus=?", new String[]{deviceType.value + "", statusFlag.value});
        }
        DeviceAllInfoBean deviceAllInfoBean = null;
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

    /**
     * Builds a comma-separated list of len question marks for an IN clause; len 3 gives "?,?,?",
     * five characters, which is the initial capacity len*2-1. len must be at least 1, since len 0
     * asks for capacity -1 and the StringBuilder constructor throws; the caller's early return on
     * an empty list keeps len at 1 or more.
     */
    String makePlaceholders(int len) {
        StringBuilder sb = new StringBuilder(len * 2 - 1);
        sb.append("?");
        for (int i = 1; i < len; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    /**
     * Turns the type numbers into the string arguments rawQuery binds, in the same order as the
     * placeholders: [256, 544] becomes {"256", "544"}.
     */
    String[] makePlaceholders(List<Integer> deviceType) {
        String[] value = new String[deviceType.size()];
        for (int i = 0; i < deviceType.size(); i++) {
            value[i] = String.valueOf(deviceType.get(i));
        }
        return value;
    }

    /**
     * Reads the device records of the given device types from the info_all table.
     */
    public List<DeviceAllInfoBean> queryDeviceTypeAllInfo(List<Integer> deviceType) {
        // Returns an empty list for an empty type list. Otherwise it returns one DeviceAllInfoBean
        // per row whose deviceType is any of the given values, in the order SQLite returns them; a
        // type listed twice does not duplicate rows, since IN matches each row once.
        List<DeviceAllInfoBean> deviceInfoBean = new ArrayList<DeviceAllInfoBean>();
        if (db == null) {
            openDatabase();
        }
        if (deviceType.size() < 1) {
            return deviceInfoBean;
        }
        // The placeholder count equals the list size, so the array from the overload below binds
        // one value to each question mark.
        String placeHolder = makePlaceholders(deviceType.size());
        String sql = "select * from info_all where deviceType in (" + placeHolder + ")";
        Cursor cursor = db.rawQuery(sql, makePlaceholders(deviceType));
        while (cursor.moveToNext()) {
            DeviceAllInfoBean deviceAllInfoBean = new DeviceAllInfoBean();
            deviceAllInfoBean.setIeee(cursor.getString(cursor
                    .getColumnIndex("ieee")));
            deviceAllInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceAllInfoBean.setDeviceType(cursor.getInt(cursor
                    .getColumnIndex("deviceType")));
            deviceAllInfoBean.setName(cursor.getString(cursor
                    .getColumnIndex("name")));
            deviceAllInfoBean.setLinkStatus(Boolean.parseBoolean(cursor.getString(cursor
                    .getColumnIndex("linkStatus"))));
            deviceAllInfoBean.setIasZone(cursor.getInt(cursor
                    .getColumnIndex("iasZone")));
            deviceAllInfoBean.setMode(cursor.getString(cursor
                    .getColumnIndex("mode")));
            deviceAllInfoBean.setSystem(cursor.getString(cursor
                    .getColumnIndex("system")));
            deviceAllInfoBean.setFanMode(cursor.getString(cursor
                    .getColumnIndex("fanMode")));
            deviceAllInfoBean.setWorking(cursor.getString(cursor
                    .getColumnIndex("working")));
            deviceAllInfoBean.setHoldDuration(cursor.getInt(cursor
                    .getColumnIndex("holdDuration")));
            deviceAllInfoBean.setCurrentTemper(cursor.getString(cursor
                    .getColumnIndex("currentTemper")));
            deviceAllInfoBean.setHeatTemper(cursor.getString(cursor
                    .getColumnIndex("heatTemper")));
            deviceAllInfoBean.setCoolTemper(cursor.getString(cursor
                    .getColumnIndex("coolTemper")));
            deviceAllInfoBean.setHumidity(cursor.getInt(cursor
                    .getColumnIndex("humidity")));
            deviceAllInfoBean.setDisplayMode(cursor.getInt(cursor
                    .getColumnIndex("displayMode")));
            deviceAllInfoBean.setStatus(cursor.getInt(cursor
                    .getColumnIndex("status")));
            deviceAllInfoBean.setPairCode(cursor.getInt(cursor
                    .getColumnIndex("pairCode")));
            deviceAllInfoBean.setPower(cursor.getString(cursor
                    .getColumnIndex("power")));
            deviceAllInfoBean.setSwing(cursor.getString(cursor
                    .getColumnIndex("swing")));
            deviceAllInfoBean.setGroup1isStudy(cursor.getInt(cursor
                    .getColumnIndex("group1isStudy")));
            deviceAllInfoBean.setGroup2isStudy(cursor.getInt(cursor
                    .getColumnIndex("group2isStudy")));
            deviceAllInfoBean.setGroup3isStudy(cursor.getInt(cursor
                    .getColumnIndex("group3isStudy")));
            deviceAllInfoBean.setGroup4isStudy(cursor.getInt(cursor
                    .getColumnIndex("group4isStudy")));
            deviceAllInfoBean.setSwitchgear(cursor.getString(cursor
                    .getColumnIndex("switchgear")));
            deviceAllInfoBean.setSwitchgearBuf(cursor.getString(cursor
                    .getColumnIndex("switchgearBuf")));
            deviceAllInfoBean.setBrightness(cursor.getInt(cursor
                    .getColumnIndex("brightness")));
            deviceAllInfoBean.setColortemp(cursor.getInt(cursor
                    .getColumnIndex("colortemp")));
            deviceAllInfoBean.setProfileId(cursor.getInt(cursor
                    .getColumnIndex("profileId")));
            deviceAllInfoBean.setSumPower(cursor.getString(cursor
                    .getColumnIndex("sumPower")));
            deviceAllInfoBean.setOption(cursor.getInt(cursor
                    .getColumnIndex("option")));
            deviceAllInfoBean.setZoneStatus(cursor.getInt(cursor
                    .getColumnIndex("zoneStatus")));
            deviceAllInfoBean.setStartTime(cursor.getLong(cursor
                    .getColumnIndex("startTime")));
            deviceAllInfoBean.setPosition(cursor.getInt(cursor
                    .getColumnIndex("position")));
            deviceAllInfoBean.setRunning(cursor.getInt(cursor
                    .getColumnIndex("running")));
            deviceAllInfoBean.setRunningMode(cursor.getInt(cursor
                    .getColumnIndex("runningMode")));
            deviceAllInfoBean.setOccupancy(cursor.getInt(cursor
                    .getColumnIndex("occupancy")));
            deviceAllInfoBean.setHold(cursor.getInt(cursor
                    .getColumnIndex("hold")));
            deviceAllInfoBean.setInspowerone(cursor.getString(cursor
                    .getColumnIndex("inspowerone")));
            deviceAllInfoBean.setSumpowerone(cursor.getString(cursor
                    .getColumnIndex("sumpowerone")));
            deviceAllInfoBean.setInspowertwo(cursor.getString(cursor
                    .getColumnIndex("inspowertwo")));
            deviceAllInfoBean.setSumpowertwo(cursor.getString(cursor
                    .getColumnIndex("sumpowertwo")));
            deviceAllInfoBean.setInspowerthree(cursor.getString(cursor
                    .getColumnIndex("inspowerthree")));
            deviceAllInfoBean.setSumpowerthree(cursor.getString(cursor
                    .getColumnIndex("sumpowerthree")));
            deviceAllInfoBean.setDivisor(cursor.getString(cursor
                    .getColumnIndex("divisor")));
            deviceAllInfoBean.setIllumination(cursor.getInt(cursor
                    .getColumnIndex("illumination")));
            deviceAllInfoBean.setRefresh(cursor.getInt(cursor
                    .getColumnIndex("refresh")));
            deviceInfoBean.add(deviceAllInfoBean);
        }
        cursor.close();
        return deviceInfoBean;
    }
}
