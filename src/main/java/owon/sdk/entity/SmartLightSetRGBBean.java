/*
 * Despite the RGB name, the color is held as two ints, colorX and colorY, for one ieee and ep;
 * this class does no conversion from red, green and blue values.
 */
package owon.sdk.entity;

public class SmartLightSetRGBBean extends BaseBean {

	private String ieee;
	private int ep;
	private int colorX;
	private int colorY;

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

	public int getColorX() {
		return colorX;
	}

	public void setColorX(int colorX) {
		this.colorX = colorX;
	}

	public int getColorY() {
		return colorY;
	}

	public void setColorY(int colorY) {
		this.colorY = colorY;
	}
}
