package owon.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;

import java.util.ArrayList;
import java.util.List;

import owon.sdk.constants.Constants;
import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.GeneralLinkageScheduleBean;
import owon.sdk.entity.LinkageScheduleBean;
import owon.sdk.entity.TouDayProfileBean;
import owon.sdk.entity.TouListBean;
import owon.sdk.entity.TouPriceBean;
import owon.sdk.entity.WifiDeviceBean;
import owon.sdk.entity.X3VersionInfoBean;
import owon.sdk.entity.z_SmartLightQueryScheduleBean;
import owon.sdk.entity.z_SmartLightQueryScheduleCountBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleBean;
import owon.sdk.entity.z_SmartPlugQueryScheduleCountBean;
import owon.sdk.entity.z_TrackPlugQueryScheduleBean;
import owon.sdk.entity.z_TrackPlugQueryScheduleCountBean;
import owon.sdk.entity.z_WA201QueryScheduleBean;

/**
 * Facade that forwards each call to one of four lazily created managers. Each manager is built
 * with the context of the first call that needs it, and later contexts passed to it are ignored.
 * All instances share the static state in Constants: server address, client context, search and
 * WPS flags, and version.
 */
public class OwonSdkUtil {

	/**
	 * if you do not care much about the common TAG
	 */
	static final String TAG = "OwonSdkUtil";

	/**
	 * singleton class instance
	 */
	@SuppressWarnings("unused")
	private static OwonSdkUtil instance;

	/* app loginManager, provides some interfaces to log in */
	private LoginManager mloginmanager;

	/* app DeviceResponseManager, provides some interfaces to control the device */
	private DeviceMessagesManager mDeviceResponseManager;

	/* app registerManager, provides some interfaces to register the device */
	private RegisterManager mregistermanager;

	/* app ten second WPS configuration interfaces manager class */
	private WPSRegisterManager mWpsRegisterManager;

