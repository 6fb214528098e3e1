/*
 * Carries an area string, a float timezone and a dst flag; because timezone is a float, fractional
 * values such as 5.5 can be held.
 */
package owon.sdk.entity;

public class UpdateTimezoneBean extends BaseBean {

	private String area;
	private float timezone;
	private boolean dst;

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public float getTimezone() {
		return timezone;
	}

	public void setTimezone(float timezone) {
		this.timezone = timezone;
	}

	public boolean isDst() {
		return dst;
	}

	public void setDst(boolean dst) {
		this.dst = dst;
	}
}
