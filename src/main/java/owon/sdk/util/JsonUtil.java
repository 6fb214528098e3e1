/*
 * Thin wrappers around fastjson for serializing objects and parsing JSON into beans or typed
 * lists. map2Object goes through a JSON string, so map keys map onto bean fields by fastjson's own
 * rules.
 */
package owon.sdk.util;

import java.util.List;
import java.util.Map;

public class JsonUtil {

	public static final String createJsonString(Object value) {
		String alibabaJson = com.alibaba.fastjson.JSON.toJSONString(value);
		return alibabaJson;
	}

	/**
	 * JSON字符串转化为JavaBean
	 * @return Java Bean 对象
	 */
	public static final <T> T json2Object(String jsonString, Class<T> clazz) {
		return com.alibaba.fastjson.JSON.parseObject(jsonString, clazz);
	}

	/**
	 * JSON字符串转化为ArrayList
	 * @return ArrayList 对象
	 */
	public static final <T> List<T> json2Array(String jsonString, Class<T> clazz) {
		return com.alibaba.fastjson.JSON.parseArray(jsonString, clazz);
	}

	/**
	 * 将Map经由JSON字符串转化为Java Bean
	 * @return Java Bean 对象
	 */
	public static final <T> T map2Object(Map<?, ?> map, Class<T> clazz){
		// Round-trips through text instead of copying fields directly, so nested maps and type
		// conversions follow the same rules as parsing.
		String jsonString = createJsonString(map);
		return json2Object(jsonString, clazz);
	}
}
