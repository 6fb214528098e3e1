/*
 * Describes one scene by groupID, sceneID and groupName, then lists its devices across five arrays
 * held by reference. The entry for device i is read as ieee[i], ep[i], cid[i], aid[i] and
 * value[i]; SceneDeviceAIDCIDValueInfoBean holds the same cid, aid and value attributes one per
 * object.
 */
package owon.sdk.entity;

/**
 * The devices of one scene; ieee, ep, cid, aid and value are parallel arrays.
 */
public class SceneSceneManagerQueryAllDeviceInfoFromSceneBean extends BaseBean {

	private int groupID;
	private int sceneID;
	private String groupName;
	/**
	 * No length check ties the arrays together, so a reader must bound its loop by the shortest.
	 */
	private String[] ieee;
	private int[] ep;
	private int[] cid;
	private int[] aid;
	private int[] value;

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public int getSceneID() {
		return sceneID;
	}

	public void setSceneID(int sceneID) {
		this.sceneID = sceneID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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

	public int[] getCid() {
		return cid;
	}

	public void setCid(int[] cid) {
		this.cid = cid;
	}

	public int[] getAid() {
		return aid;
	}

	public void setAid(int[] aid) {
		this.aid = aid;
	}

	public int[] getValue() {
		return value;
	}

	public void setValue(int[] value) {
		this.value = value;
	}
}
