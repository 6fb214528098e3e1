/*
 * Holds an int hum reading plus isNew for one ieee and ep; because hum is an int, any fractional
 * reading must be scaled or rounded before setHum.
 */
package owon.sdk.entity;

public class z_SensorHumBean extends BaseBean {

	private String ieee;
	private int ep;
	private int hum;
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

	public int getHum() {
		return hum;
	}

	public void setHum(int hum) {
		this.hum = hum;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
