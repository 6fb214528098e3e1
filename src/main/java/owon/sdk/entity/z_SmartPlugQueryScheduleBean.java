package owon.sdk.entity;

/**
 * Each row of value is one schedule: week mask, time in minutes, switch and enable.
 */
public class z_SmartPlugQueryScheduleBean extends BaseBean {

	public int count;
	private String ieee;
	private int ep;
	private Integer[][] value;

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

	public Integer[][] getValue() {
		return value;
	}

	public void setValue(Integer[][] value) {
		this.value = value;
	}
}
