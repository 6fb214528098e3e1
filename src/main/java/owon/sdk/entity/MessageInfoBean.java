/*
 * Holds one message as an integer identity with title and content strings, on top of BaseBean; the
 * strings stay null until set.
 */
package owon.sdk.entity;

public class MessageInfoBean extends BaseBean {

	private int identity;
	private String title;
	private String content;

	public int getIdentity() {
		return identity;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
