package owon.sdk.entity;

import java.io.Serializable;

/**
 * One attribute of a scene action: cluster id, attribute id and value.
 */
public class SceneDeviceAIDCIDValueInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int cid;
	private int aid;
	private int value;

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
