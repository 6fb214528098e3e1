package owon.sdk.entity;

/**
 * Block prices, one row per block: start of the block and its price.
 */
public class BlockReturnBean extends BaseBean {

	private double[][] blockPrice;

	public double[][] getBlockPrice() {
		return blockPrice;
	}

	public void setBlockPrice(double[][] blockPrice) {
		this.blockPrice = blockPrice;
	}
}
