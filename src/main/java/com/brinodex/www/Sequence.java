/*
 * Holds a flat record of independent values: a Time reference, a double ratio, three ints, many
 * boolean flags each paired by name with a String data field, and two private values. Every
 * accessor only reads or writes its own single field, with no checks, conversion or cross-field
 * logic, so the object keeps no invariants of its own. Nearly all fields are public, so callers
 * may read and write them without the accessors; only the two private fields require them. Nothing
 * is synchronized, so an instance shared between threads depends on its callers for ordering.
 */
package com.brinodex.www;

import android.text.format.Time;

public class Sequence {

	/**
	 * Starts as null and stays null until SetTime is called or the public field is assigned
	 * directly, so GetTime can return null and callers must check before using it.
	 */
	public Time time = null;
	/**
	 * Defaults to 0.0, so a reader cannot tell an unset ratio from an explicit zero.
	 */
	public double co2Ratio = 0.0d;
	
	/**
	 * starttime and endtime are independent ints that default to 0; nothing here requires
	 * starttime to be at most endtime, so any such ordering must be checked by callers.
	 */
	public int starttime = 0;
	public int endtime = 0;
	/**
	 * comparenum is not tied to the compare flags: setting it turns no flag on, and turning flags
	 * on does not update it.
	 */
	public int comparenum = 0;

	/**
	 * Each flag is paired with a data field by name only; setting a flag leaves its data
	 * untouched, and data fields start as null, so a flag can be true while its data is still
	 * null.
	 */
	public boolean realtimepower = false;
	public boolean realtimeprice = false;
	public String realtimepowerdata;
	public String realtimepricedata;

	/**
	 * The estimate and usage groups below repeat one pattern for year, month and day, each with a
	 * budget flag, a total flag and matching data strings.
	 */
	public boolean estimateyearbudget = false;
	public boolean estimateyeartotal = false;
	public String estimateyearbudgetdata;
	public String estimateyeartotaldata;

	public boolean estimatemonthbudget = false;
	public boolean estimatemonthtotal = false;
	public String estimatemonthbudgetdata;
	public String estimatemonthtotaldata;

	public boolean estimatedaybudget = false;
	public boolean estimatedaytotal = false;
	public String estimatedaybudgetdata;
	public String estimatedaytotaldata;

	public boolean usageyearbudget = false;
	public boolean usageyeartotal = false;
	public String usageyearbudgetdata;
	public String usageyeartotaldata;

	public boolean usagemonthbudget = false;
	public boolean usagemonthtotal = false;
	public String usagemonthbudgetdata;
	public String usagemonthtotaldata;

	public boolean usagedaybudget = false;
	public boolean usagedaytotal = false;
	public String usagedaybudgetdata;
	public String usagedaytotaldata;

	/**
	 * The ordinal compare fields here and the numbered compare fields further down are separate
	 * fields; writing one group never changes the other.
	 */
	public boolean comparefirst = false;
	public boolean comparesecond = false;
	public boolean comparethird = false;
	public boolean comparefourth = false;
	public boolean comparefifth = false;
	public boolean comparesixth = false;
	public boolean compareseventh = false;
	public boolean compareeighth = false;
	public boolean compareninth = false;
	public boolean comparetenth = false;
	public String comparefirstdata;
	public String compareseconddata;
	public String comparethirddata;
	public String comparefourthdata;
	public String comparefifthdata;
	public String comparesixthdata;
	public String compareseventhdata;
	public String compareeighthdata;
	public String compareninthdata;
	public String comparetenthdata;

	/**
	 * compare0 is declared after compare9 and has its own flag and data, separate from
	 * comparetenth.
	 */
	public boolean compare1 = false;
	public String compare1data;

	public boolean compare2 = false;
	public String compare2data;

	public boolean compare3 = false;
	public String compare3data;

	public boolean compare4 = false;
	public String compare4data;

	public boolean compare5 = false;
	public String compare5data;

	public boolean compare6 = false;
	public String compare6data;

	public boolean compare7 = false;
	public String compare7data;

	public boolean compare8 = false;
	public String compare8data;

	public boolean compare9 = false;
	public String compare9data;

	public boolean compare0 = false;
	public String compare0data;
	/**
	 * Unlike the rest, these two are private, so they change only through their setters; the
	 * String starts as null and the int starts at 0.
	 */
	private String homeSecheduleIeee;
	private int homeSecheduleEp;

	/**
	 * Stores the caller's Time reference itself, not a copy, so later changes to that object by
	 * the caller show through GetTime, and changes made through the returned object reach the
	 * caller's.
	 */
	public void SetTime(Time timedata) {
		time = timedata;
	}

