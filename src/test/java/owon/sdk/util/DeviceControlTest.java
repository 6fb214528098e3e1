/*
 * Calls OwonSdkUtil jobs through util after login and waits, with await, for the reply bean of a
 * given code. codes and beans record the messages received in matching order, and reset clears
 * them so a later await cannot return an earlier reply. Most tests read a value first and then set
 * a different one, so the change is visible whatever state the gateway starts in. dev(ieee, type,
 * zone) builds the device each call is sent for.
 */
package owon.sdk.util;

import org.junit.Test;

import java.util.concurrent.Callable;

import owon.sdk.entity.EPListBean;
import owon.sdk.entity.SceneGroupManagerQueryAllDeviceFromGroupBean;
import owon.sdk.entity.SceneSceneManagerQueryAllSceneInfoBean;
import owon.sdk.entity.z_GetTimezoneFormSegX3Bean;
import owon.sdk.entity.z_SmartLightBean;
import owon.sdk.entity.z_SmartPlugStateBean;
import owon.sdk.entity.z_UpdateLightBrightnessBean;
import owon.sdk.entity.z_UpdateSmartPlugPowerBean;
import owon.sdk.entity.z_UpdateSwitchgearBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Device jobs of the gateway SDK as the app calls them through OwonSdkUtil, against the gateway stand-in. */
public class DeviceControlTest extends SdkTest {
    private static final String PLUG = "00158D0000010001";
    private static final String LIGHT = "00158D0000020001";

    @Test
    public void deviceListIsPagedIntoOneCachedList() throws Exception {
        login().getEPlist();
        EPListBean first = await(1009);
        assertTrue(first.isResult());
        assertEquals(17, first.getEpList().size());
        // Index 16 is the last of the 17 entries.
        assertEquals("Air conditioner WA201", first.getEpList().get(16).getName());
        // a second listing starts afresh rather than adding to the pages of the first
        reset();
        util.getEPlist();
        assertEquals(17, ((EPListBean) await(1009)).getEpList().size());
    }

