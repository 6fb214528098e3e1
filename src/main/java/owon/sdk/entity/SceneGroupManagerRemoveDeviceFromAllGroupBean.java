/*
 * Just the ieee and ep of one device, on top of BaseBean, with no group field.
 */
package owon.sdk.entity;

public class SceneGroupManagerRemoveDeviceFromAllGroupBean extends BaseBean {

	private String ieee;
	private int ep;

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
}
