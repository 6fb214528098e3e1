package owon.sdk.entity;

/**
 * First and last year that have history data.
 */
public class HistoryYearBean extends BaseBean {

	private int startYear;
	private int endYear;

	public int getStartYear() {
		return startYear;
	}

	public void setStartYear(int startYear) {
		this.startYear = startYear;
	}

	public int getEndYear() {
		return endYear;
	}

	public void setEndYear(int endYear) {
		this.endYear = endYear;
	}
}
