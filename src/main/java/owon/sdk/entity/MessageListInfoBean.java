/*
 * Lists messages as an identity array and a title array; nothing here keeps their lengths equal.
 */
package owon.sdk.entity;

public class MessageListInfoBean extends BaseBean {

	private int[] identity;
	private String[] title;

	public int[] getIdentity() {
		return identity;
	}

	public void setIdentity(int[] identity) {
		this.identity = identity;
	}

	public String[] getTitle() {
		return title;
	}

	public void setTitle(String[] title) {
		this.title = title;
	}
}
