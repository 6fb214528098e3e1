/*
 * Devices of one group: a groupID with an ieee string array and an ep int array, whose lengths
 * nothing here keeps equal.
 */
package owon.sdk.entity;

public class SceneGroupManagerQueryAllDeviceFromGroupBean extends BaseBean {

	private int groupID;
	private String[] ieee;
	private int[] ep;

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public String[] getIeee() {
		return ieee;
	}

	public void setIeee(String[] ieee) {
		this.ieee = ieee;
	}

	public int[] getEp() {
		return ep;
	}

	public void setEp(int[] ep) {
		this.ep = ep;
	}
}
