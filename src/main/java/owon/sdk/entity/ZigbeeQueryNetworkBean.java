/*
 * Holds a channel and a panId as ints alongside BaseBean; no range checks apply to either.
 */
package owon.sdk.entity;

public class ZigbeeQueryNetworkBean extends BaseBean {

	private int channel;
	private int panId;

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getPanId() {
		return panId;
	}

	public void setPanId(int panId) {
		this.panId = panId;
	}
}
