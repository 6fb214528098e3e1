/*
 * Names the device by ieee and ep together with a group, by integer groupID and string groupName,
 * on top of BaseBean; groupID reads 0 and groupName null until set.
 */
package owon.sdk.entity;

public class SceneGroupManagerDeviceAddToGroupBean extends BaseBean {

	private String ieee;
	private int ep;
	private int groupID;
	private String groupName;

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

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
