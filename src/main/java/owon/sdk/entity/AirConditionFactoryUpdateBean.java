/*
 * Pairs a version string with a list of AirConditionFactoryBean entries. The list is null until
 * set and is kept as the same list object that was passed in.
 */
package owon.sdk.entity;

import java.util.List;

public class AirConditionFactoryUpdateBean {

	private String version;
	private List<AirConditionFactoryBean> list;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<AirConditionFactoryBean> getList() {
		return list;
	}

	public void setList(List<AirConditionFactoryBean> list) {
		this.list = list;
	}
}
