/*
 * Reply that carries one int, currentSys, on top of the BaseBean fields.
 */
package owon.sdk.entity;

public class CurrentPriceSystemBean extends BaseBean {

	private int currentSys;

	public int getCurrentSys() {
		return currentSys;
	}

	public void setCurrentSys(int currentSys) {
		this.currentSys = currentSys;
	}
}
