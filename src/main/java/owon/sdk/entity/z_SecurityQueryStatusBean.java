/*
 * Holds one status String alongside BaseBean; it is null until set.
 */
package owon.sdk.entity;

public class z_SecurityQueryStatusBean extends BaseBean {

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
