package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.Pct503ParameterBean;

/**
 * Reads and writes device rows in the info_all table of the database held in db. Rows are found by
 * ieee and ep, and the parameter columns map to a Pct503ParameterBean.
 */
public class DeviceDBManager {
    private SQLiteDatabase db;


    /**
     * Returns the last row matching ieee and ep, or null when none matches. The query has no
     * deviceType filter, so any device at that address comes back with a Pct503ParameterBean
     * attached.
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
            // Boolean.valueOf gives true only for "true" in any letter case; null or any other
            // text gives false. Writes store String.valueOf(boolean), so the value round-trips.
            deviceInfoBean.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            deviceInfoBean.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));
            //parameter
            bean.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            bean.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));
            bean.setHumidity(cursor.getInt(cursor.getColumnIndex("humidity")));
            // These five columns hold text. An empty string, as add502 stores it when no
            // parameters are given, reads back as 0. Any other content must be a decimal integer,
            // or Integer.valueOf throws NumberFormatException.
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
            // The refresh column feeds isNew.
            bean.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            deviceInfoBean.setDeviceParameter(bean);
        }
        cursor.close();
        return deviceInfoBean;
    }
    //查询显示模式，无记录时为0
    public int query503DisplayMode(String ieee, int ep){
        int displayMode = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,ep+""});
        // When several rows match, the last one wins.
        while (cursor.moveToNext()){
            displayMode = cursor.getInt(cursor.getColumnIndex("displayMode"));
        }
        cursor.close();
        return displayMode;
    }

    /**
     * Lists every row whose deviceType is 49921, each with a Pct503ParameterBean. Returns an empty
     * list, never null, when db is null or nothing matches.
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
                // Repeats the SQL filter, and only rows that pass it are added.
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
        boolean b = false;
        // A null bean or any deviceType other than 49922 returns false without touching the
        // database.
        if (deviceInfoBean != null && deviceInfoBean.getDeviceType() == 49922) {
            //如果存在
            DeviceInfoBean bean = query502(deviceInfoBean.getIeee(), deviceInfoBean.getEp());
            // An existing row is updated instead of inserted, and true is returned whatever
            // update502 reports.
            if (bean != null) {
                b = true;
                update502(deviceInfoBean);
            } else {
                // The insert runs inside a transaction that is marked successful only after
                // execSQL returns.
                db.beginTransaction();
                // This cast throws ClassCastException when the parameter is of another type.
                Pct503ParameterBean pct503parameterBean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
                if (pct503parameterBean == null) {
                    // Positional insert: null fills the first column, then 47 placeholders follow
                    // (4 rows of 10 plus 7). The array must hold exactly 47 values in the table's
                    // column order, so adding or moving a column means editing both insert arrays.
                    // Without parameters, the link status is stored as "true" and the text
                    // parameter columns as "", which the readers turn into 0.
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
                    // These are the same 47 positions as above, with bean values only in the
                    // parameter slots. Mode, fan mode and the three temperatures are stored as
                    // text, so the readers parse them back with Integer.valueOf.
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
                // setTransactionSuccessful must come before endTransaction, or the insert is
                // rolled back.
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
        boolean b = false;
        // Only the parameter type is checked, not deviceType, and the result does not depend on
        // how many rows delete removed. Every row with this ieee and ep is deleted.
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
        // Starts true and turns false only when db.update throws. Updating zero rows still returns
        // true, because the row count is not used.
        boolean b = true;
        // This cast throws ClassCastException for any other parameter type. A null parameter
        // updates only name and linkStatus.
        Pct503ParameterBean pct503Bean = (Pct503ParameterBean) deviceInfoBean.getDeviceParameter();
        ContentValues contentValues = new ContentValues();
        // name and linkStatus are written on every update.
        contentValues.put("name", deviceInfoBean.getName());
        contentValues.put("linkStatus", String.valueOf(deviceInfoBean.isLinkStatus()));

        if (pct503Bean != null) {
            // Each field is written only when it differs from its skip marker, so a bean can carry
            // partial data and any skipped field keeps its stored value. The markers are -32768
            // for the three temperatures, 0xFF (255) for the mode-like fields, 0x8F00 (36608) for
            // running and 0xFFFE (65534) for hold duration.
            if (pct503Bean.getLocalTemp() != -32768){
                contentValues.put("currentTemper" ,String.valueOf(pct503Bean.getLocalTemp()));
            }
            // (byte)0xFF widens to the int -1, so humidity is skipped only when it is -1; a
            // humidity of 255 is written.
            if (pct503Bean.getHumidity() != (byte)0xFF){
                contentValues.put("humidity" ,pct503Bean.getHumidity());
            }
            if (pct503Bean.getHeatTemper() != -32768){
                contentValues.put("heatTemper" ,String.valueOf(pct503Bean.getHeatTemper()));
            }
            if (pct503Bean.getCoolTemper() != -32768){
                contentValues.put("coolTemper", String.valueOf(pct503Bean.getCoolTemper()));
            }
            if (pct503Bean.getMode() != 0xFF){
                contentValues.put("mode", String.valueOf(pct503Bean.getMode()));
            }
            if (pct503Bean.getFanMode() != 0xFF){
                contentValues.put("fanMode", String.valueOf(pct503Bean.getFanMode()));
            }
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
            if (pct503Bean.getHoldDuration() != 0xFFFE){
                contentValues.put("holdDuration" , pct503Bean.getHoldDuration());
            }
            if (pct503Bean.getDisplayMode() != 0xFF){
                contentValues.put("displayMode" , pct503Bean.getDisplayMode());
            }
        }

        try {
            // Every row with this ieee and ep is updated. When none matches, nothing changes.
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
        // This is the same mapping as query503. It returns the last matching row or null, and it
        // has no deviceType filter.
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
            // The same text rule applies: "" reads as 0, and anything else must parse as an
            // integer.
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
        int displayMode = 0;
        Cursor cursor = db.rawQuery("select * from info_all where ieee=? and ep=? ",new String[]{ieee,ep+""});
        // When several rows match, the last one wins. With none, the result stays 0.
        while (cursor.moveToNext()){
            displayMode = cursor.getInt(cursor.getColumnIndex("displayMode"));
        }
        cursor.close();
        return displayMode;
    }

    public List<DeviceInfoBean> queryAll502() {
        // This is the same as queryAll503 but for deviceType 49922. It returns an empty list when
        // db is null.
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=?  ",

                    new String[]{
                            String.valueOf(49922),
                    });
            while (cursor.moveToNext()) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                Pct503ParameterBean bean = new Pct503ParameterBean();
                // Repeats the SQL filter, and only rows that pass it are added.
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

}
