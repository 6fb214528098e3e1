/*
 * Only a groupID, with no sceneID, on top of BaseBean.
 */
package owon.sdk.entity;

public class SceneSceneManagerRemoveAllDeviceFromSceneBean extends BaseBean {

	private int groupID;

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}
}
