/*
 * Holds the SDK's shared settings as static members of one class and its nested interfaces:
 * network hosts, ports and timeouts, frame markers and buffer sizes, JSON keys and values, numeric
 * request, update, state and error codes, device type ids, input limits and patterns, and keystore
 * settings. Most members are compile-time constants, which javac copies into every class that
 * reads them, so a changed value takes effect only after those readers are recompiled. A few
 * static fields are not final: the server host and port, two boxed flags, a schedule query count
 * and a shared client instance built when the class is initialized, and any code can reassign them
 * at runtime. Numeric codes come from separate groups that reuse values, so a code only means
 * something next to the group it is compared with.
 */
package owon.sdk.constants;

import owon.sdk.socket.OwonClient;

/**
 * Reading only a constant variable (a final primitive or String with a constant initializer) does
 * not initialize this class. Touching a non-constant member, such as a flag array, a non-final
 * field or the client, runs the static initializers, and that constructs the client instance.
 */
public class Constants {

	public static final int RESEND_COUNT = 1;//重发次数
	public static final int UDP_COUNT = 3;//UDP发送次数
	/**
	 * The UI wait is 500 ms longer than the scan wait: 3500 against 3000. Durations here are in
	 * milliseconds, the unit that the 5000 "(5s)" reconnect time and the 480000 eight-minute
	 * upgrade wait bear out.
	 */
	public static final int SCAN_WAITTIME = 3000;
	public static final int SCAN_UI_WAITTIME = 3500;
	public static final int UDP_WAITTIME = 1000;
	/**
	 * Holds a multicast group address, whose first octet lies in the 224 to 239 range, rather than
	 * a single host's address; it pairs with UDP_PORT.
	 */
	public static final String UDP_IP = "231.0.1.1";
	public static final int UDP_PORT = 11555;

	/**
	 * Not final, so this host name and the port below can be reassigned at runtime and are read
	 * fresh on each access instead of being copied into callers at compile time. Despite its name,
	 * the value is a host name, not a numeric IP.
	 */
	public static String SERVER_IP = "connect.vendor.example";
	public static int SERVER_COM_PORT = 11500;
	/**
	 * 30000 ms, that is 30 seconds.
	 */
	public static final int UPDATE_X3_TIMEOUT = 30000;

	/**
	 * Final and a host name rather than an IP. The same host is spelled out again inside each
	 * UPDATE_URL entry and in HTTP_URL.OWONBASE, so a host change has to edit every one of them.
	 */
	public static final String HTTP_IP = "portal.vendor.example";
	public static final int SERVER_SSL_PORT = 11522;
	public static final int SERVER_HTTP_PORT = 443;
	public static final int SERVER_PUSH_PORT = 11550;

	/**
	 * 35000 ms, about ten times the 3000 ms connect timeout below.
	 */
	public static final int DEFAULT_TIMEOUT = 35000;
	public static final int TCP_CONNECT_TIMEOUT = 3000;

	//发包起始标志
	public static final byte[] STARTFLAG = {0X02};
	//发包终结标志
	public static final byte[] ENDFLAG = {0X03};
	/**
	 * PG_START and PG_END hold as ints the same numbers as the single bytes in STARTFLAG and
	 * ENDFLAG, 2 and 3. The arrays are final only as references, and their one element is shared
	 * by every user of the class.
	 */
	public static final int PG_START = 2;
	public static final int PG_END = 3;
	public static final int PG_START_FLAG = 123;
	public static final int PG_END_FLAG = 125;
	//接收buffer长度
	public static final int RECV_LEN = 1024 * 6;
	//缓存长度
	public static final int MAX_BUF_LEN = 1024 << 6;
	//等待重连时间
	public static final int X3_RECONNECT_WAIT = 1000;
	//最大重连次数
	public static final int X3_RECONNECT_MAX = 60;
	//GW等待激活时间
	public static final int X3_WIFI_INITTIME = 60000;
	//GW等待激活最小时间
	public static final int X3_WIFI_INITMINI = 1000 * 10;
	//停止界面自动登录
	public static final int APP_CONNECT_WIFI_TIME = 1000 * 40;
	//X3连接SERVER时间
	public static final int X3_CONNECT_SERVER_TIME = 1000 * 40;
	//心跳包时间
	public static final int HEART_TIME = 60000;
	//Type类型
	public static final int UNIT_TYPE_ENERGY = 101;
	/**
	 * The three unit types run consecutively from 101 to 103, so a range check from 101 to 103
	 * covers exactly these three.
	 */
	public static final int UNIT_TYPE_MONEY = 102;
	public static final int UNIT_TYPE_CO2 = 103;
	/**
	 * Keys of the JSON messages. The values allowed under TYPE, COMMAND and DESCRIPTION are
	 * collected in the three interfaces that follow.
	 */
	public interface JSON_FIELD {
		String TYPE = "type";
		String COMMAND = "command";
		String SEQUENCE = "sequence";
		String RESULT = "result";
		String DESCRIPTION = "description";
	}
	//type对应值
	public interface JSON_TYPE {
		/**
		 * Only these two type values are defined. Any other type string has no constant here to
		 * match.
		 */
		String UPDATE = "update";
		String WARNING = "warning";
	}
	//command对于值
	public interface JSON_COMMAND {
		/**
		 * Several names differ from the values they hold, so text searches for a received command
		 * must use the value. SENSORSTATUS, for example, holds "defence", and PLUGPOWER holds
		 * "energy".
		 */
		String SENSOR = "sensor";
		String SENSORSTATUS = "defence";
		String TEMPSENSOR = "temp";
		String HUMSENSOR = "humi";
		String ILLUMINATION = "IllumNotify";
		String SWITCHGEAR = "switchgear";
		String PLUGPOWER = "energy";
		String UPGRADESTATUS = "upgrade";
		String EPLIST = "epList";
		String WA201 = "wa201";
		String WA201SCAN = "wa201Scan";
		String WA201LEARN = "wa201Learn";
		String PCT503 = "pct503";
		String PCT501 = "pct501";
		String UPDATESIREN = "sirenWarning";
		String UPDATETIMEZONE = "timeInfo";
		String THREEPHASESUMPOWER = "SumEnergyConsumed";
		String THREEPHASEINSPOWER = "InsActivePower";
	}
	//描述对应值
	public interface JSON_DESCIPT {
		/**
		 * Each value is exact text, spacing and spelling included. Editing a string changes what
		 * every comparison or message built from it uses.
		 */
		String USER_REG = "username had been reg";
		String X3_REG = "X3 had been reg";
		String CONNECT_ERROR = "can not connect to cloud";
		String X3_DISCONNECT = "x3 is disconnect";
		String LOGIN_ERROR = "login failed";
		String PERMISSION_ERROR = "permission denied";
		String HEART_SUCCESS = "heart success";
		String TIME_GET_SUCCESS = "time get sucess";
		String LOGIN_FIND_X3_Fail = "Gateway disconnected from the Cloud Server";
		String LOGIN_MAX_ONLINE_Fail = "login failed, max users online";
	}
	/**
	 * Interface fields are implicitly public static final. The account password range of 6 to 20
	 * is not the same as the 6 to 16 allowed by the video password pattern. The user name's
	 * minimum of 4 is the video user-name pattern's.
	 */
	public interface LIMIT {
		//用户名最小长度
		int USER_LESS_LEN = 4;
		//用户名最大长度
		int USER_MAX_LEN = 20;
		//用户密码最小长度
		int PASS_LESS_LEN = 6;
		//用户密码最大长度
		int PASS_MAX_LEN = 20;
	}
	/**
	 * Each chip variant has a production file and a pre_version file under the same directory. All
	 * of them are full literal URLs, not built from HTTP_URL.OWONBASE, so changing the base does
	 * not move them.
	 */
	public interface UPDATE_URL {
		//X3 URL
		String X3_URL_103_VC = "https://portal.vendor.example:443/download/gateway/x3/103VC/version.xml";
		String X3_URL_103_VG = "https://portal.vendor.example:443/download/gateway/x3/103VG/version.xml";
		String X3_URL_407_ZG = "https://portal.vendor.example:443/download/gateway/x3/407ZG/version.xml";
		String PRE_X3_URL_103_VC = "https://portal.vendor.example:443/download/gateway/x3/103VC/pre_version.xml";
		String PRE_X3_URL_103_VG = "https://portal.vendor.example:443/download/gateway/x3/103VG/pre_version.xml";
		String PRE_X3_URL_407_ZG = "https://portal.vendor.example:443/download/gateway/x3/407ZG/pre_version.xml";

