/*
 * Carries a list of TouListBean titles alongside BaseBean; the list is null until set.
 */
package owon.sdk.entity;

import java.util.List;

public class TouListReturnBean extends BaseBean {

	private List<TouListBean> touList;

	public List<TouListBean> getTouList() {
		return touList;
	}

	public void setTouList(List<TouListBean> touList) {
		this.touList = touList;
	}
}
