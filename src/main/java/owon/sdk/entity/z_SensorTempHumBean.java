/*
 * Combines an int temp and an int hum for one ieee and ep; unlike the separate temp and hum beans,
 * it has no isNew field.
 */
package owon.sdk.entity;

public class z_SensorTempHumBean extends BaseBean {

	private String ieee;
	private int ep;
	private int temp;
	private int hum;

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

	public int getTemp() {
		return temp;
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}

	public int getHum() {
		return hum;
	}

	public void setHum(int hum) {
		this.hum = hum;
	}
}
