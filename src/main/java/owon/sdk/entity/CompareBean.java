/*
 * Holds per-day chart data for a device: power, cost and CO2 arrays lined up point by point with a
 * times array, plus unit labels and a currentIndex that picks the active series. getMax switches
 * on currentIndex to the matching per-series max method, so a caller can scale whichever series is
 * active.
 */
package owon.sdk.entity;

public class CompareBean extends BaseBean {
	// 天，设备的用电总量，单位kwh 或者分时用电的数量
	private double[] power;
	// 天 对应 power的每个点费用
	private double[] cost;
	// 天 对应 power的每个点co2费用
	private double[] co2;
	// 天 对应 power的每个点时间,此时间较为精细，子类直接显示
	private String[] times;

	// 0 表示power 有效，1表示 cost有效，2表示 co2有效

	private int currentIndex;

	// compare下方单位
	private String costUint = "";
	private String powerUnit = "";
	private String co2Uint = "";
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

	public String[] getTimes() {
		return times;
	}

	public void setTimes(String[] times) {
		this.times = times;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	/**
	 * The scan starts from a floor of 0, so the result is never below 0: {-2.0, -5.0} gives 0,
	 * while {1.5, 3.0} gives 3.0. The power array must be set first, because a null array throws
	 * NullPointerException.
	 */
	public double getPowerMax()
	{
		double temp = 0;
		for (int i = 0; i < power.length; i++) {
			if(power[i]>temp)
			    temp = power[i];
		}
		return temp;
	}
	
	/**
	 * Scans cost the same way as getPowerMax, with the same floor of 0 and the same need for a
	 * non-null array.
	 */
	public double getCostMax()
	{
		double temp = 0;
		for (int i = 0; i < cost.length; i++) {
			if(cost[i]>temp)
			    temp = cost[i];
		}
		return temp;
	}
	
	public double getCo2Max()
	{
		double temp = 0;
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
		// Index 0, 1 and 2 pick power, cost and CO2. Any other index, such as 3 or -1, returns 0
		// without touching an array.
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

	public String getCostUint() {
		return costUint;
	}

	public void setCostUint(String costUint) {
		this.costUint = costUint;
	}

	public String getPowerUnit() {
		return powerUnit;
	}

	public void setPowerUnit(String powerUnit) {
		this.powerUnit = powerUnit;
	}

	public String getCo2Uint() {
		return co2Uint;
	}

	public void setCo2Uint(String co2Uint) {
		this.co2Uint = co2Uint;
	}

}
