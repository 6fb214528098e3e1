/*
 * Carries a heatTemp and a coolTemp, both doubles, for one ieee and ep; both read 0.0 until set,
 * and nothing here relates the two values to each other.
 */
package owon.sdk.entity;

public class WA201SetupTempBean extends BaseBean {

	private String ieee;
	private int ep;
	private double heatTemp;
	private double coolTemp;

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

	public double getHeatTemp() {
		return heatTemp;
	}

	public void setHeatTemp(double heatTemp) {
		this.heatTemp = heatTemp;
	}

	public double getCoolTemp() {
		return coolTemp;
	}

	public void setCoolTemp(double coolTemp) {
		this.coolTemp = coolTemp;
	}
}
