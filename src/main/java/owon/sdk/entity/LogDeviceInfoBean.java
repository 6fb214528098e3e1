/*
 * Plain record of one device entry: string ieee and name, integer ep and iasZone, each read and
 * written through a matching getter and setter.
 */
package owon.sdk.entity;

public class LogDeviceInfoBean {

	private String ieee;
	private int ep;
	private int iasZone;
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

	public int getIasZone() {
		return iasZone;
	}

	public void setIasZone(int iasZone) {
		this.iasZone = iasZone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
