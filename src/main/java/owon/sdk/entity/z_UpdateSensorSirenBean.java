/*
 * Carries one siren update for the ieee and ep it names: option, duration and zoneStatus as ints
 * and startTime as a long, all stored as given by plain accessors.
 */
package owon.sdk.entity;

public class z_UpdateSensorSirenBean extends BaseBean {

	private String ieee;
	private int ep;
	private int option;
	private int duration;
	private int zoneStatus;
	/**
	 * Held as a long, the only field here wider than an int.
	 */
	private long startTime;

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

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getZoneStatus() {
		return zoneStatus;
	}

	public void setZoneStatus(int zoneStatus) {
		this.zoneStatus = zoneStatus;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
