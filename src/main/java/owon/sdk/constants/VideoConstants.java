/*
 * Shared constants for the video side: integer message codes, size and port limits, server and
 * network addresses, local folder and account name parts, REST endpoint URLs and an SQL insert
 * template. Every member is a static final field, and each endpoint string is built by appending a
 * path to WHOLEALLY_IP, so a change to that base changes them all.
 */
package owon.sdk.constants;

public class VideoConstants {

	/**
	 * The message codes run from 40000 to 40056 with no gaps or repeats, so a new code should take
	 * the next free number to stay distinct from all of them.
	 */
	public static final int WHOLEALLY_STREAM_CODE = 40000;
	public static final int WHOLEALLY_RECORD_CODE = 40001;
	public static final int WHOLEALLY_QUALITY_CODE = 40002;
	public static final int WHOLEALLY_DELETE_CHANNEL = 40003;
	public static final int WHOLEALLY_DELETE_DEVICE = 40004;
	public static final int WHOLEALLY_GET_CHANNEL = 40005;
	public static final int WHOLEALLY_BIND_CODE = 40006;
	public static final int WHOLEALLY_BIND_AUTH_CODE = 40007;
	public static final int WHOLEALLY_CREATE_VIDEO = 40008;
	public static final int WHOLEALLY_GET_THUMBNAIL = 40009;
	public static final int WHOLEALLY_GET_QUALITY = 40010;
	public static final int WHOLEALLY_GET_STREAM = 40011;
	public static final int WHOLEALLY_CREATE_VIDEO_FAIL = 40012;
	public static final int WHOLEALLY_GET_THUMBNAIL_FAIL = 40013;
	public static final int WHOLEALLY_GET_IPCLIST = 40014;
	public static final int WHOLEALLY_GET_IPCLIST_EDIT = 40015;
	public static final int WHOLEALLY_BIND_CODE_EDIT = 40016;
	public static final int WHOLEALLY_BIND_AUTH_EDIT = 40017;
	public static final int WHOLEALLY_GET_RECORD_STATUS = 40018;
	public static final int WHOLEALLY_SET_SCREENSHOT = 40019;
	public static final int WHOLEALLY_GET_DISK_INFO = 40020;
	public static final int WHOLEALLY_GET_RECORD_DATE = 40021;
	public static final int WHOLEALLY_GET_RECORD_VIEW = 40022;
	public static final int WHOLEALLY_CREATE_PLAYBACK_ROOM = 40023;
	public static final int WHOLEALLY_GET_RECORD_SCHEDULE = 40024;
	public static final int WHOLEALLY_SET_TIMEZONE = 40025;
	public static final int WHOLEALLY_GET_WIFI_LIST = 40026;
	public static final int WHOLEALLY_CONNECT_AP = 40027;
	public static final int WHOLEALLY_REC_WIFI_AP = 40028;
	public static final int WHOLEALLY_REC_WIFI_STA = 40029;
	public static final int WHOLEALLY_SHOW_WIFI_STA = 40030;
	public static final int WHOLEALLY_RELOGIN = 40031;
	public static final int WHOLEALLY_SEND_GET_WHOLEALLY_NETWORK = 40032;
	public static final int WHOLEALLY_PING_FLAG = 40033;
	public static final int WHOLEALLY_UPDATE_LOADING = 40034;	//升级中加载动画标识
	public static final int WHOLEALLY_QUERY_DEVICE_RUN_STATUS_INFO = 40035;	//设备信息查询
	public static final int WHOLEALLY_PLAY_TIME = 40036;	//播放时间
	public static final int WHOLEALLY_GET_DEVICE_LIST_SUCCESS = 40037;	//获取设备列表成功
	public static final int WHOLEALLY_SAVE_DEVICE_LIST_SUCCESS = 40038;	//保存设备列表成功
	public static final int WHOLEALLY_SCAN_QR_SUCCESS = 40039;	//扫描二维码成功
	public static final int WHOLEALLY_SEND_SSID_PSW_SUCCESS = 40040;	//m7连接成功
	public static final int WHOLEALLY_CONFIG_LOGIN_SUCCESS = 40041;	//配置成功登录成功
	public static final int WHOLEALLY_CONFIG_LOGIN_FAIL = 40042;	//配置成功, 但登录失败
	public static final int WHOLEALLY_ADD_DEVICE_SERVER_SUCCESS = 40043;	//添加设备至服务器成功
	/**
	 * This and the next constant share the same comment but are separate codes, 40044 and 40045;
	 * only the name suffix ACCOUNT tells them apart.
	 */
	public static final int WHOLEALLY_ADD_DEVICE_SERVER_EXIST = 40044;	//添加设备至服务器, 设备已存在
	public static final int WHOLEALLY_ADD_DEVICE_SERVER_EXIST_ACCOUNT = 40045;	//添加设备至服务器, 设备已存在
	public static final int WHOLEALLY_ADD_DEVICE_SERVER_FAIL = 40046;	//添加设备至服务器, 添加失败
	public static final int WHOLEALLY_CHECKE_QUERY_ACCOUNT_SUCCESS = 40047;	//检查账户已注册
	public static final int WHOLEALLY_CHECKE_QUERY_ACCOUNT_FAIL = 40048;	//检查账户未注册
	public static final int WHOLEALLY_CONFIG_DELETE_IPC_LOGIN_SUCCESS = 40049;	//配置删除设备并自动登陆成功
	public static final int WHOLEALLY_CONFIG_DELETE_IPC_SUCCESS = 40050;	//删除设备成功
	public static final int WHOLEALLY_CONFIG_DELETE_IPC_FAIL = 40051;	//删除设备失败
	public static final int WHOLEALLY_SCREENSHOT_SUCCESS = 40052;	//截图成功
	public static final int WHOLEALLY_SCREENSHOT_FAIL = 40053;	//截图失败
	/**
	 * The next two names differ only by an underscore and a letter order, yet their comments give
	 * opposite meanings (40054 offline to online, 40055 online to offline), so check the exact
	 * spelling when matching a code.
	 */
	public static final int WHOLEALLY_GETCURRENT_THUMBNAIL = 40054;	//查询离线更改在线
	public static final int WHOLEALLY_GET_CURRENT_THUMBANIL = 40055;	//查询在线更改离线
	public static final int WHOLEALLY_WAITING_ONLINE = 40056;	//waiting online

