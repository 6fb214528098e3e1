/*
 * Holds the schedule rows returned for one ieee and ep as a grid of boxed Integers; getValue hands
 * back the same array, not a copy.
 */
package owon.sdk.entity;

public class z_WA201QueryScheduleBean extends BaseBean {

	public int count;
	private String ieee;
	private int ep;
	private Integer[][] value;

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

	public Integer[][] getValue() {
		return value;
	}

	public void setValue(Integer[][] value) {
		this.value = value;
	}
}
