/*
 * Drives the home screen under Robolectric against a gateway that reports 17 devices: the device
 * list after a saved login, its rows, the bottom tabs, the entry icons and the gateway broadcasts.
 * Most tests start from home(), which waits until all 17 rows are listed so that fixed positions
 * can be read. openRow then clicks a row, drains the main looper and reads back the intent the
 * click started from the application's shadow.
 */
package com.renvanor.pfml.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.AllSheBeiActivity;
import com.renvanor.pfml.ui.activity.AnFangActivity;
import com.renvanor.pfml.ui.activity.ChangJingActivity;
import com.renvanor.pfml.ui.activity.GuangdianActivity;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.MessageActivity;
import com.renvanor.pfml.ui.activity.NengyuanActivity;
import com.renvanor.pfml.ui.activity.TiZhiChengActivity;
import com.renvanor.pfml.ui.activity.XueTangActivity;
import com.renvanor.pfml.ui.activity.XueYaActivity;
import com.renvanor.pfml.ui.activity.kongtiao.KongTiaoActivity;
import com.renvanor.pfml.ui.fragment.FriendFragment;
import com.renvanor.pfml.ui.fragment.MineFragment;
import com.renvanor.pfml.ui.fragment.TemperatureFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import owon.sdk.entity.DeviceInfoBean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {
    @Test
    public void savedLoginListsGatewayDevices() throws Exception {
        // Rows 0 and 16 are the first and last of the 17, so both ends of the list order are
        // checked. Each item reads as the device name, two spaces and its online state.
        ListView list = devices(home());
        assertEquals("Plug 1  设备在线", list.getItemAtPosition(0));
        assertEquals("Air conditioner WA201  设备在线", list.getItemAtPosition(16));
    }

    @Test
    public void deviceRowsOpenTheirScreens() throws Exception {
        MainActivity main = home();
        // Row 0 opens the plug screen with three extras: the state, the name and the whole device
        // bean, whose IEEE address identifies the device.
        Intent plug = openRow(main, 0);
        assertEquals(NengyuanActivity.class.getName(), plug.getComponent().getClassName());
        assertEquals("设备在线", plug.getStringExtra("state"));
        assertEquals("Plug 1", plug.getStringExtra("name"));
        assertEquals("00158D0000010001", ((DeviceInfoBean) plug.getSerializableExtra("bean")).getIeee());
        assertEquals(GuangdianActivity.class.getName(), openRow(main, 2).getComponent().getClassName());
        // Row 4 is a security device, and its intent also carries an "anfang" extra, here "已撤防".
        Intent door = openRow(main, 4);
        assertEquals(AnFangActivity.class.getName(), door.getComponent().getClassName());
        assertEquals(1026, ((DeviceInfoBean) door.getSerializableExtra("bean")).getDeviceType());
        assertEquals("已撤防", door.getStringExtra("anfang"));
    }

    @Test
    public void tabsShowTheirFragments() throws Exception {
        // Unlike home(), this test does not wait for the device list, because it checks only the
        // tab views and fragments.
        loggedIn();
        FragmentActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_wenkong);
        assertTrue(fragment(main, TemperatureFragment.class).isVisible());
        // A tab switch hides the previous tab's fragment rather than removing it. fragment()
        // therefore still finds it and it reports isHidden.
        click(main, R.id.tab_friend);
        assertTrue(fragment(main, FriendFragment.class).isVisible());
        assertTrue(fragment(main, TemperatureFragment.class).isHidden());
        click(main, R.id.tab_mine);
        assertTrue(fragment(main, MineFragment.class).isVisible());
        // The mine tab hides main_home, which is a plain view, not a fragment. The home tab shows
        // it again and hides the mine fragment.
        assertTrue(!shown(main, R.id.main_home));
        click(main, R.id.tab_home);
        assertTrue(shown(main, R.id.main_home));
        assertTrue(fragment(main, MineFragment.class).isHidden());
    }

    @Test
    public void entriesStartTheirScreens() throws Exception {
        // This test calls no loggedIn(), so the entry icons are checked without the saved login
        // the other tests set up.
        MainActivity main = start(MainActivity.class, null);
        // ids and screens are parallel arrays: the icon at index i must start the screen at the
        // same index, so both must be extended together.
        int[] ids = {R.id.main_all, R.id.main_changjing, R.id.main_message, R.id.main_xueya, R.id.main_xuetang,
                R.id.main_tizhi, R.id.main_kongtiao};
        Class<?>[] screens = {AllSheBeiActivity.class, ChangJingActivity.class, MessageActivity.class,
                XueYaActivity.class, XueTangActivity.class, TiZhiChengActivity.class, KongTiaoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void gatewayBroadcastsClearAndReload() throws Exception {
        final MainActivity main = home();
        // The noexist broadcast empties the list once the main looper has run its queued work. The
        // success broadcast then reloads from the gateway, which takes time, so that count is
        // polled instead of read once.
        main.sendBroadcast(new Intent("com.zbgw.noexist"));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, devices(main).getCount());
        main.sendBroadcast(new Intent("com.zbgw.success"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return devices(main).getCount() == 17;
            }
        });
    }

    /** MainActivity after a saved login, once it lists the gateway's 17 devices. */
    private static MainActivity home() throws Exception {
        loggedIn();
        final MainActivity main = start(MainActivity.class, null);
        // The callable is polled because the list fills from the gateway asynchronously. Returning
        // earlier would leave fixed positions such as 4 or 16 pointing at missing rows.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return devices(main).getCount() == 17;
            }
        });
        return main;
    }

    private static ListView devices(Activity main) {
        return main.findViewById(R.id.main_devices);
    }

    private static Intent openRow(MainActivity main, int position) {
        ListView list = devices(main);
        // getView builds a row with no recycled view, so the click works whether or not the row is
        // laid out. idle() runs whatever the click queued before the started intent is read.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns the first fragment of the class that the support manager holds, hidden or visible,
     * and fails the test with an AssertionError when none is added.
     */
    private static <T> T fragment(FragmentActivity main, Class<T> cls) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not added");
    }
}
