/*
 * Integer sysModeCfg for the device named by ieee and ep; it is a raw code, unlike the string mode
 * of PCT501SetupSystemBean.
 */
package owon.sdk.entity;

public class PCT503QuerySystemModeBean extends BaseBean {

	private String ieee;
	private int ep;
	private int sysModeCfg;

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

	public int getSysModeCfg() {
		return sysModeCfg;
	}

	public void setSysModeCfg(int sysModeCfg) {
		this.sysModeCfg = sysModeCfg;
	}
}
