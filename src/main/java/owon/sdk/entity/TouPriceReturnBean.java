/*
 * Returns a list of TouPriceBean entries under priceLabels, alongside BaseBean; the list is null
 * until set.
 */
package owon.sdk.entity;

import java.util.List;

public class TouPriceReturnBean extends BaseBean {

	private List<TouPriceBean> priceLabels;

	public List<TouPriceBean> getPriceLabels() {
		return priceLabels;
	}

	public void setPriceLabels(List<TouPriceBean> priceLabels) {
		this.priceLabels = priceLabels;
	}
}
