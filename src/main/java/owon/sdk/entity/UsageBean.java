/*
 * Holds the estimated, budgeted and actual figures for three measures (power, cost and CO2), plus
 * a unit label for each. Each measure has a max method that returns the largest of its three
 * values as an int. getMax uses currentIndex to choose which of those methods to call, so callers
 * set currentIndex before asking for the shared maximum.
 */
package owon.sdk.entity;

/**
 * 总用电量页面显示信息 (电量,电费,二氧化碳)
 * 
 */
public class UsageBean extends BaseBean {

	/** 估计用电量 */
	private double estimatePower;
	/** 预算用电量 */
	private double budgetPower;
	/** 已用电量 */
	private double actualPower;

	/** 预计电费 */
	private double estimateCost;
	/** 预算电费 */
	private double budgetCost;
	/** 已用电费 */
	private double actualCost;

	/** 预计碳排放量 */
	private double estimateCo2;
	/** 预算碳排放量 */
	private double budgetCo2;
	/** 已碳排放量 */
	private double actualCo2;

	/** 当前显示 电费/电量/碳排 */
	private int currentIndex;

	/** 电量坐标 */
	private String powerUnit = "";
	/** 电费坐标 */
	private String costUnit = "";
	/** 碳排坐标 */
	private String co2Unit = "";

	public double getEstimatePower() {
		return estimatePower;
	}

	public void setEstimatePower(double estimatePower) {
		this.estimatePower = estimatePower;
	}

	public double getBudgetPower() {
		return budgetPower;
	}

	public void setBudgetPower(double budgetPower) {
		this.budgetPower = budgetPower;
	}

	public double getActualPower() {
		return actualPower;
	}

	public void setActualPower(double actualPower) {
		this.actualPower = actualPower;
	}

	public double getEstimateCost() {
		return estimateCost;
	}

	public void setEstimateCost(double estimateCost) {
		this.estimateCost = estimateCost;
	}

	public double getBudgetCost() {
		return budgetCost;
	}

	public void setBudgetCost(double budgetCost) {
		this.budgetCost = budgetCost;
	}

	public double getActualCost() {
		return actualCost;
	}

	public void setActualCost(double actualCost) {
		this.actualCost = actualCost;
	}

	public double getEstimateCo2() {
		return estimateCo2;
	}

	public void setEstimateCo2(double estimateCo2) {
		this.estimateCo2 = estimateCo2;
	}

	public double getBudgetCo2() {
		return budgetCo2;
	}

	public void setBudgetCo2(double budgetCo2) {
		this.budgetCo2 = budgetCo2;
	}

	public double getActualCo2() {
		return actualCo2;
	}

	public void setActualCo2(double actualCo2) {
		this.actualCo2 = actualCo2;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	/**
	 * Returns the largest of the three power values, truncated toward zero by the int cast. Ties
	 * go to estimate first and then budget, because each later branch needs a strict win over
	 * estimate. For estimate 120.7, budget 100 and actual 80, the first branch returns 120. For
	 * estimate 50, budget 90 and actual 90, the second branch returns 90.
	 */
	public int getMaxYPower() {

		if (estimatePower >= actualPower && estimatePower >= budgetPower) {
			return (int)estimatePower;
		} else if (budgetPower >= actualPower && budgetPower > estimatePower) {
			return (int)budgetPower;
		} else if (actualPower > budgetPower && actualPower > estimatePower) {
			return (int)actualPower;
		} else {
			// With finite values one of the branches above always matches, so this is reached only
			// when a NaN field makes every comparison false.
			return 0;
		}
	}

	/**
	 * Uses the same selection and tie order as getMaxYPower, applied to the cost values.
	 */
	public int getMaxCost() {
		if (estimateCost >= actualCost && estimateCost >= budgetCost) {
			return (int)estimateCost;
		} else if (budgetCost >= actualCost && budgetCost > estimateCost) {
			return (int)budgetCost;
		} else if (actualCost > budgetCost && actualCost > estimateCost) {
			return (int)actualCost;
		} else {
			return 0;
		}
	}

	public int getMaxCo2() {
		if (estimateCo2 >= actualCo2 && estimateCo2 >= budgetCo2) {
			return (int)estimateCo2;
		} else if (budgetCo2 >= actualCo2 && budgetCo2 > estimateCo2) {
			return (int)budgetCo2;
		} else if (actualCo2 > budgetCo2 && actualCo2 > estimateCo2) {
			return (int)actualCo2;
		} else {
			return 0;
		}
	}

	/**
	 * Index 0 selects power, 1 selects cost and 2 selects CO2. Any other index leaves max at 0,
	 * the same value the per-measure methods give when no branch matches.
	 */
	public int getMax() {
		int max = 0;
		switch (getCurrentIndex()) {
		case 0:
			max = getMaxYPower();
			break;
		case 1:
			max = getMaxCost();
			break;
		case 2:
			max = getMaxCo2();
			break;
		default:
			break;
		}
		return max;

	}

	public String getPowerUnit() {
		return powerUnit;
	}

	public void setPowerUnit(String powerUnit) {
		this.powerUnit = powerUnit;
	}

	public String getCostUnit() {
		return costUnit;
	}

	public void setCostUnit(String costUnit) {
		this.costUnit = costUnit;
	}

	public String getCo2Unit() {
		return co2Unit;
	}

	public void setCo2Unit(String co2Unit) {
		this.co2Unit = co2Unit;
	}

}
