/*
 * Occupancy value for the device named by ieee and ep, as a raw integer; it reads 0 until set,
 * like ep.
 */
package owon.sdk.entity;

public class PCT503QueryAwayStatusBean extends BaseBean {

	private String ieee;
	private int ep;
	private int occupancy;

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

	public int getOccupancy() {
		return occupancy;
	}

	public void setOccupancy(int occupancy) {
		this.occupancy = occupancy;
	}
}
