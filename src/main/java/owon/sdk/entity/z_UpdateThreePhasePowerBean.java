package owon.sdk.entity;

/**
 * With type 0, line1 to line3 are the instant powers of the three lines; with any other type, their
 * summed energy.
 */
public class z_UpdateThreePhasePowerBean extends BaseBean {

	private String ieee;
	private int ep;
	private int type;
	private int line1;
	private int line2;
	private int line3;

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getLine1() {
		return line1;
	}

	public void setLine1(int line1) {
		this.line1 = line1;
	}

	public int getLine2() {
		return line2;
	}

	public void setLine2(int line2) {
		this.line2 = line2;
	}

	public int getLine3() {
		return line3;
	}

	public void setLine3(int line3) {
		this.line3 = line3;
	}
}
