/*
 * Hold mode setting for the device named by ieee and ep; holdMode is a plain string, so no value
 * is rejected here.
 */
package owon.sdk.entity;

public class PCT501SetupModeBean extends BaseBean {

	private String ieee;
	private int ep;
	private String holdMode;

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

	public String getHoldMode() {
		return holdMode;
	}

	public void setHoldMode(String holdMode) {
		this.holdMode = holdMode;
	}
}
