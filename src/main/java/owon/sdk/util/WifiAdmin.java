package owon.sdk.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import owon.sdk.entity.WifiDeviceBean;

/**
 * Scans for Wi-Fi networks and joins one through WifiManager.
 */
public class WifiAdmin {

	public enum WifiCipherType {
		WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
	}

	/**
	 * Set by Connect while the phone joins the network. RegisterManager clears it when it sees the
	 * connection; if it is still set CONNECT_TIMEOUT later, the listener is told the outcome.
	 */
	public static boolean isRun = false;

	private static final long CONNECT_TIMEOUT = 30000;
	private static int runIndex;

	private WifiManager mWifiManager;
	private WifiListener mWifiListener;

	public WifiAdmin(Context context) {
		mWifiManager = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
	}

	public void setWifiListener(WifiListener wifiListener) {
		mWifiListener = wifiListener;
	}

	/**
	 * Starts a new scan and returns the networks of the latest results.
	 */
	public Vector<WifiDeviceBean> startScan(boolean isGateway) {
		mWifiManager.startScan();
		return getWifiList(isGateway);
	}

	/**
	 * Every network of the latest scan results. The flag does not narrow the list: the callers
	 * keep the gateway's own networks or the others themselves.
	 */
	public Vector<WifiDeviceBean> getWifiList(boolean isGateway) {
		Vector<WifiDeviceBean> list = new Vector<WifiDeviceBean>();
		List<ScanResult> results = mWifiManager.getScanResults();
		if (results != null) {
			for (ScanResult result : results) {
				WifiDeviceBean bean = new WifiDeviceBean();
				bean.setSsid(result.SSID);
				bean.setBssid(result.BSSID);
				bean.setCapabilities(result.capabilities);
				bean.setFrequency(result.frequency);
				bean.setLevel(result.level);
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * BSSID of the network the phone is connected to, or null.
	 */
	public String getBSSID() {
		WifiInfo info = mWifiManager.getConnectionInfo();
		return info == null ? null : info.getBSSID();
	}

	public void Connect(final String ssid, String password, WifiCipherType type, final int index) {
		isRun = true;
		runIndex = index;
		int netId = mWifiManager.addNetwork(createConfig(ssid, password, type));
		if (netId == -1 || !mWifiManager.enableNetwork(netId, true)) {
			isRun = false;
			notifyListener(false, index);
			return;
		}
		new Timer(true).schedule(new TimerTask() {
			@Override
			public void run() {
				if (isRun && index == runIndex) {
					isRun = false;
					WifiInfo info = mWifiManager.getConnectionInfo();
					notifyListener(info != null && ("\"" + ssid + "\"").equals(info.getSSID()), index);
				}
			}
		}, CONNECT_TIMEOUT);
	}

	private void notifyListener(boolean isConnect, int index) {
		if (mWifiListener != null) {
			mWifiListener.connect(isConnect, index);
		}
	}

	private WifiConfiguration createConfig(String ssid, String password, WifiCipherType type) {
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"" + ssid + "\"";
		switch (type) {
		case WIFICIPHER_WPA:
			config.preSharedKey = "\"" + password + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			break;
		case WIFICIPHER_WEP:
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			break;
		default:
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			break;
		}
		return config;
	}
}
