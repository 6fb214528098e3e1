/*
 * Data holder for one air conditioner entry: an int code plus strings for the factory name, the
 * air conditioner model and the remote model. It does no validation, and every field starts as 0
 * or null until set.
 */
package owon.sdk.entity;

public class AirConditionFactoryBean {

	private int code;
	private String factoryName;
	private String airconModel;
	private String remoteModel;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
	}

	public String getAirconModel() {
		return airconModel;
	}

	public void setAirconModel(String airconModel) {
		this.airconModel = airconModel;
	}

	public String getRemoteModel() {
		return remoteModel;
	}

	public void setRemoteModel(String remoteModel) {
		this.remoteModel = remoteModel;
	}
}