		//X3_N URL
		String X3_N_URL_MTK7687F = "https://portal.vendor.example:443/download/gateway/x3_n/MTK7687F/version.xml";
		String PRE_X3_N_URL_MTK7687F = "https://portal.vendor.example:443/download/gateway/x3_n/MTK7687F/pre_version.xml";

		//手机 URL
		String ANDROID_PHONE_URL = "https://portal.vendor.example:443/download/app/android/phone/version.xml";
		String PRE_ANDROID_PHONE_URL = "https://portal.vendor.example:443/download/app/android/phone/pre_version.xml";
	}

	/**
	 * All waits are in milliseconds. 20000 is 20 s, 30000 is 30 s, and 180000 is 3 minutes.
	 */
	public interface WAIT {
		//固件升级等待时间 8分钟
		int X3_UPGRADE = 480000;
		//等待下班规则从服务器下载3分钟
		int X3_UPGRADE_DOWN = 180000;
		//固件下载3分钟
		int X3_UPGRADE_FIRMWARE = 180000;
		//定时器检测时间
		int HOME_REFRESH = 30000;
		//WA201 等待学习时间(person study)
		int WA201_STUDY = 20000;
		//PCT501时间段定时器
		int PCT501_SCHEDULE = 30000;
		//WA201 获取名字时间
		int WA201_GETGROUPNAME = 20000;
	}

	//升级文件解析KEY
	public interface UPDATE_FIELD {
		/**
		 * Keys read from the phone update file: where to download, which version and what the file
		 * is called.
		 */
		interface ANDROID_PHONE {
			String url = "url";
			String version = "version";
			String name = "name";
		}

		/**
		 * Two parallel key sets, one for the x3 image and one for the zb image, each with a url, a
		 * file name, a verify value and a size, plus one shared version key.
		 */
		interface GATEWAY_X3 {
			String version = "version";
			String urlx3 = "urlx3";
			String filex3 = "filex3";
			String verifyx3 = "verifyx3";
			String filex3size = "filex3size";
			String urlzb = "urlzb";
			String filezb = "filezb";
			String verifyzb = "verifyzb";
			String filezbsize = "filezbsize";
		}
	}

	//固件升级错误码
	public interface UPDATE_CODE {
		//手机解析SUC
		int XMLAndroidPhoneOK = 1100;
		//手机解析ERR
		int XMLAndroidPhoneERROR = 1101;
		//手机解析NONE
		int XMLAndroidPhoneNONE = 1102;
		//网关解析SUC
		int XMLGatewayX3OK = 1103;
		//网关解析ERR
		int XMLGatewayX3ERROR = 1104;
		//网关解析NONE
		int XMLGatewayX3NONE = 11050;
		//手机新版本
		int AndroidPhoneXML = 1106;
		//网关升级新版本
		int GatewayX3XML = 11107;
		//开始升级网关
		int StartGatewayUpgrade = 1108;
		//升级超时
		int UpdateTimeOutError = 1109;
	}

	//广播发送关键字
	public static final String ACTION = "com.brinodex.message";
	//广播接收关键字
	public static final String ACTIVITY_ACTION = "com.brinodex.activity";
	//Socket广播接收关键字
	public static final String SOCKET_ACTION = "com.brinodex.socket";
	//点击两次广播接收关键字
	public static final String BACKKEY_ACTION = "com.way.backKey";


