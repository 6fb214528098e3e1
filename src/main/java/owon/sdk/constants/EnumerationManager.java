/*
 * Enums that pair device kinds, an online-status filter, alarm zone kinds and a profile with the
 * numeric or text codes they carry. Each constant keeps its code in a public field named value,
 * set once by its constructor, and nothing here maps a code back to a constant.
 */
package owon.sdk.constants;

public class EnumerationManager {
	
	public enum DeviceType {
		
		/**
		 * Codes are unique within DeviceType but not across enums: SMART_PLUG_CT and
		 * ZoneType.MOTION_SENSOR both use 0x000d, so a raw code only has meaning together with its
		 * enum.
		 */
		PCT501(0x0301),
		PCT502(0xc302),
		PCT503(0xc301),
		WA201(0xc201),
		LIGHT_601_ONLY_ON_OFF(0x0100),		//灯设备onOff
		LIGHT_ONLY_BRIGHTTNESS(0x0101),		//灯设备brightness
		LIGHT_BRIGHTTNESS_COLORTEMP(0x0102),	//灯设备colorTemperaturemired
		LIGHT_LEEDARSON_ONLY_ON_OFF(0x0220),		//灯设备leedarson_onOff
		SMART_PLUG(0x0009),		//智能插座
		SMART_PLUG_CT(0x000d),		//智能插座+电量计量
		SMART_PLUG_TRACK(0xff51),		//智能插座track
		SMART_PLUG_THREEPHASE(0x51),		//三相插座
				
		SENSOR(0x0402),			//传感器
		SENSOR_SIREN(0x403),	//SENSOR+INGZONE
		CURTAIN(0x0200),	//窗帘
		CURTAIN_OWON(0xc412), //自定义窗帘
		LOCK(0xc451),	//门锁
		TEMP_SENSOR(0x302),	//温度传感器
		HUM_SENSOR(0x8302),	//湿度传感器
		HUM_TEMP_SENSOR(0x9302),	//温湿度传感器
		ILLUMINATION_SENSOR(0x0106);	//照度传感器
		
		public int value;
		
		DeviceType(int value) {
			this.value = value;
		}
	}
	
	public enum StatusFlag {
		all(""),
		online("true"),
		offline("false");
		
		public String value;
		
		StatusFlag(String value) {
			this.value = value;
		}
	}
	
	public enum ZoneType {
		DOOR_SENSOR(0x0015),	//门磁
		MOTION_SENSOR(0x000d),	//微波传感器
		SMOKE_SENSOR(0x0028),	//烟雾传感器
		SIREN_SENSOR(0x0225),	//警报器
		WATER_SENSOR(0x002a),		//水浸传感器
		GAS_SENSOR(0x002b),			//气感传感器
		SOS_TRIGGER_SENSOR(0x002c),	//紧急按钮
		VIBRATION_SENSOR(0x002d);	//门撞震动传感器
		
		public int value;
		
		ZoneType(int value) {
			this.value = value;
		}	
	}
	
	public enum ProfileID {
		LIGHT_LEEDARSON_ZLL_PROFILEID(0xc05e);		//灯设备leedarson_onOff
		
		public int value;
		
		ProfileID(int value) {
			this.value = value;
		}	
	}
	
}
