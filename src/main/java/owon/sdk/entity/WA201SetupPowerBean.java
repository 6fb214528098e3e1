/*
 * Sets airFlow for one ieee and ep; airFlow is a free-form String, so the accepted values are
 * decided outside this class.
 */
package owon.sdk.entity;

public class WA201SetupPowerBean extends BaseBean {

	private String ieee;
	private int ep;
	private String airFlow;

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

	public String getAirFlow() {
		return airFlow;
	}

	public void setAirFlow(String airFlow) {
		this.airFlow = airFlow;
	}
}
