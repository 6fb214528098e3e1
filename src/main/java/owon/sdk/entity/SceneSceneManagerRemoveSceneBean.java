/*
 * A groupID and sceneID pair on top of BaseBean, the same fields as
 * SceneSceneManagerRecallSceneBean.
 */
package owon.sdk.entity;

public class SceneSceneManagerRemoveSceneBean extends BaseBean {

	private int groupID;
	private int sceneID;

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
}