	/* app communication interaction between a variety of exceptions to the callback interface */
	private SocketMessageListener mSocketMessageListener;

	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * constructs OwonSdkUtil. That thread must have a Looper, and every message below is handled
	 * on it.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Reattaches the current listener before sending, because a login, config or WPS
				// call may have set the device manager's listener to null since getDeviceState was
				// posted.
				initDeviceResponsemanager();
				// If getDeviceState was given a null bean, this only re-attaches the listener and
				// sends nothing.
				if (msg.obj != null) {
					// The bean and cache travel in the message, so each message sends the values
					// of the getDeviceState call that posted it.
					mDeviceResponseManager.getDeviceState((DeviceInfoBean) msg.obj, msg.arg1);
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Writes static fields, so the address applies to every OwonSdkUtil instance and to every
	 * other user of Constants, not just this one.
	 */
	public void setServiceIP(String ip, int port) {
		Constants.SERVER_IP = ip;
		Constants.SERVER_COM_PORT = port;
	}

	/*---------------------- interface initialization prepare around --------------------------*/

	/**
	 * unregister socket callback function
	 */
	public void unregisterSocketMessageListener() {
		// Unregisters all four managers, including any that were never created and are still null.
		// registerSocketMessageListener only registers the device manager.
		SocketSubject.getInstance().unregisterObserver(mDeviceResponseManager);
		SocketSubject.getInstance().unregisterObserver(mloginmanager);
		SocketSubject.getInstance().unregisterObserver(mWpsRegisterManager);
		SocketSubject.getInstance().unregisterObserver(mregistermanager);
	}

	/**
	 * register socket callback function
	 */
	public void registerSocketMessageListener() {
		// Initialising first guarantees a non-null manager is registered, and one that already
		// carries the current listener.
		initDeviceResponsemanager();
		SocketSubject.getInstance().registerObserver(mDeviceResponseManager);
	}

	/**
	 * DeviceResponseManager singleton instance
	 */
	public void initDeviceResponsemanager() {
		// Called at the start of every device method. The manager is created once and reused, and
		// the current listener is pushed back into it each time. This undoes the null set by the
		// login, config and WPS methods and applies any listener passed to
		// setSocketMessageListener since the last call.
		if (mDeviceResponseManager != null) {
			mDeviceResponseManager.setmSocketMessageListener(mSocketMessageListener);
		} else {
			mDeviceResponseManager = new DeviceMessagesManager(mSocketMessageListener);
		}
	}

	/******** SocketMessagesListener **********/

	/**
	 * the purpose of this method is set a callback class which implements certain method
	 * 
	 * @param mSocketMessageListener
	 */
	public void setSocketMessageListener(SocketMessageListener mSocketMessageListener) {
		// Only stores the listener. Each manager picks it up the next time a method of this class
		// reattaches it, not immediately.
		this.mSocketMessageListener = mSocketMessageListener;
	}

	/**
	 * OwonSdkUtil constructor
	 * 
	 * @param mSocketMessageListener
	 */
	public OwonSdkUtil(SocketMessageListener mSocketMessageListener) {
		// The listener must be stored before initDeviceResponsemanager, otherwise the device
		// manager would be created with a null listener.
		this.mSocketMessageListener = mSocketMessageListener;
		initDeviceResponsemanager();
	}

	/*---------------------- login --------------------------*/

	/**
	 * the purpose of this method is let app do login
	 * 
	 * @param loginUserName 登陆的用户名
	 * @param loginPassword 登陆的密码
	 * @param context Context
	 */
	public void startlogin(String loginUserName, String loginPassword, Context context) {
		// The client context is set only once; later calls with another context leave the first
		// one in place.
		if (Constants.CLIENT.getM_Context() == null) {
			Constants.CLIENT.setM_Context(context);
		}

		if (mloginmanager != null) {
			mloginmanager.setmSocketMessageListener(mSocketMessageListener);
		} else {
			mloginmanager = new LoginManager(context, mSocketMessageListener);
		}

		// The listener was refreshed just above, so a reused login manager reports to the listener
		// set most recently.
		mloginmanager.startLogin(loginUserName, loginPassword);

		// Leaves the device manager without a listener until the next device method or handler
		// message reattaches it through initDeviceResponsemanager.
		if (mDeviceResponseManager != null) {
			mDeviceResponseManager.setmSocketMessageListener(null);
		}

	}

	/**
	 * let app do AP login
	 * 
	 * @param context
	 */
	public void startloginAP(Context context) {
		// Same first-context-wins rule as in startlogin.
		if (Constants.CLIENT.getM_Context() == null) {
			Constants.CLIENT.setM_Context(context);
		}

		if (mloginmanager != null) {
			mloginmanager.setmSocketMessageListener(mSocketMessageListener);
		} else {
			mloginmanager = new LoginManager(context, mSocketMessageListener);
		}

		mloginmanager.startLoginAP();

		// As in startlogin, the device manager holds no listener until the next device call.
		if (mDeviceResponseManager != null) {
			mDeviceResponseManager.setmSocketMessageListener(null);
		}
	}

	/*---------------------- login --------------------------*/

	/*---------------------- MainActivity --------------------------*/


	/**
	 * the purpose of this method is to let app retry verify user to login
	 */
	public void retryLogin() {
		// Does nothing unless startlogin, startloginAP or getX3password has created the login
		// manager.
		if (mloginmanager != null) {
			mloginmanager.retry();
		}
	}

	/**
	 * check a QR code to get the X3 password
	 * 
	 * @param context
	 * @param qrcode
	 */
	public void getX3password(Context context, String qrcode) {
		// Unlike startlogin, this neither sets the client context nor detaches the device
		// manager's listener.
		if (mloginmanager != null) {
			mloginmanager.setmSocketMessageListener(mSocketMessageListener);
		} else {
			mloginmanager = new LoginManager(context, mSocketMessageListener);
		}

		mloginmanager.checkQRCode(qrcode);
	}

	/*---------------------- MainActivity --------------------------*/

	/*---------------------- AutoLoginActivity --------------------------*/

	/**
	 * register or configuration network
	 * 
	 * @param context
	 * @param loginUserName
	 * @param loginPassword
	 * @param mHomeWifiBean
	 */
	public void startConfig(Context context, String loginUserName, String loginPassword, WifiDeviceBean mHomeWifiBean) {
		// Same first-context-wins rule as in startlogin.
		if (Constants.CLIENT.getM_Context() == null) {
			Constants.CLIENT.setM_Context(context);
		}

		if (mregistermanager != null) {
			mregistermanager.setmSocketMessageListener(mSocketMessageListener);
		} else {
			mregistermanager = new RegisterManager(context, mSocketMessageListener);
		}
		mregistermanager.startConfig(loginUserName, loginPassword, mHomeWifiBean);

		// The device manager holds no listener until the next device call reattaches it.
		if (mDeviceResponseManager != null) {
			mDeviceResponseManager.setmSocketMessageListener(null);
		}
	}

	/**
	 * when registration failed. This interface will be re-issued
	 */
	public void retryConfig() {
		// Does nothing unless startConfig has created the register manager. The listener is not
		// refreshed here, so the register manager keeps the one it had at its last startConfig.
		if (mregistermanager != null) {
			mregistermanager.retry();
		}
	}

	/*---------------------- AutoLoginActivity --------------------------*/

	/*---------------------- SmartConfig --------------------------*/

	/**
	 * In search rounting, when the user selects one of the routers, the method is called
	 * 
	 * @param bean
	 */
	public void ChooseConfigWifi(WifiDeviceBean bean) {
		// Does nothing unless startConfig has created the register manager; the listener is not
		// refreshed here either.
		if (mregistermanager != null) {
			mregistermanager.connectWifi(bean);
		}
	}

	/*---------------------- SmartConfig --------------------------*/

	/*---------------------- WPSConfig --------------------------*/

	/**
	 * this Method will start WPS configuration
	 * 
	 * @param context
	 * @param mac
	 */
	public void startWPSConfig(Context context, String mac) {
		// Unlike startConfig and startlogin, this does not set the client context, so the WPS
		// manager only gets the context passed to its constructor.
		if (mWpsRegisterManager != null) {
			mWpsRegisterManager.setmSocketMessageListener(mSocketMessageListener);
		} else {
			mWpsRegisterManager = new WPSRegisterManager(context, mSocketMessageListener);
		}

		mWpsRegisterManager.startUDPServer(mac);

		// The device manager holds no listener until the next device call reattaches it.
		if (mDeviceResponseManager != null) {
			mDeviceResponseManager.setmSocketMessageListener(null);
		}
	}

	/**
	 * this Method will stop WPS configuration
	 */
	public void cancelConfig() {
		// if in search mode, stop threads and exit out this mode
		Constants.CLIENT.setM_IsSearch(false);

		// if in WPS mode, stop threads and exit out this mode
		Constants.CLIENT.setM_IsWPS(false);

	}

	/**
	 * when X3 register to the network, this interface will be called
	 * 
	 * @param context
	 * @param topicName
	 * @param topicPwd
	 */
	public void WPSRegistertoCloud(Context context, String topicName, String topicPwd) {

		// Reuses the manager made by startWPSConfig if there is one; the context passed here is
		// then ignored.
		if (mWpsRegisterManager != null) {
			mWpsRegisterManager.setmSocketMessageListener(mSocketMessageListener);
		} else {
			mWpsRegisterManager = new WPSRegisterManager(context, mSocketMessageListener);
		}

		mWpsRegisterManager.registertoCloud(topicName, topicPwd);

		// The device manager holds no listener until the next device call reattaches it.
		if (mDeviceResponseManager != null) {
			mDeviceResponseManager.setmSocketMessageListener(null);
		}
	}

	/*---------------------- WPSConfig --------------------------*/

	/*---------------------- MainActivity --------------------------*/

	/**
	 * get the current device's EP list
	 */
	public void getEPlist() {
		// Every device method starts this way, so it works before registerSocketMessageListener is
		// called and after a login or config call has detached the listener.
		initDeviceResponsemanager();
		mDeviceResponseManager.GetEpList();
	}

	/**
	 * getting the device information
	 * 
	 * @param infobean DeviceInfoBean
	 * @param cache int
	 */
	public void getDeviceState(DeviceInfoBean infobean, int cache) {
		// Sends through mHandler instead of calling the manager directly, so the request is issued
		// on the handler's thread. The bean and cache are carried in the message itself.
		mHandler.obtainMessage(1, cache, 0, infobean).sendToTarget();
	}

	/**
	 * set up device switch
	 * 
	 * @param infobean DeviceInfoBean
	 * @param status boolean
	 */
	public void setUpSwitch(DeviceInfoBean infobean, boolean status) {
		initDeviceResponsemanager();
		mDeviceResponseManager.setUpSwitch(infobean, status);
	}

	/**
	 * to modify the device name
	 * 
	 * @param infobean DeviceInfoBean
	 * @param name String
	 */
	public void renameDevice(DeviceInfoBean infobean, String name) {
		initDeviceResponsemanager();
		mDeviceResponseManager.renameDevice(infobean, name);
	}

	/**
	 *删除设备
	 * send delete device interface message to external
	 * @param infobean 删除设备的相关信息
	 */
	public void deleteDevice(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.deleteDevice(infobean);
	}

	/**
	 * 查询该设备在网状态
	 */
	public void ZigBeeQueryNetStatus() {
		initDeviceResponsemanager();
		mDeviceResponseManager.ZigBeeQueryNetStatus();
	}

	/**
	 * identify the device
	 * 
	 * @param infobean DeviceInfoBean
	 * @param time int
	 */
	public void identifyDevice(DeviceInfoBean infobean, int time) {
		initDeviceResponsemanager();
		mDeviceResponseManager.identifyDevice(infobean, time);
	}

	/*---------------------- MainActivity --------------------------*/

	/*---------------------- 	SmartLightActivity --------------------------*/

	/**
	 * set brightness
	 * @param infobean DeviceInfoBean
	 * @param brightness int
	 */
	public void SmartLightSetBrightness(DeviceInfoBean infobean, int brightness) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightSetBrightness(infobean, brightness);
	}

	/**
	 * get brightness value
	 * @param infobean DeviceInfoBean
	 * @param count int
	 */
	public void SmartLightGetBrightness(DeviceInfoBean infobean, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightGetBrightness(infobean, count);
	}

	/**
	 * set color temperature
	 * 
	 * @param infobean DeviceInfoBean
	 * @param count int
	 */
	public void SmartLightSetColorTemp(DeviceInfoBean infobean, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightSetColorTemp(infobean, count);
	}

	/**
	 * get color temperature
	 * 
	 * @param infobean DeviceInfoBean
	 * @param count int
	 */
	public void SmartLightGetColorTemp(DeviceInfoBean infobean, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightGetColorTemp(infobean, count);
	}

	/**
	 * get RGB color
	 * 
	 * @param infobean DeviceInfoBean
	 * @param count int
	 */
	public void SmartLightGetRGB(DeviceInfoBean infobean, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightGetRGB(infobean, count);
	}

