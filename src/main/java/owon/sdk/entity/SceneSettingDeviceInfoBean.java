/*
 * Collects one device's settings within a scene: names, scene and group IDs, ieee and ep, and
 * SceneDeviceAIDCIDValueInfoBean entries keyed by cluster id (cid) and attribute id (aid) for
 * switch, level, thermostat, fan, security and color attributes. Values arrive two ways.
 * saveValueToAIDCIDValue routes raw cid/aid entries to the matching entry setters, and the setSrc
 * setters turn readable values such as "on" or "heat" into a number on those same entry objects.
 * Both paths share the entry fields, so whichever runs last decides the value, and the setSrc
 * setters create an entry when none exists.
 */
package owon.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneSettingDeviceInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sceneName;
	private String deviceName;
	private int sceneID;
	private int groupID;

	private int deviceType; // 0x80:非单片机发来的 0x00 单片机发来的
	/* 彩灯相关变量 */
	private int CTorRGBMode; // 0x00:CT模eshi, 0x01: RGB模eshi
	private int ColorCapability; // 是否支持色温 0xff

	// 按照360中的 profileid
	private int profileid;

	private String ieee;
	private int ep;

	// 可能出现未知个
	private SceneDeviceAIDCIDValueInfoBean switchStatus; // cluster==0x0006
															// 代表开关状态
	private String srcSwitchStatus; // 代表开开灯选项 ("on","off","toggle",null)
									// 全局变量并不针对某一设备
	private SceneDeviceAIDCIDValueInfoBean levelStatus; // cluster==0x0008代表开关级别
	private int srclevel; // 级别选择，代表级别选择

	// 属性改变
	private SceneDeviceAIDCIDValueInfoBean fanMode;
	private SceneDeviceAIDCIDValueInfoBean heatSetpoint;
	private SceneDeviceAIDCIDValueInfoBean coolSetpoint;

	// 源数据
	private String srcMode;// 度数模式隐藏了 C/F{"C","F"} 或许需要处理
	private double srcHeatSetpoint; // 加热温度
	private double srcCoolSetpoint; // 冷却温度
	private String srcSystem; // 系统模式{"off","cool","auto","heat"}
	private String srcFan;// 风扇模式{"auto","on","cicle","off"}

	// 处理后
	private SceneDeviceAIDCIDValueInfoBean awayMode;
	private SceneDeviceAIDCIDValueInfoBean systemMode;
	// 报警简写
	private SceneDeviceAIDCIDValueInfoBean securityMode;
	private int iasZone;

	// 灯的属性变化 RGB模式下出现
	private SceneDeviceAIDCIDValueInfoBean lightXAttribute; // 属性信息 3 RGB模式下出现
	private SceneDeviceAIDCIDValueInfoBean lightYAttribute; // 属性信息 4 RGB模式下出现
	// 源数据
	private int srcXAttirbute;
	private int srcYAttirbute;
	private String srcSecurity;// disarmed arm后期gps 提醒 panic

	public SceneDeviceAIDCIDValueInfoBean getLightXAttribute() {
		return lightXAttribute;
	}

	/**
	 * A null argument is replaced by a fresh entry with aid 3, cid 0x300 and value 0, so the field
	 * is never null after this call. A non-null argument is stored as the same reference.
	 */
	public void setLightXAttribute(SceneDeviceAIDCIDValueInfoBean lightXAttribute) {
		if (lightXAttribute == null) {
			lightXAttribute = new SceneDeviceAIDCIDValueInfoBean();
			lightXAttribute.setAid(3);
			lightXAttribute.setCid(0x300);
			lightXAttribute.setValue(0);
		}
		this.lightXAttribute = lightXAttribute;
	}

	public SceneDeviceAIDCIDValueInfoBean getLightYAttribute() {
		return lightYAttribute;
	}

	/**
	 * Same default as setLightXAttribute, but with aid 4.
	 */
	public void setLightYAttribute(SceneDeviceAIDCIDValueInfoBean lightYAttribute) {
		if (lightYAttribute == null) {
			lightYAttribute = new SceneDeviceAIDCIDValueInfoBean();
			lightYAttribute.setAid(4);
			lightYAttribute.setCid(0x300);
			lightYAttribute.setValue(0);
		}
		this.lightYAttribute = lightYAttribute;
	}

	public int getSrcXAttirbute() {
		return srcXAttirbute;
	}

	/**
	 * Writes the number into lightXAttribute's value and creates the entry if needed. It forces
	 * aid 3 and cid 0x300 even on an entry that arrived with other ids: 200 leaves the entry
	 * holding aid 3, cid 0x300 and value 200.
	 */
	public void setSrcXAttirbute(int srcXAttirbute) {

		if (lightXAttribute == null) {
			lightXAttribute = new SceneDeviceAIDCIDValueInfoBean();
		}
		lightXAttribute.setAid(3);
		lightXAttribute.setCid(0x300);

		lightXAttribute.setValue(srcXAttirbute);
		this.srcXAttirbute = srcXAttirbute;
	}

	public int getSrcYAttirbute() {
		return srcYAttirbute;
	}

	/**
	 * Works like setSrcXAttirbute, but on the Y entry with aid 4.
	 */
	public void setSrcYAttirbute(int srcYAttirbute) {
		if (lightYAttribute == null) {
			lightYAttribute = new SceneDeviceAIDCIDValueInfoBean();
		}
		lightYAttribute.setAid(4);
		lightYAttribute.setCid(0x300);

		lightYAttribute.setValue(srcYAttirbute);

		this.srcYAttirbute = srcYAttirbute;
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

	public String getSceneName() {
		return sceneName;
	}

	public void setSceneName(String name) {
		this.sceneName = name;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String name) {
		this.deviceName = name;
	}

	// 防止需要之前的连接状态
	private boolean linkStatus;

	/**
	 * linkStatus is only stored and read back here; no other method in the class uses it.
	 */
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

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public int getSceneID() {
		return sceneID;
	}

	public void setSceneID(int sceneID) {
		this.sceneID = sceneID;
	}

	/**
	 * 将数据池获取到的数据，存放到类中
	 * 
	 * @param valueInfoBeans
	 *            获取的cluster AID 值
	 */

	public void saveValueToAIDCIDValue(ArrayList<SceneDeviceAIDCIDValueInfoBean> valueInfoBeans) {
		// Each entry is routed by cid, then by aid. An entry whose pair matches no case is
		// skipped, and when two entries share a pair the later one wins because each setter
		// overwrites its field. A null list throws, and so does a null element when getCid is
		// called on it.
		for (int i = 0; i < valueInfoBeans.size(); i++) {
			int cluster = valueInfoBeans.get(i).getCid();
			switch (cluster) {
			case 0x0006:// "switch_status" 数据存于本地
				if (valueInfoBeans.get(i).getAid() == 0)
					setSwitchStatus(valueInfoBeans.get(i));
				break;
			case 0x0008:// "level_status" 开关权限控制 数据存与本地
				if (valueInfoBeans.get(i).getAid() == 0)
					setLevelStatus(valueInfoBeans.get(i));
				break;

			case 0x0201: // thermostat
				if (valueInfoBeans.get(i).getAid() == 0x11)
					setCoolSetpoint(valueInfoBeans.get(i));
				else if (valueInfoBeans.get(i).getAid() == 0x12)
					setHeatSetpoint(valueInfoBeans.get(i));
				else if (valueInfoBeans.get(i).getAid() == 0x1C)
					setSystemMode(valueInfoBeans.get(i));

				break;
			case 0x0202: // fan_mode
				if (valueInfoBeans.get(i).getAid() == 0x0)
					setFanMode(valueInfoBeans.get(i));
				break;
			case 0x0501: // security
				if (valueInfoBeans.get(i).getAid() == 0x0000f001)
					setSecurityMode(valueInfoBeans.get(i));

				break;
			// The stored entries are the list's own objects. A later setSrcXAttirbute or
			// setSrcYAttirbute call therefore changes the value inside the caller's list as well.
			case 0x0300: // lighting color
				if (valueInfoBeans.get(i).getAid() == 0x03)
					setLightXAttribute(valueInfoBeans.get(i));// 属性信息 3 RGB模式下出现
				else if (valueInfoBeans.get(i).getAid() == 0x04)
					setLightYAttribute(valueInfoBeans.get(i));// 属性信息 4 RGB模式下出现

				break;
			default:
				break;
			}
		}
	}

	public SceneDeviceAIDCIDValueInfoBean getSwitchStatus() {
		return switchStatus;
	}

	/**
	 * Null is replaced by a default entry with cid 0x0006, aid 0 and value 0. The entry setters
	 * below follow the same pattern with their own ids and defaults.
	 */
	public void setSwitchStatus(SceneDeviceAIDCIDValueInfoBean switchStatus) {
		if (switchStatus == null) {
			switchStatus = new SceneDeviceAIDCIDValueInfoBean();
			switchStatus.setCid(0x0006);
			switchStatus.setAid(0);
			switchStatus.setValue(0);
		}
		this.switchStatus = switchStatus;
	}

	public SceneDeviceAIDCIDValueInfoBean getLevelStatus() {
		return levelStatus;
	}

	public void setLevelStatus(SceneDeviceAIDCIDValueInfoBean levelStatus) {
		if (levelStatus == null) {
			levelStatus = new SceneDeviceAIDCIDValueInfoBean();
			levelStatus.setCid(0x0008);
			levelStatus.setAid(0);
			levelStatus.setValue(0);
		}
		this.levelStatus = levelStatus;
	}

	public SceneDeviceAIDCIDValueInfoBean getCoolSetpoint() {
		return coolSetpoint;
	}

	/**
	 * The null default here stores the raw value 2600, against 2400 for the heat setpoint, and
	 * getValue returns these integers as they are.
	 */
	public void setCoolSetpoint(SceneDeviceAIDCIDValueInfoBean coolSetpoint) {
		if (coolSetpoint == null) {
			coolSetpoint = new SceneDeviceAIDCIDValueInfoBean();
			coolSetpoint.setCid(0x0201);

			coolSetpoint.setAid(0x11);
			coolSetpoint.setValue(2600);
		}
		this.coolSetpoint = coolSetpoint;
	}

	public SceneDeviceAIDCIDValueInfoBean getHeatSetpoint() {
		return heatSetpoint;
	}

	public void setHeatSetpoint(SceneDeviceAIDCIDValueInfoBean heatSetpoint) {
		if (heatSetpoint == null) {
			heatSetpoint = new SceneDeviceAIDCIDValueInfoBean();
			heatSetpoint.setCid(0x0201);
			heatSetpoint.setAid(0x12);
			heatSetpoint.setValue(2400);
		}
		this.heatSetpoint = heatSetpoint;
	}

	public SceneDeviceAIDCIDValueInfoBean getSystemMode() {
		return systemMode;
	}

	public void setSystemMode(SceneDeviceAIDCIDValueInfoBean systemMode) {
		if (systemMode == null) {
			systemMode = new SceneDeviceAIDCIDValueInfoBean();
			systemMode.setCid(0x0201);
			systemMode.setAid(0x1C);
			systemMode.setValue(0);// 默认认为
		}
		this.systemMode = systemMode;
	}

	public SceneDeviceAIDCIDValueInfoBean getFanMode() {
		return fanMode;
	}

	public void setFanMode(SceneDeviceAIDCIDValueInfoBean fanMode) {
		if (fanMode == null) {
			fanMode = new SceneDeviceAIDCIDValueInfoBean();
			fanMode.setCid(0x0202);
			fanMode.setAid(0);
			fanMode.setValue(0);
		}
		this.fanMode = fanMode;
	}

	public SceneDeviceAIDCIDValueInfoBean getAwayMode() {
		return awayMode;
	}

	/**
	 * Unlike the other entry setters, this one stores null as null, so getAwayMode can return
	 * null.
	 */
	public void setAwayMode(SceneDeviceAIDCIDValueInfoBean awayMode) {

		this.awayMode = awayMode;
	}

	public SceneDeviceAIDCIDValueInfoBean getSecurityMode() {
		return securityMode;
	}

	public void setSecurityMode(SceneDeviceAIDCIDValueInfoBean securityMode) {
		if (securityMode == null) {
			securityMode = new SceneDeviceAIDCIDValueInfoBean();
			securityMode.setCid(0x0501);
			securityMode.setAid(0x0000f001);
			securityMode.setValue(0);
		}
		this.securityMode = securityMode;
	}

	public String getSrcSwitchStatus() {
		return srcSwitchStatus;
	}

	/**
	 * "off" sets value 0, and any other text sets 1, so "toggle" gives 1 just as "on" does. The
	 * entry is created if missing, with its ids forced to cid 0x0006 and aid 0. A null string
	 * throws after those ids are set but before srcSwitchStatus is stored.
	 */
	public void setSrcSwitchStatus(String srcSwitchStatus) {
		if (switchStatus == null)
			switchStatus = new SceneDeviceAIDCIDValueInfoBean();
		switchStatus.setAid(0);
		switchStatus.setCid(0x0006);

		if (srcSwitchStatus.equals("off"))
			switchStatus.setValue(0);
		else if (srcSwitchStatus.equals("on"))
			switchStatus.setValue(1);
		else
			switchStatus.setValue(1);

		this.srcSwitchStatus = srcSwitchStatus;
	}

	public int getSrclevel() {
		return srclevel;
	}

	/**
	 * Copies the level straight into the level entry with no range check, so a level of 300 is
	 * stored as 300.
	 */
	public void setSrclevel(int srclevel) {
		if (levelStatus == null)
			levelStatus = new SceneDeviceAIDCIDValueInfoBean();
		levelStatus.setAid(0);
		levelStatus.setCid(0x0008);
		levelStatus.setValue(srclevel);
		this.srclevel = srclevel;
	}

	public double getSrcHeatSetpoint() {
		return srcHeatSetpoint;
	}

	/**
	 * The cast to int drops the fraction toward zero: 2450.9 becomes 2450 in the entry, while
	 * srcHeatSetpoint keeps 2450.9.
	 */
	public void setSrcHeatSetpoint(double srcHeatSetpoint) {
		if (heatSetpoint == null)
			heatSetpoint = new SceneDeviceAIDCIDValueInfoBean();
		heatSetpoint.setCid(0x0201);
		heatSetpoint.setAid(0x12);
		heatSetpoint.setValue((int) srcHeatSetpoint);

		this.srcHeatSetpoint = srcHeatSetpoint;
	}

	public double getSrcCoolSetpoint() {
		return srcCoolSetpoint;
	}

	/**
	 * Applies the same truncation as setSrcHeatSetpoint, written to the cool entry with aid 0x11.
	 */
	public void setSrcCoolSetpoint(double srcCoolSetpoint) {
		if (coolSetpoint == null)
			coolSetpoint = new SceneDeviceAIDCIDValueInfoBean();
		coolSetpoint.setCid(0x0201);
		coolSetpoint.setAid(0x11);
		coolSetpoint.setValue((int) srcCoolSetpoint);

		this.srcCoolSetpoint = srcCoolSetpoint;
	}

	public String getSrcMode() {
		return srcMode;
	}

	/**
	 * Only makes sure an awayMode entry exists; it sets no cid, aid or value on it and stores the
	 * mode string unchanged.
	 */
	public void setSrcMode(String srcMode) {
		if (awayMode == null) {
			awayMode = new SceneDeviceAIDCIDValueInfoBean();
		}

		this.srcMode = srcMode;
	}

	public String getSrcSystem() {
		return srcSystem;
	}

	/**
	 * "heat" maps to 4, "cool" to 3, "auto" to 1 and "off" to 0. Any other text leaves the earlier
	 * value in place, and a null string throws after the ids are set.
	 */
	public void setSrcSystem(String srcSystem) {
		if (systemMode == null) {
			systemMode = new SceneDeviceAIDCIDValueInfoBean();
		}
		systemMode.setCid(0x0201);
		systemMode.setAid(0x1c);

		if (srcSystem.equals("heat")) {

			systemMode.setValue(4);

		} else if (srcSystem.equals("cool")) {

			systemMode.setValue(3);

		} else if (srcSystem.equals("auto")) {

			systemMode.setValue(1);

		} else if (srcSystem.equals("off")) {

			systemMode.setValue(0);

		}

		this.srcSystem = srcSystem;
	}

	public String getSrcFan() {
		return srcFan;
	}

	/**
	 * "on" maps to 4, "auto" to 5 and "off" to 0. "cicle" and any unlisted text keep the earlier
	 * value, and a null string throws after the ids are set.
	 */
	public void setSrcFan(String srcFan) {
		if (fanMode == null) {
			fanMode = new SceneDeviceAIDCIDValueInfoBean();
		}
		fanMode.setCid(0x0202);
		fanMode.setAid(0x0);

		if (srcFan.equals("on")) {

			fanMode.setValue(0x4);

		} else if (srcFan.equals("cicle")) {
			// 循环模式不改变当前值
		} else if (srcFan.equals("auto")) {

			fanMode.setValue(5);

		} else if (srcFan.equals("off")) {

			fanMode.setValue(0);

		}

		this.srcFan = srcFan;
	}

	public String getSrcSecurity() {
		return srcSecurity;
	}

	/**
	 * Creates the entry if missing and forces cid 0x0501 and aid 0x0000f001, the same pair that
	 * saveValueToAIDCIDValue matches for security.
	 */
	public void setSrcSecurity(String srcSecurity) {

		if (securityMode == null) {
			securityMode = new SceneDeviceAIDCIDValueInfoBean();
		}
		securityMode.setCid(0x0501);
		securityMode.setAid(0x0000f001);
		// "on" or "arm" sets 1 and "off" or "disarmed" sets 0. Any other text leaves the value
		// unchanged, and a null string throws.
		if (srcSecurity.equals("on") || srcSecurity.equals("arm")) {
			securityMode.setValue(1);

		} else if (srcSecurity.equals("off") || srcSecurity.equals("disarmed")) {

			securityMode.setValue(0);

		}
		this.srcSecurity = srcSecurity;
	}

	public int getCTorRGBMode() {
		return CTorRGBMode;
	}

	/**
	 * Stores the mode as given, with no check against the two values named in the field comment.
	 */
	public void setCTorRGBMode(int cTorRGBMode) {
		CTorRGBMode = cTorRGBMode;
	}

	public int getColorCapability() {
		return ColorCapability;
	}

	public void setColorCapability(int colorCapability) {
		ColorCapability = colorCapability;

	}

}
