package owon.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.z_SmartLightBean;

/**
 * Data access for the info_all table, where each row is keyed by ieee plus ep. Every method except
 * queryAll201 uses db without a null check, so db must be set before any of them is called.
 */
public class DeviceDBManager {
    private SQLiteDatabase db;
    public boolean add201(DeviceInfoBean deviceInfoBean){
        boolean boo =false;
        if (deviceInfoBean != null) {
            // Only deviceType 49665 is stored here. Any other type, or a null bean, returns false
            // without touching the table.
            if (deviceInfoBean.getDeviceType() == 49665){
                // If a row already exists for this ieee and ep, it is updated in place, so
                // repeated calls do not add duplicate rows. The result is true whatever update201
                // returns.
                DeviceInfoBean d = query201(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
                if (d != null){
                        update201(deviceInfoBean);
                        boo = true;
                }else {
                    db.beginTransaction();
                    Wa201ParameterBean pb = (Wa201ParameterBean) deviceInfoBean.getDeviceParameter();
                    if (pb == null){
                        // Values are positional, with null for the first column, so the array must
                        // keep the table's column order and match the placeholder count. With no
                        // parameter bean, linkStatus is stored as "true" whatever the bean says,
                        // and the 17th value (status) defaults to 255.
                        db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]
                                {deviceInfoBean.getIeee(),deviceInfoBean.getEp(),deviceInfoBean.getDeviceType(),deviceInfoBean.getName(),"true",deviceInfoBean.getIasZone(),"","","","",0,"","","",0,0,255,0,"","",0,0,0,0,"","",0,0,0,"",0,0,0,0,0,0,0,0,"","","","","","","",0,0});
                    }else {
                        // Study flags are stored as integers 0 or 1. query201 and queryAll201 map
                        // them back to booleans.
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
                        // Same layout as the insert above. System goes in the 8th value, the three
                        // temperatures as strings in the 12th to 14th, status, pairCode, power and
                        // swing in the 17th to 20th, and the four study flags in the 21st to 24th.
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
    public boolean delete201(DeviceInfoBean dib){
        boolean boo =true;
        // Only beans carrying a Wa201ParameterBean are deleted. Others return false. The result is
        // true even when no row matched.
        if (dib.getDeviceParameter() instanceof Wa201ParameterBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{dib.getIeee(), String.valueOf(dib.getEp())});
        }else {
            boo=false;
        }
        return boo;
    }

    public boolean update201(DeviceInfoBean dib){
        boolean boo=true;
        // A full update writes name, linkStatus and every stored field of the parameter bean,
        // including pairCode and the study flags.
        if (dib.getDeviceParameter() instanceof Wa201ParameterBean) {
            Wa201ParameterBean wa201Ble = (Wa201ParameterBean) dib.getDeviceParameter();
            ContentValues v = new ContentValues();
            v.put("linkStatus",String.valueOf(dib.isLinkStatus()));
            v.put("name",dib.getName());
            if (wa201Ble != null){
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
            // A failed update is logged and reported as false. Matching zero rows still returns
            // true, because the row count is ignored.
            try {
                db.update("info_all", v, "ieee = ? and ep=?", new String[]{dib.getIeee(),String.valueOf(dib.getEp())});
            }catch (Exception e){
                e.printStackTrace();
                boo =false;
            }
        }else {
            // Without a Wa201ParameterBean, only name and linkStatus are written, and only when
            // ieee is set. The result stays true even if nothing was written.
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
     * Refreshes only the temperatures, system, power and swing. Name, linkStatus, status, pairCode
     * and the study flags keep their stored values.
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

            // Exceptions are logged but do not change the result, so this returns true whenever
            // the bean type matches.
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
     * Returns null when no row matches. If several rows match, the last one read wins. A
     * Wa201ParameterBean is built for any matching row, whatever its deviceType.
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
            // linkStatus is stored as text. Boolean.valueOf gives true only for "true" (any case),
            // and anything else reads as false.
            dib.setLinkStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("linkStatus"))));
            dib.setIasZone(cursor.getInt(cursor.getColumnIndex("iasZone")));

            pb.setEp(cursor.getInt(cursor.getColumnIndex("ep")));
            pb.setIeee(cursor.getString(cursor.getColumnIndex("ieee")));

            // An empty string, as written by the default insert, reads back as 0.0. Any other text
            // is parsed as a double.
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

            int g1 = cursor.getInt(cursor.getColumnIndex("group1isStudy"));
            int g2 = cursor.getInt(cursor.getColumnIndex("group2isStudy"));
            int g3 = cursor.getInt(cursor.getColumnIndex("group3isStudy"));
            int g4 = cursor.getInt(cursor.getColumnIndex("group4isStudy"));
            // Only 0 and 1 are mapped. Any other stored value leaves the bean's flag at its
            // default.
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
            // The refresh column feeds the bean's isNew value.
            pb.setIsNew(cursor.getInt(cursor.getColumnIndex("refresh")));
            dib.setDeviceParameter(pb);
        }
        cursor.close();
        return dib;
    }

    /**
     * Returns an empty list, never null, when db is not set or no row has deviceType 49665.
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
     * Always returns true. An existing row for this ieee and ep is updated instead of inserted,
     * and the result of updateLight is not passed on.
     */
    public boolean addLight(DeviceInfoBean deviceInfoBean){
        DeviceInfoBean d = queryLight(deviceInfoBean.getIeee(),deviceInfoBean.getEp());
        if (d != null){
                updateLight(deviceInfoBean);
        }else {
            db.beginTransaction();
            z_SmartLightBean pb = (z_SmartLightBean) deviceInfoBean.getDeviceParameter();
            String switchgear = null;
            int brightness = 0;
            int colortemp = 0;
            // With the link up and a parameter bean present, switchgear, brightness and colortemp
            // come from that bean. Otherwise they stay null and 0 unless the branch below fills
            // them.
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
            if (pb == null) {
                // With no parameter bean, linkStatus is stored as "true", both switchgear columns
                // as empty strings, and status as 0. The 27th to 29th values hold brightness,
                // colortemp and profileid.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), "true", deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, "", "", brightness, colortemp, deviceInfoBean.getProfileid(),"",0,0,0,0,0,0,0,0,"","","","","","","",0,0});

            } else {
                // The 25th value takes the bean's switchgear directly, and the 26th takes the
                // local switchgear worked out above.
                db.execSQL("insert into info_all values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]
                        {deviceInfoBean.getIeee(), deviceInfoBean.getEp(), deviceInfoBean.getDeviceType(), deviceInfoBean.getName(), String.valueOf(deviceInfoBean.isLinkStatus()), deviceInfoBean.getIasZone(), "", "", "", "", 0, "", "", "", 0, 0, 0, 0, "", "", 0, 0, 0, 0, pb.getSwitchgear(), switchgear, brightness, colortemp, deviceInfoBean.getProfileid(),"",0,0,0,0,0,0,0,0,"","","","","","","",0,0});

            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }
    public boolean deleteLight(DeviceInfoBean dib) {
        boolean boo =true;
        // Only beans carrying a z_SmartLightBean are deleted. The result is true even when no row
        // matched.
        if (dib.getDeviceParameter() instanceof z_SmartLightBean) {
            db.delete("info_all", "ieee = ? and ep=?", new String[]{dib.getIeee(), String.valueOf(dib.getEp())});
        }else {
            boo=false;
        }
        return boo;
    }
    public boolean updateLight(DeviceInfoBean dib){
        boolean boo=true;
        // Writes name, linkStatus and switchgear only. Brightness and colortemp change only
        // through their own methods below.
        if (dib.getDeviceParameter() instanceof z_SmartLightBean) {
            z_SmartLightBean light = (z_SmartLightBean) dib.getDeviceParameter();
            ContentValues v = new ContentValues();
            v.put("name",dib.getName());
            v.put("linkStatus",String.valueOf(dib.isLinkStatus()));
            v.put("switchgear", light.getSwitchgear());
            db.update("info_all", v, "ieee = ? and ep=?", new String[]{dib.getIeee(),""+dib.getEp()});
        }else {
            // Returns false for a non-light bean even though name and linkStatus are still written
            // when ieee is set.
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
     * Changes brightness on whichever row has this ieee and ep, without checking its deviceType.
     * It does nothing if no row matches.
     */
    public void updateLightBrightness(String ieee, int ep, int newbrightness){

        ContentValues v = new ContentValues();
        v.put("brightness",newbrightness);
        db.update("info_all", v, "ieee = ? and ep=?", new String[]{ieee,String.valueOf(ep)});
    }

    /**
     * Same rule as updateLightBrightness, but for the colortemp column.
     */
    public void updateLightColorTemp(String ieee, int ep, int colortemp){
        ContentValues v = new ContentValues();
        v.put("colortemp",colortemp);
        db.update("info_all", v, "ieee = ? and ep=?", new String[]{ieee,String.valueOf(ep)});
    }
}
