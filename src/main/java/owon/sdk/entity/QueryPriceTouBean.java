/*
 * Like QueryPriceFlatBean, an integer priceFlag and a double price, plus a label string that stays
 * null until set.
 */
package owon.sdk.entity;

public class QueryPriceTouBean extends BaseBean {

	private int priceFlag;
	private double price;
	private String label;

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

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
