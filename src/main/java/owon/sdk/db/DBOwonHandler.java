/*
 * Keeps the app's local device database in step with device-list and status reports from a
 * gateway. dbEPList gathers paged device-list replies into one of two in-memory lists and sets
 * UpdateUI once the listing is complete; updateEplisttoDB then writes each listed device to the
 * table for its device type through DeviceDBManager and deletes stored devices that no longer
 * appear. The other db* methods each load every stored device, find the row with the report's IEEE
 * address and endpoint, merge or replace its parameter bean, and write it back. setUpdatetimer
 * arms a 35-second timeout that empties update_eplist unless dbEPList completes that list first
 * and cancels it. dbEPList and the timeout task both lock the instance while they touch the lists,
 * UpdateUI and the timer fields.
 */
package owon.sdk.db;

import android.content.Context;
import android.util.Log;

import com.brinodex.www.SocketAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.HvacDeviceListReturnBean;
import owon.sdk.entity.Pct501ParameterBean;
import owon.sdk.entity.Pct503ParameterBean;
import owon.sdk.entity.UpdateTimezoneBean;
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.z_SensorDoorBean;
import owon.sdk.entity.z_SensorGasBean;
import owon.sdk.entity.z_SensorHumBean;
import owon.sdk.entity.z_SensorIlluminationBean;
import owon.sdk.entity.z_SensorMotionBean;
import owon.sdk.entity.z_SensorSOSTriggerBean;
import owon.sdk.entity.z_SensorSirenBean;
import owon.sdk.entity.z_SensorSmokeBean;
import owon.sdk.entity.z_SensorTempBean;
import owon.sdk.entity.z_SensorVibrationBean;
import owon.sdk.entity.z_SensorWaterBean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartPlugBean;
import owon.sdk.entity.z_SmartPlugBean_CT;
import owon.sdk.entity.z_ThreePhaseSmartPlugBean;
import owon.sdk.entity.z_TrackPlugBean;
import owon.sdk.entity.z_UpdateHumSensorBean;
import owon.sdk.entity.z_UpdateLightBrightnessBean;
import owon.sdk.entity.z_UpdateLightColorTempbean;
import owon.sdk.entity.z_UpdateSensorBean;
import owon.sdk.entity.z_UpdateSensorSirenBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.entity.z_UpdateSwitchgearBean;
import owon.sdk.entity.z_UpdateTempSensorBean;
import owon.sdk.entity.z_UpdateThreePhasePowerBean;
import owon.sdk.util.SharePreferenceUtil;

/**
 * getInstance hands out one lazily created shared instance, but the constructor is public, so any
 * separately constructed instance has its own lists, flag and timer.
 */
public class DBOwonHandler {
    /**
     * Accumulates a device listing page by page when a caller passes it to dbEPList. A page with
     * start 0 empties it first.
     */
    private List<DeviceInfoBean> get_eplist = new ArrayList<DeviceInfoBean>();
    /**
     * Second accumulation target for dbEPList. Only this list cancels the pending timeout when it
     * becomes complete, and the timeout task empties it if no complete listing arrives in time.
     */
    private List<DeviceInfoBean> update_eplist = new ArrayList<DeviceInfoBean>();

    /**
     * Returns the field itself rather than a copy, so callers can pass it back to dbEPList and
     * updateEplisttoDB and have it filled and read in place.
     */
    public List<DeviceInfoBean> getGet_eplist() {
        return get_eplist;
    }

    public List<DeviceInfoBean> getUpdate_eplist() {
        return update_eplist;
    }

    /**
     * Timer and task for the update timeout. setUpdatetimer creates both, and cancelTimer cancels
     * and nulls both, so they are null whenever no timeout is pending.
     */
    private Timer update_Timer;
    private TimerTask update_Task;

    /**
     * Set to false while a multi-page listing is still short of its total. Set to true when the
     * count reaches the total, when the reply gives a total of 0, or when a page carries no
     * entries.
     */
    public boolean UpdateUI = false;

    /**
     * Shared instance returned by getInstance, created on the first call.
     */
    private static DBOwonHandler instance;

    private static final String TAG = "DBOwonHandler";

    private SocketAPI mSocketAPI = new SocketAPI();

    public DBOwonHandler() {

    }


    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static DBOwonHandler getInstance() {
        if (instance == null) {
            instance = new DBOwonHandler();
        }
        return instance;
    }

    /**
     * Appends one page of a device-list reply to temp_eplist. Example with total 5: a page with
     * start 0 and length 3 clears the list, adds three entries and leaves UpdateUI false (3 < 5).
     * The next page with start 3 and length 2 brings the size to 5, which sets UpdateUI true and,
     * for update_eplist, cancels the timeout.
     */
    public synchronized void dbEPList(HvacDeviceListReturnBean havcBean, List<DeviceInfoBean> temp_eplist) {
        // A reply whose result is false leaves the list and UpdateUI unchanged.
        if (havcBean.isResult()) {
            // Start 0 marks the first page of a new listing, so entries left from an earlier
            // listing are dropped. Any other start appends to what is already there.
            if (havcBean.getStart() == 0) {
                temp_eplist.clear();
            }
            // Reads the i-th element of each parallel array in the reply, so every array must hold
            // at least getLength() entries.
            if (havcBean.getLength() > 0) {
                for (int i = 0; i < havcBean.getLength(); i++) {
                    DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                    // This id is the position within the current page only, so entries from later
                    // pages restart at 1. updateEplisttoDB later overwrites it with the position
                    // in the whole list.
                    deviceInfoBean.setId(i + 1);
                    deviceInfoBean.setDeviceType(havcBean.getDeviceType()[i]);
                    deviceInfoBean.setName(havcBean.getName()[i]);
                    deviceInfoBean.setEp(havcBean.getEp()[i]);
                    deviceInfoBean.setIeee(havcBean.getIeee()[i]);
                    deviceInfoBean.setLinkStatus(havcBean.getLinkStatus()[i]);
                    deviceInfoBean.setIasZone(havcBean.getIasZone()[i]);
                    deviceInfoBean.setProfileid(havcBean.getProfileid()[i]);
                    temp_eplist.add(deviceInfoBean);
                }

                // A total of 0 is treated as "no total given", so the listing counts as complete
                // after any non-empty page. With a total of 4 and 6 gathered entries, the listing
                // also counts as complete, because only "fewer than total" keeps it open.
                if ((havcBean.getTotal() != 0) & (temp_eplist.size() < havcBean.getTotal())) {
                    UpdateUI = false;
                } else {
                    UpdateUI = true;
                    // Reference comparison rather than equals: completing get_eplist leaves any
                    // pending timeout running.
                    if (temp_eplist == update_eplist) {
                        cancelTimer();
                    }
                }
            } else {
                // A page with no entries ends the listing even if the size is still below the
                // reported total.
                UpdateUI = true;
            }
        }

    }

