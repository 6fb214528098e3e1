/*
 * Plain holder for a long utc and two int fields, active and astatus, with getters and setters and
 * no logic.
 */
package owon.sdk.entity;

public class ActionInfoBean {

	private long utc;
	private int active;
	private int astatus;

	public long getUtc() {
		return utc;
	}

	public void setUtc(long utc) {
		this.utc = utc;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getAstatus() {
		return astatus;
	}

	public void setAstatus(int astatus) {
		this.astatus = astatus;
	}
}
