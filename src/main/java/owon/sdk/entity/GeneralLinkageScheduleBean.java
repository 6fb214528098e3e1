/*
 * One linkage schedule entry: scalar settings plus two lists, actuators and triggers, made of the
 * entry types in this package. GeneralLinkageScheduleListBean holds a page of these. All fields
 * are plain data set through setters with no checks.
 */
package owon.sdk.entity;

import java.util.List;

/**
 * startTime is in minutes.
 */
public class GeneralLinkageScheduleBean {

	/**
	 * key is an int; nothing here keeps it unique between entries.
	 */
	private int key;
	private String trigOptr;
	/**
	 * weeks is kept as one int, and this class does not decode it.
	 */
	private int weeks;
	/**
	 * Counted in minutes, so 07:30 is 7 × 60 + 30 = 450; the class does not limit it to the 0 to
	 * 1439 range of one day.
	 */
	private int startTime;
	/**
	 * The class fixes no unit for duration, and it applies the two delay values of schedule and
	 * actuator to nothing.
	 */
	private int duration;
	private String name;
	/**
	 * A boolean field, so its getter is isEnable.
	 */
	private boolean enable;
	private int delay;
	/**
	 * Both lists are null until set and are kept as the same objects the caller passed in, so
	 * later changes to the caller's lists show up here.
	 */
	private List<GeneralLinkageActuator> actuators;
	private List<GeneralLinkageTrigger> triggers;

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public String getTrigOptr() {
		return trigOptr;
	}

	public void setTrigOptr(String trigOptr) {
		this.trigOptr = trigOptr;
	}

	public int getWeeks() {
		return weeks;
	}

	public void setWeeks(int weeks) {
		this.weeks = weeks;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public List<GeneralLinkageActuator> getActuators() {
		return actuators;
	}

	public void setActuators(List<GeneralLinkageActuator> actuators) {
		this.actuators = actuators;
	}

	public List<GeneralLinkageTrigger> getTriggers() {
		return triggers;
	}

	public void setTriggers(List<GeneralLinkageTrigger> triggers) {
		this.triggers = triggers;
	}
}
