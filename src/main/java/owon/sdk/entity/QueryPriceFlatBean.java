/*
 * Same shape as QueryPriceBlockBean: an integer priceFlag and a double price, both 0 until set.
 */
package owon.sdk.entity;

public class QueryPriceFlatBean extends BaseBean {

	private int priceFlag;
	private double price;

	public int getPriceFlag() {
		return priceFlag;
	}

	public void setPriceFlag(int priceFlag) {
		this.priceFlag = priceFlag;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
