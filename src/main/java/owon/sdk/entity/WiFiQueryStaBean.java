/*
 * Returns the ssid and sskey strings alongside BaseBean, both kept as plain strings and returned
 * unchanged.
 */
package owon.sdk.entity;

public class WiFiQueryStaBean extends BaseBean {

	private String ssid;
	private String sskey;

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
}
