/*
 * Tests the settings screen reached from a device's more button: renaming a light, clearing a
 * plug's energy total and deleting a water sensor. Each test reaches its device through
 * DeviceScreenTest's open and launch. It then checks the change on the settings screen, on the
 * device screen or in the home screen's list. Changes to the shared gateway data are undone, the
 * rename in a finally block and the deletion by letting the sensor join again, so later tests see
 * the same names and 17 devices.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.activity.AnFangActivity;
import com.renvanor.pfml.ui.activity.GuangdianActivity;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.NengyuanActivity;
import com.renvanor.pfml.ui.activity.ShebeiSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.entity.BaseBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device settings screen: rename, reset a plug's energy, delete a device. */
public class DeviceSettingsTest extends DeviceScreenTest {

    @Test
    public void renameShowsOnTheDeviceAndInTheList() throws Exception {
        GuangdianActivity light = launch(GuangdianActivity.class, open("Light 2"));
        click(light, R.id.tv_more);
        ShebeiSetActivity settings = launch(ShebeiSetActivity.class, next());
        try {
            rename(settings, "Hall light");
            waitText(settings, R.id.tv_name, "Hall light");
            // The device screen's title updates without the screen being reopened.
            assertEquals("Hall light", text(light, R.id.tv_title));
            waitListed("Hall light");
        } finally {
            // Runs even when a check fails, so the light keeps the name other tests open it by.
            rename(settings, "Light 2");
        }
        waitListed("Light 2");
    }

    @Test
    public void resetPlugEnergy() throws Exception {
        NengyuanActivity plug = launch(NengyuanActivity.class, open("Plug 1"));
        // The energy total loads asynchronously; 3.6 is the value the test expects before the
        // reset.
        waitText(plug, R.id.tv_kwh, "3.6");
        click(plug, R.id.tv_more);
        ShebeiSetActivity settings = launch(ShebeiSetActivity.class, next());
        assertEquals("设置插座开关计划表", text(settings, R.id.jihuabiao_name));
        click(settings, R.id.delete_nenghao);
        dialogClick(R.id.queding);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null
                        && "删除成功".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            }
        });
        // Reopening the plug from the home screen loads the total afresh, and it must now read
        // 0.0.
        waitText(launch(NengyuanActivity.class, open("Plug 1")), R.id.tv_kwh, "0.0");
    }

    @Test
    public void deleteDevice() throws Exception {
        AnFangActivity water = launch(AnFangActivity.class, open("Water sensor"));
        click(water, R.id.tv_more);
        final ShebeiSetActivity settings = launch(ShebeiSetActivity.class, next());
        // A sensor has no energy reset row.
        assertTrue(!shown(settings, R.id.delete_nenghao));
        try {
            click(settings, R.id.delete);
            dialogClick(R.id.queding);
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return settings.isFinishing();
                }
            });
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // Sixteen rows without the sensor show it was removed from the 17-device list.
                    return rows().size() == 16 && !rows().contains("Water sensor  设备在线");
                }
            });
        } finally {
            // The sensor joins again while the network is open, so later tests see the whole list.
            new OwonSdkUtil(new SocketMessageListener() {
                @Override
                public void getMessage(int code, BaseBean bean) {
                }
            }).ZigBeePermitNet(true, 60);
        }
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The sensor is back once the list has 17 rows again, with the sensor at index 7.
                return rows().size() == 17 && rows().get(7).equals("Water sensor  设备在线");
            }
        });
    }

    private static void rename(Activity settings, String name) {
        // Opens the rename dialog, types the name and confirms; the idle runs what the confirm
        // posted.
        click(settings, R.id.rename);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.comment_edit)).setText(name);
        assertTrue(d.findViewById(R.id.bt_confirm).performClick());
        shadowOf(getMainLooper()).idle();
    }

    private List<String> rows() {
        ListView list = main.findViewById(R.id.main_devices);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is the adapter item's text: a device name, two spaces, then its status.
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    private void waitListed(final String name) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A renamed device counts as listed only once its row shows it online.
                return rows().contains(name + "  设备在线");
            }
        });
    }

    private static void dialogClick(int id) {
        // Clicks a view in the most recent dialog and then runs what the click posted.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }
}
