/*
 * Opens the plug and light screens with the intents their home rows start, and checks that each
 * screen switches its device and follows switches made elsewhere. Because the gateway's state
 * carries over, each test first reads the device's current state. It then expects the opposite
 * state after a click, and the original again after switchFromOutside, which sends the switch
 * through a second SDK instance to the state read at the start.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.activity.GuangdianActivity;
import com.renvanor.pfml.ui.activity.NengyuanActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import owon.sdk.entity.BaseBean;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The smart plug and light screens, opened from the home screen's device list. */
public class PlugLightTest extends DeviceScreenTest {

    @Test
    public void plugSwitchesShowsPowerAndFollowsPushes() throws Exception {
        Intent it = open("Plug 1");
        assertEquals(NengyuanActivity.class.getName(), it.getComponent().getClassName());
        final NengyuanActivity plug = launch(NengyuanActivity.class, it);
        assertEquals("设备在线", text(plug, R.id.state_shebei));
        waitText(plug, R.id.tv_open, "开启设备", "关闭设备");
        // wasOn is true only when the button already offers "关闭设备". After the click the other
        // label is expected.
        final boolean wasOn = text(plug, R.id.tv_open).equals("关闭设备");

        click(plug, R.id.tv_open);
        waitText(plug, R.id.tv_open, wasOn ? "开启设备" : "关闭设备");
        // Power follows the switch: the gateway reports 0.06 while the plug is on and 0.0 while it
        // is off.
        waitText(plug, R.id.tv_kw, wasOn ? "0.0" : "0.06");

        // Switched by someone else: the gateway's update push turns the screen back.
        switchFromOutside((DeviceInfoBean) it.getSerializableExtra("bean"), wasOn);
        waitText(plug, R.id.tv_open, wasOn ? "关闭设备" : "开启设备");
        waitText(plug, R.id.tv_kw, wasOn ? "0.06" : "0.0");
    }

    @Test
    public void lightSwitchesAndFollowsPushes() throws Exception {
        Intent it = open("Light 1");
        assertEquals(GuangdianActivity.class.getName(), it.getComponent().getClassName());
        final GuangdianActivity light = launch(GuangdianActivity.class, it);
        assertEquals("设备在线", text(light, R.id.state_shebei));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lightIcon(light) != 0;
            }
        });
        // wasOn is true only for the light_on icon. Any other non-zero icon counts as off.
        final boolean wasOn = lightIcon(light) == R.mipmap.light_on;

        click(light, R.id.iv_open);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lightIcon(light) == (wasOn ? R.mipmap.light_off : R.mipmap.light_on);
            }
        });

        switchFromOutside((DeviceInfoBean) it.getSerializableExtra("bean"), wasOn);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return lightIcon(light) == (wasOn ? R.mipmap.light_on : R.mipmap.light_off);
            }
        });
    }

    /** The switch icon the screen set from the gateway's state, 0 before any state came. */
    private static int lightIcon(Activity light) {
        // Reads the resource ids the two backgrounds were created from. iv_open still at light_off
        // while iv_shebei is not light_off01 yields 0; otherwise the iv_open id is returned.
        return shadowOf(light.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId() == R.mipmap.light_off
                && shadowOf(light.findViewById(R.id.iv_shebei).getBackground()).getCreatedFromResId() != R.mipmap.light_off01
                ? 0 : shadowOf(light.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId();
    }

    /** Another phone switching the device through the gateway. */
    private static void switchFromOutside(DeviceInfoBean bean, boolean on) {
        // A fresh SDK helper whose listener drops every message. Only setUpSwitch matters here,
        // and on is the state the device is switched to.
        new OwonSdkUtil(new SocketMessageListener() {
            @Override
            public void getMessage(int code, BaseBean bean) {
            }
        }).setUpSwitch(bean, on);
    }
}
