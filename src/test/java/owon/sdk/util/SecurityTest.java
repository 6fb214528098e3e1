package owon.sdk.util;

import org.junit.Test;

import java.util.Collections;

import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.SecurityActionListBean;
import owon.sdk.entity.SecurityRecordListBean;
import owon.sdk.entity.z_SecurityQueryScheduleBean;
import owon.sdk.entity.z_SecurityQueryScheduleCountBean;
import owon.sdk.entity.z_SecurityQueryStatusBean;
import owon.sdk.entity.z_UpdateSensorBean;
import owon.sdk.entity.z_UpdateSensorSirenBean;
import owon.sdk.entity.z_UpdateTempSensorBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Security jobs of the gateway SDK (arming, sensor reports and warnings, schedules, records over HTTP). */
public class SecurityTest extends SdkTest {
    private static final String DOOR = "00158D0000030001";

    @Test
    public void armAndDisarmAnswerAndPushTheStatus() throws Exception {
        login().SecurityQueryStatus();
        boolean armed = "on".equals(((z_SecurityQueryStatusBean) await(1177)).getStatus());
        reset();
        if (armed) util.SecurityDisarming(); else util.SecurityDeployment();
        assertTrue(await(armed ? 1179 : 1178).isResult());
        assertEquals(armed ? "off" : "on", ((z_SecurityQueryStatusBean) await(1177)).getStatus());
    }

    @Test
    public void sensorReportWhileArmedGivesUpdateAndWarning() throws Exception {
        login().SecurityDeployment();
        await(1178);
        reset();
        gateway.report(DOOR, 1, "status", 1);
        z_UpdateSensorBean update = await(50004);
        assertEquals(DOOR, update.getIeee());
        assertEquals(1, update.getStatus());
        z_UpdateSensorBean warning = await(60000);
        assertEquals(DOOR, warning.getIeee());
        assertEquals(21, warning.getZoneType());
        gateway.report(DOOR, 1, "status", 0);
        gateway.report("00158D0000050001", 1, "temp", 2412);
        assertEquals(2412, ((z_UpdateTempSensorBean) await(50012)).getTemp());
    }

    @Test
    public void sirenSetupIsPushed() throws Exception {
        int option = (int) (System.nanoTime() % 3) + 1;
        login().SmartSirenSensorSetup(dev("00158D0000040001", 1027, 549), option, 30);
        z_UpdateSensorSirenBean siren = await(50011);
        assertEquals(option, siren.getOption());
        assertEquals(30, siren.getDuration());
        reset();
        util.SmartSirenSensorSetup(dev("00158D0000040001", 1027, 549), 0, 0);
        assertEquals(0, ((z_UpdateSensorSirenBean) await(50011)).getOption());
    }

    @Test
    public void securitySchedulesAddQueryDelete() throws Exception {
        int minutes = 6 * 60 + 13;
        login().SecuritySetupSchedule(ctx, 0x7f, minutes, true);
        assertTrue(await(1183).isResult());
        util.SecurityQueryScheduleCount();
        z_SecurityQueryScheduleCountBean count = await(1181);
        util.SecurityQuerySchedule(ctx, 0, count.getCount());
        Integer[] row = findRow(((z_SecurityQueryScheduleBean) await(1182)).getValue(), minutes);
        assertEquals(0x7f, row[0].intValue());
        util.SecurityDeleteOneSchedule(ctx, row[0], row[1], row[2] == 1, row[3] == 1);
        assertTrue(await(1184).isResult());
    }

    @Test
    public void securityRecordsOverHttp() throws Exception {
        login();
        SharePreferenceUtil prefs = new SharePreferenceUtil(ctx, "owon_info");
        prefs.setLoginUser(PHONE);
        prefs.setLoginPass(PASSWORD);
        util.getArms(ctx, 1);
        SecurityActionListBean arms = await(20013);
        assertFalse(arms.getActionInfo().isEmpty());
        util.getLogs(ctx, 1, -1, Collections.<DeviceInfoBean>emptyList());
        SecurityRecordListBean logs = await(20014);
        assertFalse(logs.getListLogInfoBeans().isEmpty());
    }

    private static Integer[] findRow(Integer[][] rows, int minutes) {
        for (Integer[] row : rows) {
            if (row[1] == minutes) return row;
        }
        throw new AssertionError("schedule not listed");
    }
}
