package owon.sdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceAllInfoBean;

/**
 * Loads rows of the info_all table into DeviceAllInfoBean objects, one bean per row.
 */
public class DeviceDBManager {

    /**
     * Opened on the first query that finds it null, then kept for later calls.
     */
    private SQLiteDatabase db;
    
    /**
     * Reads the device records of the given device types from the info_all table.
     */
    public List<DeviceAllInfoBean> queryDeviceTypeAllInfo(List<Integer> deviceType) {
        List<DeviceAllInfoBean> deviceInfoBean = new ArrayList<DeviceAllInfoBean>();
        // The database is opened before the empty check, so even an empty type list opens it.
        if (db == null) {
            openDatabase();
        }
        // An empty type list returns an empty, modifiable list without running any query. A null
        // list throws NullPointerException here.
        if (deviceType.size() < 1) {
            return deviceInfoBean;
        }
        // There must be exactly as many placeholders as bind arguments given to rawQuery; for
        // three types, three are needed. Duplicate types do not duplicate rows, because IN matches
        // each row at most once.
        String placeHolder = makePlaceholders(deviceType.size());
        String sql = "select * from info_all where deviceType in (" + placeHolder + ")";
        Cursor cursor = db.rawQuery(sql, makePlaceholders(deviceType));
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        while (cursor.moveToNext()) {
            DeviceAllInfoBean deviceAllInfoBean = new DeviceAllInfoBean();
            // Each named column must exist in info_all. getColumnIndex gives -1 for a missing
            // column, and reading index -1 fails.
            deviceAllInfoBean.setIeee(cursor.getString(cursor
                    .getColumnIndex("ieee")));
            deviceAllInfoBean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            deviceAllInfoBean.setDeviceType(cursor.getInt(cursor
                    .getColumnIndex("deviceType")));
            deviceAllInfoBean.setName(cursor.getString(cursor
                    .getColumnIndex("name")));
            // linkStatus is stored as text. Only "true", in any letter case, becomes true.
            // Anything else, including null, becomes false.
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
            // startTime is read as a long, so values beyond the int range survive.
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
