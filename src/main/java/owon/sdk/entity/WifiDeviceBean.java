/*
 * Describes one network entry with ssid, bssid, capabilities, frequency, level and password; it
 * stands alone and does not extend BaseBean.
 */
package owon.sdk.entity;

public class WifiDeviceBean {

	private String ssid;
	private String bssid;
	/**
	 * capabilities is one String and is not split into parts here, so any lookup within it means
	 * searching the text.
	 */
	private String capabilities;
	private int frequency;
	private int level;
	/**
	 * Held as a plain String field and returned as is by getPassword.
	 */
	private String password;

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getBssid() {
		return bssid;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public String getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(String capabilities) {
		this.capabilities = capabilities;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