	public Time GetTime() {
		return time;
	}
	/**
	 * Stores the ratio exactly as given, including negative, NaN or infinite values, since nothing
	 * here checks its range.
	 */
	public void SetCo2Ratio(double ratio){
		co2Ratio = ratio;
	}
	public double GetCo2Ratio(){
		return co2Ratio;
	}

	public void SetRealtimePower(boolean power) {
		realtimepower = power;
	}

	/**
	 * The parameter is named power, but this setter writes realtimeprice, not realtimepower.
	 */
	public void SetRealtimePrice(boolean power) {
		realtimeprice = power;
	}

	public boolean GetRealtimePower() {
		return realtimepower;
	}

	public boolean GetRealtimePrice() {
		return realtimeprice;
	}

	/**
	 * Data setters accept null, and passing null clears any earlier value; the string is neither
	 * trimmed nor parsed, so the getter returns exactly what was stored.
	 */
	public void SetRealtimePowerData(String data) {
		realtimepowerdata = data;
	}

	public String GetRealtimePowerData() {
		return realtimepowerdata;
	}

	public void SetRealtimePriceData(String data) {
		realtimepricedata = data;
	}

	public String GetRealtimePriceData() {
		return realtimepricedata;
	}

	/**
	 * Accessors from here through the usage day group use a capitalized Get and Set prefix, while
	 * the compare, time-range and private-field accessors below use lower-case get and set; any
	 * caller that finds a method by name must use the exact spelling.
	 */
	public boolean GetEstimateYearBudget() {
		return estimateyearbudget;
	}

	public void SetEstimateYearBudget(boolean budget) {
		estimateyearbudget = budget;
	}

	public boolean GetEstimateYearTotal() {
		return estimateyeartotal;
	}

	public void SetEstimateYearTotal(boolean total) {
		estimateyeartotal = total;
	}

	public String GetEstimateYearBudgetData() {
		return estimateyearbudgetdata;
	}

	public void SetEstimateYearBudgetData(String budget) {
		estimateyearbudgetdata = budget;
	}

	public String GetEstimateYearTotalData() {
		return estimateyeartotaldata;
	}

	public void SetEstimateYearTotalData(String total) {
		estimateyeartotaldata = total;
	}

	public boolean GetEstimateMonthBudget() {
		return estimatemonthbudget;
	}

	public void SetEstimateMonthBudget(boolean budget) {
		estimatemonthbudget = budget;
	}

	public boolean GetEstimateMonthTotal() {
		return estimatemonthtotal;
	}

	public void SetEstimateMonthTotal(boolean total) {
		estimatemonthtotal = total;
	}

	public String GetEstimateMonthBudgetData() {
		return estimatemonthbudgetdata;
	}

	public void SetEstimateMonthBudgetData(String budget) {
		estimatemonthbudgetdata = budget;
	}

	public String GetEstimateMonthTotalData() {
		return estimatemonthtotaldata;
	}

	public void SetEstimateMonthTotalData(String total) {
		estimatemonthtotaldata = total;
	}

	public boolean GetEstimateDayBudget() {
		return estimatedaybudget;
	}

	public void SetEstimateDayBudget(boolean budget) {
		estimatedaybudget = budget;
	}

	public boolean GetEstimateDayTotal() {
		return estimatedaytotal;
	}

	public void SetEstimateDayTotal(boolean total) {
		estimatedaytotal = total;
	}

	public String GetEstimateDayBudgetData() {
		return estimatedaybudgetdata;
	}

	public void SetEstimateDayBudgetData(String budget) {
		estimatedaybudgetdata = budget;
	}

	public String GetEstimateDayTotalData() {
		return estimatedaytotaldata;
	}

	public void SetEstimateDayTotalData(String total) {
		estimatedaytotaldata = total;
	}

	/**
	 * Usage accessors mirror the estimate accessors above field for field, each reading or writing
	 * only its own named field.
	 */
	public boolean GetUsageYearBudget() {
		return usageyearbudget;
	}

	public void SetUsageYearBudget(boolean budget) {
		usageyearbudget = budget;
	}

	public boolean GetUsageYearTotal() {
		return usageyeartotal;
	}

	public void SetUsageYearTotal(boolean total) {
		usageyeartotal = total;
	}

	public String GetUsageYearBudgetData() {
		return usageyearbudgetdata;
	}

	public void SetUsageYearBudgetData(String budget) {
		usageyearbudgetdata = budget;
	}

	public String GetUsageYearTotalData() {
		return usageyeartotaldata;
	}

	public void SetUsageYearTotalData(String total) {
		usageyeartotaldata = total;
	}

	public boolean GetUsageMonthBudget() {
		return usagemonthbudget;
	}

	public void SetUsageMonthBudget(boolean budget) {
		usagemonthbudget = budget;
	}

