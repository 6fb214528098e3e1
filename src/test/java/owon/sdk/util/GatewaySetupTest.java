package owon.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import owon.sdk.constants.Constants;
import owon.sdk.entity.LoginBean;
import owon.sdk.entity.NetworkQueryRegisterDeviceInfoBean;
import owon.sdk.entity.WifiDeviceBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Putting a gateway on the home Wi-Fi and registering it: through its own access point, and by WPS. */
public class GatewaySetupTest extends SdkTest {
    private static final String HOME = "Home";
    private static final String HOME_BSSID = "02:00:00:00:01:01";

    @Test
    public void wifiSetupThroughTheGatewaysAccessPoint() throws Exception {
        setUpThroughAccessPoint(PHONE, PASSWORD);
        assertEquals(Arrays.asList(201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 214), progress(201, 299));
    }

    @Test
    public void aGatewayRegisteredToAnotherAccountKeepsItAndFinishesSetup() throws Exception {
        // the stand-in's gateway is registered to PHONE, so registering it to another account is refused
        setUpThroughAccessPoint("13900000000", "654321");
        assertTrue(codes.contains(40024));
        assertEquals(PHONE, ((NetworkQueryRegisterDeviceInfoBean) await(298)).getUsername());
        assertEquals(Arrays.asList(201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 215, 298, 214), progress(201, 299));
    }

    /** Runs the whole access-point setup for the account given, until the SDK reports success. */
    private void setUpThroughAccessPoint(String user, String password) throws Exception {
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance(HOME, HOME_BSSID, "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("ZB_GW_AB0001", "02:00:00:00:02:01", "[ESS]", -40, 2437)));
        joined(HOME, HOME_BSSID);
        // the network the user picks on ZB_GWActivity's list, with the password typed
        WifiDeviceBean home = null;
        for (WifiDeviceBean b : new WifiAdmin(ctx).startScan(false)) {
            if (HOME.equals(b.getSsid())) home = b;
        }
        home.setPassword("homepass");
        listen().registerSocketMessageListener();
        util.startConfig(ctx, user, password, home);
        // the SDK joins the gateway's own network, logs in there and hands it the home network
        awaitJoining();
        joined("ZB_GW_AB0001", "02:00:00:00:02:01");
        assertTrue(((LoginBean) await(1017)).isResult());
        await(208);
        // then the phone goes back home, finds the gateway there, registers it and sets it to cloud mode
        awaitJoining();
        joined(HOME, HOME_BSSID);
        await(214);
    }

    @Test
    public void wpsFindsTheGatewayAndRegistersIt() throws Exception {
        login().Logout();
        await(40005);
        ConnectivityManager cm = (ConnectivityManager) Constants.CLIENT.getM_Context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getActiveNetworkInfo();
        // WPS searches the LAN, which the SDK does only on Wi-Fi
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try {
            reset();
            util.startWPSConfig(ctx, "00158D0000AB0001");
            assertTrue(((LoginBean) await(1017)).isResult());
            // found by its answer to the scan, not through the cloud
            assertEquals("127.0.0.1", Constants.CLIENT.getM_URL());
            assertEquals("00158D0000AB0001", Constants.CLIENT.getM_Mac());
            util.WPSRegistertoCloud(ctx, PHONE, PASSWORD);
            assertTrue(await(1191).isResult());
            assertEquals(Arrays.asList(301, 302, 303, 304), progress(301, 399));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(mobile);
            util.cancelConfig();
        }
    }

    /** The codes the listener got between first and last, in order. */
    private List<Integer> progress(int first, int last) {
        List<Integer> steps = new ArrayList<Integer>();
        for (int c : codes) if (c >= first && c <= last) steps.add(c);
        return steps;
    }

    /** Waits for the SDK to ask Wi-Fi to join a network. */
    private static void awaitJoining() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WifiAdmin.isRun;
            }
        });
    }

    /** The phone is now on the network given, as Wi-Fi reports it. */
    private void joined(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ctx.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED)));
        shadowOf(getMainLooper()).idle();
    }
}
