/*
 * Fills the SDK's device database through DBOwonHandler from the device list that
 * login().getEPlist() produces, then checks what DeviceDBManager queries return after further
 * writes and after the list shrinks. openDatabase is called again after each handler write and
 * before the queries. Another test drops two tables, sets the database file to version 14 and
 * reopens it through a new DBHelper, and the last one reads the air-conditioner catalogue through
 * AirConditionFactoryDao.
 */
package owon.sdk.db;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.EPListBean;
import owon.sdk.entity.Pct503ParameterBean;
import owon.sdk.entity.z_UpdateSensorSirenBean;
import owon.sdk.util.SdkTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SDK's local device database, filled from the gateway's replies, and the shipped A/C catalogue. */
public class DeviceDBTest extends SdkTest {
    @Test
    public void deviceListStoredUpdatedQueriedAndPruned() throws Exception {
        login().getEPlist();
        // The reply's list is copied into a new ArrayList, so entries can be removed or added
        // without going through the bean.
        List<DeviceInfoBean> list = new ArrayList<DeviceInfoBean>(((EPListBean) await(1009)).getEpList());
        DBOwonHandler.getInstance().updateEplisttoDB(ctx, list);
        DeviceDBManager db = DeviceDBManager.getInstance(ctx);
        db.openDatabase();
        // Counted as a set of ieee values, so a device stored on several endpoints counts once.
        assertEquals(17, ieees(db.queryAllDevices()).size());
        // Sends a siren setup for the tenth listed device and stores the reply; the row is then
        // found by ieee at endpoint 1.
        util.SmartSirenSensorSetup(list.get(9), 2, 45);
        DBOwonHandler.getInstance().dbSiren((z_UpdateSensorSirenBean) await(50011), ctx);
        db.openDatabase();
        assertEquals("00158D0000040001", db.querySirenSensor("00158D0000040001", 1).getIeee());
        // Dropping the entry at index 4 and writing the list again must remove that device: 16
        // ieee values are left and the door sensor is gone.
        list.remove(4);
        DBOwonHandler.getInstance().updateEplisttoDB(ctx, list);
        db.openDatabase();
        java.util.Set<String> left = ieees(db.queryAllDevices());
        assertEquals(16, left.size());
        assertFalse(left.contains("00158D0000030001"));
    }

    @Test
    public void thermostatReportsStoredAndStaleVibrationSensorDropped() throws Exception {
        login().getEPlist();
        List<DeviceInfoBean> list = new ArrayList<DeviceInfoBean>(((EPListBean) await(1009)).getEpList());
        // a PCT502 and a vibration sensor, kinds the stand-in doesn't have, listed beside its devices
        DeviceInfoBean pct502 = dev("00158D0000070003", 49922, 0);
        DeviceInfoBean vibration = dev("00158D0000030006", 1026, 45);
        list.add(pct502);
        list.add(vibration);
        DBOwonHandler.getInstance().updateEplisttoDB(ctx, list);
        // One PCT503 query reply is stored as a 503 row and then, relabelled with the PCT502's
        // ieee, as a 502 row, so a single reply fills both tables.
        util.PCT503QueryStatus(dev("00158D0000070002", 49921, 0), 0);
        Pct503ParameterBean report = await(1082);
        DBOwonHandler.getInstance().dbPCT503(report, ctx);
        report.setIeee(pct502.getIeee());
        DBOwonHandler.getInstance().dbPCT502(report, ctx);
        DeviceDBManager db = DeviceDBManager.getInstance(ctx);
        db.openDatabase();
        // 2250 and 2000 are read back from the two rows that were filled from that one reply.
        assertEquals(2250, ((Pct503ParameterBean) db.query503("00158D0000070002", 1).getDeviceParameter()).getLocalTemp());
        assertEquals(2000, ((Pct503ParameterBean) db.query502(pct502.getIeee(), 1).getDeviceParameter()).getHeatTemper());
        // Writing the list again without the vibration sensor must delete its row.
        list.remove(vibration);
        DBOwonHandler.getInstance().updateEplisttoDB(ctx, list);
        db.openDatabase();
        assertFalse(ieees(db.queryAllDevices()).contains(vibration.getIeee()));
    }

    private static java.util.Set<String> ieees(List<DeviceInfoBean> devices) {
        java.util.Set<String> set = new java.util.HashSet<String>();
        for (DeviceInfoBean d : devices) set.add(d.getIeee());
        return set;
    }

    @Test
    public void fileOfTheVersionBeforeGainsTheTablesItLacked() {
        // Drops recordInfo and info_all and sets the file's user_version to 14, then opens it
        // through a new DBHelper so its version handling runs on that file.
        SQLiteDatabase file = new DBHelper(ctx).getWritableDatabase();
        file.execSQL("drop table recordInfo");
        file.execSQL("drop table info_all");
        file.setVersion(14);
        file.close();
        file = new DBHelper(ctx).getWritableDatabase();
        // Each query is closed at once; the test fails if a table or one of the named columns is
        // missing, since rawQuery then throws.
        file.rawQuery("select ieee, zonetype, status from recordInfo", null).close();
        file.rawQuery("select ieee, illumination from info_all", null).close();
        file.close();
    }

    @Test
    public void airConditionerCatalogue() {
        AirConditionFactoryDao dao = new AirConditionFactoryDao(ctx);
        List<String> brands = dao.getFactoryNameList();
        // The catalogue must hold at least one brand, and the first brand must list at least one
        // entry.
        assertFalse(brands.isEmpty());
        assertFalse(dao.getSelectListByFactoryName(brands.get(0)).isEmpty());
        dao.close();
    }
}
