/*
 * Column names for the schedule of the device named by ieee and ep, as a string array held by
 * reference and null until set.
 */
package owon.sdk.entity;

public class PCT503QueryScheduleColumnNameBean extends BaseBean {

	private String ieee;
	private int ep;
	private String[] columnName;

	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public int getEp() {
		return ep;
	}

	public void setEp(int ep) {
		this.ep = ep;
	}

	public String[] getColumnName() {
		return columnName;
	}

	public void setColumnName(String[] columnName) {
		this.columnName = columnName;
	}
}
