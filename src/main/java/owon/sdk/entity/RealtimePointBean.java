/*
 * A double array of power values, held by reference and null until set.
 */
package owon.sdk.entity;

public class RealtimePointBean extends BaseBean {

	private double[] power;

	public double[] getPower() {
		return power;
	}

	public void setPower(double[] power) {
		this.power = power;
	}
}
