/*
 * Holds just a title string; TouListReturnBean collects these in a list.
 */
package owon.sdk.entity;

public class TouListBean {

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
