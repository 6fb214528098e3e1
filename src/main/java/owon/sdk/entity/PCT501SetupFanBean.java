/*
 * Fan setting for the device named by ieee and ep; fanMode is a free string, not an enum, so any
 * text is accepted.
 */
package owon.sdk.entity;

public class PCT501SetupFanBean extends BaseBean {

	private String ieee;
	private int ep;
	private String fanMode;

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

	public String getFanMode() {
		return fanMode;
	}

	public void setFanMode(String fanMode) {
		this.fanMode = fanMode;
	}
}
