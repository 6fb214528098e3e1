/*
 * Flat holder for one device row: identity columns followed by many state columns, all with plain
 * getters and setters and no logic. Every field starts as 0, false or null until set, so an int
 * column that was never set cannot be told apart from a stored 0. Unlike DeviceInfoBean, it is not
 * Serializable, and it keeps state in typed fields instead of one untyped parameter object.
 */
package owon.sdk.entity;

/**
 * One row of the device table with every column.
 */
public class DeviceAllInfoBean {

	/**
	 * The same ieee and ep pair that BaseReturnBean, GeneralLinkageTrigger and
	 * GeneralLinkageActuator carry.
	 */
	private String ieee;
	private int ep;
	private int deviceType;
	private String name;
	/**
	 * A boolean field, so its getter is isLinkStatus, following the JavaBeans naming that
	 * name-based mappers rely on.
	 */
	private boolean linkStatus;
	private int iasZone;
	private String mode;
	private String system;
	private String fanMode;
	private String working;
	private int holdDuration;
	/**
	 * The three temperatures are strings, so any numeric parsing falls to the code that reads
	 * them; humidity, by contrast, is an int.
	 */
	private String currentTemper;
	private String heatTemper;
	private String coolTemper;
	private int humidity;
	private int displayMode;
	private int status;
	private int pairCode;
	private String power;
	private String swing;
	/**
	 * Four separate int columns, one for each group number 1 to 4, each with its own getter and
	 * setter; there is no indexed access.
	 */
	private int group1isStudy;
	private int group2isStudy;
	private int group3isStudy;
	private int group4isStudy;
	/**
	 * switchgear and switchgearBuf are independent strings; setting one never changes the other.
	 */
	private String switchgear;
	private String switchgearBuf;
	private int brightness;
	private int colortemp;
	/**
	 * Spelled profileId here, while DeviceInfoBean uses profileid; name-based mappers treat them
	 * as different keys.
	 */
	private int profileId;
	/**
	 * sumPower is a string kept apart from the sumpowerone to sumpowerthree columns; nothing here
	 * keeps them consistent.
	 */
	private String sumPower;
	private int option;
	private int zoneStatus;
	/**
	 * startTime is the only long column; this class fixes no unit for it.
	 */
	private long startTime;
	private int position;
	private int running;
	private int runningMode;
	private int occupancy;
	private int hold;
	/**
	 * Three pairs of string columns with the suffixes one, two and three; each column is set on
	 * its own, with no checks between them.
	 */
	private String inspowerone;
	private String sumpowerone;
	private String inspowertwo;
	private String sumpowertwo;
	private String inspowerthree;
	private String sumpowerthree;
	/**
	 * divisor is stored as a string, and this class applies it to no other column.
	 */
	private String divisor;
	private int illumination;
	/**
	 * refresh is a plain int like the others; nothing in the class reacts to it.
	 */
	private int refresh;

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

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isLinkStatus() {
		return linkStatus;
	}

	public void setLinkStatus(boolean linkStatus) {
		this.linkStatus = linkStatus;
	}

	public int getIasZone() {
		return iasZone;
	}

	public void setIasZone(int iasZone) {
		this.iasZone = iasZone;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public String getFanMode() {
		return fanMode;
	}

	public void setFanMode(String fanMode) {
		this.fanMode = fanMode;
	}

	public String getWorking() {
		return working;
	}

	public void setWorking(String working) {
		this.working = working;
	}

	public int getHoldDuration() {
		return holdDuration;
	}

	public void setHoldDuration(int holdDuration) {
		this.holdDuration = holdDuration;
	}

	public String getCurrentTemper() {
		return currentTemper;
	}

	public void setCurrentTemper(String currentTemper) {
		this.currentTemper = currentTemper;
	}

	public String getHeatTemper() {
		return heatTemper;
	}

	public void setHeatTemper(String heatTemper) {
		this.heatTemper = heatTemper;
	}

	public String getCoolTemper() {
		return coolTemper;
	}

	public void setCoolTemper(String coolTemper) {
		this.coolTemper = coolTemper;
	}

	public int getHumidity() {
		return humidity;
	}

	public void setHumidity(int humidity) {
		this.humidity = humidity;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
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

	public int getGroup1isStudy() {
		return group1isStudy;
	}

	public void setGroup1isStudy(int group1isStudy) {
		this.group1isStudy = group1isStudy;
	}

	public int getGroup2isStudy() {
		return group2isStudy;
	}

	public void setGroup2isStudy(int group2isStudy) {
		this.group2isStudy = group2isStudy;
	}

	public int getGroup3isStudy() {
		return group3isStudy;
	}

	public void setGroup3isStudy(int group3isStudy) {
		this.group3isStudy = group3isStudy;
	}

	public int getGroup4isStudy() {
		return group4isStudy;
	}

	public void setGroup4isStudy(int group4isStudy) {
		this.group4isStudy = group4isStudy;
	}

	public String getSwitchgear() {
		return switchgear;
	}

	public void setSwitchgear(String switchgear) {
		this.switchgear = switchgear;
	}

	public String getSwitchgearBuf() {
		return switchgearBuf;
	}

	public void setSwitchgearBuf(String switchgearBuf) {
		this.switchgearBuf = switchgearBuf;
	}

	public int getBrightness() {
		return brightness;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	public int getColortemp() {
		return colortemp;
	}

	public void setColortemp(int colortemp) {
		this.colortemp = colortemp;
	}

	public int getProfileId() {
		return profileId;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public String getSumPower() {
		return sumPower;
	}

	public void setSumPower(String sumPower) {
		this.sumPower = sumPower;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public int getZoneStatus() {
		return zoneStatus;
	}

	public void setZoneStatus(int zoneStatus) {
		this.zoneStatus = zoneStatus;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getRunning() {
		return running;
	}

	public void setRunning(int running) {
		this.running = running;
	}

	public int getRunningMode() {
		return runningMode;
	}

	public void setRunningMode(int runningMode) {
		this.runningMode = runningMode;
	}

	public int getOccupancy() {
		return occupancy;
	}

	public void setOccupancy(int occupancy) {
		this.occupancy = occupancy;
	}

	public int getHold() {
		return hold;
	}

	public void setHold(int hold) {
		this.hold = hold;
	}

	public String getInspowerone() {
		return inspowerone;
	}

	public void setInspowerone(String inspowerone) {
		this.inspowerone = inspowerone;
	}

	public String getSumpowerone() {
		return sumpowerone;
	}

	public void setSumpowerone(String sumpowerone) {
		this.sumpowerone = sumpowerone;
	}

	public String getInspowertwo() {
		return inspowertwo;
	}

	public void setInspowertwo(String inspowertwo) {
		this.inspowertwo = inspowertwo;
	}

	public String getSumpowertwo() {
		return sumpowertwo;
	}

	public void setSumpowertwo(String sumpowertwo) {
		this.sumpowertwo = sumpowertwo;
	}

	public String getInspowerthree() {
		return inspowerthree;
	}

	public void setInspowerthree(String inspowerthree) {
		this.inspowerthree = inspowerthree;
	}

	public String getSumpowerthree() {
		return sumpowerthree;
	}

	public void setSumpowerthree(String sumpowerthree) {
		this.sumpowerthree = sumpowerthree;
	}

	public String getDivisor() {
		return divisor;
	}

	public void setDivisor(String divisor) {
		this.divisor = divisor;
	}

	public int getIllumination() {
		return illumination;
	}

	public void setIllumination(int illumination) {
		this.illumination = illumination;
	}

	public int getRefresh() {
		return refresh;
	}

	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}
}
