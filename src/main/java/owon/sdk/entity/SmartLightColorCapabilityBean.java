/*
 * Reports the colorCapability int for one ieee and ep; the value is stored and returned as is,
 * with no bit or range checks.
 */
package owon.sdk.entity;

public class SmartLightColorCapabilityBean extends BaseBean {

	private String ieee;
	private int ep;
	private int colorCapability;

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

	public int getColorCapability() {
		return colorCapability;
	}

	public void setColorCapability(int colorCapability) {
		this.colorCapability = colorCapability;
	}
}
