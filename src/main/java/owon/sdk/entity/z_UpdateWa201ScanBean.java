/*
 * Carries the searchcode value for the ieee and ep it names; each field is stored and returned
 * exactly as given, with no validation.
 */
package owon.sdk.entity;

public class z_UpdateWa201ScanBean extends BaseBean {

	private String ieee;
	private int ep;
	private int searchcode;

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

	public int getSearchcode() {
		return searchcode;
	}

	public void setSearchcode(int searchcode) {
		this.searchcode = searchcode;
	}
}
