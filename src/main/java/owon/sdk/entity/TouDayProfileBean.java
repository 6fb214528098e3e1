/*
 * Describes one named profile: boolean arrays selecting months and week days, a list of special
 * days and a list of time periods.
 */
package owon.sdk.entity;

import java.util.List;

/**
 * month and day flag the months and week days the profile applies to, from the first.
 */
public class TouDayProfileBean {

	private String name;
	/**
	 * Nothing fixes the array length, so a caller reading index 11 must check that it exists.
	 * Example: month[0] true and month[1] false selects only the first month.
	 */
	private boolean[] month;
	private boolean[] day;
	/**
	 * Both lists are stored by reference and stay null until set, so callers that iterate them
	 * should test for null first.
	 */
	private List<TouSpecialDayBean> specialDayBeans;
	private List<TouTimePeriodBean> timePeriodBeans;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean[] getMonth() {
		return month;
	}

	public void setMonth(boolean[] month) {
		this.month = month;
	}

	public boolean[] getDay() {
		return day;
	}

	public void setDay(boolean[] day) {
		this.day = day;
	}

	public List<TouSpecialDayBean> getSpecialDayBeans() {
		return specialDayBeans;
	}

	public void setSpecialDayBeans(List<TouSpecialDayBean> specialDayBeans) {
		this.specialDayBeans = specialDayBeans;
	}

	public List<TouTimePeriodBean> getTimePeriodBeans() {
		return timePeriodBeans;
	}

	public void setTimePeriodBeans(List<TouTimePeriodBean> timePeriodBeans) {
		this.timePeriodBeans = timePeriodBeans;
	}
}
