/*
 * Carries the learn value for the ieee and ep it names; the three fields are set and read through
 * plain accessors only.
 */
package owon.sdk.entity;

public class z_UpdateWa201LearnBean extends BaseBean {

	private String ieee;
	private int ep;
	private int learn;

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

	public int getLearn() {
		return learn;
	}

	public void setLearn(int learn) {
		this.learn = learn;
	}
}