	public static final int WHOLEALLY_RECORD_MAX_TIME = 10;
	public static final int WHOLEALLY_DEFAULT_CHANNEL_NO = 4;
	public static final int WHOLEALLY_PORT = 39100;
	
	/**
	 * A full https base URL, unlike the bare host in WHOLEALLY_SERVER_IP; every endpoint constant
	 * below appends a path that begins with a slash, so this value must not end in one.
	 */
	public static final String WHOLEALLY_IP = "https://api.video.vendor.example";
	public static final String WHOLEALLY_FRIST_FOLDER = "com.smartowon.www";
	public static final String WHOLEALLY_THUMBNAIL_FOLDER = "thumbnail";
	public static final String WHOLEALLY_SCREENSHOT_FOLDER = "screenshot";
	public static final String WHOLEALLY_SERVER_IP = "video.vendor.example";
	public static final String WHOLEALLY_VIDEO_DEFAULT_SSID_PRE = "IPCAM-AP-";
	public static final String WHOLEALLY_UDP_BROADCAST = "255.255.255.255";
	public static final String WHOLEALLY_UDP_IP = "230.1.1.2";
	public static final int WHOLEALLY_UDP_PORT = 58893;
	public static final String WHOLEALLY_OWON_AUTH = "YOUR_AUTH_KEY";
	

	public static final String OWON_USER = "owon_info";	//数据库

	/**
	 * Only the device info endpoint carries a v2 segment in its path; the others sit directly
	 * under openapi.
	 */
	public static final String WHOLEALLY_CHECK_ACCOUNT = WHOLEALLY_IP + "/openapi/account/check_account";
	public static final String WHOLEALLY_CREATE_ACCOUNT = WHOLEALLY_IP + "/openapi/account/add";
	public static final String WHOLEALLY_CHANGE_PASSWORD = WHOLEALLY_IP + "/openapi/account/ret_pwd";
	public static final String WHOLEALLY_GETAUTH = WHOLEALLY_IP + "/openapi/account/getauth";
	public static final String WHOLEALLY_ADD_DEVICE = WHOLEALLY_IP + "/openapi/device/add";
	public static final String WHOLEALLY_DEL_DEVICE = WHOLEALLY_IP + "/openapi/device/del";
	public static final String WHOLEALLY_GET_DEVICE_INFO = WHOLEALLY_IP + "/openapi/v2/device/info";
	public static final String WHOLEALLY_GET_DEVICE_LIST = WHOLEALLY_IP + "/openapi/device/list";
	public static final String WHOLEALLY_GET_DEVICE_TYPE = WHOLEALLY_IP + "/openapi/device/getdevtype";
	public static final String WHOLEALLY_RENAME_DEVICE = WHOLEALLY_IP + "/openapi/device/update";
	public static final String WHOLEALLY_GET_SCREENSHOT = WHOLEALLY_IP + "/openapi/preview/get_screenshot";
	
	public static final String DANALE_THUMBNAIL_FOLDER = "danalethumbnail";
	public static final String DANALE_SCREENSHOT_FOLDER = "danalescreenshot";
	public static final String WHOLEALLY_ACCOUNT_HEAD = "SmartOWON_";
	public static final String WHOLEALLY_ACCOUNT_END = "@vendor.example";
	public static final int VideoIDMaxLength = 32;

	/**
	 * The first value is a literal null and every other column gets a positional ? placeholder.
	 * The statement therefore needs exactly one bound argument per ?, and info_all must have one
	 * more column than there are placeholders. The table name is written here directly rather than
	 * taken from OWON_USER.
	 */
	public static final String dataString = "insert into " + "info_all" + " "
			+ "values(" + "null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

}