	//心跳包错误
	public static final int HEATBEATPACKAGE = 10000;
	/**
	 * This failure code sits right after the 10050 Wi-Fi scan code and before the 10052 and 10053
	 * network failure codes further down.
	 */
	public static final int WIFI_CONFIG_STA_FAIL = 10051;
	//服务器丢失
	public static final int MSG_SERVER_DISCONNECT = 10001;
	//发送失败
	public static final int MSG_FAIL = 10011;
	//成功
	public static final int MSG_SUCCESS = 10010;
	//逻辑错误
	public static final int MSG_DATA_ERROR = 10021;
	//应用程序错误
	public static final int MSG_APPLICATION_ERROR = 10031;
	//手机断网
	public static final int MSG_NET_ERROR = 10041;
	//登出成功
	public static final int MSG_LOGINOUT_SUCCESS = 10042;
	//登录成功[登录SERVER]
	public static final int MSG_CONNECT_SUCCESS = 10043;
	//X3连接成功
	public static final int MSG_X3_CONNECT_SUCCESS = 10045;
	//X3连接失败
	public static final int MSG_X3_CONNETCT_FAIL = 10044;
	//UDP连接成功
	public static final int MSG_UDP_CONNETCT_SUCCESS = 10046;
	//UDP连接失败
	public static final int MSG_UDP_CONNETCT_FAIL = 10047;
	//登出失败
	public static final int LOGINOUTFail = 20072;
	//登录SERVER失败
	public static final int MSG_LOGIN_FAIL = 10048;
	//UDP Server开启失败
	public static final int UDPServer_FAIL = 10049;
	// WiFi成功扫描到路由器
	public static final int MSG_WIFI_SCAN_SUCCESS = 10050;
	//WIFI TCP连接失败
	public static final int SOCKET_CONNECT_FAILE = 10055;
	//WIFI TCP连接成功
	public static final int SOCKET_CONNECT_SUCCESS = 10056;
	//Socket状态
	public static final int SOCKET_STATE_CONNECT = 1001;
	/**
	 * The six socket states run from 1001 to 1006 and the two UDP states continue at 1007 and
	 * 1008, so all eight state values differ from one another. 1001 is also WIFIScan, so they must
	 * not be compared with request codes.
	 */
	public static final int SOCKET_STATE_DISCONNECT = 1002;
	public static final int SOCKET_STATE_TIME_OUT = 1003;
	public static final int SOCKET_STATE_CLOSE = 1004;
	public static final int SOCKET_STATE_CLOSE_AND_LOGIN = 1005;
	public static final int SOCKET_STATE_ERROR = 1006;
	//UDP状态
	public static final int UDP_STATE_CONNECT = 1007;
	public static final int UDP_STATE_ERROR = 1008;


	/*******************************************页面消息定义******************************************/
	//状态刷新时间
	public static final int UpdateStatusTime = 300000;
	//表示UMP圆饼图模式
	public static final int ENERGYFRAGMENT = 1;
	//表示HVAC恒温器模式
	public static final int HVACFRAGMENT = 2;
	//表示我的家模式
	public static final int HOMEFRAGMENT = 3;
	//表示安全模式
	public static final int SECURITYFRAGMENT = 4;
	//设置模式
	public static final int SETTINGFRAGMENT = 5;
	//视频模式
	public static final int VIDEOFRAGMENT = 6;
	//我的家模式
	public static final int MYHOMEFRAGMENT = 7;

	/**
	 * This is a boxed Boolean, not a primitive, and it is not final. Assigning null to it makes
	 * any later unboxing, for example in an if test, throw a NullPointerException; X1_FLAG behaves
	 * the same way.
	 */
	public static Boolean DANALE_FLAG = true;

	/*******************************************主机设置******************************************/
	public static final int SET_CODE_MAX = 830;
	/**
	 * The video user-name pattern below accepts 4 to 15 characters: a letter or digit first, then
	 * 2 to 13 of letters, digits, whitespace, underscore or @, then a final one that is not
	 * whitespace. "ab c" matches, while " abc" and "abc" fail. The video password pattern allows 6
	 * to 16 characters from letters, digits and the listed punctuation, with no spaces, so
	 * "abc123" passes and "abc12" fails.
	 */
	public static final int SET_CODE_MIN = 0;
	//设备名称最大支持字节长度
	public static final int TitleMaxLength = 24;
	//Video ID最大支持字节长度
	public static final int VideoIDMaxLength = 32;
	//Video 用户名正则
	public static final String REGEX_STRING = "^[a-zA-Z0-9][\\sa-zA-Z0-9_@]{2,13}[a-zA-Z0-9_@]$";
	//Video 密码正则表达式
	public static final String PASSWORD_REGEX_STRING = "^[a-zA-Z0-9`~!@#\\$%\\^&\\*\\(\\)_\\+\\-\\=\\{\\}\\|\\[\\]:\";'\\<\\>\\?,.]{6,16}$";

	/******************************************发送广播*******************************************/
	//广播Activity KEY
	public static final String ACTIVITY_KEY = "activity";
	//广播SOCKET KEY
	public static final String SOCKET_KEY = "socket";
	//信息KEY
	public static final String MSGKEY = "message";

	/******************************************取消通知*******************************************/
	//通知取消ID
	public static final int NOTIFY_ID = 2321;
	/******************************************通道配置*******************************************/
	public static Boolean X1_FLAG = false;

	//当前在线CLIENT
	public static OwonClient CLIENT = new OwonClient();
	//当前在线服务IP
	public static final String IP_PORT = "ipPort";
	public static final int CURTAIN_OWON = 50194;
	/******************************************数据库设置*******************************************/
	//数据库配置
	public static final String DBNAME = "ethink.db";
	//设备保存表名
	public static final String DEVICE_INFO = "divice_info";
	public static final String OWON_USER = "owon_info";

	/**
	 * Cooling and heating ranges are given as low and high pairs, and each low is below its high.
	 * The 201 set covers 16 to 32 for cooling and 7 to 30 for heating, and the HUA_T values form
	 * their own pairs: 64 to 90 and 45 to 86.
	 */
	public static final int COOL_LOW_TEMP_201 = 16;
	public static final int COOL_HIGH_TEMP_201 = 32;
	public static final int COOL_HIGH_HUA_T = 90;
	public static final int COOL_LOW_HUA_T = 64;
	public static final int HEAT_LOW_TEMP_201 = 7;
	public static final int HEAT_HIGH_TEMP_201 = 30;
	public static final int HEAT_HIGH_HUA_T = 86;
	public static final int HEAT_LOW_HUA_T = 45;

