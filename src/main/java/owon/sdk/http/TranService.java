/*
 * Fetches air-conditioner factory data and its update data over HTTP. Each method posts to a fixed
 * URL from Constants through the shared HttpUtils instance, prints the reply and maps the JSON
 * onto a bean.
 */
package owon.sdk.http;

import java.net.MalformedURLException;
import java.net.URL;

import owon.sdk.constants.Constants;
import owon.sdk.entity.AirConditionFactoryBean;
import owon.sdk.entity.AirConditionFactoryUpdateBean;
import owon.sdk.util.JsonUtil;

public class TranService {
	/**
	 * Charset name passed to every POST below.
	 */
	private static final String ENCODE = "utf-8";

	public AirConditionFactoryBean getAirConditionFactory() throws MalformedURLException {
		URL url = new URL(Constants.GET_AIRCONDITIONFACTORY_URL);
		// Both requests pass null for the second and fourth arguments, so the two methods differ
		// only in URL and target bean.
		String returnJson = HttpUtils.getInstance().sendPostMessage(url, null, ENCODE, null);
		System.out.println("获取空调信息返回数据-->" + returnJson);
		AirConditionFactoryBean airConditionFactoryBean = JsonUtil.json2Object(returnJson,
				AirConditionFactoryBean.class);
		return airConditionFactoryBean;
	}

	public AirConditionFactoryUpdateBean getAirConditionFactoryUpdate() throws MalformedURLException {
		URL url = new URL(Constants.GET_AIRCONDITIONFACTORY_UPDATE_URL);
		String returnJson = HttpUtils.getInstance().sendPostMessage(url, null, ENCODE, null);
		System.out.println("获取空调信息更新返回数据-->" + returnJson);
		AirConditionFactoryUpdateBean airConditionFactoryUpdateBean = JsonUtil.json2Object(returnJson,
				AirConditionFactoryUpdateBean.class);
		return airConditionFactoryUpdateBean;
	}

}
