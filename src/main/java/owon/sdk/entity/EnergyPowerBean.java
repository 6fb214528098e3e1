/*
 * Holds one power series with a parallel array of years, a title and a power unit for a yearly
 * usage chart. getMax returns the power maximum when currentIndex is 0 and returns 0 for any other
 * index.
 */
package owon.sdk.entity;

public class EnergyPowerBean extends BaseBean {
	// year，设备的用电总量，单位kwh 或者分时用电的数量
	private double[] power;
	// year
	private int[] year;

	// 0 表示power 有效

	private int currentIndex;
	//标题如近一年用电量
	private String title;
	// compare下方单位
	private String powerUnit = "";

	public double[] getPower() {
		return power;
	}

	public void setPower(double[] power) {
		this.power = power;
	}

	public int[] getYear() {
		return year;
	}

	public void setYear(int[] year) {
		this.year = year;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPowerUnit() {
		return powerUnit;
	}

	public void setPowerUnit(String powerUnit) {
		this.powerUnit = powerUnit;
	}
	public double getPowerMax()
	{
		double temp = 0;
		// A null power array counts as empty and gives 0. The scan also starts at 0, so
		// all-negative data gives 0 too.
		if(power != null)
		for (int i = 0; i < power.length; i++) {
			if(power[i]>temp)
			    temp = power[i];
		}
		return temp;
	}
	
	/**
	 * 返回当前最大值
	 */
	public double getMax() {
		double temp;
		switch (getCurrentIndex()) {
		case 0:
			temp = getPowerMax();
			break;
		default:
			temp = 0;
			break;
		}

		return temp;
	}
}
