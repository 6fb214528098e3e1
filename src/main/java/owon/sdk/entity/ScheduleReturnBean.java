/*
 * Holds one schedule reply for an ieee and ep: a week value plus three arrays of start times, heat
 * temperatures and cool temperatures.
 */
package owon.sdk.entity;

public class ScheduleReturnBean extends BaseBean {

	private String ieee;
	private int ep;
	private int week;
	private int[] startTime;
	private double[] heatTemp;
	private double[] coolTemp;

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

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int[] getStartTime() {
		return startTime;
	}

	/**
	 * Stores the caller's array itself, not a copy, so later changes to that array show through
	 * getStartTime; both temperature setters behave the same way. Nothing checks that the three
	 * arrays have equal length.
	 */
	public void setStartTime(int[] startTime) {
		this.startTime = startTime;
	}

	public double[] getHeatTemp() {
		return heatTemp;
	}

	public void setHeatTemp(double[] heatTemp) {
		this.heatTemp = heatTemp;
	}

	public double[] getCoolTemp() {
		return coolTemp;
	}

	public void setCoolTemp(double[] coolTemp) {
		this.coolTemp = coolTemp;
	}
}
