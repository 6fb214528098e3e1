/*
 * Holds a status int and a progress int alongside BaseBean; neither is bounded here, so callers
 * must check ranges.
 */
package owon.sdk.entity;

public class UpgradeX3StatusBean extends BaseBean {

	private int status;
	private int progress;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
