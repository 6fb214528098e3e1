/*
 * Combines a switchgear string with brightness, colortemp and isNew ints, keyed by ieee and ep,
 * alongside BaseBean.
 */
package owon.sdk.entity;

public class z_SmartLightBean extends BaseBean {

	private String ieee;
	private int ep;
	/**
	 * A free-form String, so whatever fills the bean sets its allowed values.
	 */
	private String switchgear;
	private int brightness;
	/**
	 * Spelled colortemp in lower case, unlike colorTemp in SmartLightSetColorTempBean, so the
	 * property names differ between the two classes.
	 */
	private int colortemp;
	private int isNew;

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

	public String getSwitchgear() {
		return switchgear;
	}

	public void setSwitchgear(String switchgear) {
		this.switchgear = switchgear;
	}

	public int getBrightness() {
		return brightness;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	public int getColortemp() {
		return colortemp;
	}

	public void setColortemp(int colortemp) {
		this.colortemp = colortemp;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
