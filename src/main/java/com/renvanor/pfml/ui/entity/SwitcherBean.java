/*
 * Wraps a DeviceInfoBean with a switch state string, default "on", and forwards identity and
 * status queries to the wrapped bean. Every forwarding getter dereferences infoBean, so a null
 * bean makes them throw NullPointerException.
 */
package com.renvanor.pfml.ui.entity;

import owon.sdk.entity.DeviceInfoBean;

public class SwitcherBean {
	private DeviceInfoBean infoBean;
	private String switchOn = "on";

	public SwitcherBean(DeviceInfoBean infoBean ) {
		this.infoBean = infoBean;
		setSwitchOn("on");
	}

	/**
	 * Runs the one-argument constructor first, so the given switchOn replaces the "on" that
	 * constructor sets.
	 */
	public SwitcherBean(DeviceInfoBean infoBean , String switchOn) {
		this(infoBean);
		this.switchOn = switchOn;
	}

	public String getSwitchOn() {
		return switchOn;
	}

	public void setSwitchOn(String switchOn) {
		this.switchOn = switchOn;
	}

	public DeviceInfoBean getInfoBean() {
		return infoBean;
	}

	public void setInfoBean(DeviceInfoBean infoBean) {
		this.infoBean = infoBean;
	}

	public String getIeee() {
		return infoBean.getIeee();
	}

	public int getEp() {
		return infoBean.getEp();
	}

	public int getDeviceType() {
		return infoBean.getDeviceType();
	}

	public String getName() {
		return infoBean.getName();
	}

	public boolean isLinkStatus() {
		return infoBean.isLinkStatus();
	}
	public int getIasZone(){
		return infoBean.getIasZone();
	}
}
