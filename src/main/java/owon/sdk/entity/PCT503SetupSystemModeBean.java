/*
 * Integer sysMode for the device named by ieee and ep; any int is accepted and it reads 0 until
 * set.
 */
package owon.sdk.entity;

public class PCT503SetupSystemModeBean extends BaseBean {

	private String ieee;
	private int ep;
	private int sysMode;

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

	public int getSysMode() {
		return sysMode;
	}

	public void setSysMode(int sysMode) {
		this.sysMode = sysMode;
	}
}
