/*
 * Temperature limits for the device named by ieee and ep: a minimum and a maximum for heat and for
 * cool, all integers.
 */
package owon.sdk.entity;

public class PCT503QueryTempLimitBean extends BaseBean {

	private String ieee;
	private int ep;
	/**
	 * Nothing here enforces minHeat <= maxHeat or minCool <= maxCool; all four read 0 until set,
	 * so a default bean has equal bounds.
	 */
	private int minHeat;
	private int maxHeat;
	private int minCool;
	private int maxCool;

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

	public int getMinHeat() {
		return minHeat;
	}

	public void setMinHeat(int minHeat) {
		this.minHeat = minHeat;
	}

	public int getMaxHeat() {
		return maxHeat;
	}

	public void setMaxHeat(int maxHeat) {
		this.maxHeat = maxHeat;
	}

	public int getMinCool() {
		return minCool;
	}

	public void setMinCool(int minCool) {
		this.minCool = minCool;
	}

	public int getMaxCool() {
		return maxCool;
	}

	public void setMaxCool(int maxCool) {
		this.maxCool = maxCool;
	}
}
