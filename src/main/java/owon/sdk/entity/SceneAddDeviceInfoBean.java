/*
 * Pairs a DeviceInfoBean with a select flag, so a list of these can mark which devices are chosen
 * when adding to a scene. It is Serializable with a fixed serialVersionUID.
 */
package owon.sdk.entity;

import java.io.Serializable;

public class SceneAddDeviceInfoBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private DeviceInfoBean deviceInfoBean;
	private boolean isSelect;
	public DeviceInfoBean getDeviceInfoBean() {
		return deviceInfoBean;
	}
	public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
		this.deviceInfoBean = deviceInfoBean;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	
	
}
