/*
 * Pairs a mac string with a name on top of BaseBean; both are stored as given.
 */
package owon.sdk.entity;

public class UDPServerBean extends BaseBean {

	private String mac;
	private String name;

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
