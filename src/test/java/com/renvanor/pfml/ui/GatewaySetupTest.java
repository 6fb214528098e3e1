/*
 * Drives gateway setup and device joining under Robolectric while recording every code the gateway
 * sends. Tests clear the record before an action and then wait for code 1010 to show that the
 * reply arrived. The Wi-Fi flow fakes scan results, connection info and network-state broadcasts,
 * so the setup screen sees the phone move from the home network to the gateway's access point and
 * back. The @After hook unregisters the recorder, closes the screens newest first, and resets the
 * shared client's flags.
 */
package com.renvanor.pfml.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.pub.hb.R;
import com.renvanor.pfml.AppTest;
import com.renvanor.pfml.ui.activity.DetialsSheBeiActivity;
import com.renvanor.pfml.ui.activity.MainActivity;
import com.renvanor.pfml.ui.activity.ZB_GWActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.constants.Constants;
import owon.sdk.entity.BaseBean;
import owon.sdk.util.OwonSdkUtil;
import owon.sdk.util.SocketMessageListener;
import owon.sdk.util.WifiAdmin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting up the gateway and adding devices to it. */
public class GatewaySetupTest extends AppTest {
    /** Every code the gateway sent while the test ran, seen by a listener of its own. */
    private final List<Integer> codes = new ArrayList<Integer>();
    /**
     * Built with each test instance. close() unregisters its listener so that it stops adding
     * codes once the test is over.
     */
    private final OwonSdkUtil probe = new OwonSdkUtil(new SocketMessageListener() {
        @Override
        public void getMessage(int code, BaseBean bean) {
            codes.add(code);
        }
    });
    /**
     * Every controller the test built, in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void close() {
        probe.unregisterSocketMessageListener();
        // Walks the list backwards so the newest screen is closed first.
        for (int i = opened.size() - 1; i >= 0; i--) {
            close(opened.get(i));
        }
        // the setup leaves the one shared gateway client in set-up mode: back to normal use for the next test
        Constants.CLIENT.setM_ConfigFlag(false);
        Constants.CLIENT.setM_IsPrompt(true);
    }

    @Test
    public void addingADeviceOpensTheJoinWindowAndRetryOpensItAgain() throws Exception {
        home();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), DetialsSheBeiActivity.class);
        it.putExtra("name", "智能插座");
        // The message holds a literal backslash followed by n, not a line break.
        it.putExtra("msg", "长按按键5秒\\n指示灯闪烁");
        it.putExtra("url", "");
        ActivityController<DetialsSheBeiActivity> c = Robolectric.buildActivity(DetialsSheBeiActivity.class, it).setup();
        opened.add(c);
        DetialsSheBeiActivity screen = c.get();
        // Lets the screen finish what it posted while starting.
        shadowOf(getMainLooper()).idle();
        // Clears codes from the home screen's startup, so the wait below only accepts a 1010 sent
        // after the add click.
        codes.clear();
        click(screen, R.id.Re_add);
        permitJoinAnswered();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button time = (Button) dialog.findViewById(R.id.time);
        // After 30 s of looper time the countdown is still running: the button shows digits
        // followed by s and cannot be clicked. Another 31 s, 61 in all, must end it and bring the
        // retry label.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(time.getText().toString().matches("\\d+s"));
        assertTrue(!time.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新加网", time.getText().toString());

        codes.clear();
        // Clicking the finished button asks again. Clearing codes first makes the wait require a
        // new 1010.
        time.performClick();
        permitJoinAnswered();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(time.getText().toString().matches("\\d+s"));
    }

    /** The Wi-Fi setup screen as the catalogue's "add gateway" opens it, for the user who registered the gateway: on to 214. */
    @Test
    public void wifiSetupScreenPutsTheGatewayOnTheHomeNetwork() throws Exception {
        // Polls for up to 15 s of wall time, advancing the looper by 20 ms each round, until the
        // setup screen starts another activity. If nothing starts in time, next stays null.
        ZB_GWActivity screen = wifiSetup(PHONE);
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Success means the home screen is started with the typeinto extra and the setup screen
        // finishes itself.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("网关", next.getStringExtra("typeinto"));
        assertTrue(screen.isFinishing());
    }

    /** Opens the setup screen for the user, picks the home network on its list, types the password, confirms and
     *  lets the phone join the gateway's access point and then the home network again. */
    private ZB_GWActivity wifiSetup(String user) throws Exception {
        loggedIn();
        Context ctx = RuntimeEnvironment.getApplication();
        // Sets the given username and removes the stored gateway login, so the screen starts with
        // no gateway account saved.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("username", user)
                .remove("owonusername").remove("owonpassword").commit();
        // Coarse location is granted first, because Android requires it to read Wi-Fi scan
        // results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Two networks are offered: Home, secured with WPA2, and the gateway's open access point.
        // The phone starts on Home.
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:01:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("ZB_GW_AB0001", "02:00:00:00:02:01", "[ESS]", -40, 2437)));
        joined("Home", "02:00:00:00:01:01");
        ActivityController<ZB_GWActivity> c = Robolectric.buildActivity(ZB_GWActivity.class,
                new Intent(ctx, ZB_GWActivity.class)).setup();
        opened.add(c);
        ZB_GWActivity screen = c.get();
        click(screen, R.id.re_next);
        ListView list = screen.findViewById(R.id.wifi_listview);
        // populateItems lays out the adapter's rows so getChildAt can reach them. The index of the
        // row named Home is kept, and stays -1 if there is no such row.
        shadowOf(list).populateItems();
        int home = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Home".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_wifi_name)).getText().toString())) home = i;
        }
        assertTrue(list.performItemClick(list.getChildAt(home), home, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Home", ((TextView) dialog.findViewById(R.id.wifi_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.password_edit)).setText("homepass");
        assertTrue(dialog.findViewById(R.id.cofirm_button).performClick());
        // the SDK joins the gateway's access point, hands it the home network, and the phone goes back home
        awaitJoining();
        // Each switch is reported only after the SDK has asked to join, which follows the order a
        // real network change would take.
        joined("ZB_GW_AB0001", "02:00:00:00:02:01");
        awaitJoining();
        joined("Home", "02:00:00:00:01:01");
        return screen;
    }

    /** Waits for the SDK to ask Wi-Fi to join a network. */
    private static void awaitJoining() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads WifiAdmin's static isRun flag, so the wait ends as soon as it is true.
                return WifiAdmin.isRun;
            }
        });
    }

    /** The phone is now on the network given, as Wi-Fi reports it. */
    private static void joined(String ssid, String bssid) {
        Context ctx = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The broadcast carries a connected Wi-Fi NetworkInfo for receivers of network-state
        // changes. Idling then delivers it on the main looper.
        ctx.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED)));
        shadowOf(getMainLooper()).idle();
    }

    private void home() throws Exception {
        loggedIn();
        final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The home screen counts as ready once its device list has at least one row.
                return ((ListView) main.get().findViewById(R.id.main_devices)).getCount() > 0;
            }
        });
    }

    private void permitJoinAnswered() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Succeeds once 1010 is among the recorded codes. Callers clear the list first so
                // an older code cannot satisfy the wait.
                return codes.contains(1010);
            }
        });
    }
}
