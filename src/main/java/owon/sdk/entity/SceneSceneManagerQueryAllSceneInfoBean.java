/*
 * Lists every scene as groupID[i], sceneID[i] and sceneName[i] for each index i, with the arrays
 * stored by reference and null until set.
 */
package owon.sdk.entity;

/**
 * All scenes; groupID, sceneID and sceneName are parallel arrays.
 */
public class SceneSceneManagerQueryAllSceneInfoBean extends BaseBean {

	/**
	 * Lengths are not checked against one another.
	 */
	private int[] groupID;
	private int[] sceneID;
	private String[] sceneName;

	public int[] getGroupID() {
		return groupID;
	}

	public void setGroupID(int[] groupID) {
		this.groupID = groupID;
	}

	public int[] getSceneID() {
		return sceneID;
	}

	public void setSceneID(int[] sceneID) {
		this.sceneID = sceneID;
	}

	public String[] getSceneName() {
		return sceneName;
	}

	public void setSceneName(String[] sceneName) {
		this.sceneName = sceneName;
	}
}
