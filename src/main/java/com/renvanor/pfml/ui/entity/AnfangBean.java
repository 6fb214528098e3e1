/*
 * Switcher entity whose switch state starts as "off", replacing the "on" the parent constructor
 * sets, plus a plain integer device status.
 */
package com.renvanor.pfml.ui.entity;

import owon.sdk.entity.DeviceInfoBean;

public class AnfangBean extends SwitcherBean {
	private int deviceStatus;

	public AnfangBean(DeviceInfoBean infoBean ) {
		super(infoBean);
		setSwitchOn("off");
	}

	public int getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(int deviceStatus) {
		this.deviceStatus = deviceStatus;
	}
}