    /**
     * Synchronises the database with a complete device list. Each entry gets its 1-based list
     * position as id and is written to the table chosen by its device type (and, for types 1026
     * and 1027, by its IAS zone). Entries that are actually stored are collected in
     * deviceInfoBeans. Every stored row whose IEEE and endpoint are missing from that collection
     * is then deleted from its table. The database is opened once for the whole pass and closed at
     * the end.
     */
    public void updateEplisttoDB(Context context, List<DeviceInfoBean> temp_eplist) {
        int pct501 = 0, wa201 = 0, light2 = 0, light3 = 0, smartplug = 0,
                door = 0, smoke = 0, pir = 0, other = 0;
        int siren = 0, water = 0, gas = 0, temp = 0, hum = 0, curtain = 0, trackplug = 0;
        int pct503 = 0;
        // This open is paired with the close after the pruning step. The add, query and delete
        // calls in between run without reopening.
        DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
        deviceDBManager.openDatabase();
        List<DeviceInfoBean> deviceInfoBeans = new ArrayList<DeviceInfoBean>();

        // Snapshot of the stored devices taken before any add in this pass, so the pruning below
        // compares against what was stored before this list arrived.
        List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();

        for (int i = 0; i < temp_eplist.size(); i++) {
            DeviceInfoBean deviceInfoBean = temp_eplist.get(i);
            // Renumbers the shared list entry in place, replacing the per-page ids from dbEPList
            // with positions 1 to n across the whole list.
            deviceInfoBean.setId(i + 1);
            int deviceType = deviceInfoBean.getDeviceType();
            // Type 65535 entries are neither stored nor collected. A stored row with the same IEEE
            // and endpoint is therefore treated as gone and pruned below.
            if (deviceType != 65535) {
                switch (deviceType) {
                    case 9: {
                        smartplug += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addSmartPlug(deviceInfoBean);
                    }
                    break;
                    case 13: {
                        smartplug += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addSmartPlug_CT(deviceInfoBean);
                    }
                    break;
                    case 81: {
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addThreePhaseSmartPlug(deviceInfoBean);
                    }
                    break;
                    case 256:
                    case 257:
                    case 258: {//Light
                        light2 += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addLight(deviceInfoBean);
                    }
                    break;
                    case 544: {//Light
                        light3 += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addLight(deviceInfoBean);
                    }
                    break;
                    // A type 769 entry is stored only if no row in the 503 table has the same
                    // IEEE, whatever its endpoint. A skipped entry is also not collected, so any
                    // older 769 row for it is pruned below.
                    case 769: {
                        boolean trueThatNewPackage = true;
                        //check if the item is included in the pct503 table
                        List<DeviceInfoBean> deviceInfoBeanList = deviceDBManager.queryAll503();
                        // queryAll503 runs again for every 769 entry, so it also sees 503 rows
                        // added earlier in this same loop.
                        for (DeviceInfoBean item: deviceInfoBeanList){
                            if (deviceInfoBean.getIeee().equals(item.getIeee()))
                                trueThatNewPackage = false;
                        }
                        if (trueThatNewPackage){
                            pct501 += 1;
                            deviceInfoBeans.add(deviceInfoBean);
                            deviceDBManager.add501(deviceInfoBean);
                        }
                    }
                    break;
                    // Deleting the extra 501 row before add503 means that once a device is in the
                    // 503 table, the 769 branch above will not recreate its 501 row, whichever
                    // order the two entries arrive in.
                    case 49921: {
                        //remove a leftover 501 entry of the same device
                        deviceDBManager.deleteextra501(deviceInfoBean);
                        pct503 += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.add503(deviceInfoBean);
                    }
                    break;
                    // Clears the same kind of leftover 501 row as the 49921 case, then stores the
                    // entry through add502.
                    case 49922: {
                        //remove a leftover 501 entry of the same device
                        deviceDBManager.deleteextra501(deviceInfoBean);
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.add502(deviceInfoBean);
                    }
                    break;
                    case 49665: {
                        wa201 += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.add201(deviceInfoBean);
                    }
                    break;
                    case 770: {//Temperature
                        temp += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addTempSensor(deviceInfoBean);
                    }
                    break;
                    case 262: {
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addIlluSensor(deviceInfoBean);
                    }
                    break;
                    case 33538: {
                        hum += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addHumSensor(deviceInfoBean);
                    }
                    break;
                    // A combined temperature-and-humidity device gets a row in both the
                    // temperature and the humidity tables. The pruning case for 37634 deletes from
                    // both.
                    case 37634: {//Temperature and humidity
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addTempSensor(deviceInfoBean);
                        deviceDBManager.addHumSensor(deviceInfoBean);
                    }
                    break;
                    // Only the IAS zones listed here are stored. A 1026 entry with any other zone
                    // is not collected, so a stored row with its IEEE and endpoint is pruned.
                    case 1026: {//Sensor
                        switch (deviceInfoBean.getIasZone()) {
                            case 21: {
                                door += 1;
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addDoorSensor(deviceInfoBean);
                            }
                            break;
                            case 13: {
                                pir += 1;
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addMotionSensor(deviceInfoBean);
                            }
                            break;
                            case 40: {
                                smoke += 1;
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addSmokeSensor(deviceInfoBean);
                            }
                            break;
                            case 42: {
                                water += 1;
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addWaterSensor(deviceInfoBean);
                            }
                            break;
                            case 43: {
                                gas += 1;
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addGasSensor(deviceInfoBean);
                            }
                            break;
                            case 44: {
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addSOSTrigger(deviceInfoBean);
                            }
                            break;
                            case 45: {
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addVibrationSensor(deviceInfoBean);
                            }
                            break;
                        }
                    }
                    break;
                    // Of the 1027 entries, only zone 549 is stored and collected. Other zones fall
                    // through without effect.
                    case 1027: {//Sensor
                        switch (deviceInfoBean.getIasZone()) {
                            case 549: {
                                siren += 1;
                                deviceInfoBeans.add(deviceInfoBean);
                                deviceDBManager.addSirenSensor(deviceInfoBean);
                            }
                            break;
                        }
                    }
                    break;
                    // Both type codes go into the same table through addCurtain.
                    case 512:
                    case 50194: {
                        curtain += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addCurtain(deviceInfoBean);
                    }
                    break;
                    case 50257: {//Lock
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addLock(deviceInfoBean);
                    }
                    break;
                    case 65361: {//Smart Plug
                        trackplug += 1;
                        deviceInfoBeans.add(deviceInfoBean);
                        deviceDBManager.addTrackPlug(deviceInfoBean);
                    }
                    break;
                    // Unrecognised types are only counted: they are not stored and not collected
                    // for the pruning step.
                    default: {
                        other += 1;
                    }
                    break;
                }
            }
        }

        // If no entry was stored, including when temp_eplist is empty or holds only unknown types,
        // the whole database is deleted instead of being pruned row by row.
        if (deviceInfoBeans.isEmpty()) {
            deviceDBManager.deleteDatabase();
        } else {
            // For each stored row, scan the collected devices. On the first IEEE and endpoint
            // match, break and keep the row. If the scan reaches the last index without a match,
            // delete the row. Example: stored A/1 and B/2, collected [A/1]. A matches at i = 0. B
            // misses at i = 0, and since i + 1 equals the size 1, B is deleted.
            if (deviceInfoBeansResutlt != null && !deviceInfoBeansResutlt.isEmpty()) {
                for (DeviceInfoBean de_old : deviceInfoBeansResutlt) {
                    for (int i = 0; i < deviceInfoBeans.size(); i++) {
                        // The match ignores device type, so a stored row is kept whenever its IEEE
                        // and endpoint still appear, even under a different type. de_old.getIeee()
                        // must be non-null.
                        if (de_old.getIeee().equals(deviceInfoBeans.get(i).getIeee())
                                && de_old.getEp() == deviceInfoBeans.get(i).getEp()) {
                            break;
                        }
                        // no current device matches the stored one: remove it
                        if (i + 1 == deviceInfoBeans.size()) {
                            // The table to delete from is chosen by the stored row's type and
                            // zone, not by the incoming list. Stored types without a case here are
                            // left in place.
                            switch (de_old.getDeviceType()) {
                                case 257:
                                case 256:
                                case 544:
                                case 258: {
                                    deviceDBManager.deleteLight(de_old);
                                }
                                break;
                                case 49921: {
                                    deviceDBManager.delete503(de_old);
                                }
                                break;
                                case 49922: {
                                    deviceDBManager.delete502(de_old);
                                }
                                break;
                                case 769: {
                                    deviceDBManager.delete501(de_old);
                                }
                                break;
                                case 49665: {
                                    deviceDBManager.delete201(de_old);
                                }
                                break;
                                case 770: {
                                    deviceDBManager.deleteTempSensor(de_old);
                                }
                                break;
                                case 33538: {
                                    deviceDBManager.deleteHumSensor(de_old);
                                }
                                break;
                                case 37634: {
                                    deviceDBManager.deleteTempSensor(de_old);
                                    deviceDBManager.deleteHumSensor(de_old);
                                }
                                break;
                                case 262: {
                                    deviceDBManager.deleteIlluSensor(de_old);
                                }
                                break;
                                case 1026: {//Sensor
                                    switch (de_old.getIasZone()) {
                                        case 21: {
                                            deviceDBManager.deleteDoorSensor(de_old);
                                        }
                                        break;
                                        case 13: {
                                            deviceDBManager.deleteMotionSensor(de_old);
                                        }
                                        break;
                                        case 40: {
                                            deviceDBManager.deleteSmokeSensor(de_old);
                                        }
                                        break;
                                        case 42: {
                                            deviceDBManager.deleteWaterSensor(de_old);
                                        }
                                        break;
                                        case 43: {
                                            deviceDBManager.deleteGasSensor(de_old);
                                        }
                                        break;
                                        case 44: {
                                            deviceDBManager.deleteSOSTrigger(de_old);
                                        }
                                        break;
                                        case 45: {
                                            deviceDBManager.deleteVibrationSensor(de_old);
                                        }
                                        break;
                                    }
                                }
                                break;
                                case 1027: {//Sensor
                                    // Removing the siren also blanks the siren IEEE and endpoint
                                    // kept in the "owon_info" preferences, so those settings no
                                    // longer name the deleted device.
                                    switch (de_old.getIasZone()) {
                                        case 549: {
                                            deviceDBManager.deleteSirenSensor(de_old);
                                            SharePreferenceUtil mSharePreferenceUtil = SharePreferenceUtil.getInstance(context, "owon_info");
                                            mSharePreferenceUtil.setSirenIEEE("");
                                            mSharePreferenceUtil.setSirenEP(0);
                                        }
                                        break;
                                    }
                                }
                                break;
                                case 512: {
                                    deviceDBManager.deleteCurtain(de_old);
                                }
                                break;
                                // A lock row is deleted from both the lock table and the
                                // illumination table.
                                case 50257: {
                                    deviceDBManager.deleteLock(de_old);
                                    deviceDBManager.deleteIlluSensor(de_old);
                                }
                                break;
                                case 65361: {
                                    deviceDBManager.deleteTrackPlug(de_old);
                                }
                                break;
                                case 9: {
                                    deviceDBManager.deleteSmartPlug(de_old);
                                }
                                break;
                                case 13: {
                                    deviceDBManager.deleteSmartPlug_CT(de_old);
                                }
                                break;
                                case 81: {
                                    deviceDBManager.deleteThreePhaseSmartPlug(de_old);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Closes the connection opened at the start of the method, after both the add pass and the
        // pruning pass.
        deviceDBManager.closeDatabase();
    }

    /**
     * Merges a PCT501 report into the stored parameters of the first device with the same IEEE and
     * endpoint. Numeric fields equal to -1, strings equal to "default" and a display mode of 0xff
     * mean "not reported", so the stored value is kept. Example: stored cool 26 and heat 20,
     * report cool -1 and heat 22 gives cool 26 and heat 22. The merged bean is then written
     * through updatePart501.
     */
    public void dbPCT501(Pct501ParameterBean updatePct501ParameterBean, Context context) {
        if (updatePct501ParameterBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            // Reads every stored device into memory and closes before the loop. Each later write
            // fetches the manager again and closes it afterwards.
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updatePct501ParameterBean.getIeee().equals(bean.getIeee()) && updatePct501ParameterBean.getEp() == bean.getEp()) {

                        // Requires the matched row's parameter to be a Pct501ParameterBean or
                        // null. Null starts from a new bean, so only the reported fields end up
                        // set.
                        Pct501ParameterBean tempBean = (Pct501ParameterBean) bean.getDeviceParameter();
                        if (tempBean == null) {
                            tempBean = new Pct501ParameterBean();
                        }

                        if (updatePct501ParameterBean.getCoolTemper() != -1) {
                            tempBean.setCoolTemper(updatePct501ParameterBean.getCoolTemper());
                        }
                        if (updatePct501ParameterBean.getCurrentTemper() != -1) {
                            tempBean.setCurrentTemper(updatePct501ParameterBean.getCurrentTemper());
                        }
                        if (updatePct501ParameterBean.getHeatTemper() != -1) {
                            tempBean.setHeatTemper(updatePct501ParameterBean.getHeatTemper());
                        }
                        if (updatePct501ParameterBean.getCurrentTemper() != -1) {
                            tempBean.setCurrentTemper(updatePct501ParameterBean.getCurrentTemper());
                        }
                        if (updatePct501ParameterBean.getHoldDuration() != -1) {
                            tempBean.setHoldDuration(updatePct501ParameterBean.getHoldDuration());
                        }
                        // The string fields are compared with equals on the report's value, so the
                        // report must carry non-null fan mode, mode, system and working strings.
                        // Their "not reported" marker is the literal "default".
                        if (!updatePct501ParameterBean.getFanMode().equals("default")) {
                            tempBean.setFanMode(updatePct501ParameterBean.getFanMode());
                        }
                        if (!updatePct501ParameterBean.getMode().equals("default")) {
                            tempBean.setMode(updatePct501ParameterBean.getMode());
                        }
                        if (!updatePct501ParameterBean.getSystem().equals("default")) {
                            tempBean.setSystem(updatePct501ParameterBean.getSystem());
                        }
                        if (!updatePct501ParameterBean.getWorking().equals("default")) {
                            tempBean.setWorking(updatePct501ParameterBean.getWorking());
                        }
                        // The display mode uses 0xff (255), not -1, as its "not reported" marker.
                        if (updatePct501ParameterBean.getDisplayMode() != 0xff) {
                            tempBean.setDisplayMode(updatePct501ParameterBean.getDisplayMode());
                        }
                        if (updatePct501ParameterBean.getHumidity() != -1) {
                            tempBean.setHumidity(updatePct501ParameterBean.getHumidity());
                        }
                        bean.setDeviceParameter(tempBean);
                        deviceDBManager = DeviceDBManager.getInstance(context);
                        deviceDBManager.updatePart501(bean);
                        deviceDBManager.closeDatabase();
                        // Only the first row matching IEEE and endpoint is updated.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Writes a PCT503 report to the first device with the same IEEE and endpoint. update503 skips
     * the fields the report left at their not-reported markers, so those keep their stored values.
     */
    public void dbPCT503(Pct503ParameterBean updatePct503ParameterBean, Context context) {
        if (updatePct503ParameterBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updatePct503ParameterBean.getIeee().equals(bean.getIeee()) && updatePct503ParameterBean.getEp() == bean.getEp()) {

                        // No merge happens in memory here. The report bean itself becomes the
                        // row's parameter before update503 runs.
                        bean.setDeviceParameter(updatePct503ParameterBean);
                        deviceDBManager = DeviceDBManager.getInstance(context);
                        deviceDBManager.update503(bean);
                        deviceDBManager.closeDatabase();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same as dbPCT503 for a PCT502, written through update502. The 502 parameters use the
     * Pct503ParameterBean type.
     */
    public void dbPCT502(Pct503ParameterBean updatePct502ParameterBean, Context context) {
        if (updatePct502ParameterBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updatePct502ParameterBean.getIeee().equals(bean.getIeee()) && updatePct502ParameterBean.getEp() == bean.getEp()) {

                        // As in dbPCT503, the report bean becomes the parameter, and the loop
                        // stops at the first IEEE and endpoint match.
                        bean.setDeviceParameter(updatePct502ParameterBean);
                        deviceDBManager = DeviceDBManager.getInstance(context);
                        deviceDBManager.update502(bean);
                        deviceDBManager.closeDatabase();

                        break;
                    }
                }
            }
        }
    }

    /**
     * Merges a WA201 report the same way dbPCT501 does, with -1 and "default" as the "not
     * reported" markers, and writes through updatePart201. There is no break, so every stored row
     * with the same IEEE and endpoint is merged and written.
     */
    public void dbWA201(Wa201ParameterBean updateWa201ParameterBean, Context context) {
        if (updateWa201ParameterBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();

            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updateWa201ParameterBean.getIeee().equals(bean.getIeee()) && updateWa201ParameterBean.getEp() == bean.getEp()) {

                        // The matched row must hold a Wa201ParameterBean or null. Null starts a
                        // new bean holding only the reported fields.
                        Wa201ParameterBean tempBean = (Wa201ParameterBean) bean.getDeviceParameter();
                        if (tempBean == null) {
                            tempBean = new Wa201ParameterBean();
                        }

                        if (updateWa201ParameterBean.getCurrentTemper() != -1) {
                            tempBean.setCurrentTemper(updateWa201ParameterBean.getCurrentTemper());
                        }

                        if (updateWa201ParameterBean.getHeatTemper() != -1) {
                            tempBean.setHeatTemper(updateWa201ParameterBean.getHeatTemper());
                        }

                        if (updateWa201ParameterBean.getCoolTemper() != -1) {
                            tempBean.setCoolTemper(updateWa201ParameterBean.getCoolTemper());
                        }

                        // System, swing and power must be non-null strings in the report, and the
                        // literal "default" leaves the stored value in place.
                        if (!updateWa201ParameterBean.getSystem().equals("default")) {
                            tempBean.setSystem(updateWa201ParameterBean.getSystem());
                        }

                        if (!updateWa201ParameterBean.getSwing().equals("default")) {
                            tempBean.setSwing(updateWa201ParameterBean.getSwing());
                        }

                        if (!updateWa201ParameterBean.getPower().equals("default")) {
                            tempBean.setPower(updateWa201ParameterBean.getPower());
                        }

                        bean.setDeviceParameter(tempBean);
                        deviceDBManager = DeviceDBManager.getInstance(context);
                        deviceDBManager.updatePart201(bean);
                        deviceDBManager.closeDatabase();
                    }
                }
            }
        }
    }

    /**
     * Applies a reported on/off state to lights, type 9 plugs and type 81 three-phase plugs with
     * the same IEEE and endpoint. Each is rewritten through its add method with its existing
     * parameter bean, so fields other than the switch state come from the stored row. Reports
     * whose result is false or whose switch value is "error" are ignored. Other device types are
     * skipped, and the loop does not stop at the first match.
     */
    public void dbSwitchgear(z_UpdateSwitchgearBean updateSwitchgearBean, Context context) {
        // getSwitchgear() is dereferenced here, so the report must carry a non-null switch value
        // to get past this check.
        if (updateSwitchgearBean.isResult() && !updateSwitchgearBean.getSwitchgear().equals("error")) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    // The light check comes first, and the plug branches are tried only for
                    // non-light rows. Each branch still requires the IEEE and endpoint to match
                    // before writing.
                    if (bean.getDeviceType() == 256 || bean.getDeviceType() == 257 || bean.getDeviceType() == 258 || bean.getDeviceType() == 544) {
                        if (bean.getIeee().equals(updateSwitchgearBean.getIeee()) && bean.getEp() == updateSwitchgearBean.getEp()) {
                            z_SmartLightBean lb = (z_SmartLightBean) bean.getDeviceParameter();
                            if (lb == null) {
                                lb = new z_SmartLightBean();
                            }
                            if (updateSwitchgearBean.getSwitchgear() != null) {
                                lb.setSwitchgear(updateSwitchgearBean.getSwitchgear());
                            }
                            bean.setDeviceParameter(lb);
                            DeviceDBManager dbLight = DeviceDBManager.getInstance(context);
                            // addLight rewrites the whole light row from the bean, which is why
                            // the bean is first loaded from the stored row and only its switch
                            // state replaced.
                            dbLight.addLight(bean);
                            dbLight.closeDatabase();
                        }
                    } else if (bean.getDeviceType() == 9) {

                        if (bean.getIeee().equals(updateSwitchgearBean.getIeee()) && bean.getEp() == updateSwitchgearBean.getEp()) {
                            z_SmartPlugBean pb = (z_SmartPlugBean) bean.getDeviceParameter();
                            DeviceDBManager dbPower = DeviceDBManager.getInstance(context);

                            // Reads the plug's stored power before rewriting, so the row written
                            // by addSmartPlug carries the current power value rather than whatever
                            // the parameter bean held.
                            double power = dbPower.querySmartPlugPower(bean.getIeee(), bean.getEp());
                            dbPower.closeDatabase();
                            if (pb == null) {
                                pb = new z_SmartPlugBean();
                            }
                            if (updateSwitchgearBean.getSwitchgear() != null) {
                                pb.setSwitchgear(updateSwitchgearBean.getSwitchgear());
                            }
                            pb.setPower(power);
                            bean.setDeviceParameter(pb);

                            DeviceDBManager dbPlug = DeviceDBManager.getInstance(context);
                            dbPlug.addSmartPlug(bean);
                            dbPlug.closeDatabase();
                        }
                    } else if (bean.getDeviceType() == 81) {
                        if (bean.getIeee().equals(updateSwitchgearBean.getIeee()) && bean.getEp() == updateSwitchgearBean.getEp()) {
                            // Three-phase plugs keep their stored bean, with only the switch state
                            // replaced. Null starts a new bean.
                            z_ThreePhaseSmartPlugBean pb = (z_ThreePhaseSmartPlugBean) bean.getDeviceParameter();
                            if (pb == null) {
                                pb = new z_ThreePhaseSmartPlugBean();
                            }
                            if (updateSwitchgearBean.getSwitchgear() != null) {
                                pb.setSwitchgear(updateSwitchgearBean.getSwitchgear());
                            }

                            bean.setDeviceParameter(pb);

                            DeviceDBManager dbPlug = DeviceDBManager.getInstance(context);
                            dbPlug.addThreePhaseSmartPlug(bean);
                            dbPlug.closeDatabase();
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a reported brightness to the first-listed light types with a matching IEEE and
     * endpoint. The database write goes through updateLightBrightness with the report's IEEE,
     * endpoint and brightness. The bean changes on the in-memory copy are not what gets persisted.
     */
    public void dbBrightness(z_UpdateLightBrightnessBean brightnessbean, Context context) {
        if (brightnessbean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (bean.getDeviceType() == 256 || bean.getDeviceType() == 257 || bean.getDeviceType() == 258 || bean.getDeviceType() == 544) {
                        if (bean.getIeee().equals(brightnessbean.getIeee()) && bean.getEp() == brightnessbean.getEp()) {
                            z_SmartLightBean lb = (z_SmartLightBean) bean.getDeviceParameter();
                            if (lb == null) {
                                lb = new z_SmartLightBean();
                            }
                            lb.setBrightness(brightnessbean.getBrightness());
                            bean.setDeviceParameter(lb);

                            DeviceDBManager dbLight = DeviceDBManager.getInstance(context);
                            // Writes only the brightness for this IEEE and endpoint. The rest of
                            // the light row is not rewritten.
                            dbLight.updateLightBrightness(brightnessbean.getIeee(), brightnessbean.getEp(), brightnessbean.getBrightness());
                            dbLight.closeDatabase();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as dbBrightness for colour temperature. Only light-type rows are considered, and
     * updateLightColorTemp writes just that value for the reported IEEE and endpoint.
     */
    public void dbColorTemp(z_UpdateLightColorTempbean colortempbean, Context context) {
        if (colortempbean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (bean.getDeviceType() == 256 || bean.getDeviceType() == 257 || bean.getDeviceType() == 258 || bean.getDeviceType() == 544) {
                        if (bean.getIeee().equals(colortempbean.getIeee()) && bean.getEp() == colortempbean.getEp()) {
                            z_SmartLightBean lb = (z_SmartLightBean) bean.getDeviceParameter();
                            if (lb == null) {
                                lb = new z_SmartLightBean();
                            }
                            lb.setColortemp(colortempbean.getColorTemp());
                            bean.setDeviceParameter(lb);

                            DeviceDBManager dbLight = DeviceDBManager.getInstance(context);
                            dbLight.updateLightColorTemp(colortempbean.getIeee(), colortempbean.getEp(), colortempbean.getColorTemp());
                            dbLight.closeDatabase();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores a reported power reading for type 9, 65361, 13 and 81 devices with a matching IEEE
     * and endpoint. The first three get a new bean filled from the report and are rewritten
     * through their add method. Type 81 updates its existing bean's totals and divisor. The
     * reported power and sum power are taken through getPower(context) and getSumPower(context).
     */
    public void dbSmartPlugPower(z_UpdateSmartPlugPowerBean updatePowerBean, Context context) {
        if (updatePowerBean.isResult()) {
            DeviceDBManager DBManager = DeviceDBManager.getInstance(context);
            DBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = DBManager.queryAllDevices();
            DBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean deBean : deviceInfoBeansResutlt) {
                    if (deBean.getDeviceType() == 9) {
                        if (deBean.getIeee().equals(updatePowerBean.getIeee()) && deBean.getEp() == updatePowerBean.getEp()) {
                            DeviceDBManager dbPowerQ = DeviceDBManager.getInstance(context);

                            // A new bean means every field not set below takes the bean's default,
                            // replacing what was stored in the parameter.
                            z_SmartPlugBean plugBean = new z_SmartPlugBean();
                            plugBean.setPower(updatePowerBean.getPower(context));
                            plugBean.setSumPower(updatePowerBean.getSumPower(context));
                            plugBean.setIeee(updatePowerBean.getIeee());
                            plugBean.setEp(updatePowerBean.getEp());
                            // The stored on/off state is queried and copied in, so rewriting the
                            // plug row with addSmartPlug does not lose it.
                            plugBean.setSwitchgear(dbPowerQ.querySmartPlugSwitchgear(deBean.getIeee(), deBean.getEp()));
                            dbPowerQ.closeDatabase();
                            deBean.setDeviceParameter(plugBean);

                            DeviceDBManager dbPower = DeviceDBManager.getInstance(context);
                            dbPower.addSmartPlug(deBean);
                            dbPower.closeDatabase();
                        }
                    }else if (deBean.getDeviceType() == 65361) {
                        if (deBean.getIeee().equals(updatePowerBean.getIeee()) && deBean.getEp() == updatePowerBean.getEp()) {
                            DeviceDBManager dbPowerQ = DeviceDBManager.getInstance(context);

                            z_TrackPlugBean plugBean = new z_TrackPlugBean();
                            plugBean.setPower(updatePowerBean.getPower(context));
                            plugBean.setSumPower(updatePowerBean.getSumPower(context));
                            plugBean.setIeee(updatePowerBean.getIeee());
                            plugBean.setEp(updatePowerBean.getEp());
                            // Same as the type 9 branch, but the switch state comes from the
                            // track-plug table and the row is rewritten through addTrackPlug.
                            plugBean.setSwitchgear(dbPowerQ.queryTrackPlugSwitchgear(deBean.getIeee(), deBean.getEp()));
                            dbPowerQ.closeDatabase();
                            deBean.setDeviceParameter(plugBean);

                            DeviceDBManager dbPower = DeviceDBManager.getInstance(context);
                            dbPower.addTrackPlug(deBean);
                            dbPower.closeDatabase();
                        }
                    }
                    else if (deBean.getDeviceType() == 13) {
                        if (deBean.getIeee().equals(updatePowerBean.getIeee()) && deBean.getEp() == updatePowerBean.getEp()) {
                            DeviceDBManager dbPowerQ = DeviceDBManager.getInstance(context);

                            // The CT plug bean gets power, sum power, IEEE and endpoint from the
                            // report, and its row is rewritten through addSmartPlug_CT.
                            z_SmartPlugBean_CT plugBean = new z_SmartPlugBean_CT();
                            plugBean.setPower(updatePowerBean.getPower(context));
                            plugBean.setSumPower(updatePowerBean.getSumPower(context));
                            plugBean.setIeee(updatePowerBean.getIeee());
                            plugBean.setEp(updatePowerBean.getEp());
                            dbPowerQ.closeDatabase();
                            deBean.setDeviceParameter(plugBean);

                            DeviceDBManager dbPower = DeviceDBManager.getInstance(context);
                            dbPower.addSmartPlug_CT(deBean);
                            dbPower.closeDatabase();
                        }
                    }
                    else if (deBean.getDeviceType() == 81) {
                        if (deBean.getIeee().equals(updatePowerBean.getIeee()) && deBean.getEp() == updatePowerBean.getEp()) {
                            DeviceDBManager dbPowerQ = DeviceDBManager.getInstance(context);

                            // Needs the stored three-phase row to already carry a
                            // z_ThreePhaseSmartPlugBean, because its fields are updated in place.
                            // The report's power and sum power go into the total fields, next to
                            // the divisor and the queried switch state.
                            z_ThreePhaseSmartPlugBean plugBean = (z_ThreePhaseSmartPlugBean) deBean.getDeviceParameter();
                            plugBean.setInspowertotal(updatePowerBean.getPower(context));
                            plugBean.setSumpowertotal(updatePowerBean.getSumPower(context));
                            plugBean.setIeee(updatePowerBean.getIeee());
                            plugBean.setEp(updatePowerBean.getEp());
                            plugBean.setDivisor(updatePowerBean.getDivisor());
                            plugBean.setSwitchgear(dbPowerQ.queryThreePhasePlugSwitchgear(deBean.getIeee(), deBean.getEp()));
                            dbPowerQ.closeDatabase();
                            deBean.setDeviceParameter(plugBean);


                            DeviceDBManager dbPower = DeviceDBManager.getInstance(context);
                            dbPower.addThreePhaseSmartPlug(deBean);
                            dbPower.closeDatabase();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores per-line readings for three-phase plugs. Unlike the other handlers, it does not check
     * isResult and searches only the three-phase table, not all devices. Every row with the same
     * IEEE and endpoint is updated in its existing bean and rewritten through
     * addThreePhaseSmartPlug.
     */
    public void dbThreePhaseSmartPlugPower(z_UpdateThreePhasePowerBean updatePowerBean, Context context) {
        DeviceDBManager DBManager = DeviceDBManager.getInstance(context);
        DBManager.openDatabase();
        List<DeviceInfoBean> deviceInfoBeansResutlt = DBManager.queryAllThreePhaseSmartPlug();
        DBManager.closeDatabase();
        if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
            for (DeviceInfoBean deBean : deviceInfoBeansResutlt) {
                if (deBean.getIeee().equals(updatePowerBean.getIeee()) && deBean.getEp() == updatePowerBean.getEp()) {
                    z_ThreePhaseSmartPlugBean threephaseplugbean = (z_ThreePhaseSmartPlugBean) deBean.getDeviceParameter();
                    if (updatePowerBean.getType() == 0){
                        threephaseplugbean.setInspowerone(updatePowerBean.getLine1());
                        threephaseplugbean.setInspowertwo(updatePowerBean.getLine2());
                        threephaseplugbean.setInspowerthree(updatePowerBean.getLine3());
                    }else {
                        threephaseplugbean.setSumpowerone(updatePowerBean.getLine1());
                        threephaseplugbean.setSumpowertwo(updatePowerBean.getLine2());
                        threephaseplugbean.setSumpowerthree(updatePowerBean.getLine3());
                    }
                    // Logs all six per-line values after the update, at error level under the tag
                    // "TAG".
                    Log.e("TAG","TAG power=++"+threephaseplugbean.getInspowerone()+" "+threephaseplugbean.getInspowertwo()+" "+threephaseplugbean.getInspowerthree()+" "+threephaseplugbean.getSumpowerone()+" "+threephaseplugbean.getSumpowertwo()+" "+threephaseplugbean.getSumpowerthree());

                    deBean.setDeviceParameter(threephaseplugbean);
                    DBManager.addThreePhaseSmartPlug(deBean);
                    DBManager.closeDatabase();
                }
            }
        }
    }

    /**
     * Stores a reported zone status for IAS sensors. Among rows matching IEEE and endpoint, only
     * type 1026 rows are used. The table is chosen by the zone type in the report, not by the
     * stored IAS zone. Zone types without a case here change nothing.
     */
    public void dbSensor(z_UpdateSensorBean updateSensorBean, Context context) {
        if (updateSensorBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updateSensorBean.getIeee().equals(bean.getIeee()) && updateSensorBean.getEp() == bean.getEp()) {

                        // Skips rows with the same IEEE and endpoint stored under another device
                        // type, and keeps scanning, since there is no break after a match.
                        if (bean.getDeviceType() != 1026) {
                            continue;
                        }

                        switch (updateSensorBean.getZoneType()) {
                            case 21: {
                                // Each zone case stores a new bean holding only the status, so any
                                // other fields of the stored parameter are replaced by the bean's
                                // defaults.
                                z_SensorDoorBean sdb = new z_SensorDoorBean();
                                sdb.setStatus(updateSensorBean.getStatus());
                                bean.setDeviceParameter(sdb);

                                DeviceDBManager dbdoor = DeviceDBManager.getInstance(context);
                                dbdoor.addDoorSensor(bean);
                                dbdoor.closeDatabase();
                            }
                            break;
                            case 13: {
                                z_SensorMotionBean smb = new z_SensorMotionBean();
                                smb.setStatus(updateSensorBean.getStatus());
                                bean.setDeviceParameter(smb);

                                DeviceDBManager dbmotion = DeviceDBManager.getInstance(context);
                                dbmotion.addMotionSensor(bean);
                                dbmotion.closeDatabase();
                            }
                            break;
                            case 40: {
                                z_SensorSmokeBean ssb = new z_SensorSmokeBean();
                                ssb.setStatus(updateSensorBean.getStatus());
                                bean.setDeviceParameter(ssb);

                                DeviceDBManager dbsmoke = DeviceDBManager.getInstance(context);
                                dbsmoke.addSmokeSensor(bean);
                                dbsmoke.closeDatabase();
                            }
                            break;
                            case 42: {
                                z_SensorWaterBean wsb = new z_SensorWaterBean();
                                wsb.setStatus(updateSensorBean.getStatus());
                                bean.setDeviceParameter(wsb);

                                DeviceDBManager dbwater = DeviceDBManager.getInstance(context);
                                dbwater.addWaterSensor(bean);
                                dbwater.closeDatabase();
                            }
                            break;
                            case 43: {
                                z_SensorGasBean gsb = new z_SensorGasBean();
                                gsb.setStatus(updateSensorBean.getStatus());
                                bean.setDeviceParameter(gsb);

                                DeviceDBManager dbgas = DeviceDBManager.getInstance(context);
                                dbgas.addGasSensor(bean);
                                dbgas.closeDatabase();
                            }
                            break;
                            case 44: {
                                z_SensorSOSTriggerBean sosbean = new z_SensorSOSTriggerBean();
                                sosbean.setStatus(updateSensorBean.getStatus());
                                bean.setDeviceParameter(sosbean);

                                DeviceDBManager dbsos = DeviceDBManager.getInstance(context);
                                dbsos.addSOSTrigger(bean);
                                dbsos.closeDatabase();
                            }
                            break;
                            case 45: {
                                z_SensorVibrationBean vibrationbean = new z_SensorVibrationBean();
                                vibrationbean.setStatus(updateSensorBean.getStatus());
                                bean.setDeviceParameter(vibrationbean);

                                DeviceDBManager dbvibration = DeviceDBManager.getInstance(context);
                                dbvibration.addVibrationSensor(bean);
                                dbvibration.closeDatabase();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores a reported temperature for the first row that matches IEEE and endpoint and has type
     * 770 or 37634. For the combined type 37634, only the temperature table is rewritten. The
     * humidity table is left to dbHumSensor.
     */
    public void dbTempSensor(z_UpdateTempSensorBean updateSensorBean, Context context) {
        if (updateSensorBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updateSensorBean.getIeee().equals(bean.getIeee()) && updateSensorBean.getEp() == bean.getEp()) {

                        // Rows with the same address but another type are skipped without ending
                        // the search, so a later acceptable row can still match.
                        if ((bean.getDeviceType() != 770) && (bean.getDeviceType() != 37634)) {
                            continue;
                        }

                        z_SensorTempBean sdb = new z_SensorTempBean();
                        sdb.setTemp(updateSensorBean.getTemp());
                        bean.setDeviceParameter(sdb);

                        DeviceDBManager dbdoor = DeviceDBManager.getInstance(context);
                        dbdoor.addTempSensor(bean);
                        dbdoor.closeDatabase();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Stores a reported humidity for the first row that matches IEEE and endpoint and has type
     * 33538 or 37634. A new bean holding only the humidity value is written through addHumSensor.
     */
    public void dbHumSensor(z_UpdateHumSensorBean updateSensorBean, Context context) {
        if (updateSensorBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updateSensorBean.getIeee().equals(bean.getIeee()) && updateSensorBean.getEp() == bean.getEp()) {

                        if ((bean.getDeviceType() != 33538) && (bean.getDeviceType() != 37634)) {
                            continue;
                        }

                        z_SensorHumBean sdb = new z_SensorHumBean();
                        sdb.setHum(updateSensorBean.getHum());
                        bean.setDeviceParameter(sdb);

                        DeviceDBManager dbhum = DeviceDBManager.getInstance(context);
                        dbhum.addHumSensor(bean);
                        dbhum.closeDatabase();
                        break;
                    }

                }
            }
        }
    }

    /**
     * Stores a reported illumination for the first type 262 row that matches IEEE and endpoint.
     * The report and the stored parameter share the z_SensorIlluminationBean type, but only the
     * illumination value is copied into a new bean.
     */
    public void dbIlluSensor(z_SensorIlluminationBean updateSensorBean, Context context) {
        if (updateSensorBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updateSensorBean.getIeee().equals(bean.getIeee()) && updateSensorBean.getEp() == bean.getEp()) {

                        if ((bean.getDeviceType() != 262)) {
                            continue;
                        }

                        z_SensorIlluminationBean sdb = new z_SensorIlluminationBean();
                        sdb.setIllumination(updateSensorBean.getIllumination());
                        bean.setDeviceParameter(sdb);

                        DeviceDBManager dbillu = DeviceDBManager.getInstance(context);
                        dbillu.addIlluSensor(bean);
                        dbillu.closeDatabase();
                        break;
                    }

                }
            }
        }
    }


    /**
     * Saves the reported timezone, area and DST flag into the "owon_info" preferences when the
     * report's result is true. No database access takes place.
     */
    public void dbTimezone(UpdateTimezoneBean utb, Context context) {
        if (utb.isResult()) {
            SharePreferenceUtil sp = new SharePreferenceUtil(context, "owon_info");

            sp.setTimezone(utb.getTimezone());
            sp.setArea(utb.getArea());
            sp.setDST(utb.isDst());
        }
    }

    /**
     * Stores a siren's reported state for rows that match IEEE and endpoint and have type 1027
     * with IAS zone 549. A new bean copies the IEEE, endpoint, option, zone status, duration and
     * start time, and the row is rewritten through addSirenSensor. There is no break, so every
     * such row is written.
     */
    public void dbSiren(z_UpdateSensorSirenBean updateSensorSirenBean, Context context) {
        if (updateSensorSirenBean.isResult()) {
            DeviceDBManager deviceDBManager = DeviceDBManager.getInstance(context);
            deviceDBManager.openDatabase();
            List<DeviceInfoBean> deviceInfoBeansResutlt = deviceDBManager.queryAllDevices();
            deviceDBManager.closeDatabase();
            if (deviceInfoBeansResutlt != null && deviceInfoBeansResutlt.size() > 0) {
                for (DeviceInfoBean bean : deviceInfoBeansResutlt) {
                    if (updateSensorSirenBean.getIeee().equals(bean.getIeee()) && updateSensorSirenBean.getEp() == bean.getEp()) {
                        if (bean.getDeviceType() != 1027
                                || bean.getIasZone() != 549) {
                            continue;
                        }

                        z_SensorSirenBean sdb = new z_SensorSirenBean();
                        sdb.setIeee(updateSensorSirenBean.getIeee());
                        sdb.setEp(updateSensorSirenBean.getEp());
                        sdb.setOption(updateSensorSirenBean.getOption());
                        sdb.setZoneStatus(updateSensorSirenBean.getZoneStatus());
                        sdb.setDuration(updateSensorSirenBean.getDuration());
                        sdb.setStartTime(updateSensorSirenBean.getStartTime());
                        bean.setDeviceParameter(sdb);

                        DeviceDBManager dbdoor = DeviceDBManager.getInstance(context);
                        dbdoor.addSirenSensor(bean);
                        dbdoor.closeDatabase();
                    }
                }
            }
        }
    }

    /**
     * Starts a single 35-second timeout (35000 ms). If it fires before dbEPList completes
     * update_eplist, the partly gathered list is emptied. Calling this again restarts the
     * countdown.
     */
    public void setUpdatetimer() {

        // Cancelling first ensures at most one timer and task are pending, and drops a running
        // countdown before the new one starts.
        cancelTimer();

        update_Timer = new Timer();
        update_Task = new TimerTask() {
            @Override
            public void run() {
                // Locks the same monitor as the synchronized dbEPList, so the list is never
                // emptied while a page is being appended or checked.
                synchronized (DBOwonHandler.this) {
                    update_eplist.clear();
                    // Cancelling the timer from inside its own task is allowed by java.util.Timer.
                    // It ends the timer thread after this run and nulls both fields.
                    cancelTimer();
                }
            }
        };

        update_Timer.schedule(update_Task, 35000);

    }

    /**
     * Can be called any number of times: fields already null are skipped. Nulling them lets
     * setUpdatetimer and dbEPList tell that no timeout is pending.
     */
    private void cancelTimer() {
        if (update_Timer != null) {
            update_Timer.cancel();
            update_Timer = null;
        }
        if (update_Task != null) {
            update_Task.cancel();
            update_Task = null;
        }
    }

    /**
     * Empties both lists without taking the instance lock, and leaves UpdateUI and any pending
     * timeout as they are.
     */
    public void cleareplist() {
        get_eplist.clear();
        update_eplist.clear();
    }

}
