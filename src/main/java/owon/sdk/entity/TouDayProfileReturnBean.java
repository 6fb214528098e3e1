/*
 * Wraps a title and a list of TouDayProfileBean entries on top of BaseBean; the list is kept by
 * reference and is null until set.
 */
package owon.sdk.entity;

import java.util.List;

public class TouDayProfileReturnBean extends BaseBean {

	private String title;
	private List<TouDayProfileBean> dayProfiles;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<TouDayProfileBean> getDayProfiles() {
		return dayProfiles;
	}

	public void setDayProfiles(List<TouDayProfileBean> dayProfiles) {
		this.dayProfiles = dayProfiles;
	}
}
