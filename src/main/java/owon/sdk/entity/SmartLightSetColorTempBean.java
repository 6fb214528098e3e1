/*
 * Carries a colorTemp int for one ieee and ep; no unit conversion or range check happens here, and
 * the value passes through unchanged.
 */
package owon.sdk.entity;

public class SmartLightSetColorTempBean extends BaseBean {

	private String ieee;
	private int ep;
	private int colorTemp;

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

	public int getColorTemp() {
		return colorTemp;
	}

	public void setColorTemp(int colorTemp) {
		this.colorTemp = colorTemp;
	}
}
