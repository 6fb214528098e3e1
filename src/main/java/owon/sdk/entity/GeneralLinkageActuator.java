/*
 * One actuator entry of GeneralLinkageScheduleBean: an ieee and ep pair, an int delay, and two
 * strings, act and actArg. It holds them with plain getters and setters and no logic.
 */
package owon.sdk.entity;

public class GeneralLinkageActuator {

	private String ieee;
	private int ep;
	private int delay;
	private String act;
	private String actArg;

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

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public String getActArg() {
		return actArg;
	}

	public void setActArg(String actArg) {
		this.actArg = actArg;
	}
}