	public boolean GetUsageMonthTotal() {
		return usagemonthtotal;
	}

	public void SetUsageMonthTotal(boolean total) {
		usagemonthtotal = total;
	}

	public String GetUsageMonthBudgetData() {
		return usagemonthbudgetdata;
	}

	public void SetUsageMonthBudgetData(String budget) {
		usagemonthbudgetdata = budget;
	}

	public String GetUsageMonthTotalData() {
		return usagemonthtotaldata;
	}

	public void SetUsageMonthTotalData(String total) {
		usagemonthtotaldata = total;
	}

	public boolean GetUsageDayBudget() {
		return usagedaybudget;
	}

	public void SetUsageDayBudget(boolean budget) {
		usagedaybudget = budget;
	}

	public boolean GetUsageDayTotal() {
		return usagedaytotal;
	}

	public void SetUsageDayTotal(boolean total) {
		usagedaytotal = total;
	}

	public String GetUsageDayBudgetData() {
		return usagedaybudgetdata;
	}

	public void SetUsageDayBudgetData(String budget) {
		usagedaybudgetdata = budget;
	}

	public String GetUsageDayTotalData() {
		return usagedaytotaldata;
	}

	public void SetUsageDayTotalData(String total) {
		usagedaytotaldata = total;
	}

	/**
	 * The ordinal compare accessors are grouped in pairs of ordinals (first and second, then third
	 * and fourth, and so on) instead of strict ordinal order, so search by name rather than by
	 * position.
	 */
	public boolean getComparefirst() {
		return comparefirst;
	}

	public void setComparefirst(boolean comparefirst) {
		this.comparefirst = comparefirst;
	}

	public boolean getComparesecond() {
		return comparesecond;
	}

	public void setComparesecond(boolean comparesecond) {
		this.comparesecond = comparesecond;
	}

	public String getComparefirstdata() {
		return comparefirstdata;
	}

	public void setComparefirstdata(String comparefirstdata) {
		this.comparefirstdata = comparefirstdata;
	}

	public String getCompareseconddata() {
		return compareseconddata;
	}

	public void setCompareseconddata(String compareseconddata) {
		this.compareseconddata = compareseconddata;
	}

	public boolean getComparethird() {
		return comparethird;
	}

	public void setComparethird(boolean comparethird) {
		this.comparethird = comparethird;
	}

	public boolean getComparefourth() {
		return comparefourth;
	}

	public void setComparefourth(boolean comparefourth) {
		this.comparefourth = comparefourth;
	}

	public String getComparethirddata() {
		return comparethirddata;
	}

	public void setComparethirddata(String comparethirddata) {
		this.comparethirddata = comparethirddata;
	}

	public String getComparefourthdata() {
		return comparefourthdata;
	}

	public void setComparefourthdata(String comparefourthdata) {
		this.comparefourthdata = comparefourthdata;
	}

	public boolean getComparefifth() {
		return comparefifth;
	}

	public void setComparefifth(boolean comparefifth) {
		this.comparefifth = comparefifth;
	}

	public boolean getComparesixth() {
		return comparesixth;
	}

	public void setComparesixth(boolean comparesixth) {
		this.comparesixth = comparesixth;
	}

	public String getComparefifthdata() {
		return comparefifthdata;
	}

	public void setComparefifthdata(String comparefifthdata) {
		this.comparefifthdata = comparefifthdata;
	}

	public String getComparesixthdata() {
		return comparesixthdata;
	}

	public void setComparesixthdata(String comparesixthdata) {
		this.comparesixthdata = comparesixthdata;
	}

	public boolean getCompareseventh() {
		return compareseventh;
	}

	public void setCompareseventh(boolean compareseventh) {
		this.compareseventh = compareseventh;
	}

	public boolean getCompareeighth() {
		return compareeighth;
	}

	public void setCompareeighth(boolean compareeighth) {
		this.compareeighth = compareeighth;
	}

	public String getCompareseventhdata() {
		return compareseventhdata;
	}

	public void setCompareseventhdata(String compareseventhdata) {
		this.compareseventhdata = compareseventhdata;
	}

	public String getCompareeighthdata() {
		return compareeighthdata;
	}

	public void setCompareeighthdata(String compareeighthdata) {
		this.compareeighthdata = compareeighthdata;
	}

	public boolean getCompareninth() {
		return compareninth;
	}

	public void setCompareninth(boolean compareninth) {
		this.compareninth = compareninth;
	}

	public boolean getComparetenth() {
		return comparetenth;
	}

	public void setComparetenth(boolean comparetenth) {
		this.comparetenth = comparetenth;
	}

	public String getCompareninthdata() {
		return compareninthdata;
	}