	/**
	 * set up RGB color
	 * 
	 * @param infobean DeviceInfoBean
	 * @param count int
	 */
	public void SmartLightSetRGB(DeviceInfoBean infobean, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightSetRGB(infobean, count);
	}

	/**
	 * get color mode
	 * 
	 * @param mIEEE String
	 * @param mEPUrl int
	 * @param count int
	 */
	public void SmartLightGetColorMode(String mIEEE, int mEPUrl, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightGetColorMode(mIEEE, mEPUrl, count);
	}

	/**
	 * get color capacity
	 * 
	 * @param mIEEE String
	 * @param mEPUrl int
	 * @param count int
	 */
	public void SmartLightGetColorCapability(String mIEEE, int mEPUrl, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightGetColorCapability(mIEEE, mEPUrl, count);
	}

	/**
	 * get the number of subscriptions
	 */
	public void SmartLightQueryLinkageScheduleCount() {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightQueryLinkageScheduleCount();
	}

	/**
	 * get the subscription list
	 * 
	 * @param count int
	 * @param LinkageSchedulenum int
	 */
	public void SmartLightQueryLinkageSchedule(int count, int LinkageSchedulenum) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightQueryLinkageSchedule(count, LinkageSchedulenum);
	}

	/**
	 * add a subscription
	 * @param mContext Context
	 * @param schedulebean LinkageScheduleBean
	 */
	public void SmartLightAddLinkageSchedule(Context mContext, LinkageScheduleBean schedulebean) {
		initDeviceResponsemanager();
		// The bean is unpacked here, so a null bean throws a NullPointerException after the
		// manager is initialised and before anything is sent.
		mDeviceResponseManager.SmartLightAddLinkageSchedule(mContext, schedulebean.getActuator(),
				schedulebean.getTrigger(), schedulebean.getStartTime(), schedulebean.getEndTime(),
				schedulebean.isEnable(), schedulebean.getAction(), schedulebean.getDuration());
	}

	/**
	 * delete a subscription
	 * @param schedulebean LinkageScheduleBean
	 */
	public void SmartLightDeleteLinkageSchedule(LinkageScheduleBean schedulebean) {
		initDeviceResponsemanager();
		// Unlike the add call, the duration is not passed; the other fields go through in the same
		// order as in SmartLightAddLinkageSchedule.
		mDeviceResponseManager.SmartLightDeleteLinkageSchedule(schedulebean.getActuator(), schedulebean.getTrigger(),
				schedulebean.getStartTime(), schedulebean.getEndTime(), schedulebean.isEnable(),
				schedulebean.getAction());

	}

	/**
	 * get scheduled tasks count
	 * 
	 * @param infobean DeviceInfoBean
	 */
	public void SmartLightQueryScheduleCount(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightQueryScheduleCount(infobean);
	}

	/**
	 * get the task of programs
	 * 
	 * @param smartlightbean z_SmartLightQueryScheduleCountBean
	 * @param mContext Context
	 * @param attnid int
	 * @param concentrator int 
	 */
	public void SmartLightQuerySchedule(z_SmartLightQueryScheduleCountBean smartlightbean, Context mContext,
			int attnid, int concentrator) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightQuerySchedule(smartlightbean, mContext, attnid, concentrator);
	}

	/**
	 * setting scheduled tasks
	 * @param infobean DeviceInfoBean
	 * @param mContext Context
	 * @param weekCount int
	 * @param newTime int 
	 * @param switchgear boolean
	 */
	public void SmartLightSetupSchedule(DeviceInfoBean infobean, Context mContext, int weekCount, int newTime,
			boolean switchgear) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightSetupSchedule(infobean, mContext, weekCount, newTime, switchgear);
	}

	/**
	 * delete a scheduled task
	 * @param smartlightbean z_SmartLightQueryScheduleBean
	 * @param packetKey int
	 * @param newswitchgear boolean
	 * @param isDefaultTask boolean
	 * @param mContext Context
	 */
	public void SmartLightDeleteOneSchedule(z_SmartLightQueryScheduleBean smartlightbean, int packetKey,
			boolean newswitchgear, boolean isDefaultTask, Context mContext) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightDeleteOneSchedule(smartlightbean, packetKey, newswitchgear, isDefaultTask,
				mContext);
	}

	/**
	 * set up a scheduled tasks
	 * 
	 * @param smartlightbean z_SmartLightQueryScheduleBean
	 * @param packetKey int
	 * @param newswitchgear boolean
	 * @param isEnable boolean
	 * @param mContext Context
	 */
	public void SmartLightEnableOneSchedule(z_SmartLightQueryScheduleBean smartlightbean, int packetKey,
			boolean newswitchgear, boolean isEnable, Context mContext) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightEnableOneSchedule(smartlightbean, packetKey, newswitchgear, isEnable, mContext);
	}

	/**
	 * 更改一个任务计划
	 * @param smartlightbean
	 * @param mContext
	 * @param packetKey
	 * @param oldswitchgear
	 * @param oldisEnable
	 * @param weekNum
	 * @param newTime
	 * @param switchgear
	 */
	public void SmartLightChangeSchedule(z_SmartLightQueryScheduleBean smartlightbean, Context mContext, int packetKey,
			boolean oldswitchgear, boolean oldisEnable, int weekNum, int newTime, boolean switchgear) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightChangeSchedule(smartlightbean, mContext, packetKey, oldswitchgear, oldisEnable,
				weekNum, newTime, switchgear);
	}

	/**
	 * get the current status of the light bulb
	 * @param infoBean DeviceInfoBean
	 */
	public void SmartLightQueryState(DeviceInfoBean infoBean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLightQueryState(infoBean);
	}

	/*---------------------- SmartLightActivity --------------------------*/

	/*---------------------- 	SmartPlugActivity --------------------------*/

	/**
	 * get the current status of the socket, on/off
	 * @param infoBean DeviceInfoBean
	 */
	public void SmartPlugQueryStatus(DeviceInfoBean infoBean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugQueryStatus(infoBean);
	}

	/**
	 * get the current status of the trace socket, on/off
	 * @param infoBean DeviceInfoBean
	 */
	public void TrackPlugQueryStatus(DeviceInfoBean infoBean) {
		initDeviceResponsemanager();
		// Forwards to the manager's TrackPlugQueryState, not a method named ...Status.
		mDeviceResponseManager.TrackPlugQueryState(infoBean);
	}

	/**
	 * get the power of the socket
	 * @param infobean DeviceInfoBean
	 */
	public void SmartPlugQueryPower(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugQueryPower(infobean);
	}

	/**
	 * get trace socket power
	 * @param infobean DeviceInfoBean
	 */
	public void TrackPlugQueryPower(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.TrackPlugQueryPower(infobean);
	}

	/**
	 * reset the power value of the socket
	 * @param infobean DeviceInfoBean
	 */
	public void resetPlugPower(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.resetPlugPower(infobean);
	}

	/**
	 * reset the trace socket power value
	 * @param infobean DeviceInfoBean
	 */
	public void resetTrackPlugPower(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.resetTrackPlugPower(infobean);
	}

	/**
	 * get the number of scheduled jacks
	 * @param infobean DeviceInfoBean
	 */
	public void SmartPlugQueryScheduleCount(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugQueryScheduleCount(infobean);
	}

	/**
	 * get the number of scheduled trace sockets
	 * @param infobean DeviceInfoBean
	 */
	public void TrackPlugQueryScheduleCount(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.TrackPlugQueryScheduleCount(infobean);
	}

	/**
	 * query the task list of the socket
	 * 
	 * @param smartplugbean z_SmartPlugQueryScheduleCountBean
	 * @param mContext Context
	 * @param attnid int
	 * @param concentrator int
	 */
	public void SmartPlugQuerySchedule(z_SmartPlugQueryScheduleCountBean smartplugbean, Context mContext, int attnid,
			int concentrator) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugQuerySchedule(smartplugbean, mContext, attnid, concentrator);
	}

	/**
	 * query the task list of the trace socket
	 * 
	 * @param tractplugbean z_TrackPlugQueryScheduleCountBean
	 * @param mContext Context
	 * @param attnid int
	 * @param concentrator int
	 */
	public void TrackPlugQuerySchedule(z_TrackPlugQueryScheduleCountBean tractplugbean, Context mContext, int attnid,
			int concentrator) {
		initDeviceResponsemanager();
		mDeviceResponseManager.TrackPlugQuerySchedule(tractplugbean, mContext, attnid, concentrator);
	}

	/**
	 * delete the scheduled tasks of a single socket
	 * 
	 * @param smartplugbean z_SmartPlugQueryScheduleBean
	 * @param packetKey int
	 * @param newswitchgear boolean
	 * @param isDefaultTask boolean
	 * @param mContext Context
	 */
	public void SmartPlugDeleteOneSchedule(z_SmartPlugQueryScheduleBean smartplugbean, int packetKey,
			boolean newswitchgear, boolean isDefaultTask, Context mContext) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugDeleteOneSchedule(smartplugbean, packetKey, newswitchgear, isDefaultTask,
				mContext);

	}

	/**
	 * delete the scheduled tasks of a single trace socket
	 * 
	 * @param tractplugbean z_TrackPlugQueryScheduleBean
	 * @param packetKey int
	 * @param newswitchgear boolean
	 * @param isDefaultTask boolean
	 * @param mContext Context
	 */
	public void TrackPlugDeleteOneSchedule(z_TrackPlugQueryScheduleBean tractplugbean, int packetKey,
			boolean newswitchgear, boolean isDefaultTask, Context mContext) {
		initDeviceResponsemanager();
		mDeviceResponseManager.TrackPlugDeleteOneSchedule(tractplugbean, packetKey, newswitchgear, isDefaultTask,
				mContext);

	}

	/**
	 * enable a certain jack
	 * 
	 * @param smartplugbean z_SmartPlugQueryScheduleBean
	 * @param packetKey int
	 * @param newswitchgear boolean
	 * @param isEnable boolean
	 * @param mContext Context
	 */
	public void SmartPlugEnableOneSchedule(z_SmartPlugQueryScheduleBean smartplugbean, int packetKey,
			boolean newswitchgear, boolean isEnable, Context mContext) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugEnableOneSchedule(smartplugbean, packetKey, newswitchgear, isEnable, mContext);

	}

	/**
	 * turn on and off a certain tracking program list
	 * 
	 * @param tractplugbean z_TrackPlugQueryScheduleBean
	 * @param packetKey int
	 * @param newswitchgear boolean
	 * @param isEnable boolean
	 * @param mContext Context
	 */
	public void TrackPlugEnableOneSchedule(z_TrackPlugQueryScheduleBean tractplugbean, int packetKey,
			boolean newswitchgear, boolean isEnable, Context mContext) {
		initDeviceResponsemanager();
		mDeviceResponseManager.TrackPlugEnableOneSchedule(tractplugbean, packetKey, newswitchgear, isEnable, mContext);

	}

	/**
	 * 更改一条socket上的定时任务
	 * @param smartplugbean z_SmartPlugQueryScheduleBean
	 * @param mContext Context
	 * @param packetKey int
	 * @param oldswitchgear boolean
	 * @param oldisEnable boolean
	 * @param weekNum int 
	 * @param newTime int
	 * @param switchgear boolean
	 */
	public void SmartPlugChangeSchedule(z_SmartPlugQueryScheduleBean smartplugbean, Context mContext, int packetKey,
			boolean oldswitchgear, boolean oldisEnable, int weekNum, int newTime, boolean switchgear) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugChangeSchedule(smartplugbean, mContext, packetKey, oldswitchgear, oldisEnable,
				weekNum, newTime, switchgear);

	}

	/**
	 * 更改一条track上的定时任务
	 * @param tractplugbean z_TrackPlugQueryScheduleBean
	 * @param mContext Context
	 * @param packetKey int
	 * @param oldswitchgear boolean
	 * @param oldisEnable boolean
	 * @param weekNum int 
	 * @param newTime int
	 * @param switchgear boolean
	 */
	public void TrackPlugChangeSchedule(z_TrackPlugQueryScheduleBean tractplugbean, Context mContext, int packetKey,
			boolean oldswitchgear, boolean oldisEnable, int weekNum, int newTime, boolean switchgear) {
		initDeviceResponsemanager();
		mDeviceResponseManager.TrackPlugChangeSchedule(tractplugbean, mContext, packetKey, oldswitchgear, oldisEnable,
				weekNum, newTime, switchgear);

	}

	/**
	 * 任务计划方法
	 * 
	 * @param infobean
	 *            开关设备信息
	 * @param mContext
	 *            视图环境
	 * @param weekCount
	 *            第几周
	 * @param newTime
	 *            定时任务的执行的时间
	 * @param switchgear
	 *            开关
	 */
	public void SmartPlugSetupSchedule(DeviceInfoBean infobean, Context mContext, int weekCount, int newTime,
			boolean switchgear) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartPlugSetupSchedule(infobean, mContext, weekCount, newTime, switchgear);

	}

	/**
	 * 任务计划方法
	 * 在x3上给追踪宝设置定时任务
	 * @param infobean
	 *            开关设备信息
	 * @param mContext
	 *            视图环境
	 * @param weekCount
	 *            第几周
	 * @param newTime
	 *            定时任务的执行的时间
	 * @param switchgear
	 *            开关
	 */
	public void TrackPlugSetupSchedule(DeviceInfoBean infobean, Context mContext, int weekCount, int newTime,
			boolean switchgear) {
		initDeviceResponsemanager();
		mDeviceResponseManager.TrackPlugSetupSchedule(infobean, mContext, weekCount, newTime, switchgear);

	}

	/*---------------------- SmartPlugActivity --------------------------*/

	/*---------------------- 	SmartCurtainActivity --------------------------*/

	/**
	 * 窗帘移动方法
	 * @param infobean 设备信息
	 * @param action 窗帘移动
	 */
	public void SmartCurtainMove(DeviceInfoBean infobean, int action) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartCurtainMove(infobean, action);
	}

	/**
	 * 窗帘停止方法
	 * @param infobean 设备信息
	 */
	public void SmartCurtainStop(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartCurtainStop(infobean);
	}

	/*---------------------- SmartCurtainActivity --------------------------*/

	/*---------------------- SecurityActivity --------------------------*/

	/**
	 * 安防状态的查询方法
	 */
	public void SecurityQueryStatus() {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityQueryStatus();
	}

	/**
	 * 安防布防方法
	 */
	public void SecurityDeployment() {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityDeployment();
	}

	/**
	 * 安防撤防 方法
	 */
	public void SecurityDisarming() {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityDisarming();
	}

	/**
	 * 
	 * @param infobean
	 * @param option
	 * @param duration
	 */
	public void SmartSirenSensorSetup(DeviceInfoBean infobean, int option, int duration) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartSirenSensorSetup(infobean, option, duration);
	}

	/*---------------------- SecurityActivity --------------------------*/

	/*---------------------- SecuritySettingActivity --------------------------*/

	/**
	 * 安防查询任务计划的数量
	 */
	public void SecurityQueryScheduleCount() {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityQueryScheduleCount();
	}

	/**
	 * 安防查询任务的方法
	 * 
	 * @param mContext
	 *            视图环境
	 * @param attnid
	 *            实体ID项
	 * @param concentrator
	 *            集中器项
	 */
	public void SecurityQuerySchedule(Context mContext, int attnid, int concentrator) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityQuerySchedule(mContext, attnid, concentrator);
	}

	/**
	 * 安防删除一个任务的方法
	 * 
	 * @param mContext
	 *            视图环境
	 * @param packetKey
	 *            数据项数据ID
	 * @param count
	 *            数
	 * @param switchgear
	 *            开关
	 * @param isDefaultTask
	 *            布防撤防
	 */
	public void SecurityDeleteOneSchedule(Context mContext, int packetKey, int count, boolean switchgear,
			boolean isDefaultTask) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityDeleteOneSchedule(mContext, packetKey, count, switchgear, isDefaultTask);
	}

	/**
	 * 任务清单使能 方法
	 * 
	 * @param mContext
	 *            视图环境
	 * @param packetKey
	 *            数据项数据ID
	 * @param count
	 *            数
	 * @param switchgear
	 *            任务清单开关
	 * @param isEnable
	 *            使能
	 */
	public void SecurityEnableOneSchedule(Context mContext, int packetKey, int count, boolean switchgear,
			boolean isEnable) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityEnableOneSchedule(mContext, packetKey, count, switchgear, isEnable);
	}

	/**
	 * 
	 * @param mContext
	 *            视图环境
	 * @param weekCount
	 *            星期
	 * @param newTime
	 *            任务时间
	 * @param switchgear
	 *            安防开关
	 */
	public void SecuritySetupSchedule(Context mContext, int weekCount, int newTime, boolean switchgear) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecuritySetupSchedule(mContext, weekCount, newTime, switchgear);
	}

	/**
	 * 安防设计 改变任务方法
	 * @param mContext
	 *            视图环境
	 * @param weekCount
	 *            原始星期
	 * @param oldTime
	 *            原始时间
	 * @param oldswitch
	 *            原始的开关
	 * @param oldisEnable
	 *            原始的使能
	 * @param weekCount2
	 *            修改后星期
	 * @param newTime
	 *            新时间
	 * @param switchgear
	 *            修改后的开关
	 * @param isEnable
	 *            修改后的使能
	 */
	public void SecurityChangeSchedule(Context mContext, int weekCount, int oldTime, boolean oldswitch,
			boolean oldisEnable, int weekCount2, int newTime, boolean switchgear, boolean isEnable) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SecurityChangeSchedule(mContext, weekCount, oldTime, oldswitch, oldisEnable,
				weekCount2, newTime, switchgear, isEnable);
	}

	/*---------------------- SecuritySettingActivity --------------------------*/

	/*---------------------- 	SecurityLogActivity --------------------------*/

	/**
	 * 安防获取布防记录的方法
	 * 
	 * @param mContext
	 *            视图环境
	 * @param page
	 *            页数
	 */
	public void getArms(Context mContext, int page) {
		initDeviceResponsemanager();
		mDeviceResponseManager.getArms(mContext, page);
	}

	/**
	 * 安防获取数据日志记录的方法
	 * 
	 * @param mContext
	 *            视图环境
	 * @param startNum
	 *            起始项
	 * @param loopUrl
	 *            查询区间项
	 * @param selectedDevices
	 *            设备清单
	 */
	public void getLogs(Context mContext, int startNum, int loopUrl,
			List<DeviceInfoBean> selectedDevices) {
		initDeviceResponsemanager();
		mDeviceResponseManager.getLogs(mContext, startNum, loopUrl,
				selectedDevices);
	}

	/*---------------------- SecurityLogActivity --------------------------*/

	/*---------------------- SmartSensorActivity --------------------------*/


	/**
	 * 获取环境温度
	 * 
	 * @param infobean
	 *            设备信息
	 */
	public void SmartTempSensorQuery(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartTempSensorQuery(infobean);
	}

	/**
	 * 获取环境湿度
	 * 
	 * @param infobean
	 *            设备信息
	 */
	public void SmartHumSensorQuery(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartHumSensorQuery(infobean);
	}


	/*---------------------- SmartSensorActivity --------------------------*/

	/*---------------------- SmartThermometerActivity --------------------------*/

	/**
	 * 	获取构建PCT设备的状态
	 * @param infobean DeviceInfoBean
	 * @param cache
	 */
	public void PCT502QueryStatus(DeviceInfoBean infobean, int cache) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT502QueryStatus(infobean, cache);
	}

	/**
	 * 	获取构建PCT设备的状态
	 * @param infobean DeviceInfoBean
	 * @param cache
	 */
	public void PCT503QueryStatus(DeviceInfoBean infobean, int cache) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503QueryStatus(infobean, cache);
	}

	/**
	 * 	PCT503查询外部控制设置参数的方法
	 * @param infobean DeviceInfoBean
	 */
	public void PCT503QuerySystemModeCfg(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503QuerySystemModeCfg(infobean);
	}

	/**
	 * PCT503查询设置温度上下限 的方法
	 * @param infobean DeviceInfoBean
	 */
	public void PCT503QueryTempLimit(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503QueryTempLimit(infobean);
	}

	/**
	 * PCT503 查询离家模式温度
	 * @param infobean DeviceInfoBean
	 */
	public void PCT503QueryAwayTemp(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503QueryAwayTemp(infobean);
	}

	/**
	 * 查询离家模式的状态
	 * 
	 * @param infobean DeviceInfoBean 
	 */
	public void PCT503QueryAwayStatus(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503QueryAwayStatus(infobean);
	}

	/**
	 * PCT503 设置离家模式温度的方法
	 * 
	 * @param infobean DeviceInfoBean
	 * @param heatTemp
	 * @param coolTemp
	 */
	public void PCT503SetAwayTemp(DeviceInfoBean infobean, int heatTemp, int coolTemp) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503SetAwayTemp(infobean, heatTemp, coolTemp);
	}

	/**
	 * 保持模式设置 方法
	 * 
	 * @param infobean DeviceInfoBean
	 * @param occupancy
	 * @param hold
	 * @param holdDuration
	 */
	public void PCT503SetHoldMode(DeviceInfoBean infobean, int occupancy, int hold, int holdDuration) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503SetHoldMode(infobean, occupancy, hold, holdDuration);
	}

	/**
	 * PCT503 外部控制方式设置方法
	 * 
	 * @param infobean DeviceInfoBean
	 * @param sysMode
	 */
	public void PCT503SetSystemMode(DeviceInfoBean infobean, int sysMode) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503SetSystemMode(infobean, sysMode);
	}

	/**
	 * PCT503 上下限温度设置方法
	 * 
	 * @param infobean DeviceInfoBean
	 * @param heatTemp
	 * @param coolTemp
	 */
	public void PCT503SetTempLimit(DeviceInfoBean infobean, int heatTemp, int coolTemp) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503SetTempLimit(infobean, heatTemp, coolTemp);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param fanMode
	 */
	public void PCT503SetFanMode(DeviceInfoBean infobean, int fanMode) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503SetFanMode(infobean, fanMode);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param weekCount
	 */
	public void PCT503QuerySchedule(DeviceInfoBean infobean, int weekCount) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503QuerySchedule(infobean, weekCount);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param weekCount
	 * @param time_temp
	 */
	public void PCT503SetupSchedule(DeviceInfoBean infobean, int weekCount, int[][] time_temp) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503SetupSchedule(infobean, weekCount, time_temp);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 */
	public void PCT503QueryColumnName(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503QueryColumnName(infobean);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param name
	 */
	public void PCT503SetColumnName(DeviceInfoBean infobean, String name) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503SetColumnName(infobean, name);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 */
	public void PCT503ClearSchedule(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503ClearSchedule(infobean);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 */
	public void PCT503ClearScheduleColumnName(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT503ClearScheduleColumnName(infobean);
	}

	/*---------------------- SmartThermometerActivity --------------------------*/

	/*---------------------- IndoorAirActivity --------------------------*/

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param time
	 */
	public void WA201QueryStatus(DeviceInfoBean infobean, int time) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201QueryStatus(infobean, time);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param limitations
	 */
	public void WA201SetSystem(DeviceInfoBean infobean, int limitations) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SetSystem(infobean, limitations);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param Limitations
	 */
	public void WA201SetupPair(DeviceInfoBean infobean, int Limitations) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SetupPair(infobean, Limitations);
	}

	/**
	 * 删除组别Action
	 * 
	 * @param infobean DeviceInfoBean
	 * @param groupNum
	 */
	public void WA201DelStudysContent(DeviceInfoBean infobean, int groupNum) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201DelStudysContent(infobean, groupNum);
	}

	/**
	 * 摇摆方向Action
	 * 
	 * @param infobean DeviceInfoBean
	 * @param mode
	 */
	public void WA201SetSwing(DeviceInfoBean infobean, int mode) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SetSwing(infobean, mode);
	}

	/**
	 * 风力大小Action
	 * 
	 * @param infobean DeviceInfoBean
	 * @param mode
	 */
	public void WA201SetPower(DeviceInfoBean infobean, int mode) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SetPower(infobean, mode);
	}

	/**
	 * 温度设置Action
	 * 
	 * @param infobean DeviceInfoBean
	 * @param heatTemp
	 * @param coolTemp
	 */
	public void WA201SetTemperature(DeviceInfoBean infobean, double heatTemp, double coolTemp) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SetTemperature(infobean, heatTemp, coolTemp);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param groupNum
	 */
	public void WA201QueryStudyGroupName(DeviceInfoBean infobean, int groupNum) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201QueryStudyGroupName(infobean, groupNum);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param groupNum
	 */
	public void WA201SendPair(DeviceInfoBean infobean, int groupNum) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SendPair(infobean, groupNum);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param mode
	 */
	public void WA201ScanBrandPair(DeviceInfoBean infobean, int mode) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201ScanBrandPair(infobean, mode);
	}

	/**
	 * 
	 * @param infobean DeviceInfoBean
	 * @param searchCode
	 */
	public void WA201ScanPair(DeviceInfoBean infobean, int searchCode) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201ScanPair(infobean, searchCode);
	}

	/**
	 * 设置组别名称 Action
	 * 
	 * @param infobean DeviceInfoBean
	 * @param groupNum
	 * @param name
	 */
	public void WA201SetupStudyGroupName(DeviceInfoBean infobean, int groupNum, String name) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SetupStudyGroupName(infobean, groupNum, name);
	}

	/**
	 * 学习配对 Action
	 * 
	 * @param infobean DeviceInfoBean
	 * @param groupNum
	 */
	public void WA201StudyPair(DeviceInfoBean infobean, int groupNum) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201StudyPair(infobean, groupNum);
	}

	/**
	 * 查询任务的数量
	 * 
	 * @param infoBean DeviceInfoBean
	 */
	public void WA201QueryScheduleCount(DeviceInfoBean infoBean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201QueryScheduleCount(infoBean);
	}

	/**
	 * 查询任务清单
	 * 
	 * @param context Context
	 * @param infoBean DeviceInfoBean
	 * @param attnid int
	 * @param concentrator int
	 */
	public void WA201QuerySchedule(Context context, DeviceInfoBean infoBean, int attnid, int concentrator) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201QuerySchedule(context, infoBean, attnid, concentrator);
	}

	/**
	 * 删除一个任务
	 * 
	 * @param context Context
	 * @param infoBean z_WA201QueryScheduleBean
	 * @param week int
	 * @param time int
	 * @param mode int
	 * @param enable boolean
	 */
	public void WA201DeleteOneSchedule(Context context, z_WA201QueryScheduleBean infoBean, int week,
			int time, int mode, boolean enable) {
		initDeviceResponsemanager();
		// The delete call takes the queried schedule bean, while WA201EnableOneSchedule takes a
		// plain DeviceInfoBean.
		mDeviceResponseManager.WA201DeleteOneSchedule(context, infoBean, week, time, mode,
				enable);

	}

	/**
	 * 任务清单使能
	 * @param context Context
	 * @param infoBean DeviceInfoBean 
	 * @param week int
	 * @param time int
	 * @param mode int
	 * @param enable boolean
	 */
	public void WA201EnableOneSchedule(Context context, DeviceInfoBean infoBean, int week, int time,
			int mode, boolean enable) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201EnableOneSchedule(context, infoBean, week, time, mode, enable);

	}

	/**
	 * 设置一个分组的内容
	 * @param context Context
	 * @param infoBean DeviceInfoBean
	 * @param weekCount int
	 * @param newTime int
	 * @param mode int
	 * @param arg int
	 */
	public void WA201SetupSchedule(Context context, DeviceInfoBean infoBean, int weekCount, int newTime,
			int mode, int arg) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201SetupSchedule(context, infoBean, weekCount, newTime, mode, arg);
	}

	/**
	 * 改变一条任务计划
	 * @param context Context
	 * @param infoBean z_WA201QueryScheduleBean
	 * @param srcWeek int
	 * @param srcTime int
	 * @param srcMode int
	 * @param srcEnable boolean
	 * @param srcArg int
	 * @param desWeek int
	 * @param desTime int
	 * @param desMode int
	 * @param desEnable boolean
	 * @param desArg int
	 */
	public void WA201ChangeSchedule(Context context, z_WA201QueryScheduleBean infoBean, int srcWeek, int srcTime,
			int srcMode, boolean srcEnable, int srcArg, int desWeek, int desTime, int desMode,
			boolean desEnable, int desArg) {
		initDeviceResponsemanager();
		mDeviceResponseManager.WA201ChangeSchedule(context, infoBean, srcWeek, srcTime, srcMode, srcEnable,
				srcArg, desWeek, desTime, desMode, desEnable, desArg);

	}

	/*---------------------- IndoorAirActivity --------------------------*/

	/*---------------------- SmartThermometerActivity --------------------------*/

	/**
	 * 获取PCT501设备状态
	 * 
	 * @param infobean DeviceInfoBean
	 * @param count int
	 */
	public void PCT501QueryStatus(DeviceInfoBean infobean, int count) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501QueryStatus(infobean, count);
	}

	/**
	 * 查询PCT501设备离家模式
	 * 
	 * @param infobean DeviceInfoBean
	 */
	public void PCT501QueryAwaySchedule(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501QueryAwaySchedule(infobean);
	}

	/**
	 * PCT501设备离家模式设置
	 * 
	 * @param infobean DeviceInfoBean
	 * @param heat
	 * @param cool
	 */
	public void PCT501SetupAwaySchedule(DeviceInfoBean infobean, double heat, double cool) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501SetupAwaySchedule(infobean, heat, cool);
	}

	/**
	 * PCT501 查询离家模式周期时间与温度参数
	 * 
	 * @param infobean DeviceInfoBean
	 * @param weekCount
	 */
	public void PCT501QuerySchedule(DeviceInfoBean infobean, int weekCount) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501QuerySchedule(infobean, weekCount);
	}

	/**
	 * PCT501 设置周期时间点的温度
	 * 
	 * @param infobean DeviceInfoBean
	 * @param weeks
	 * @param time_temp
	 */
	public void PCT501SetupSchedule(DeviceInfoBean infobean, int weeks, double[][] time_temp) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501SetupSchedule(infobean, weeks, time_temp);
	}

	/**
	 * PCT501 保持模式设置
	 * 
	 * @param infobean DeviceInfoBean
	 * @param modeAttr
	 */
	public void PCT501SetupMode(DeviceInfoBean infobean, int modeAttr) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501SetupMode(infobean, modeAttr);
	}

	/**
	 * PCT501 外部控制模式设置
	 * 
	 * @param infobean DeviceInfoBean
	 * @param modeAttr
	 */
	public void PCT501SetupSystem(DeviceInfoBean infobean, int modeAttr) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501SetupSystem(infobean, modeAttr);
	}

	/**
	 * PCT501 风扇控制设定
	 * 
	 * @param infobean DeviceInfoBean
	 * @param modeAttr
	 */
	public void PCT501SetupFan(DeviceInfoBean infobean, int modeAttr) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501SetupFan(infobean, modeAttr);
	}

	/**
	 * PCT501 单独设置温度
	 * 
	 * @param infobean DeviceInfoBean
	 * @param heat
	 * @param cool
	 */
	public void PCT501SetupTemperature(DeviceInfoBean infobean, double heat, double cool) {
		initDeviceResponsemanager();
		mDeviceResponseManager.PCT501SetupTemperature(infobean, heat, cool);
	}

	/*---------------------- SmartThermometerActivity --------------------------*/

	/*---------------------- MainActivity --------------------------*/

	/**
	 * software zigbee, let other devices can join
	 * 
	 * @param flag boolean
	 * @param time int
	 */
	public void ZigBeePermitNet(boolean flag, int time) {
		initDeviceResponsemanager();
		mDeviceResponseManager.ZigBeePermitNet(flag, time);
	}

	/**
	 * log out
	 */
	public void Logout() {
		initDeviceResponsemanager();
		mDeviceResponseManager.Logout();
	}

	/**
	 * set the time zone of the X3 gateway
	 * 
	 * @param timezone float
	 * @param dst boolean
	 * @param areaTimezone String
	 */
	public void SetTimezoneToSegX3(float timezone, boolean dst, String areaTimezone) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SetTimezoneToSegX3(timezone, dst, areaTimezone);
	}

	/**
	 * get the time zone of the X3 gateway
	 */
	public void GetTimezoneFromSegX3() {
		initDeviceResponsemanager();
		mDeviceResponseManager.GetTimezoneFromSegX3();
	}

	/**
	 * modify the network password
	 * 
	 * @param context Context
	 * @param oldpassword String
	 * @param newpassword String
	 */
	public void NetworkModifyPassword(Context context, String oldpassword, String newpassword) {
		initDeviceResponsemanager();
		mDeviceResponseManager.NetworkModifyPassword(context, oldpassword, newpassword);
	}

	/**
	 * get the current X3 version
	 * 
	 * @return String
	 */
	public String getX3currentversion() {
		// Returns whatever version is currently stored in the shared client, with no request to
		// the device. It can be null or stale until a version has been stored.
		return Constants.CLIENT.getM_Version();
	}

	/**
	 * get the latest X3 version
	 * 
	 * @param context Context
	 */
	public void getX3lastestversion(Context context) {
		initDeviceResponsemanager();
		// The one-argument overload leaves the source to the manager; the two-argument overload
		// passes the caller's url.
		mDeviceResponseManager.getX3lastestversion(context);
	}

	/**
	 * get the latest X3 version from the given url
	 * 
	 * @param context Context
	 * @param url String
	 */
	public void getX3lastestversion(Context context, String url) {
		initDeviceResponsemanager();
		mDeviceResponseManager.getX3lastestversion(context, url);
	}

	/**
	 * update the X3 software
	 * 
	 * @param infobean X3VersionInfoBean
	 */
	public void UpdateX3Software(X3VersionInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.UpdateX3Software(infobean);
	}

	/************ push **********/

	/**
	 * does nothing
	 * 
	 * @param context Context
	 * @param cls Class
	 * @param iconId int
	 * @param name String
	 */
	public void startpush(Context context, Class<?> cls, int iconId, String name) {
	}

	/*---------------------- MainActivity --------------------------*/

	/*---------------------- EnergyReportActivity --------------------------*/

	/**
	 * ZigBee query data number, know how many data to query
	 */
	public void CADQueryDataCount() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryDataCount();
	}

	/************** CAD *************/
	/**
	 * @Description querying the number of unchecked message 
	 */
	public void CADQueryUnreadMessageNum() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryUnreadMessageNum();
	}

	/**
	 * 
	 * @Description getting current price information
	 * @param time Time
	 */
	public void CADQueryPrice(Time time) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryPrice(time);
	}

	/**
	 * @Description getting message list
	 */
	public void CADQueryMessageList() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryMessageList();
	}

	/**
	 * @Description getting message content
	 * @param ID int
	 */
	public void CADQueryMessageContent(int ID) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryMessageContent(ID);
	}

	/**
	 * @Description 设置预算
	 * @param power String
	 * @param cost String
	 * @param co2 String
	 */
	public void CADSetupBudget(String power, String cost, String co2) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADSetupBudget(power, cost, co2);
	}

	/**
	 * 
	 * @Description 查询当前预算
	 */
	public void CADQueryBudget() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryBudget();
	}

	/**
	 * 
	 * @Description 查询TOU信息
	 */
	public void CADQueryTOUListDetails() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryTOUListDetails();
	}

	/**
	 * 
	 * @Description 设置TOU饼图价格
	 * @param touDayProfileBean TouDayProfileBean
	 */
	public void CADSetupTOUOnlyPieDetails(TouDayProfileBean touDayProfileBean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADSetupTOUOnlyPieDetails(touDayProfileBean);

	}

	/**
	 * 
	 * @Description 查询TOU饼图价格
	 * @param listbean TouListBean
	 */
	public void CADQueryTOUOnlyPieDetails(TouListBean listbean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryTOUOnlyPieDetails(listbean);
	}

	/**
	 * 
	 * @Description 设置阶梯电价
	 * @param infos double[][]
	 */
	public void CADSetupBlockPriceInfo(double[][] infos) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADSetupBlockPriceInfo(infos);
	}

	/**
	 * 
	 * @Description 查询阶梯电价
	 */
	public void CADQueryBlockPriceInfo() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryBlockPriceInfo();
	}

	/**
	 * 
	 * @Description 设置统一电价
	 * @param unifyRate double
	 */
	public void CADSetupFlatPriceInfo(double unifyRate) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADSetupFlatPriceInfo(unifyRate);
	}

	/**
	 * 
	 * @Description 查询统一电价
	 */
	public void CADQueryFlatPriceInfo() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryFlatPriceInfo();
	}

	/**
	 * @Description setting TOU price
	 * @param bean ArrayList<TouPriceBean>
	 */
	public void CADSetupTOUPriceLables(ArrayList<TouPriceBean> bean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADSetupTOUPriceLables(bean);
	}

	/**
	 * 
	 * @Description querying TOU price
	 */
	public void CADQueryTOUPriceLables() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryTOUPriceLables();
	}

	/**
	 * 删除TOU价格标签
	 * @param num int
	 */
	public void CADDeleteTOUPriceLables(int num) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADDeleteTOUPriceLables(num);
	}

	/**
	 * 查询当前GCOM配置
	 */
	public void CADQueryCurrentPriceSystem() {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADQueryCurrentPriceSystem();
	}

	/**
	 *设置GCOM系统
	 * @param priceType  int
	 */
	public void CADSetupCurrentPriceSystem(int priceType) {
		initDeviceResponsemanager();
		mDeviceResponseManager.CADSetupCurrentPriceSystem(priceType);
	}

	/************** CAD *************/

	/**
	 * ZIGBEE 添加设备进组
	 * @param mIEEE String
	 * @param mEPUrl int
	 * @param mGroupId int
	 * @param mGroupName String
	 */
	public void SceneGroupManagerDeviceAddToGroup(String mIEEE, int mEPUrl, int mGroupId, String mGroupName) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneGroupManagerDeviceAddToGroup(mIEEE, mEPUrl, mGroupId, mGroupName);
	}

	/**
	 * zigbee 查询该设备是否在组中
	 * @param mIEEE String
	 * @param mEPUrl int
	 * @param mGroupId int
	 */
	public void SceneGroupManagerQueryDeviceExistInGroup(String mIEEE, int mEPUrl, int mGroupId) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneGroupManagerQueryDeviceExistInGroup(mIEEE, mEPUrl, mGroupId);
	}

	/**
	 * 从分组中删除设备
	 * @param mIEEE String
	 * @param mEPUrl int
	 * @param mGroupId int
	 * @param mGroupName String
	 */
	public void SceneGroupManagerRemoveDeviceFromGroup(String mIEEE, int mEPUrl, int mGroupId, String mGroupName) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneGroupManagerRemoveDeviceFromGroup(mIEEE, mEPUrl, mGroupId, mGroupName);
	}

	/**
	 * zigbee 从所有组中删除设备
	 * @param mIEEE String
	 * @param mEPUrl int
	 */
	public void SceneGroupManagerRemoveDeviceFromAllGroup(String mIEEE, int mEPUrl) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneGroupManagerRemoveDeviceFromAllGroup(mIEEE, mEPUrl);
	}

	/**
	 * zigbee 查询某个组中的所有设备
	 * @param groupid int
	 */
	public void SceneGroupManagerQueryAllDeviceFromGroup(int groupid) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneGroupManagerQueryAllDeviceFromGroup(groupid);
	}

	/**
	 * zigbee 查询某个场景中的所有设备信息
	 * @param groupid int
	 * @param sceneid int
	 */
	public void SceneSceneManagerQueryAllDeviceInfoFromScene(int groupid, int sceneid) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneSceneManagerQueryAllDeviceInfoFromScene(groupid, sceneid);
	}

	/**
	 * zigbee 从场景中移除设备
	 * @param mIEEE String
	 * @param mEPUrl int
	 * @param mGroupId int
	 * @param mSceneId int
	 */
	public void SceneSceneManagerRemoveScene(String mIEEE, int mEPUrl, int mGroupId, int mSceneId) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneSceneManagerRemoveScene(mIEEE, mEPUrl, mGroupId, mSceneId);
	}

	/**
	 * 
	 * @Description zigbee 从某个组的场景中移除所有设备
	 */
	public void SceneSceneManagerRemoveAllDeviceFromScene(int groupid) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneSceneManagerRemoveAllDeviceFromScene(groupid);
	}

	/**
	 * 
	 * @Description zigbee添加所有设备到场景中
	 */
	public void SceneSceneManagerSaveAllDeviceStatusToScene(int mGroupId, int mSceneId, String mSceneName,
			String[][] mDevices) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneSceneManagerSaveAllDeviceStatusToScene(mGroupId, mSceneId, mSceneName, mDevices);
	}

	/**
	 * 调用场景，发送命令给设备
	 * @param mGroupId int
	 * @param mSceneId int
	 */
	public void SceneSceneManagerRecallScene(int mGroupId, int mSceneId) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneSceneManagerRecallScene(mGroupId, mSceneId);
	}

	/**
	 * 查询所有场景信息
	 */
	public void SceneSceneManagerQueryAllSceneInfo() {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneSceneManagerQueryAllSceneInfo();
	}

	/**
	 * ZigBee 设备添加到场景中
	 * @param mIEEE String
	 * @param mEPUrl int
	 * @param mGroupId int
	 * @param mSceneId int
	 * @param mSceneName String
	 * @param mDevices String[][]
	 */
	public void SceneSceneManagerDeviceAddToScene(String mIEEE, int mEPUrl, int mGroupId, int mSceneId,
			String mSceneName, String[][] mDevices) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SceneSceneManagerDeviceAddToScene(mIEEE, mEPUrl, mGroupId, mSceneId, mSceneName,
				mDevices);
	}

	/**
	 * 通用方法，添加一个任务计划
	 * @param generalLinkageScheduleBean GeneralLinkageScheduleBean
	 * @param context Context
	 */
	public void GeneralLinkageAddSchedule(GeneralLinkageScheduleBean generalLinkageScheduleBean, Context context) {

		initDeviceResponsemanager();
		mDeviceResponseManager.GeneralLinkageAddSchedule(generalLinkageScheduleBean, context);

	}

	/**
	 * 
	 * @Description 通用设备，任务计划的数量查询
	 */
	public void GeneralLinkageQueryScheduleCount() {

		initDeviceResponsemanager();
		mDeviceResponseManager.GeneralLinkageQueryScheduleCount();

	}

	/**
	 * 
	 * @Description  通用设备查询任务计划方法
	 * @param context
	 * @param start_item
	 * @param NumOfItem
	 */
	public void GeneralLinkageQuerySchedule(Context context, int start_item, int NumOfItem) {

		initDeviceResponsemanager();
		mDeviceResponseManager.GeneralLinkageQuerySchedule(context, start_item, NumOfItem);

	}

	/**
	 * The key identifies the existing schedule that the bean's values replace; the same key type
	 * is used by the enable and delete calls below.
	 */
	public void GeneralLinkageChangeSchedule(GeneralLinkageScheduleBean scheduleBean, Context context, long key) {
		initDeviceResponsemanager();
		mDeviceResponseManager.GeneralLinkageChangeSchedule(scheduleBean, context, key);
	}

	public void GeneralLinkageEnableSchedule(long key, boolean enable) {
		initDeviceResponsemanager();
		mDeviceResponseManager.GeneralLinkageEnableSchedule(key, enable);
	}

	public void GeneralLinkageDeleteSchedule(long key) {
		initDeviceResponsemanager();
		mDeviceResponseManager.GeneralLinkageDeleteSchedule(key);
	}

	public void SmartLockTrig(DeviceInfoBean infobean) {
		initDeviceResponsemanager();
		mDeviceResponseManager.SmartLockTrig(infobean);
	}

}