	/**
	 * The T set narrows the cooling low to 18. For the HUA_T scale this set declares only the 503
	 * lows, 45 and 41, and no matching highs.
	 */
	public static final int COOL_LOW_TEMP_T = 18;
	public static final int COOL_HIGH_TEMP_T = 32;
	public static final int COOL_LOW_HUA_T_503 = 45;
	public static final int HEAT_LOW_TEMP_T = 7;
	public static final int HEAT_HIGH_TEMP_T = 30;
	public static final int HEAT_LOW_HUA_T_503 = 41;
	/**
	 * These are message strings, not numbers. Compare them with equals, because == checks
	 * identity.
	 */
	public static final String SCHEDULE_MAX = "max schedule numbers";
	public static final String SCHEDULE_EXISTED = "schedule existed";

	//Light 601
	public static final int LIGHT_601 = 0x0100;
	//Light 1
	public static final int LIGHT_1 = 0x0101;
	//Light 2
	public static final int LIGHT_2 = 0x0102;
	//MOTION
	public static final int MOTION_SENSOR = 0x0D;
	public static final int LIGHT_LEEDARSON = 0x0220;
	//闭幕
	public static final int CURTAIN = 0x0200;
	public static final int LIGHT_LEEDARSON_ZLL_PROFILEID = 0xC05E;
	//门开关
	public static final int DOOR_SENSOR = 0x15;
	//湿度传感器
	public static final int HUM_SENSOR = 0x8302;
	//锁
	public static final int LOCK = 0xC451;
	//SIREN
	public static final int SIREN_ALARM = 0x012C;
	//SMOKE SENSOR
	public static final int SMOKE_SENSOR = 0x28;
	//GAS SENSOR
	public static final int GAS_SENSOR = 0x2B;
	//WATER SENSOR
	public static final int WATER_SENSOR = 0x2A;
	//SOS TRIGGER
	public static final int SOS_TRIGGER = 0x2C;
	//VIBRATION SENSOR
	public static final int VIBRATION_SENSOR = 0x2D;
	//温湿度传感器
	public static final int HUM_TEMP_SENSOR = 0x9302;
	//LightSensor
	public static final int ILLUMINATION_SENSOR = 0x0106;
	//插座
	public static final int SMART_PLUG = 0x09;
	/**
	 * Holds 0x0D, the same value as MOTION_SENSOR. A switch cannot list both as case labels, and a
	 * type id of 13 alone cannot tell the two apart.
	 */
	public static final int SMART_PLUG_CT = 0x0D;
	//温度传感器
	public static final int TEMP_SENSOR = 0x0302;
	//恒温器
	public static final int PCT501 = 0x0301;
	/**
	 * The 502 and 503 ids set the top two bits (0xC000) of a 0x030x value, which keeps them apart
	 * from PCT501's 0x0301. 0xC301 is 49921 in decimal.
	 */
	public static final int PCT502 = 0xC302;
	public static final int PCT503 = 0xC301;
	//三相插座
	public static final int THREEPHASE_PLUG = 0x51;
	//导轨插座
	public static final int TRACK_PLUG = 0xFF51;
	//传感器
	public static final int SENSOR = 0x0402;

/************************************************************************************/

/**************************Cloud Command**********************************************/

	//获取能耗点编号
	public static final int ENERGY_GET_YEAR = 80001;
	/**
	 * Energy queries run from 80001 (year) to 80004 (hour) in order of finer granularity, with the
	 * ping below at 80000.
	 */
	public static final int ENERGY_GET_MONTH = 80002;
	public static final int ENERGY_GET_DAY = 80003;
	public static final int ENERGY_GET_HOUR = 80004;
	/**
	 * 80000 is also IPCUDPServer's value, so a handler matching on 80000 receives both.
	 */
	public static final int ENERGY_PING = 80000;
	/**
	 * The push codes occupy 90000 and 90001, apart from the other bands.
	 */
	public static final int GOOGLE_PUSH = 90000;
	public static final int GOOGLE_PING = 90001;