	public void setCompareninthdata(String compareninthdata) {
		this.compareninthdata = compareninthdata;
	}

	public String getComparetenthdata() {
		return comparetenthdata;
	}

	public void setComparetenthdata(String comparetenthdata) {
		this.comparetenthdata = comparetenthdata;
	}

	/**
	 * For the numbered compare fields the setter comes before the getter; as elsewhere, each
	 * touches only its own field.
	 */
	public void setCompare1(boolean compare1) {
		this.compare1 = compare1;
	}

	public boolean getCompare1() {
		return compare1;
	}

	public String getCompare1data() {
		return compare1data;
	}

	public void setCompare1data(String compare1data) {
		this.compare1data = compare1data;
	}

	public void setCompare2(boolean compare2) {
		this.compare2 = compare2;
	}

	public boolean getCompare2() {
		return compare2;
	}

	public String getCompare2data() {
		return compare2data;
	}

	public void setCompare2data(String compare2data) {
		this.compare2data = compare2data;
	}

	public void setCompare3(boolean compare3) {
		this.compare3 = compare3;
	}

	public boolean getCompare3() {
		return compare3;
	}

	public String getCompare3data() {
		return compare3data;
	}

	public void setCompare3data(String compare3data) {
		this.compare3data = compare3data;
	}

	public void setCompare4(boolean compare4) {
		this.compare4 = compare4;
	}

	public boolean getCompare4() {
		return compare4;
	}

	public String getCompare4data() {
		return compare4data;
	}

	public void setCompare4data(String compare4data) {
		this.compare4data = compare4data;
	}

	public void setCompare5(boolean compare5) {
		this.compare5 = compare5;
	}

	public boolean getCompare5() {
		return compare5;
	}

	public String getCompare5data() {
		return compare5data;
	}

	public void setCompare5data(String compare5data) {
		this.compare5data = compare5data;
	}

	public void setCompare6(boolean compare6) {
		this.compare6 = compare6;
	}

	public boolean getCompare6() {
		return compare6;
	}

	public String getCompare6data() {
		return compare6data;
	}

	public void setCompare6data(String compare6data) {
		this.compare6data = compare6data;
	}

	public void setCompare7(boolean compare7) {
		this.compare7 = compare7;
	}

	public boolean getCompare7() {
		return compare7;
	}

	public String getCompare7data() {
		return compare7data;
	}

	public void setCompare7data(String compare7data) {
		this.compare7data = compare7data;
	}

	public void setCompare8(boolean compare8) {
		this.compare8 = compare8;
	}

	public boolean getCompare8() {
		return compare8;
	}

	public String getCompare8data() {
		return compare8data;
	}

	public void setCompare8data(String compare8data) {
		this.compare8data = compare8data;
	}

	public void setCompare9(boolean compare9) {
		this.compare9 = compare9;
	}

	public boolean getCompare9() {
		return compare9;
	}

	public String getCompare9data() {
		return compare9data;
	}

	public void setCompare9data(String compare9data) {
		this.compare9data = compare9data;
	}

	/**
	 * compare0 accessors come last in the numbered group even though zero would sort first.
	 */
	public void setCompare0(boolean compare0) {
		this.compare0 = compare0;
	}

	public boolean getCompare0() {
		return compare0;
	}

	public String getCompare0data() {
		return compare0data;
	}

	public void setCompare0data(String compare0data) {
		this.compare0data = compare0data;
	}

	/**
	 * Inside this method the int parameter time hides the Time field of the same name, so time
	 * here means the parameter; reaching the field would need this.time.
	 */
	public void setStartTime(int time){
		starttime = time;
	}
	public int getStartTime(){
		return starttime;
	}
	public void setEndTime(int time){
		endtime = time;
	}
	public int getEndTime(){
		return endtime;
	}
	/**
	 * Any int is accepted, including negatives or values larger than the number of compare flags;
	 * callers must keep it consistent with the flags they set.
	 */
	public void setCompareNum(int num){
		comparenum = num;
	}
	public int getCompareNum(){
		return comparenum;
	}
	/**
	 * The method names keep the spelling Sechedule, so callers must use it exactly as written.
	 */
	public String getHomeSecheduleIeee() {
		return homeSecheduleIeee;
	}

	public void setHomeSecheduleIeee(String homeSecheduleIeee) {
		this.homeSecheduleIeee = homeSecheduleIeee;
	}

	public int getHomeSecheduleEp() {
		return homeSecheduleEp;
	}

	/**
	 * 0 is both the default and a storable value, so an unset value cannot be told apart from an
	 * explicit 0.
	 */
	public void setHomeSecheduleEp(int homeSecheduleEp) {
		this.homeSecheduleEp = homeSecheduleEp;
	}
}