    @Test
    public void stateQueryAndSwitchingReplyAndPush() throws Exception {
        login().SmartPlugQueryStatus(dev(PLUG, 9, 0));
        // Reads the switch state first, so the set that follows always goes to the opposite state.
        boolean on = "on".equals(((z_SmartPlugStateBean) await(1121)).getSwitchgear());
        util.setUpSwitch(dev(PLUG, 9, 0), !on);
        // A switch gives both a reply (1122) and a separate push (50005) that carries the plug's
        // ieee and its new state.
        assertTrue(await(1122).isResult());
        z_UpdateSwitchgearBean push = await(50005);
        assertEquals(PLUG, push.getIeee());
        assertEquals(on ? "off" : "on", push.getSwitchgear());
        util.getDeviceState(dev(PLUG, 9, 0), 0);
        // The first query's 1121 is still recorded, so the wait ends only when a 1121 arrives
        // after the 1122, and that later bean must show the new state.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codes.lastIndexOf(1121) > codes.indexOf(1122);
            }
        });
        assertEquals(on ? "off" : "on", ((z_SmartPlugStateBean) beans.get(codes.lastIndexOf(1121))).getSwitchgear());
    }

    @Test
    public void lightLevelAndColour() throws Exception {
        login().SmartLightGetBrightness(dev(LIGHT, 257, 0), 0);
        int level = ((z_UpdateLightBrightnessBean) await(1151)).getBrightness();
        // Sets 150 when the level is already 100 and 100 otherwise, so reading back proves that
        // the set took effect.
        int next = level == 100 ? 150 : 100;
        util.SmartLightSetBrightness(dev(LIGHT, 257, 0), next);
        assertTrue(await(1150).isResult());
        util.SmartLightSetColorTemp(dev(LIGHT, 257, 0), 300);
        assertTrue(await(1152).isResult());
        util.SmartLightQueryState(dev(LIGHT, 257, 0));
        z_SmartLightBean state = await(1142);
        assertEquals(next, state.getBrightness());
        assertEquals(300, state.getColortemp());
    }

    @Test
    public void plugPower() throws Exception {
        login().SmartPlugQueryPower(dev("00158D0000010002", 9, 0));
        z_UpdateSmartPlugPowerBean power = await(1123);
        assertEquals("00158D0000010002", power.getIeee());
        assertEquals(84.2, power.getSumPower(ctx), 0.001);   // 84200 Wh over the divisor 1000: kWh
    }

    @Test
    public void groupsAddQueryRemove() throws Exception {
        login().SceneGroupManagerDeviceAddToGroup(LIGHT, 1, 7, "g7");
        assertTrue(await(1201).isResult());
        util.SceneGroupManagerQueryAllDeviceFromGroup(7);
        SceneGroupManagerQueryAllDeviceFromGroupBean members = await(1205);
        assertEquals(7, members.getGroupID());
        assertTrue(java.util.Arrays.asList(members.getIeee()).contains(LIGHT));
        // Clears the record before removal, so the check that no 1205 arrived covers only what
        // follows the removal.
        reset();
        util.SceneGroupManagerRemoveDeviceFromGroup(LIGHT, 1, 7, "g7");
        assertTrue(await(1203).isResult());
        assertFalse(codes.contains(1205));
        util.SceneGroupManagerQueryAllDeviceFromGroup(7);
        assertFalse(java.util.Arrays.asList(((SceneGroupManagerQueryAllDeviceFromGroupBean) await(1205)).getIeee()).contains(LIGHT));
    }

    @Test
    public void scenesSaveListRecallRemove() throws Exception {
        login().SceneSceneManagerSaveAllDeviceStatusToScene(3, 4, "evening",
                new String[][]{{LIGHT, "1", "6", "0", "1"}});
        assertTrue(await(1209).isResult());
        util.SceneSceneManagerQueryAllSceneInfo();
        SceneSceneManagerQueryAllSceneInfoBean all = await(1211);
        assertTrue(java.util.Arrays.asList(all.getSceneName()).contains("evening"));
        // The light is switched off, with 1143 awaited, before the recall, so reading on
        // afterwards shows that the recall switched it back on.
        util.setUpSwitch(dev(LIGHT, 257, 0), false);
        await(1143);
        util.SceneSceneManagerRecallScene(3, 4);
        assertTrue(await(1210).isResult());
        util.SmartLightQueryState(dev(LIGHT, 257, 0));
        assertEquals("on", ((z_SmartLightBean) await(1142)).getSwitchgear());
        util.SceneSceneManagerRemoveAllDeviceFromScene(3);
        assertTrue(await(1208).isResult());
        // Clears the record so the 1211 awaited next is the listing made after the removal.
        reset();
        util.SceneSceneManagerQueryAllSceneInfo();
        assertFalse(java.util.Arrays.asList(((SceneSceneManagerQueryAllSceneInfoBean) await(1211)).getSceneName()).contains("evening"));
    }

    @Test
    public void timeZoneSetAndRead() throws Exception {
        login().GetTimezoneFromSegX3();
        z_GetTimezoneFormSegX3Bean before = await(1025);
        // Switches between 8 and 9, so the zone that is set always differs from the one read.
        float zone = before.getTimezone() == 8f ? 9f : 8f;
        util.SetTimezoneToSegX3(zone, false, "Asia/Tokyo");
        assertTrue(await(1024).isResult());
        // Clears the record so the 1025 awaited next is the read made after the set.
        reset();
        util.GetTimezoneFromSegX3();
        z_GetTimezoneFormSegX3Bean after = await(1025);
        assertEquals(zone, after.getTimezone(), 0.01);
        assertNotEquals(before.getTimezone(), after.getTimezone(), 0.01);
    }
}