	//心跳时间
	public static final int HEART_TIME_ERROR = 100000;
	/**
	 * Both "IP" fields here hold full http URLs with a query string, not addresses, so they are
	 * used whole and not combined with a port.
	 */
	public static final String HELP_IP = "http://www.vendor.example/docs/html/Smart_Home_System_User_Guide_Android.html?Customer=SmartHome";
	public static final String PRIVACY_POLICY_IP = "http://www.vendor.example/wap/privacy_policy.html?Customer=SmartHome";
	//默认SSID前缀
	public static final String DEFAULT_SSID_PRE = "Owon_X3";
	//新版本X3前缀
	public static final String DEFAULT_SSID_PRE_NEW = "ZB_GW";
	//X3 Default用户密码
	public static final String DEFAULT_AP_USER = "gwadmin";
	public static final String DEFAULT_AP_PASS = "<AP_PASSWORD>";
	public static final String AP_IP = "192.168.1.1";
	/**
	 * 0xFF is 255 in decimal, the largest value an unsigned byte can hold.
	 */
	public static final int CLOSE_CODE = 0xFF;
	public static final int ADD_NETWORK_TIME = 60;
	/**
	 * As a final boolean constant, this false value is inlined, so code guarded by it is fixed
	 * when the reading class is compiled.
	 */
	public static final boolean APPCUSTOMFLAG = false;
	/**
	 * The device-name pattern that follows excludes '/' and '\' plus the surrogate ranges, both
	 * surrogate pairs and lone halves, so characters outside the Basic Multilingual Plane, such as
	 * most emoji, are refused. It allows 1 to 12 of the remaining characters.
	 */
	public static final int LOGINFO_SEND_MAX = 21;
	//设备名称正则
	public static final String DEVICE_REGEX_STRING = "^[^/\\\\\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]{1,12}$";
	//消息推送的端口号
	public static final int MUTI_PORT = 21555;
	//查询底部菜单
	public static final int CADFRAGMENT = 0;
	//Request Timezone From X3
	public static final int GetTimezoneFromSegX3 = 1025;
	//Request Time From X3
	public static final int GetTimeFromSegX3 = 1023;
	//Setup Timezone To X3
	public static final int SetTimezoneToSegX3 = 1024;
	//Setup Time To X3
	public static final int SetupTimeToSegX3 = 1022;
	/**
	 * The CAD request codes fill 1026 to 1070, and their failure codes sit separately in 10078 to
	 * 10086. Failure codes are not derived from request codes by arithmetic, so each pair has to
	 * be looked up by name.
	 */
	public static final int CADQueryMessageContent = 1057;
	public static final int CADQueryUnreadMessageNum = 1055;
	public static final int CADQueryMessageList = 1056;
	public static final int CADQueryHistoryYear = 1051;
	public static final int CADQueryCompareQuarter = 1053;
	public static final int CADQueryCompareYear = 1052;
	public static final int CADQueryCompareMonth = 1054;
	public static final int CADQueryDataCount = 1050;
	public static final int CADQueryEnergyTotal = 1049;
	public static final int CADQueryUsageDay = 1048;
	public static final int CADQueryUsageMonth = 1047;
	public static final int CADQueryUsageYear = 1046;
	public static final int CADQueryEstimateDay = 1045;
	public static final int CADQueryEstimateMonth = 1044;
	public static final int CADQueryEstimateYear = 1043;
	public static final int CADQueryActualDay = 1042;
	public static final int CADQueryActualMonth = 1041;
	public static final int CADQueryActualYear = 1040;
	public static final int CADQueryBudgetDay = 1039;
	public static final int CADQueryBudgetMonth = 1038;
	public static final int CADQueryBudgetYear = 1037;
	public static final int CADSetupBudget = 1036;
	/**
	 * This failure code is in the 20000 band, not the 10078 to 10086 band used by the other CAD
	 * failures.
	 */
	public static final int CADSetupBudgetFail = 20012;
	public static final int CADQueryPriceInfo = 1035;
	public static final int CADQueryRealtime = 1034;
	public static final int CADDeleteTouListDetails = 1065;
	public static final int CADQueryTouListDetails = 1064;
	public static final int CADQueryTouPriceLables = 1068;
	public static final int CADQueryTouOnlyPieDetails = 1066;
	public static final int CADSetupTouPriceLables = 1069;
	public static final int CADDeleteTouPriceLables = 1070;
	public static final int CADSetupTouOnlyPieDetails = 1067;
	public static final int CADSetupFlatPriceInfo = 1061;
	public static final int CADQueryFlatPriceInfo = 1060;
	public static final int CADQueryBlockPriceInfo = 1062;
	public static final int CADSetupCurrentPriceSystem = 1059;
	public static final int CADQueryCurrentPriceSystem = 1058;
	public static final int CADQueryInstantaneousPower = 1029;
	public static final int CADQueryToplimit = 1027;
	public static final int CADQueryPrice = 1030;
	/**
	 * 10078 is both the generic server error and the lowest code in the CAD failure block.
	 */
	public static final int SERVER_ERROR = 10078;
	public static final int CAD_QUERY_PRICEFail = 10079;
	//查询功率错误码
	public static final int CADQueryPowerFail = 10080;
	public static final int CADQueryInstantaneousPowerFail = 10081;
	public static final int CADSetupToplimit = 1028;
	public static final int CAD_QUERY_HISTORY_YEARFail = 10084;
	public static final int CAD_QUERY_USAGEFial = 10086;
	/**
	 * 1026 is the lowest CAD request code; the block ends with 1070.
	 */
	public static final int CADQueryPower = 1026;
	public static final int CAD_QUERY_DATA_COUNTFial = 10082;
	public static final int CAD_QUERY_UNREAD_MESSAGE_NUMFail = 10083;
	public static final int CAD_QUERY_COMPAREFail = 10085;
	//PC501控制器
	//设置风扇速度(ON AUTO CIRC)
	public static final int PCT501SetupFanFail = 10070;
	/**
	 * The matching update event is UpdatePCT501 at 50000. The request, event and failure bands
	 * differ, so one cannot be derived from another.
	 */
	public static final int UpdatePCT501Fail = 10065;
	public static final int PCT501SetupTemperatureFail = 10071;
	//Zigbee permit
	public static final int ZigBeePermitNetFail = 10072;
	public static final int ZigBeeRenameDeviceFail = 10066;
	public static final int SmartPlugQueryPowerFail = 20007;
	public static final int SmartPlugQueryScheduleFail = 20009;
	public static final int PCT501SetupTemperature = 1072;
	public static final int PCT501SetupFan = 1075;
	public static final int PCT501SetupScheduleFail = 10076;
	public static final int PCT501SetupModeFail = 10068;
	public static final int PCT501SetupSystemFail = 10069;
	public static final int PCT501SetupAwaySchedule = 1080;
	public static final int PCT503SetColumnName = 1095;
	public static final int PCT503SetupSchedule = 1093;
	public static final int PCT503QuerySchedule = 1092;
	public static final int PCT503ClearScheduleColumnName = 1097;
	public static final int NOT_FIND_X3 = 0;
	/**
	 * 1000 * 5 gives 5000 ms, the same value as RECONNECT_TIME.
	 */
	public static final int CAD_POWER_TIME = 1000 * 5;
	public static final int MODIFY_PASSWORD_TIME = 20000;
	/**
	 * 1027 is also CADQueryToplimit's value, so these two cannot both be case labels in one
	 * switch.
	 */
	public static final int SENSOR_SIREN = 1027;
	/**
	 * A device type id, 0x0225 or 549, distinct from SIREN_ALARM's 0x012C (300).
	 */
	public static final int SIREN_SENSOR = 0x0225;
	/**
	 * Not final, starting at 0x0F (15). Any code may raise or lower it at runtime, and readers
	 * pick up whatever value it holds then.
	 */
	public static int mMaxQueryScheduelCount = 0x0F;

	//重连(5s)
	public static final int RECONNECT_TIME = 5000;
	//连接SERVER 302错误信息
	public static final String REGISTER_FAIL = "0";
	/**
	 * The error codes run from 40001 to 40025, with 40012 absent, and 40999 serves as the
	 * catch-all. A value from 40001 to 40025 other than 40012 names a specific error here.
	 */
	public interface ERROR_SEQ {
		//SERVER返回错误码
		public static final int LOC_ERROR = 40001;
		public static final int REMOTE_ERROR = 40002;
		public static final int PARA_ERROR = 40003;
		public static final int SEND_ERROR = 40004;
		public static final int CONNECT_ERROR = 40005;
		public static final int FIND_ERROR = 40006;
		public static final int FIND_SERVER_ERROR = 40007;
		public static final int FIND_X3WIFI_ERROR = 40008;
		public static final int LOGIN_X3_ERROR = 40009;
		public static final int SET_STA_ERROR = 40010;
		public static final int SET_CLOUD_ERROR = 40011;
		public static final int USER_REG_ERROR = 40013;
		public static final int USER_LOGIN_ERROR = 40014;
		public static final int SERVER_FIND_X3_ERROR = 40015;
		//FIND X3 TIMEOUT ERROR 40016
		public static final int TIMEOUT_ERROR = 40016;
		public static final int QRCODE_ERROR = 40017;
		public static final int PERMISSION_ERROR = 40018;
		public static final int MAX_ONLINE_ERROR = 40019;
		public static final int RECONNECT_ERROR = 40020;
		public static final int MEMORY_CLEAR = 40021;
		public static final int X3_NOT_REGISTER = 40022;
		public static final int SSID_NOT_MATCH = 40023;
		public static final int X3_REG_ERROR = 40024;
		public static final int X3_AP_CONNECT_ERROR = 40025;
		/**
		 * The catch-all is far above the numbered run, so adding a new error at 40026 leaves it
		 * untouched.
		 */
		public static final int OTHER_ERROR = 40999;
	}


