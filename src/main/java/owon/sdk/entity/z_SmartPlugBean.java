/*
 * Holds a switchgear string, power and sumPower doubles and isNew for one ieee and ep,
 * implementing Serializable directly.
 */
package owon.sdk.entity;

import java.io.Serializable;

public class z_SmartPlugBean implements Serializable {

	/**
	 * Fixed at 1L so serialized copies stay readable across recompiles with compatible fields.
	 */
	private static final long serialVersionUID = 1L;
	private String ieee;
	private int ep;
	private String switchgear;
	private double power;
	/**
	 * Set separately from power; the class never adds one to the other.
	 */
	private double sumPower;
	private int isNew;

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

	public String getSwitchgear() {
		return switchgear;
	}

	public void setSwitchgear(String switchgear) {
		this.switchgear = switchgear;
	}

	public double getPower() {
		return power;
	}

	public void setPower(double power) {
		this.power = power;
	}

	public double getSumPower() {
		return sumPower;
	}

	public void setSumPower(double sumPower) {
		this.sumPower = sumPower;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
