/*
 * Holds a page of ActionInfoBean entries with a record count, page number and total page count.
 * The list starts as an empty ArrayList, so getActionInfo returns a non-null list until
 * setActionInfo replaces it.
 */
package owon.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class SecurityActionListBean extends BaseBean {
	private List<ActionInfoBean> actionInfo = new ArrayList<ActionInfoBean>();
	
	public List<ActionInfoBean> getActionInfo() {
		return actionInfo;
	}

	public void setActionInfo(List<ActionInfoBean> actionInfo) {
		this.actionInfo = actionInfo;
	}

	//记录条数
	private int Rcount;
	//页数
	private int Rpage;
	//总页数
	private int Rpagecount;
	public int getRcount() {
		return Rcount;
	}
	public void setRcount(int rcount) {
		Rcount = rcount;
	}
	public int getRpage() {
		return Rpage;
	}
	public void setRpage(int rpage) {
		Rpage = rpage;
	}
	public int getRpagecount() {
		return Rpagecount;
	}
	public void setRpagecount(int rpagecount) {
		Rpagecount = rpagecount;
	}
	
	
}
