/*
 * Carries one brightness value for the ieee and ep it names; the int is stored as given, with no
 * range check.
 */
package owon.sdk.entity;

public class z_UpdateLightBrightnessBean extends BaseBean {

	private String ieee;
	private int ep;
	private int brightness;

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

	public int getBrightness() {
		return brightness;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}
}
