/*
 * One trigger entry of GeneralLinkageScheduleBean: an ieee and ep pair, an int devtype and a trig
 * string, with plain getters and setters and no logic.
 */
package owon.sdk.entity;

public class GeneralLinkageTrigger {

	private String ieee;
	private int ep;
	private int devtype;
	private String trig;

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

	public int getDevtype() {
		return devtype;
	}

	public void setDevtype(int devtype) {
		this.devtype = devtype;
	}

	public String getTrig() {
		return trig;
	}

	public void setTrig(String trig) {
		this.trig = trig;
	}
}
