/*
 * Whether the device named by ieee and ep is in the group groupID, held in the boolean exist,
 * which reads false until set.
 */
package owon.sdk.entity;

public class SceneGroupManagerQueryDeviceExistInGroupBean extends BaseBean {

	private String ieee;
	private int ep;
	private int groupID;
	private boolean exist;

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

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}
}
