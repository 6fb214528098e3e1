/*
 * One time period with an id, a name, a start time and a price; TouDayProfileBean holds a list of
 * these.
 */
package owon.sdk.entity;

/**
 * startTime is in minutes.
 */
public class TouTimePeriodBean {

	private int id;
	private String name;
	/**
	 * An int count of minutes, so 90 stands for 1 hour 30 minutes; no range check applies.
	 */
	private int startTime;
	private double price;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
