/*
 * One price entry with an int id, a lable string, a double price and an int currency, all stored
 * unchanged; TouPriceReturnBean lists these.
 */
package owon.sdk.entity;

public class TouPriceBean {

	private int id;
	private String lable;
	private double price;
	private int currency;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLable() {
		return lable;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getCurrency() {
		return currency;
	}

	public void setCurrency(int currency) {
		this.currency = currency;
	}
}
