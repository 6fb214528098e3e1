/*
 * Adds an ieee string, an int ep and a switchgear string to the BaseBean reply fields, with plain
 * getters and setters.
 */
package owon.sdk.entity;

public class BaseReturnBean extends BaseBean {

	private String ieee;
	private int ep;
	private String switchgear;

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
}
