/*
 * Reply holding a page of schedules. start and cnt are stored as received, and schedules is the
 * list itself; nothing checks that cnt matches the list size.
 */
package owon.sdk.entity;

import java.util.List;

public class GeneralLinkageScheduleListBean extends BaseBean {

	private int start;
	private int cnt;
	private List<GeneralLinkageScheduleBean> schedules;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public List<GeneralLinkageScheduleBean> getSchedules() {
		return schedules;
	}

	public void setSchedules(List<GeneralLinkageScheduleBean> schedules) {
		this.schedules = schedules;
	}
}
