/*
 * Holds a list of LinkageScheduleBean entries plus the integers strat and cnt; nothing here ties
 * cnt to the list's size.
 */
package owon.sdk.entity;

import java.util.List;

public class LinkageScheduleListBean extends BaseBean {

	private int strat;
	private int cnt;
	/**
	 * Stored and returned by reference, null until set.
	 */
	private List<LinkageScheduleBean> schedule;

	public int getStrat() {
		return strat;
	}

	public void setStrat(int strat) {
		this.strat = strat;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public List<LinkageScheduleBean> getSchedule() {
		return schedule;
	}

	public void setSchedule(List<LinkageScheduleBean> schedule) {
		this.schedule = schedule;
	}
}
