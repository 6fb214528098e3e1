/*
 * Stores a status and an isNew for one ieee and ep, laid out like the door, motion and smoke beans
 * but kept as a separate class with its own accessors.
 */
package owon.sdk.entity;

public class z_SensorSOSTriggerBean extends BaseBean {

	private String ieee;
	private int ep;
	private int status;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
