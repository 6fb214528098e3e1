/*
 * Hold request for the device named by ieee and ep, combining integer occupancy, hold and
 * holdDuration values.
 */
package owon.sdk.entity;

public class PCT503SetupHoldModeBean extends BaseBean {

	private String ieee;
	private int ep;
	private int occupancy;
	private int hold;
	/**
	 * Defaults to 0 here, whereas Pct503ParameterBean starts holdDuration at 0xFFFE (65534), so a
	 * fresh bean of this type carries no not-reported marker.
	 */
	private int holdDuration;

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

	public int getHold() {
		return hold;
	}

	public void setHold(int hold) {
		this.hold = hold;
	}

	public int getHoldDuration() {
		return holdDuration;
	}

	public void setHoldDuration(int holdDuration) {
		this.holdDuration = holdDuration;
	}
}
