/*
 * System mode for the device named by ieee and ep, stored as a plain string with no allowed set of
 * values enforced.
 */
package owon.sdk.entity;

public class PCT501SetupSystemBean extends BaseBean {

	private String ieee;
	private int ep;
	private String mode;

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

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
}
