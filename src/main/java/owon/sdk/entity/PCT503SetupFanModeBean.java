/*
 * Fan mode for the device named by ieee and ep as an integer code, where PCT501SetupFanBean uses a
 * string.
 */
package owon.sdk.entity;

public class PCT503SetupFanModeBean extends BaseBean {

	private String ieee;
	private int ep;
	private int fanMode;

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

	public int getFanMode() {
		return fanMode;
	}

	public void setFanMode(int fanMode) {
		this.fanMode = fanMode;
	}
}
