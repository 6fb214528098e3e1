/*
 * Names one special day by month and day ints; TouDayProfileBean holds a list of these, and no
 * calendar validation happens here.
 */
package owon.sdk.entity;

public class TouSpecialDayBean {

	private String name;
	private int month;
	private int day;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}
}
