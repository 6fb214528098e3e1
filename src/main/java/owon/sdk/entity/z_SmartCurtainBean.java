/*
 * Holds a position int and isNew for one ieee and ep, implementing Serializable directly rather
 * than extending BaseBean.
 */
package owon.sdk.entity;

import java.io.Serializable;

public class z_SmartCurtainBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ieee;
	private int ep;
	/**
	 * Stored unchanged, so no range limit is enforced here and any int is kept.
	 */
	private int position;
	private int isNew;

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

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
