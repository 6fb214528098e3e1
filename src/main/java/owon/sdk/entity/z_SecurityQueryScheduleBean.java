package owon.sdk.entity;

/**
 * Each row of value is one schedule: week mask, time in minutes, arming and enable.
 */
public class z_SecurityQueryScheduleBean extends BaseBean {

	public int count;
	private Integer[][] value;

	public Integer[][] getValue() {
		return value;
	}

	public void setValue(Integer[][] value) {
		this.value = value;
	}
}
