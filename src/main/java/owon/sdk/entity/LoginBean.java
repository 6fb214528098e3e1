/*
 * Login result on top of BaseBean: a session string together with the device's type, version, mac,
 * area, model, timezone and dst settings.
 */
package owon.sdk.entity;

public class LoginBean extends BaseBean {

	/**
	 * Null until set; no format or length is checked here.
	 */
	private String session;
	private int deviceType;
	private String version;
	private String mac;
	private String area;
	/**
	 * A float, so a fractional value such as 5.5 keeps its half instead of being cut to 5.
	 */
	private float timezone;
	/**
	 * Defaults to false until setDst(true) is called.
	 */
	private boolean dst;
	private String devModel;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public float getTimezone() {
		return timezone;
	}

	public void setTimezone(float timezone) {
		this.timezone = timezone;
	}

	public boolean isDst() {
		return dst;
	}

	public void setDst(boolean dst) {
		this.dst = dst;
	}

	public String getDevModel() {
		return devModel;
	}

	public void setDevModel(String devModel) {
		this.devModel = devModel;
	}
}
