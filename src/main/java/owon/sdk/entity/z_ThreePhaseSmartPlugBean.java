/*
 * Holds readings for one ieee and ep: a switchgear string, four inspower doubles, four sumpower
 * doubles, a divisor and isNew. It implements Serializable directly rather than extending
 * BaseBean.
 */
package owon.sdk.entity;

import java.io.Serializable;

public class z_ThreePhaseSmartPlugBean implements Serializable {

	/**
	 * Fixed at 1L so serialized copies stay readable after recompiles that keep the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String ieee;
	private int ep;
	private String switchgear;
	private double inspowerone;
	private double inspowertwo;
	private double inspowerthree;
	/**
	 * Its own field; nothing here sums inspowerone, inspowertwo and inspowerthree into it, so
	 * whoever fills the bean must set it. Example: phases of 1.0, 2.0 and 3.0 give a total of 6.0
	 * only if setInspowertotal(6.0) is called.
	 */
	private double inspowertotal;
	private double sumpowerone;
	private double sumpowertwo;
	private double sumpowerthree;
	/**
	 * Likewise set independently of the three sumpower fields, with no summing in this class.
	 */
	private double sumpowertotal;
	/**
	 * Stored as given, and no getter divides by it, so a value of 0 causes no error in this class.
	 */
	private double divisor;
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

	public double getInspowerone() {
		return inspowerone;
	}

	public void setInspowerone(double inspowerone) {
		this.inspowerone = inspowerone;
	}

	public double getInspowertwo() {
		return inspowertwo;
	}

	public void setInspowertwo(double inspowertwo) {
		this.inspowertwo = inspowertwo;
	}

	public double getInspowerthree() {
		return inspowerthree;
	}

	public void setInspowerthree(double inspowerthree) {
		this.inspowerthree = inspowerthree;
	}

	public double getInspowertotal() {
		return inspowertotal;
	}

	public void setInspowertotal(double inspowertotal) {
		this.inspowertotal = inspowertotal;
	}

	public double getSumpowerone() {
		return sumpowerone;
	}

	public void setSumpowerone(double sumpowerone) {
		this.sumpowerone = sumpowerone;
	}

	public double getSumpowertwo() {
		return sumpowertwo;
	}

	public void setSumpowertwo(double sumpowertwo) {
		this.sumpowertwo = sumpowertwo;
	}

	public double getSumpowerthree() {
		return sumpowerthree;
	}

	public void setSumpowerthree(double sumpowerthree) {
		this.sumpowerthree = sumpowerthree;
	}

	public double getSumpowertotal() {
		return sumpowertotal;
	}

	public void setSumpowertotal(double sumpowertotal) {
		this.sumpowertotal = sumpowertotal;
	}

	public double getDivisor() {
		return divisor;
	}

	public void setDivisor(double divisor) {
		this.divisor = divisor;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
