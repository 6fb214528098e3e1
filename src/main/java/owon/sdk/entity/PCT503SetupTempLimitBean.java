/*
 * One heat and one cool limit, both integers, for the device named by ieee and ep; no range or
 * ordering is checked here.
 */
package owon.sdk.entity;

public class PCT503SetupTempLimitBean extends BaseBean {

	private String ieee;
	private int ep;
	private int heat;
	private int cool;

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

	public int getHeat() {
		return heat;
	}

	public void setHeat(int heat) {
		this.heat = heat;
	}

	public int getCool() {
		return cool;
	}

	public void setCool(int cool) {
		this.cool = cool;
	}
}
