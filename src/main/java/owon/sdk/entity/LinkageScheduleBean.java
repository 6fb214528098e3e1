/*
 * Mutable holder for one schedule entry that pairs a single actuator DeviceInfoBean with a list of
 * trigger DeviceInfoBean entries, plus integer startTime, endTime and duration values, an action
 * string and an enable flag; it has no logic beyond plain field access.
 */
package owon.sdk.entity;

import java.util.List;

public class LinkageScheduleBean {

	private int startTime;
	private int endTime;
	private boolean enable;
	private String action;
	private int duration;
	/**
	 * Held by reference, so a null actuator is stored and returned as is, and the int fields read
	 * 0 until set.
	 */
	private DeviceInfoBean actuator;
	private List<DeviceInfoBean> trigger;

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public DeviceInfoBean getActuator() {
		return actuator;
	}

	public void setActuator(DeviceInfoBean actuator) {
		this.actuator = actuator;
	}

	public List<DeviceInfoBean> getTrigger() {
		return trigger;
	}

	public void setTrigger(List<DeviceInfoBean> trigger) {
		this.trigger = trigger;
	}
}
