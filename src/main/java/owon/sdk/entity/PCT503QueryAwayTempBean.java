/*
 * Heat and cool temperatures for the device named by ieee and ep as integers, unlike the double
 * fields of PCT501SetupTempBean, so a fraction such as 21.5 cannot be held here.
 */
package owon.sdk.entity;

public class PCT503QueryAwayTempBean extends BaseBean {

	private String ieee;
	private int ep;
	private int heatTemp;
	private int coolTemp;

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

	public int getHeatTemp() {
		return heatTemp;
	}

	public void setHeatTemp(int heatTemp) {
		this.heatTemp = heatTemp;
	}

	public int getCoolTemp() {
		return coolTemp;
	}

	public void setCoolTemp(int coolTemp) {
		this.coolTemp = coolTemp;
	}
}
