/*
 * Holds a smart plug's raw metering readings and converts them like z_SmartPlugPowerBean, but
 * without dividing by 1000 and without writing anything to preferences. getPower works on
 * activePower with demandFormatting, and getSumPower on summation with summationFormatting. Each
 * applies mutiplier and divisor, rounds to the encoded number of decimal places, stores the result
 * in power or sumPower and returns it.
 */
package owon.sdk.entity;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

public class z_UpdateSmartPlugPowerBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ieee;
	private int ep;
	private double summation;
	private double activePower;
	private double divisor;
	private double mutiplier;
	private double demandFormatting;
	private double summationFormatting;
	private double meteringDeviceStatus;
	private double unitOfMeasure;
	private double power;
	private double sumPower;
	private int cache =255;

	private int getCache() {
		return cache;
	}

	private void setCache(int cache) {
		this.cache = cache;
	}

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

	public double getPower(Context context) {

		double p = getActivePower();

		// Scaling steps run only for values above 1, so a divisor of 0 or 1 leaves p unscaled. For
		// example, activePower 1234, mutiplier 1 and divisor 10 give 123.4.
		if (getMutiplier() > 1) {
			p = p * getMutiplier();
		}

		if (getDivisor() > 1) {
			p = p / getDivisor();
		}

		int x = (int) getDemandFormatting();
		// The low three bits pick 0 to 7 decimal places. With demandFormatting 10 (binary 1010), x
		// is 2, so 123.4 is formatted as 123.40 and parses back to 123.4.
		x = x & 7;

		String s = "%f";
		if (x == 0) {
			s = "%f";
		} else {
			s = "%." + String.valueOf(x) + "f";
		}

		// Formatting with Locale.ENGLISH keeps a dot as the separator, which Double.valueOf needs.
		// Unlike z_SmartPlugPowerBean, this value is not divided by 1000.
		String v = String.format(Locale.ENGLISH, s, p);
		power = Double.valueOf(v);
		return power;

	}

	public void setPower(double power) {
		this.power = power;
	}

	/**
	 * Mirrors getPower for the accumulated summation, with summationFormatting choosing the
	 * decimal places.
	 */
	public double getSumPower(Context context) {

		double p = getSummation();

		if (getMutiplier() > 1) {
			p = p * getMutiplier();

		}

		if (getDivisor() > 1) {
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

		String v = String.format(Locale.ENGLISH, s, p);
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
