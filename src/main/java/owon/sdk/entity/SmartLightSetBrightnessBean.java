/*
 * Carries a level for one ieee and ep; setLevel accepts any int, so the caller must enforce any
 * range limit.
 */
package owon.sdk.entity;

public class SmartLightSetBrightnessBean extends BaseBean {

	private String ieee;
	private int ep;
	private int level;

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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
