/*
 * Reply holding a list of DeviceInfoBean entries. The list starts empty rather than null, but
 * setEpList can replace it with null.
 */
package owon.sdk.entity;

import java.util.ArrayList;

public class EPListBean extends BaseBean {

	private ArrayList<DeviceInfoBean> epList = new ArrayList<DeviceInfoBean>();

	public ArrayList<DeviceInfoBean> getEpList() {
		return epList;
	}

	public void setEpList(ArrayList<DeviceInfoBean> epList) {
		this.epList = epList;
	}
}
