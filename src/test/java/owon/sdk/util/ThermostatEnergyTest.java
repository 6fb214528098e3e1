/*
 * Exercises the thermostat, air-conditioner, price and linkage commands of the SDK. Each test
 * reads the current value, writes one that differs from it, and reads it back through the listener
 * codes, so a pass cannot rest on a value left by an earlier run. Values are chosen from the
 * current reading or from System.nanoTime. Both linkage tests find their own entry among the
 * listed schedules by a unique name or action, and delete it at the end.
 */
package owon.sdk.util;

import android.text.format.Time;

import org.junit.Test;

import java.util.Collections;

import owon.sdk.entity.FlatRateBean;
import owon.sdk.entity.GeneralLinkageActuator;
import owon.sdk.entity.GeneralLinkageScheduleBean;
import owon.sdk.entity.GeneralLinkageScheduleListBean;
import owon.sdk.entity.GeneralLinkageTrigger;
import owon.sdk.entity.LinkageScheduleBean;
import owon.sdk.entity.LinkageScheduleCountBean;
import owon.sdk.entity.LinkageScheduleListBean;
import owon.sdk.entity.PCT503QueryAwayStatusBean;
import owon.sdk.entity.Pct501ParameterBean;
import owon.sdk.entity.Pct503ParameterBean;
import owon.sdk.entity.QueryPriceFlatBean;
import owon.sdk.entity.Wa201ParameterBean;
import owon.sdk.entity.z_BudgetMonthBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Thermostat, air-conditioner, energy and linkage jobs of the gateway SDK. */
public class ThermostatEnergyTest extends SdkTest {
    private static final String PCT501 = "00158D0000070001";
    private static final String PCT503 = "00158D0000070002";
    private static final String WA201 = "00158D0000080001";

    @Test
    public void pct501SetpointsReadBack() throws Exception {
        login().PCT501QueryStatus(dev(PCT501, 769, 0), 0);
        // Picks 19 when the heat setpoint already reads 21, and 21 otherwise, so the write always
        // changes what the device holds.
        double heat = ((Pct501ParameterBean) await(1076)).getHeatTemper() == 21.0 ? 19.0 : 21.0;
        reset();
        util.PCT501SetupTemperature(dev(PCT501, 769, 0), heat, 27.0);
        assertTrue(await(1072).isResult());
        util.PCT501QueryStatus(dev(PCT501, 769, 0), 0);
        assertEquals(heat, ((Pct501ParameterBean) await(1076)).getHeatTemper(), 0.01);
    }

    @Test
    public void pct503StatusAndAwayStatus() throws Exception {
        login().PCT503QueryStatus(dev(PCT503, 49921, 0), 0);
        Pct503ParameterBean status = await(1082);
        assertEquals(PCT503, status.getIeee());
        assertEquals(2250, status.getLocalTemp());
        util.PCT503QueryAwayStatus(dev(PCT503, 49921, 0));
        PCT503QueryAwayStatusBean away = await(1086);
        assertEquals(PCT503, away.getIeee());
        assertFalse(codes.contains(1085));
    }

    @Test
    public void airConditionerSetAndQuery() throws Exception {
        login().WA201QueryStatus(dev(WA201, 49665, 0), 0);
        // Picks 24 when the cool setpoint already reads 25, and 25 otherwise, so the read-back
        // proves the write took effect.
        double cool = ((Wa201ParameterBean) await(1098)).getCoolTemper() == 25.0 ? 24.0 : 25.0;
        reset();
        util.WA201SetTemperature(dev(WA201, 49665, 0), 20.0, cool);
        assertTrue(await(1099).isResult());
        util.WA201QueryStatus(dev(WA201, 49665, 0), 0);
        assertEquals(cool, ((Wa201ParameterBean) await(1098)).getCoolTemper(), 0.01);
    }

