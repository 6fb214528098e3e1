/*
 * Groups ieees, eps, deviceTypes, deviceName and zoneTypes into one plain object that does not
 * extend BaseBean.
 */
package owon.sdk.entity;

public class SendArgsBean {

	/**
	 * Despite the plural names, ieees is a single String and eps, deviceTypes and zoneTypes are
	 * single ints; no splitting or parsing happens here.
	 */
	private String ieees;
	private int eps;
	private int deviceTypes;
	private String deviceName;
	private int zoneTypes;

	public String getIeees() {
		return ieees;
	}

	public void setIeees(String ieees) {
		this.ieees = ieees;
	}

	public int getEps() {
		return eps;
	}

	public void setEps(int eps) {
		this.eps = eps;
	}

	public int getDeviceTypes() {
		return deviceTypes;
	}

	public void setDeviceTypes(int deviceTypes) {
		this.deviceTypes = deviceTypes;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public int getZoneTypes() {
		return zoneTypes;
	}

	public void setZoneTypes(int zoneTypes) {
		this.zoneTypes = zoneTypes;
	}
}