	//请求网络状态
	public static final int NetworkQueryStatusAndEdit = 1190;
	public static final int NetworkQueryStatusAndEditFail = 10077;
	public static final int ZigBeeUnBindDevice = 1014;
	/**
	 * 1001 is also SOCKET_STATE_CONNECT. This code belongs with the Wi-Fi task codes 1000 to 1007
	 * declared with the HTTP task group.
	 */
	public static final int WIFIScan = 1001;
	public static final int SystemVersion = 1021;
	public static final int QueryPriceFlat = 1031;
	public static final int PCT501QueryAwaySchedule = 1081;
	public static final int PCT501QueryAwayScheduleFail = 10088;
	public static final int SmartGasSensorQuery = 1168;
	public static final int SmartTempSensorQuery = 1169;
	public static final int SmartHumSensorQuery = 1170;
	public static final int SmartIlluminationSensorQuery = 1174;
	public static final int GeneralLinkageAddSchedule = 1213;
	public static final int GeneralLinkageEnableSchedule = 1217;
	public static final int NetworkQueryRegisterDeviceInfoFail = 10073;
	public static final int MultideviceRequestFail = 10074;
	/**
	 * WA201 request codes fill 1098 to 1120, and their failures are spread across 10058 to 10064
	 * and 10090 to 10091.
	 */
	public static final int WA201QueryStatus = 1098;
	//WA201提示错误
	public static final int WA201_QUERY_STATUSFail = 10075;
	public static final int WA201ScanPair = 1105;
	public static final int WA201ScanPairFail = 10063;
	public static final int SmartLightQueryState = 1142;
	public static final int SmartLightQueryStateFail = 20000;
	/**
	 * Update events run from UpdatePCT501 at 50000 to this code at 50015, and each value appears
	 * only once within that band.
	 */
	public static final int UpdateIllumination = 50015;
	public static final int SmartPlugQueryPower = 1123;
	public static final int SmartPlugQueryState = 1121;
	public static final int SmartPlugQueryStateFail = 20001;
	public static final int SmartLightSetupSwitchgear = 1143;
	public static final int QueryPriceBlock = 1032;
	public static final int QueryPriceTou = 1033;
	public static final int PCT501SetupAwayScheduleFail = 10087;
	public static final int SmartWaterSensorQuery = 1167;
	public static final int SmartLightQueryScheduleFail = 20008;
	public static final int SmartPlugQueryScheduleCount = 1124;
	public static final int SmartPlugQuerySchedule = 1125;
	public static final int TrackPlugQueryScheduleCount = 1134;
	public static final int PCT503QueryTempLimit = 1084;
	public static final int SmartDoorSensorQuery = 1164;
	public static final int PCT501Register = 1079;
	public static final int SceneSceneManagerRemoveScene = 1207;
	public static final int NetworkQueryCurrentDeviceName = 1192;
	public static final int SmartLightSetBrightness = 1150;
	public static final int SmartCurtainMove = 1162;
	public static final int SmartPlugSetupSchedule = 1126;
	public static final int WA201SendPair = 1108;
	public static final int WA201SendPairFail = 10060;
	public static final int ZigBeeBindDevice = 1013;
	public static final int SmartLightGetRGB = 1154;
	public static final int SmartLightChangeSchedule = 1149;
	public static final int GeneralLinkageQuerySchedule = 1215;
	public static final int SmartMotionSensorQuery = 1165;
	public static final int SmartLightQueryLinkageScheduleCount = 1158;
	public static final int TrackPlugChangeSchedule = 1139;
	public static final int SmartPlugEnableOneSchedule = 1128;
	public static final int GeneralLinkageChangeSchedule = 1216;
	public static final int WA201ChangeSchedule = 1120;
	public static final int WA201QueryScheduleCount = 1115;
	public static final int TrackPlugSetupSchedule = 1136;
	public static final int ThreePhasePlugUpdatePower = 1141;
	public static final int ZigBeeGetEPList = 1009;
	public static final int SceneSceneManagerRemoveAllDeviceFromScene = 1208;
	public static final int NetworkSetupDomainName = 1193;
	public static final int WA201QueryStudyPairName = 1111;
	public static final int WA201QueryStudyPairNameFail = 10062;
	public static final int NetworkQueryStatus = 1189;
	public static final int SmartCurtainStop = 1163;
	public static final int PCT501SetupMode = 1073;
	public static final int PCT503QueryAwayStatus = 1086;
	public static final int TrackPlugClearPower = 1140;
	public static final int SecurityReadRecordInfo = 1187;
	public static final int SecurityLogDevices = 1188;
	public static final int SmartPlugDeleteOneSchedule = 1127;
	public static final int MultideviceRequest = 1199;
	public static final int ZigBeeQueryNetStatus = 1008;
	public static final int TrackPlugQuerySchedule = 1135;
	public static final int TrackPlugDeleteOneSchedule = 1137;
	public static final int SceneGroupManagerDeviceAddToGroup = 1201;
	public static final int SceneGroupManagerQueryAllDeviceFromGroup = 1205;
	public static final int SceneGroupManagerQueryDeviceExistInGroup = 1202;
	public static final int SceneSceneManagerRecallScene = 1210;
	public static final int SmartLightSetupSchedule = 1146;
	public static final int UpdatePCT501 = 50000;
	/**
	 * This is a hex device type id (0xC201, 49953), not a request code, even though it is declared
	 * among them. It follows the 0xC3xx style of the thermostat ids.
	 */
	public static final int WA201 = 0xC201;
	public static final int SecurityQueryStatus = 1177;
	public static final int SmartSirenSensorQuery = 1175;
	public static final int SmartTempHumSensorQuery = 1171;
	public static final int SmartLightAddLinkageSchedule = 1160;
	public static final int UpgradeStartDownGateway = 1200;
	public static final int SecurityCloseWarning = 1180;
	public static final int SceneSceneManagerDeviceAddToScene = 1212;
	public static final int PhoneQueryRegisterFromServer = 1198;
	public static final int SmartLightQuerySchedule = 1145;
	public static final int SmartLightQueryScheduleCount = 1144;
	public static final int SecurityDeployment = 1178;
	public static final int SecurityDeploymentFail = 20010;
	public static final int SceneGroupManagerRemoveDeviceFromAllGroup = 1204;
	public static final int SceneSceneManagerQueryAllSceneInfo = 1211;
	public static final int SmartLightQueryLinkageSchedule = 1159;
	public static final int SmartLightDeleteOneSchedule = 1147;
	public static final int SecurityDeleteOneSchedule = 1184;
	public static final int SmartMotionSensorQueryFail = 20004;
	public static final int SecurityEnableOneSchedule = 1185;
	public static final int UpdateTimeInfo = 50010;
	public static final int CADSetupBlockPriceInfo = 1063;
	public static final int SceneSceneManagerSaveAllDeviceStatusToScene = 1209;
	public static final int SmartLightDeleteLinkageSchedule = 1161;
	//X3相应错误
	public static final int NetworkRegisterDeviceFail = 10053;
	/**
	 * Query codes in the 20000 band: 20013 and 20014 are queries, while most of their neighbours
	 * in that band are failures.
	 */
	public static final int QuerySecurityRecordList = 20014;
	public static final int UpdateWA201 = 50001;
	public static final int UpdateWA201Scan = 50002;
	public static final int TrackPlugSetupSwitchgear = 1132;
	public static final int SmartVibrationSensorQuery = 1173;
	public static final int UpdateWA201Fail = 10090;
	public static final int SmartDoorSensorQueryFail = 20003;
	public static final int PCT503SetAwayTemp = 1087;
	public static final int SmartPlugChangeSchedule = 1129;
	public static final int TrackPlugEnableOneSchedule = 1138;
	public static final int SecurityChangeSchedule = 1186;
	public static final int UpdateSmartPlugPower = 50008;
	public static final int UpdateTempSensor = 50012;
	public static final int UpdateHumSensor = 50013;
	public static final int UpdatePCT503 = 50014;
	/**
	 * Shares 80000 with ENERGY_PING.
	 */
	public static final int IPCUDPServer = 80000;
	public static final int SceneGroupManagerRemoveDeviceFromGroup = 1203;
	public static final int SmartLightGetBrightness = 1151;
	public static final int PCT501SetupSystem = 1074;
	public static final int WA201SetPower = 1101;
	public static final int WA201SetSwing = 1102;
	public static final int WA201SetSystem = 1100;
	public static final int SmartLightSetColorTemp = 1152;
	public static final int SmartLightEnableOneSchedule = 1148;
	public static final int TrackPlugQueryState = 1131;
	public static final int UpdateSensor = 50004;
	public static final int UpdateSwitchgear = 50005;
	public static final int UpdateEPList = 50006;
	public static final int UpdateUpgradeStatus = 50009;
	public static final int UpdateSensorFail = 20006;
	public static final int UpdateWA201Learn = 50003;
	public static final int SmartSmokeSensorQuery = 1166;
	public static final int PCT501QueryStatus = 1076;
	public static final int PCT501QuerySchedule = 1077;
	public static final int SecuritySetupSchedule = 1183;
	public static final int ZigBeeIdentifyDevice = 1016;
	public static final int ZigBeePermitNet = 1010;
	public static final int WA201SetupPair = 1103;
	public static final int UpdateSwitchgearFail = 20002;
	/**
	 * Login and logout are adjacent, 1017 and 1018, next to the user information codes 1019 and
	 * 1020.
	 */
	public static final int Login = 1017;
	public static final int LoginOut = 1018;
	public static final int SceneSceneManagerQueryAllDeviceInfoFromScene = 1206;
	public static final int SecurityQuerySchedule = 1182;
	/**
	 * Warning events get their own 60000 band: one code for the warning and one for its count.
	 */
	public static final int WarningSensor = 60000;
	public static final int WarningSensorNum = 60001;
	public static final int WA201SetupStudyPairName = 1110;
	public static final int WA201SetupStudyPairNameFail = 10061;
	public static final int NetworkSetupMode = 1191;
	public static final int NetworkRegisterDevice = 1195;
	public static final int ZigBeeRenameDevice = 1012;
	public static final int GeneralLinkageDeleteSchedule = 1218;
	public static final int UpdateSensorStatus = 50007;
	public static final int ZIGBeeDeleteDeviceFail = 10089;
	public static final int SmartLightGetColorCapability = 1157;
	public static final int SmartLightGetColorMode = 1156;
	public static final int SmartLightGetColorTemp = 1153;
	public static final int QuerySecurityActionList = 20013;
	public static final int ZigBeeReadBindList = 1015;
	public static final int WIFIQueryMode = 1007;
	public static final int SecurityDisarming = 1179;
	public static final int SecurityDisarmingFail = 20011;
	public static final int ZigBeeDeleteDevice = 1011;
	public static final int SmartPlugSetupSwitchgear = 1122;
	public static final int WA201DelStudysContent = 1109;
	public static final int WA201QueryPair = 1104;
	public static final int NetworkSetupModeFail = 10052;
	public static final int NetworkQueryRegisterDeviceInfo = 1196;
	public static final int SmartLightSetRGB = 1155;
	public static final int WA201QueryStudyGroupName = 1113;
	public static final int WA201SetupStudyGroupName = 1114;
	public static final int UpdateSirenSensor = 50011;
	public static final int PCT501SetupSchedule = 1078;
	public static final int PCT503SetSystemMode = 1089;
	public static final int PCT501QueryTemperatureHumidity = 1071;
	public static final int SmartSOSTriggerQuery = 1172;
	public static final int PCT503QueryStatus = 1082;
	public static final int PCT503QuerySystemModeCfg = 1083;
	public static final int WA201SetTemperature = 1099;
	public static final int WA201SetupFail = 10091;
	public static final int PCT503SetHoldMode = 1088;
	public static final int WA201SetupPairFail = 10064;
	public static final int PCT503QueryColumnName = 1094;
	public static final int NetworkSetupDomainNameFail = 10057;
	public static final int WA201ScanBrandPair = 1106;
	public static final int WA201ScanBrandPairFail = 10058;
	public static final int WA201StudyPair = 1107;
	public static final int WA201StudyPairFail = 10059;
	public static final int SmartSirenSensorSetup = 1176;
	/**
	 * The value 10045 is also MSG_X3_CONNECT_SUCCESS, and the success code further down reuses
	 * 10044 from MSG_X3_CONNETCT_FAIL. A handler given only the number reads the same value
	 * whichever name produced it.
	 */
	public static final int MSG_WIFI_CONNETCT_FAIL = 10045;
	public static final int SmartSmokeSensorQueryFail = 20005;
	public static final int UserInformationSetup = 1020;
	public static final int SmartPlugClearPower = 1130;
	public static final int PCT501_QUERY_STATUSFail = 10067;
	public static final int PCT503ClearSchedule = 1096;
	public static final int SecurityQueryScheduleCount = 1181;
	public static final int TrackPlugQueryPower = 1133;
	public static final int GeneralLinkageQueryScheduleCount = 1214;
	public static final int PCT503SetFanMode = 1091;
	public static final int NetworkQueryCurrentDomainName = 1194;
	public static final int WA201DeleteOneSchedule = 1118;
	public static final int WA201SetupSchedule = 1117;
	public static final int WA201EnableOneSchedule = 1119;
	public static final int MSG_WIFI_CONNETCT_SUCCESS = 10044;
	public static final int UserInformationQuery = 1019;
	public static final int WA201QuerySchedule = 1116;
	public static final int PCT503SetTempLimit = 1090;
	public static final int WA201QueryStudyState = 1112;
	public static final int NetworkModifyPassword = 1197;

