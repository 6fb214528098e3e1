/*
 * Collects one status report for an ieee and ep: current, heat and cool temperatures, system,
 * power and swing strings, status, pairCode, four study flags and isNew. The sentinel defaults let
 * a reader tell an absent temperature or string from a reported one, while the remaining fields
 * have no sentinel.
 */
package owon.sdk.entity;

/**
 * A report leaves the fields it does not carry at their initial values: -1 and "default" mean not
 * reported.
 */
public class Wa201ParameterBean extends BaseBean {

	private String ieee;
	private int ep;
	/**
	 * Test getCurrentTemper() == -1 before using the value. For example, a report carrying only
	 * heatTemper leaves currentTemper and coolTemper at -1.
	 */
	private double currentTemper = -1;
	private double heatTemper = -1;
	private double coolTemper = -1;
	/**
	 * Compare these with equals("default"); any setter call overwrites the marker, including a
	 * null argument, after which the marker is gone.
	 */
	private String system = "default";
	private String power = "default";
	private String swing = "default";
	/**
	 * status, pairCode, the group flags and isNew start at 0 or false, so an unreported value
	 * cannot be told apart from a reported 0 or false.
	 */
	private int status;
	private int pairCode;
	/**
	 * There is one flag for each of groups 1 to 4, each with its own accessor pair and no indexed
	 * access.
	 */
	private boolean group1isStudy;
	private boolean group2isStudy;
	private boolean group3isStudy;
	private boolean group4isStudy;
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

	public double getCurrentTemper() {
		return currentTemper;
	}

	public void setCurrentTemper(double currentTemper) {
		this.currentTemper = currentTemper;
	}

	public double getHeatTemper() {
		return heatTemper;
	}

	public void setHeatTemper(double heatTemper) {
		this.heatTemper = heatTemper;
	}

	public double getCoolTemper() {
		return coolTemper;
	}

	public void setCoolTemper(double coolTemper) {
		this.coolTemper = coolTemper;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getSwing() {
		return swing;
	}

	public void setSwing(String swing) {
		this.swing = swing;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPairCode() {
		return pairCode;
	}

	public void setPairCode(int pairCode) {
		this.pairCode = pairCode;
	}

	public boolean isGroup1isStudy() {
		return group1isStudy;
	}

	public void setGroup1isStudy(boolean group1isStudy) {
		this.group1isStudy = group1isStudy;
	}

	public boolean isGroup2isStudy() {
		return group2isStudy;
	}

	public void setGroup2isStudy(boolean group2isStudy) {
		this.group2isStudy = group2isStudy;
	}

	public boolean isGroup3isStudy() {
		return group3isStudy;
	}

	public void setGroup3isStudy(boolean group3isStudy) {
		this.group3isStudy = group3isStudy;
	}

	public boolean isGroup4isStudy() {
		return group4isStudy;
	}

	public void setGroup4isStudy(boolean group4isStudy) {
		this.group4isStudy = group4isStudy;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
