/*
 * Arms the gateway through the SDK, has the gateway server push sensor values, and checks the
 * beans the listener gets. Each step waits with await for the code it expects.
 */
package owon.sdk.util;

import org.junit.Test;

import owon.sdk.entity.z_UpdateSensorBean;
import owon.sdk.entity.z_UpdateSensorSirenBean;
import owon.sdk.entity.z_UpdateTempSensorBean;

import static org.junit.Assert.assertEquals;

/** Security jobs of the gateway SDK: sensor reports and warnings, the siren. */
public class SecurityTest extends SdkTest {
    private static final String DOOR = "00158D0000030001";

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
        // The option comes from the clock, for example nanoTime ending in 7 gives 7 % 3 + 1 = 2.
        // The pushed option then cannot match only because an earlier run left the same value. The
        // second call must push 0.
        int option = (int) (System.nanoTime() % 3) + 1;
        login().SmartSirenSensorSetup(dev("00158D0000040001", 1027, 549), option, 30);
        z_UpdateSensorSirenBean siren = await(50011);
        assertEquals(option, siren.getOption());
        assertEquals(30, siren.getDuration());
        reset();
        util.SmartSirenSensorSetup(dev("00158D0000040001", 1027, 549), 0, 0);
        assertEquals(0, ((z_UpdateSensorSirenBean) await(50011)).getOption());
    }
}