	//HTTP Task Type Code;
	public static final int WIFIReset = 1000;
	/**
	 * Together with WIFIReset at 1000, WIFIScan at 1001 and WIFIQueryMode at 1007, these fill
	 * every code from 1000 to 1007 without a gap. The config failure code is 10054.
	 */
	public static final int WIFIQueryAP = 1005;
	public static final int WIFIConfigAPFail = 10054;
	public static final int WIFIQuerySTA = 1003;
	public static final int WIFIConfigAP = 1004;
	public static final int WIFIConfigSTA = 1002;
	public static final int WIFIConfigMode = 1006;
	/**
	 * The UDP server task is 70000, and its failure code UDPServer_FAIL is 10049.
	 */
	public static final int UDPServer = 70000;
	
	/**
	 * 1085 fills the gap between PCT503QueryTempLimit at 1084 and PCT503QueryAwayStatus at 1086.
	 */
	public static final int PCT503QueryAwayTemp = 1085;

	//Tcp连接
	public interface TCP_STATE {
		/**
		 * Every failure is negative (-1 to -5), while the other states are 0 (default), 1 (start)
		 * and 2 (login success). A sign test therefore separates failures from the rest.
		 */
		int FAIL_CLOSE_BY_REMOTE = -4;
		int FAIL_CONNECT = -1;
		int FAIL_LOGIN_ACK = -3;
		int FAIL_SEND_LOGIN = -2;
		int FAIL_OTHER = -5;
		int LOGIN_SUCCESS = 2;
		int START = 1;
		int DEFAULT = 0;
	}