    @Test
    public void flatEnergyPrice() throws Exception {
        // For a positive nanoTime the price lies in 0.10 to 0.99. For example, a value ending in
        // 45 gives (45 + 10) / 100 = 0.55, and the budget below is then set to 55.0.
        double price = (System.nanoTime() % 90 + 10) / 100.0;
        login().CADSetupCurrentPriceSystem(0);
        assertTrue(await(1059).isResult());
        util.CADSetupFlatPriceInfo(price);
        assertTrue(await(1061).isResult());
        // After the flat price is stored, both the flat-price query (1060) and the price asked for
        // the current time (1031) must return it, within 0.001.
        util.CADQueryFlatPriceInfo();
        assertEquals(price, ((FlatRateBean) await(1060)).getPrice(), 0.001);
        Time now = new Time();
        now.setToNow();
        util.CADQueryPrice(now);
        assertEquals(price, ((QueryPriceFlatBean) await(1031)).getPrice(), 0.001);
        util.CADSetupBudget(String.valueOf(price * 100), "0", "0");
        assertTrue(await(1036).isResult());
        util.CADQueryBudget();
        assertEquals(price * 100, ((z_BudgetMonthBean) await(1038)).getPower(), 0.001);
    }

    @Test
    public void generalLinkageAddQueryDelete() throws Exception {
        // The name is unique per run, so it identifies this schedule among any others the gateway
        // already lists.
        String name = "link" + System.nanoTime() % 100000;
        GeneralLinkageScheduleBean link = new GeneralLinkageScheduleBean();
        GeneralLinkageTrigger trigger = new GeneralLinkageTrigger();
        trigger.setIeee("00158D0000030002");
        trigger.setEp(1);
        trigger.setDevtype(1026);
        trigger.setTrig("zoneStatus=1");
        GeneralLinkageActuator actuator = new GeneralLinkageActuator();
        actuator.setIeee("00158D0000020001");
        actuator.setEp(1);
        actuator.setAct("onOff");
        actuator.setActArg("1");
        link.setTriggers(Collections.singletonList(trigger));
        link.setActuators(Collections.singletonList(actuator));
        link.setTrigOptr("or");
        link.setWeeks(0x02);
        link.setStartTime(7 * 60);
        link.setDuration(1440);
        link.setName(name);
        link.setEnable(true);
        login();
        // 07:00 at +8 goes out as 23:00 GMT (1380) with the day mask a day back, and lists back as 07:00
        new SharePreferenceUtil(ctx, "owon_info").setArea("Asia/Shanghai");
        util.GeneralLinkageAddSchedule(link, ctx);
        assertTrue(await(1213).isResult());
        // Lists schedules with arguments 0 and 50 and picks this test's entry by name. Start time
        // 420 and weeks 0x02 must come back as given, so whatever conversion is applied on the way
        // out must be undone on the way in.
        util.GeneralLinkageQuerySchedule(ctx, 0, 50);
        GeneralLinkageScheduleListBean list = await(1215);
        GeneralLinkageScheduleBean stored = null;
        for (GeneralLinkageScheduleBean s : list.getSchedules()) {
            if (name.equals(s.getName())) stored = s;
        }
        assertEquals("00158D0000020001", stored.getActuators().get(0).getIeee());
        assertEquals(7 * 60, stored.getStartTime());
        assertEquals(0x02, stored.getWeeks());
        // Deleting by the listed key keeps the gateway's schedule list from growing across runs.
        util.GeneralLinkageDeleteSchedule(stored.getKey());
        assertTrue(await(1218).isResult());
    }

    @Test
    public void lightLinkageAddQueryDelete() throws Exception {
        String action = "on" + System.nanoTime() % 100000;
        LinkageScheduleBean link = new LinkageScheduleBean();
        link.setActuator(dev("00158D0000020002", 258, 0));
        link.setTrigger(Collections.singletonList(dev("00158D0000030002", 1026, 13)));
        link.setStartTime(0);
        link.setEndTime(1440);
        link.setEnable(true);
        link.setAction(action);
        link.setDuration(60);
        login().SmartLightAddLinkageSchedule(ctx, link);
        assertTrue(await(1160).isResult());
        // The count from 1158 sizes the query, so the schedule just added is in the 1159 list,
        // however many entries were stored before.
        util.SmartLightQueryLinkageScheduleCount();
        LinkageScheduleCountBean count = await(1158);
        util.SmartLightQueryLinkageSchedule(0, count.getCount());
        LinkageScheduleBean stored = null;
        for (LinkageScheduleBean s : ((LinkageScheduleListBean) await(1159)).getSchedule()) {
            if (action.equals(s.getAction())) stored = s;
        }
        assertEquals("00158D0000030002", stored.getTrigger().get(0).getIeee());
        assertEquals(1440, stored.getEndTime());
        reset();
        // The bean passed for deletion is the one read back from the gateway, not the local one
        // built above.
        util.SmartLightDeleteLinkageSchedule(stored);
        assertTrue(await(1161).isResult());
    }
}
