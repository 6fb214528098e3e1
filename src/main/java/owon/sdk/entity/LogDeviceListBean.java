/*
 * Wraps a list of LogDeviceInfoBean entries on top of BaseBean; the list is held by reference and
 * is null until set.
 */
package owon.sdk.entity;

import java.util.List;

public class LogDeviceListBean extends BaseBean {

	private List<LogDeviceInfoBean> logdevices;

	public List<LogDeviceInfoBean> getLogdevices() {
		return logdevices;
	}

	public void setLogdevices(List<LogDeviceInfoBean> logdevices) {
		this.logdevices = logdevices;
	}
}
