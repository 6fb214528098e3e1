/*
 * Serializable device entry made of identity columns plus one untyped deviceParameter slot;
 * EPListBean carries a list of these. It has plain getters and setters and no logic.
 */
package owon.sdk.entity;

import java.io.Serializable;

/**
 * A device as the gateway lists it. deviceParameter holds the parameter bean of its kind
 * (Pct501ParameterBean, z_SmartLightBean, ...) or null.
 */
public class DeviceInfoBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized entries readable as long as the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * id is stored apart from the ieee and ep pair; nothing in this class relates them.
	 */
	private int id;
	private String ieee;
	private int ep;
	private int deviceType;
	private String name;
	private boolean linkStatus;
	private int iasZone;
	/**
	 * Spelled profileid, unlike profileId in DeviceAllInfoBean; mappers that go by name treat them
	 * as different keys.
	 */
	private int profileid;
	/**
	 * Declared as Object, so readers must check the type and cast. When this bean is serialized,
	 * the stored object must also be Serializable, or writing throws NotSerializableException.
	 */
	private Object deviceParameter;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public int getProfileid() {
		return profileid;
	}

	public void setProfileid(int profileid) {
		this.profileid = profileid;
	}

	public Object getDeviceParameter() {
		return deviceParameter;
	}

	public void setDeviceParameter(Object deviceParameter) {
		this.deviceParameter = deviceParameter;
	}
}
