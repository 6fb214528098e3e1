/*
 * Carries one sensor update for the ieee and ep it names: zoneType and status as plain ints,
 * stored as given, and nothing here decodes their values.
 */
package owon.sdk.entity;

public class z_UpdateSensorBean extends BaseBean {

	private String ieee;
	private int ep;
	private int zoneType;
	private int status;

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public int getEp() {
		return ep;
	}

	public void setEp(int ep) {
		this.ep = ep;
	}

	public int getZoneType() {
		return zoneType;
	}

	public void setZoneType(int zoneType) {
		this.zoneType = zoneType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
