/*
 * Adds one integer count to BaseBean; it reads 0 until set.
 */
package owon.sdk.entity;

public class LinkageScheduleCountBean extends BaseBean {

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
