/*
 * Holds one year's power, cost and CO2 series with their unit labels, and a currentIndex that
 * picks the active series. getMax dispatches on currentIndex to the per-series max methods, and
 * each of those tolerates an array that was never set.
 */
package owon.sdk.entity;

public class HistoryBean extends BaseBean {
	// 年，设备的用电总量，单位kwh 或者分时用电的数量
	private double[] power;
	// 年 对应 power的每个点费用
	private double[] cost;
	// 年 对应 power的每个点co2费用
	private double[] co2;
	// 年份
	private int year;
	
	// 0 表示power 有效，1表示 cost有效，2表示 co2有效

	private int currentIndex;

	// compare下方单位
	private String costUnit = "";
	/**
	 * The unit strings start empty rather than null, so a label can be joined to a value without a
	 * null check.
	 */
	private String powerUnit = "";
	private String co2Unit = "";
	public double[] getPower() {
		return power;
	}

	public void setPower(double[] power) {
		this.power = power;
	}

	public double[] getCost() {
		return cost;
	}

	public void setCost(double[] cost) {
		this.cost = cost;
	}

	public double[] getCo2() {
		return co2;
	}

	public void setCo2(double[] co2) {
		this.co2 = co2;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public String getCostUnit() {
		return costUnit;
	}

	public void setCostUnit(String costUnit) {
		this.costUnit = costUnit;
	}

	
	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getPowerUnit() {
		return powerUnit;
	}

	public void setPowerUnit(String powerUnit) {
		this.powerUnit = powerUnit;
	}

	public String getCo2Unit() {
		return co2Unit;
	}

	public void setCo2Unit(String co2Unit) {
		this.co2Unit = co2Unit;
	}
	public double getPowerMax()
	{
		double temp = 0;
		// A null power array returns 0 instead of throwing. The scan starts at 0, so {-1.0, -4.0}
		// also gives 0, while {2.0, 7.5} gives 7.5.
		if(power != null)
		for (int i = 0; i < power.length; i++) {
			if(power[i]>temp)
			    temp = power[i];
		}
		return temp;
	}
	
	/**
	 * Cost and CO2 get the same null guard and the same floor of 0 as power.
	 */
	public double getCostMax()
	{
		double temp = 0;
		if(cost != null)
		for (int i = 0; i < cost.length; i++) {
			if(cost[i]>temp)
			    temp = cost[i];
		}
		return temp;
	}
	
	public double getCo2Max()
	{
		double temp = 0;
		if(co2 != null)
		for (int i = 0; i < co2.length; i++) {
			if(co2[i]>temp)
			    temp = co2[i];
		}
		return temp;
	}

	/**
	 * 返回当前最大值
	 */
	public double getMax() {
		double temp;
		// 0, 1 and 2 select power, cost and CO2; any other value returns 0.
		switch (getCurrentIndex()) {
		case 0:
			temp = getPowerMax();
			break;
		case 1:
			temp = getCostMax();
			break;
		case 2:
			temp = getCo2Max();
			break;
		default:
			temp = 0;
			break;
		}

		return temp;
	}
}
