/*
 * Flat record of one entry for the device named by ieee and ep, with a long utc value, integer
 * alarm, astatus, status and zoneType codes, and a name string.
 */
package owon.sdk.entity;

public class LogInfoBean1 {

	private String ieee;
	/**
	 * Kept as a long, so values past the int range, such as 2147483648, fit without overflow.
	 */
	private long utc;
	private int alarm;
	private int astatus;
	private int ep;
	private String name;
	private int status;
	private int zoneType;

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public long getUtc() {
		return utc;
	}

	public void setUtc(long utc) {
		this.utc = utc;
	}

	public int getAlarm() {
		return alarm;
	}

	public void setAlarm(int alarm) {
		this.alarm = alarm;
	}

	public int getAstatus() {
		return astatus;
	}

	public void setAstatus(int astatus) {
		this.astatus = astatus;
	}

	public int getEp() {
		return ep;
	}

	public void setEp(int ep) {
		this.ep = ep;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getZoneType() {
		return zoneType;
	}

	public void setZoneType(int zoneType) {
		this.zoneType = zoneType;
	}
}
