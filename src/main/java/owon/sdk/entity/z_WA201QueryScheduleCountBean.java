/*
 * Holds the count reported for one ieee and ep; the value is stored and returned as given, with no
 * check on its sign.
 */
package owon.sdk.entity;

public class z_WA201QueryScheduleCountBean extends BaseBean {

	private String ieee;
	private int ep;
	private int count;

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

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
