/*
 * Holds a page of LogInfoBean1 entries with a record count, current page and total page count.
 * Unlike the action list, listLogInfoBeans starts null and stays null until setListLogInfoBeans is
 * called.
 */
package owon.sdk.entity;

import java.util.List;

public class SecurityRecordListBean extends BaseBean {
	List<LogInfoBean1> listLogInfoBeans;
	
	public List<LogInfoBean1> getListLogInfoBeans() {
		return listLogInfoBeans;
	}

	public void setListLogInfoBeans(List<LogInfoBean1> listLogInfoBeans) {
		this.listLogInfoBeans = listLogInfoBeans;
	}

	private int Rcount;
	private int Rpage;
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