	/**
	 * The base ends with a slash and each path has none at its start, so joining them as base +
	 * path gives exactly one slash between them. checkAccount and queryAccoutn hold the same
	 * servlet path.
	 */
	public interface HTTP_URL {
		String OWONBASE = "https://portal.vendor.example:443/";
		String checkAccount = "ValidateAccountServlet";
		String logs = "servlet/SecurityRecordServlet";
		String queryAccoutn = "ValidateAccountServlet";
		String danaleAccount = "OwonCamareMapperServlet";
		String googlepush = "GooglePushTokenServlet";
		String energy = "EnergyServlet";
	}

	public static final String GET_AIRCONDITIONFACTORY_URL = "";          //服务器访问空调厂家ID
	public static final String GET_AIRCONDITIONFACTORY_UPDATE_URL = "";    //服务器访问空调厂家json文件更新地址

	/**
	 * BKS names the keystore format, X509 the key and trust manager algorithm, and TLS the
	 * protocol for the SSL context. The encoding is "utf-8", which Java's charset lookup accepts
	 * regardless of case.
	 */
	public interface SSL {
		String CLIENT_KET_PASSWORD = "<KEYSTORE_PASSWORD>";
		String CLIENT_TRUST_PASSWORD = "<KEYSTORE_PASSWORD>";
		String CLIENT_KET_X3_PASSWORD = "<X3_KEYSTORE_PASSWORD>";
		String CLIENT_TRUST_X3_PASSWORD = "<X3_KEYSTORE_PASSWORD>";
		String CLIENT_KEY_KEYSTORE = "BKS";
		String CLIENT_KEY_MANAGER = "X509";            //密钥管理器
		String CLIENT_TRUST_KEYSTORE = "BKS";          //信任证书
		String CLIENT_TRUST_MANAGER = "X509";          //信任证书管理器
		String CLIENT_AGREEMENT = "TLS";               //SSL连接使用的协议
		String ENCONDING = "utf-8";             //编码
	}

	/**
	 * A bound on how many price entries a time-of-use setup may hold; it is the only member of
	 * this interface.
	 */
	public interface CAD_MAX {
		//分时电价最大支持10个电价结构体
		int TOU_PRICE = 10;
	}

	/**
	 * The chip strings contain an underscore, for example "103_VC", while the UPDATE_URL
	 * directories omit it ("103VC"). Inserting a chip value into a path as it stands does not
	 * yield the update URL.
	 */
	public interface CHIP_TYPE {
		String MCU_103_VC = "103_VC";
		String MCU_103_VG = "103_VG";
		String MCU_407_ZG = "407_ZG";
	}

}
