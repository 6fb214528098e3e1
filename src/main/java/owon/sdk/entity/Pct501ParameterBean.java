/*
 * State of one device named by ieee and ep, on top of BaseBean, with string fields for the
 * working, fan, system and mode settings, double temperatures and integer humidity and display
 * values. A fresh instance carries the markers from the class comment, so code reading it must
 * compare each field with its marker before use rather than test for null or 0.
 */
package owon.sdk.entity;

/**
 * A report leaves the fields it does not carry at their initial values: -1, "default" and 0xff
 * (displayMode) mean not reported.
 */
public class Pct501ParameterBean extends BaseBean {

	private String ieee;
	private int ep;
	private String working = "default";
	private int holdDuration = -1;
	private String fanMode = "default";
	private String system = "default";
	private String mode = "default";
	/**
	 * Stored as -1.0, so a reported value of exactly -1.0 looks the same as no report.
	 */
	private double coolTemper = -1;
	private double heatTemper = -1;
	private int humidity = -1;
	private double currentTemper = -1;
	/**
	 * 0xff is 255, the only marker here that is neither -1 nor the text default.
	 */
	private int displayMode = 0xff;
	/**
	 * isNew has no marker and reads 0 until set.
	 */
	private int isNew;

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

	public String getWorking() {
		return working;
	}

	public void setWorking(String working) {
		this.working = working;
	}

	public int getHoldDuration() {
		return holdDuration;
	}

	public void setHoldDuration(int holdDuration) {
		this.holdDuration = holdDuration;
	}

	public String getFanMode() {
		return fanMode;
	}

	public void setFanMode(String fanMode) {
		this.fanMode = fanMode;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public double getCoolTemper() {
		return coolTemper;
	}

	public void setCoolTemper(double coolTemper) {
		this.coolTemper = coolTemper;
	}

	public double getHeatTemper() {
		return heatTemper;
	}

	public void setHeatTemper(double heatTemper) {
		this.heatTemper = heatTemper;
	}

	public int getHumidity() {
		return humidity;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	public double getCurrentTemper() {
		return currentTemper;
	}

	public void setCurrentTemper(double currentTemper) {
		this.currentTemper = currentTemper;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
