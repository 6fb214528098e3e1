/*
 * Associates a name with a group number for one ieee and ep; group is a plain int, so nothing here
 * limits it to any set of values.
 */
package owon.sdk.entity;

public class WA201QueryStudyPairNameBean extends BaseBean {

	private String ieee;
	private int ep;
	private int group;
	private String name;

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

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
