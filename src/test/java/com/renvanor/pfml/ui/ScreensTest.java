/*
 * Builds every activity the app's manifest declares under Robolectric, one after another, each
 * with the extras that extras picks by its simple class name. A screen fails if building it
 * throws, or if it ends neither RESUMED nor finishing. All failures are gathered into one list
 * that must end up empty. Each controller is paused and stopped right after its check, and is
 * finished and destroyed only after the final assertion.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.renvanor.pfml.AppTest;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleBean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest opens, with the extras its starter passes, and reaches RESUMED. */
public class ScreensTest extends AppTest {
    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        // Runs before the loop so every screen is built on top of the state that loggedIn sets up.
        loggedIn();
        // GET_ACTIVITIES fills the activities array of the package info, which Robolectric reads
        // from the application's merged manifest.
        ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // A floor on the count, so a manifest read as empty cannot make the loop check nothing and
        // pass.
        assertTrue(declared.length > 50);
        List<String> failed = new ArrayList<String>();
        List<ActivityController<? extends Activity>> opened = new ArrayList<ActivityController<? extends Activity>>();
        for (ActivityInfo info : declared) {
            // The simple name is the text after the last dot; e.g.
            // com.renvanor.pfml.ui.activity.AnFangActivity gives AnFangActivity, which is what
            // extras matches on.
            Intent intent = extras(info.name.substring(info.name.lastIndexOf('.') + 1));
            try {
                // setup runs create, start, post-create, resume and visible; asSubclass throws if
                // the declared class is not an Activity, and that lands in the catch like any
                // other failure.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(
                        Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                // Runs the main looper's queued tasks so that work posted during setup, which may
                // finish the screen, happens before the stage is read.
                shadowOf(getMainLooper()).idle();
                Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get());
                // A screen that has finished itself, for instance after forwarding elsewhere,
                // counts as opened; only a live activity short of RESUMED is recorded.
                if (stage != Stage.RESUMED && !c.get().isFinishing()) {
                    failed.add(info.name + ": " + stage);
                }
                // Leaves RESUMED before the next screen is built; the controller is kept so the
                // screen can be destroyed after the assertion.
                c.pause().stop();
                opened.add(c);
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
                t.printStackTrace();
            }
        }
        // Comparing with an empty list puts every failing name, with its stage or exception, into
        // a single failure message.
        assertEquals(new ArrayList<String>(), failed);
        for (ActivityController<? extends Activity> c : opened) {
            c.get().finish();
            c.destroy();
        }
    }

    /** The extras each screen's starter passes (device screens: a device as the gateway lists it). */
    private static Intent extras(String screen) {
        // Screens that match no branch get an empty Intent.
        Intent it = new Intent();
        // These four screens share one set of extras and differ only in the bean:
        // GuangdianActivity gets the light, NengyuanActivity the plug, and AnFangActivity and
        // ShebeiSetActivity the door sensor.
        if (screen.equals("NengyuanActivity") || screen.equals("GuangdianActivity") || screen.equals("AnFangActivity")
                || screen.equals("ShebeiSetActivity")) {
            DeviceInfoBean bean = screen.equals("GuangdianActivity") ? device("00158D0000020001", 257, 0, "Light 1")
                    : screen.equals("NengyuanActivity") ? device("00158D0000010001", 9, 0, "Plug 1")
                    : device("00158D0000030001", 1026, 21, "Door sensor");
            it.putExtra("state", "设备在线").putExtra("name", bean.getName()).putExtra("bean", bean)
                    .putExtra("anfang", "已撤防").putExtra("type", "安防");
        } else if (screen.equals("ScheduleActivity") || screen.equals("AddScheduleActivity")) {
            it.putExtra("type", "能源").putExtra("bean", device("00158D0000010001", 9, 0, "Plug 1"));
        } else if (screen.equals("NengYuanScheduleEditActivity")) {
            z_SmartPlugQueryScheduleBean bean = new z_SmartPlugQueryScheduleBean();
            bean.setIeee("00158D0000010001");
            bean.setEp(1);
            bean.setValue(new Integer[][]{{127, 545, 1, 1}});
            // The schedule bean goes in whole, and its fields are also spread into separate
            // extras; postion and iv are strings, while timehour and timemin are ints.
            it.putExtra("type", "能源计划表").putExtra("postion", "0").putExtra("iv", "1").putExtra("state", "开")
                    .putExtra("week", "每天").putExtra("timehour", 9).putExtra("timemin", 5).putExtra("bean", bean);
        } else if (screen.equals("TuActivity") || screen.equals("KongTiaoActivity")) {
            it.putExtra("bean", screen.equals("TuActivity") ? device("00158D0000010001", 9, 0, "Plug 1")
                    : device("00158D0000080001", 49665, 0, "Air conditioner WA201"));
        } else if (screen.equals("SceneActivity") || screen.equals("SceneSettingListActivity")) {
            it.putExtra("type", "场景编辑").putExtra("name", "回家").putExtra("groupid", 1).putExtra("sceneid", 1);
        } else if (screen.equals("DetialsSheBeiActivity")) {
            // The doubled backslash makes the message hold a backslash followed by n, not a line
            // break.
            it.putExtra("name", "智能插座").putExtra("msg", "1.插座通电\\n2.长按按键5秒").putExtra("url", "");
        } else if (screen.equals("PeiDuiActivity") || screen.equals("YaoKongQiActivity")) {
            it.putExtra("brand", "格力").putExtra("brand_num", "1");
        }
        return it;
    }

    /**
     * Every device gets endpoint 1, link status true and profile id 260; only ieee, device type,
     * IAS zone and name vary between calls.
     */
    private static DeviceInfoBean device(String ieee, int type, int zone, String name) {
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setIeee(ieee);
        bean.setEp(1);
        bean.setDeviceType(type);
        bean.setIasZone(zone);
        bean.setName(name);
        bean.setLinkStatus(true);
        bean.setProfileid(260);
        return bean;
    }
}
