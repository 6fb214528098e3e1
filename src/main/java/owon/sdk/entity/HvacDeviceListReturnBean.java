/*
 * Reply for one page of devices, held column by column: entry i is built from deviceType[i],
 * name[i], ep[i], ieee[i], linkStatus[i], iasZone[i] and profileid[i]. The setters store the
 * arrays as passed and check nothing, including that the arrays are the same length.
 */
package owon.sdk.entity;

/**
 * One page of the device list: the arrays are parallel, length entries starting at start, total
 * devices in all.
 */
public class HvacDeviceListReturnBean extends BaseBean {

	private int start;
	/**
	 * length is a separate int, and nothing compares it with the real array lengths.
	 */
	private int length;
	/**
	 * With start 0, length 20 and total 45, the next pages start at 20 and 40, and the last one
	 * holds 5 entries.
	 */
	private int total;
	private int[] deviceType;
	private String[] name;
	private int[] ep;
	private String[] ieee;
	private boolean[] linkStatus;
	private int[] iasZone;
	private int[] profileid;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Each getter returns the stored array itself, so a caller's writes into it change this bean.
	 */
	public int[] getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int[] deviceType) {
		this.deviceType = deviceType;
	}

	public String[] getName() {
		return name;
	}

	public void setName(String[] name) {
		this.name = name;
	}

	public int[] getEp() {
		return ep;
	}

	public void setEp(int[] ep) {
		this.ep = ep;
	}

	public String[] getIeee() {
		return ieee;
	}

	public void setIeee(String[] ieee) {
		this.ieee = ieee;
	}

	public boolean[] getLinkStatus() {
		return linkStatus;
	}

	public void setLinkStatus(boolean[] linkStatus) {
		this.linkStatus = linkStatus;
	}

	public int[] getIasZone() {
		return iasZone;
	}

	public void setIasZone(int[] iasZone) {
		this.iasZone = iasZone;
	}

	public int[] getProfileid() {
		return profileid;
	}

	public void setProfileid(int[] profileid) {
		this.profileid = profileid;
	}
}
