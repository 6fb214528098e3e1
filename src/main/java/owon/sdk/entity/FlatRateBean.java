/*
 * Reply with an int rateType and a double price on top of the BaseBean fields, with no checks on
 * either.
 */
package owon.sdk.entity;

public class FlatRateBean extends BaseBean {

	private int rateType;
	private double price;

	public int getRateType() {
		return rateType;
	}

	public void setRateType(int rateType) {
		this.rateType = rateType;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
