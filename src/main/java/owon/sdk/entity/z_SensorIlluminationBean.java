/*
 * Holds an illumination int and an isNew int for one ieee and ep; the reading is a whole number,
 * and no scaling happens in this class.
 */
package owon.sdk.entity;

public class z_SensorIlluminationBean extends BaseBean {

	private String ieee;
	private int ep;
	private int illumination;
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

	public int getIllumination() {
		return illumination;
	}

	public void setIllumination(int illumination) {
		this.illumination = illumination;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
