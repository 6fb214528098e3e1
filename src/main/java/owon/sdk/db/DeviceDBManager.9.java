package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorIlluminationBean;
import owon.sdk.entity.z_SensorVibrationBean;

/**
 * Add, delete, update and query methods for the humidity, illumination and vibration
 * sensor records kept in the device database.
 */
public class DeviceDBManager {
    /**
     * Every method except the two queryAll methods uses this without a null check.
     */
    private SQLiteDatabase db;

    /**
     * Inserts a row for this ieee/ep pair, or updates the existing one if queryHumSensor finds a
     * row. The result of that update is ignored, so this returns true on both paths.
     */
    public boolean addHumSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        // The lookup matches only ieee and ep, not deviceType. Any row at that key, whatever its
        // device type, sends this call to the update path instead of inserting.
        DeviceInfoBean deviceInfoSearchResult = queryHumSensor(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
        if(deviceInfoSearchResult != null){
            updateHumSensor(deviceInfoBean);
        }else{
            db.beginTransaction();
            Object object = deviceInfoBean.getDeviceParameter();
            z_SensorHumBean humSensor;
            // With no parameter bean, linkStatus is stored as "true" whatever the bean says, and
            // every sensor column gets its default of 0 or "".
            if(object == null){
                // The values are bound by position to the columns of info_all in table order,
                // after a null for the first column. Adding, removing or reordering a column in
                // the table means editing every one of these arrays, and the count must match the
                // placeholders.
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
                // The parameter must be null or a z_SensorHumBean. Any other type throws
                // ClassCastException here, before the insert.
                humSensor = (z_SensorHumBean) object;
                // This array has the same length as the one above; only its linkStatus and the
                // humidity slot differ. The humidity reading sits in the fifteenth bound position,
                // and queryHumSensor reads it back from the "humidity" column.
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
            // setTransactionSuccessful must run before endTransaction, or the insert is rolled
            // back when the transaction ends.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        flag = true;
        return flag;
    }

    /**
     * Returns true whenever the parameter is a z_SensorHumBean, whether or not any row was
     * deleted. With any other parameter type nothing is deleted.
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
     * Returns true only when the parameter is a z_SensorHumBean. If it is not, but ieee is set,
     * name and linkStatus are still written and the method returns false. Every row matching ieee
     * and ep is updated, and matching no row is not reported.
     */
    public boolean updateHumSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorHumBean){
            z_SensorHumBean humSensor = (z_SensorHumBean)object;
            ContentValues values = new ContentValues();
            values.put("name",deviceInfoBean.getName());
            // linkStatus is kept as the text "true" or "false". The query methods turn it back
            // with Boolean.valueOf, so any other stored text, or null, reads as false.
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
     * Returns null when no row matches ieee and ep. If several rows match, each one overwrites the
     * result, so the last row the cursor returns wins. The deviceType is not checked, so the bean
     * may describe a non-humidity row.
     */
    public DeviceInfoBean queryHumSensor(String ieee, int ep){
        DeviceInfoBean deviceInfoBean = null;
        // ep is bound as its decimal text, for example 1 becomes "1".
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
     * Returns an empty list, never null, when db is null or no humidity rows exist. Both device
     * types 33538 and 37634 are listed as humidity sensors.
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
                // The SQL already limits rows to these two types, so this check repeats that
                // filter. Both places must change together.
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
     * Same add-or-update rule as addHumSensor. The parameter must be null or a
     * z_SensorIlluminationBean, and the method returns true on both paths.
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
                IlluSensor = (z_SensorIlluminationBean) object;
                // The illumination reading goes in the second-to-last bound position, which
                // queryIlluSensor reads back from the "illumination" column. Moving it into any
                // other slot stores it under a different column.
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
     * Returns true whenever the parameter is a z_SensorIlluminationBean, whether or not any row
     * was deleted.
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
     * Same rule as updateHumSensor, with illumination as the sensor column.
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
     * Same matching rules as queryHumSensor: null if there is no row, the last row wins, and
     * deviceType is not checked.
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
     * Returns an empty list, never null, when db is null or there are no rows of device type 262.
     */
    public List<DeviceInfoBean> queryAllIlluSensor(){
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();
        DeviceInfoBean deviceInfoBean;
        if(db != null){
            Cursor cursor = db.rawQuery("select * from info_all where deviceType=? ",new String[]{String.valueOf(262)});
            while (cursor.moveToNext()) {
                deviceInfoBean = new DeviceInfoBean();
                z_SensorIlluminationBean illuminationBean = new z_SensorIlluminationBean();
                // Repeats the SQL filter on 262; keep the two in step.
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
     * Same add-or-update rule as addHumSensor. The parameter must be null or a
     * z_SensorVibrationBean, and the method returns true on both paths.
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
                // The vibration status is bound in the seventeenth position, which
                // updateVibrationSensor writes under the "status" column.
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
     * Returns true whenever the parameter is a z_SensorVibrationBean, whether or not any row was
     * deleted.
     */
    public boolean deleteVibrationSensor(DeviceInfoBean deviceInfoBean){
        boolean flag = false;
        Object object = deviceInfoBean.getDeviceParameter();
        if(object instanceof z_SensorVibrationBean){
            db.delete("info_vibration","ieee = ?",new String[]{deviceInfoBean.getIeee()});
            flag = true;
        }
        return flag;
    }

    /**
     * Same rule as updateHumSensor, with status as the sensor column.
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

}
