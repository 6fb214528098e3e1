/*
 * Carries an access point's ssid and key plus a Vector of WifiDeviceBean entries. The setter
 * stores the given Vector itself, so later changes the caller makes to it show through the getter.
 */
package owon.sdk.entity;

import java.util.Vector;

public class WIFIQueryAPBean extends BaseBean {

	private String ssid;

	private String sskey;

	private Vector<WifiDeviceBean> wifiDeviceBeanList;

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getSskey() {
		return sskey;
	}

	public void setSskey(String sskey) {
		this.sskey = sskey;
	}

	public Vector<WifiDeviceBean> getWifiDeviceBeanList() {
		return wifiDeviceBeanList;
	}

	public void setWifiDeviceBeanList(Vector<WifiDeviceBean> apDeviceBeanList) {
		this.wifiDeviceBeanList = apDeviceBeanList;
	}

}
