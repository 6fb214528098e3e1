/*
 * Holds one smart plug's raw metering readings and turns them into display values. getPower works
 * on the instantaneous activePower and getSumPower on the accumulated summation. Each scales by
 * mutiplier and divisor, divides by 1000, rounds to the decimal places encoded in the matching
 * formatting field, and caches the result in power or sumPower. Each also writes its scaling
 * settings to the owon_info preferences, so a call has a side effect beyond its return value.
 */
package owon.sdk.entity;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

import owon.sdk.util.SharePreferenceUtil;

public class z_SmartPlugPowerBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String ieee;
	public int ep;
	// Instantaneous
	public double activePower;
	// Histroy sum
	public double summation;
	public double divisor;
	public double mutiplier;
	public double summationFormatting;
	public double demandFormatting;
	public double meteringDeviceStatus;
	public double unitOfMeasure;

	// res
	public double power;
	// sum
	public double sumPower;

	public String getIeee() {
		return ieee;
	}
	public void setIeee(String ieee) {
		this.ieee = ieee;
	}
	public int getEp() {
		return ep;
	}
	public void setEp(int ep) {
		this.ep = ep;
	}
	/**
	 * The Context is needed only to reach the preferences. The settings are saved as strings on
	 * every call, before the conversion runs.
	 */
	public double getPower(Context context) {

		SharePreferenceUtil sp = new SharePreferenceUtil(context, "owon_info");
		sp.setDivisor(String.valueOf(getDivisor()));
		sp.setDemandFormatting(String.valueOf(getDemandFormatting()));
		sp.setMutiplier(String.valueOf(getMutiplier()));

		double p = getActivePower();

		// Multiplier and divisor apply only when above 1, so a 0 or 1 from the device leaves p
		// unchanged and a zero divisor is never used.
		if(getMutiplier()>1){
			p = p * getMutiplier();
		}

		if(getDivisor()>1){
			p = p / getDivisor();
		}

		int x = (int) getDemandFormatting();
		// Only the low three bits count, giving 0 to 7 decimal places. A value of 0 falls back to
		// %f, which prints six places.
		x = x & 7;

		String s = "%f";
		if (x == 0) {
			s = "%f";
		} else {
			s = "%." + String.valueOf(x) + "f";
		}

		// Locale.ENGLISH keeps the decimal point a dot so Double.valueOf can parse the string
		// back. For example, activePower 2500, mutiplier 1, divisor 1 and demandFormatting 3 give
		// %.3f of 2.5, so 2.5 is stored and returned.
		String v = String.format(Locale.ENGLISH, s, p/1000);
		power = Double.valueOf(v);
		return power;

	}
	public void setPower(double power) {
		this.power = power;
	}
	/**
	 * Follows the same steps as getPower but uses summation and summationFormatting, and saves
	 * summationFormatting instead of demandFormatting.
	 */
	public double getSumPower(Context context) {

		SharePreferenceUtil sp = new SharePreferenceUtil(context, "owon_info");
		sp.setDivisor(String.valueOf(getDivisor()));
		sp.setSummationFormatting(String.valueOf(getSummationFormatting()));
		sp.setMutiplier(String.valueOf(getMutiplier()));

		double p = getSummation();

		if(getMutiplier()>1){
			p = p * getMutiplier();
		}

		if(getDivisor()>1){
			p = p / getDivisor();
		}

		int x = (int) getSummationFormatting();
		x = x & 7;

		String s = "%f";
		if (x == 0) {
			s = "%f";
		} else {
			s = "%." + String.valueOf(x) + "f";
		}

		String v = String.format(Locale.ENGLISH, s, p/1000);
		sumPower = Double.valueOf(v);
		return sumPower;
	}

	public void setSumPowr(double power) {
		this.sumPower = power;
	}
	public double getActivePower() {
		return activePower;
	}
	public void setActivePower(double activePower) {
		this.activePower = activePower;
	}
	public double getSummation() {
		return summation;
	}
	public void setSummation(double summation) {
		this.summation = summation;
	}
	public double getDivisor() {
		return divisor;
	}
	public void setDivisor(double divisor) {
		this.divisor = divisor;
	}
	public double getMutiplier() {
		return mutiplier;
	}
	public void setMutiplier(double mutiplier) {
		this.mutiplier = mutiplier;
	}
	public double getSummationFormatting() {
		return summationFormatting;
	}
	public void setSummationFormatting(double summationFormatting) {
		this.summationFormatting = summationFormatting;
	}
	public double getDemandFormatting() {
		return demandFormatting;
	}
	public void setDemandFormatting(double demandFormatting) {
		this.demandFormatting = demandFormatting;
	}
	public double getMeteringDeviceStatus() {
		return meteringDeviceStatus;
	}
	public void setMeteringDeviceStatus(double meteringDeviceStatus) {
		this.meteringDeviceStatus = meteringDeviceStatus;
	}
	public double getUnitofMeasure() {
		return unitOfMeasure;
	}
	public void setUnitofMeasure(double unitofMeasure) {
		this.unitOfMeasure = unitofMeasure;
	}


}
