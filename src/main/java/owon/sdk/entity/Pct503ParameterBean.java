/*
 * Reported state of one device named by ieee and ep, on top of BaseBean, with every value held as
 * a raw int: temperatures, humidity, modes, running state, occupancy, hold and display settings.
 * Each field starts at the marker given in the class comment, so a value still equal to its marker
 * after a report was not carried by it.
 */
package owon.sdk.entity;

/**
 * Also used for the PCT502. A report leaves the fields it does not carry at the markers
 * update503/update502 skip: -32768 (0x8000) for temperatures, -1 for humidity, 0x8f00 for running,
 * 0xFFFE for holdDuration and 0xFF for the rest.
 */
public class Pct503ParameterBean extends BaseBean {

	private String ieee;
	private int ep;
	/**
	 * The cast narrows 0x8000 (32768) to the short -32768 before it widens back to int, so the
	 * stored marker is -32768, not 32768; the same holds for heatTemper and coolTemper.
	 */
	private int localTemp = (short) 0x8000;
	private int humidity = -1;
	private int heatTemper = (short) 0x8000;
	private int coolTemper = (short) 0x8000;
	private int mode = 0xFF;
	private int fanMode = 0xFF;
	/**
	 * 0x8f00 is 36608, above the 0..255 span of the 0xFF markers.
	 */
	private int running = 0x8f00;
	private int runningMode = 0xFF;
	private int occupancy = 0xFF;
	private int hold = 0xFF;
	/**
	 * 0xFFFE is 65534.
	 */
	private int holdDuration = 0xFFFE;
	private int displayMode = 0xFF;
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

	public int getLocalTemp() {
		return localTemp;
	}

	public void setLocalTemp(int localTemp) {
		this.localTemp = localTemp;
	}

	public int getHumidity() {
		return humidity;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	public int getHeatTemper() {
		return heatTemper;
	}

	public void setHeatTemper(int heatTemper) {
		this.heatTemper = heatTemper;
	}

	public int getCoolTemper() {
		return coolTemper;
	}

	public void setCoolTemper(int coolTemper) {
		this.coolTemper = coolTemper;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getFanMode() {
		return fanMode;
	}

	public void setFanMode(int fanMode) {
		this.fanMode = fanMode;
	}

	public int getRunning() {
		return running;
	}

	public void setRunning(int running) {
		this.running = running;
	}

	public int getRunningMode() {
		return runningMode;
	}

	public void setRunningMode(int runningMode) {
		this.runningMode = runningMode;
	}

	public int getOccupancy() {
		return occupancy;
	}

	public void setOccupancy(int occupancy) {
		this.occupancy = occupancy;
	}

	public int getHold() {
		return hold;
	}

	public void setHold(int hold) {
		this.hold = hold;
	}

	public int getHoldDuration() {
		return holdDuration;
	}

	public void setHoldDuration(int holdDuration) {
		this.holdDuration = holdDuration;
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
