/*
 * Drives a multi-step pairing of a device with the phone, the home Wi‑Fi and a remote server, as a
 * state machine held in mStep. Each step number is posted to mHandler, whose switch runs the
 * matching stepN method. Most step methods send a request through RequestUtil or change Wi‑Fi
 * state, and the next step is chosen later: socket replies reach getMessage by sequence number,
 * socket failures reach doError, and Wi‑Fi results reach netConnReceiver or connect(boolean,int).
 * The normal path runs steps 1 to 12, with branches through 13–14, 15–16 and 18. Progress and
 * error codes are forwarded to the SocketMessageListener as they are posted.
 */
package owon.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;

import com.brinodex.www.SocketAPI;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import owon.sdk.constants.Constants;
import owon.sdk.entity.BaseBean;
import owon.sdk.entity.LoginBean;
import owon.sdk.entity.NetworkQueryRegisterDeviceInfoBean;
import owon.sdk.entity.ResponseBean;
import owon.sdk.entity.WIFIQueryAPBean;
import owon.sdk.entity.WifiDeviceBean;
import owon.sdk.entity.z_GetTimezoneFormSegX3Bean;
import owon.sdk.entity.z_PhoneQueryRegisterFormServerBean;
import owon.sdk.socket.OwonClient;
import owon.sdk.socket.RequestUtil;

/**
 * Observes socket replies and errors through SocketSubject and Wi‑Fi connect results through
 * WifiAdmin, so one instance receives all three kinds of events that advance mStep.
 */
public class RegisterManager implements SocketObserver, WifiListener {
	/**
	 * Progress codes from 201 to 217 fall inside the handler's forwarding range and reach the
	 * listener with a null payload; REGISTER_SERVER_SUCCESS, for example, is 211 and is forwarded,
	 * not run as a step.
	 */
	public static final int CHECK_NET_STATE = 201;
	public static final int START_SEARCH_X3 = 202;
	public static final int LOGIN_X3_AP = 203;
	public static final int X3_CONFIG_STA = 204;
	public static final int CONFIG_STA_SUCCESS = 205;
	public static final int X3_SETUP_STA = 206;
	public static final int SETUP_STA_SUCCESS = 207;
	public static final int CONNECT_HOME_WIFI = 208;
	public static final int LOGIN_X3_STA = 209;
	public static final int X3_CONNECT_SERVER = 210;
	public static final int CONNECT_SERVER_SUCCESS = 211;
	public static final int REGISTER_SERVER_SUCCESS = 211;
	public static final int X3_REGISTER_SERVER = 211;
	public static final int X3_SETUP_CLOUD = 212;
	public static final int SETUP_CLOUD_SUCCESS = 214;
	public static final int ASK_REG_INFO = 215;
	/**
	 * 298 and 299 lie outside the 201–217 range, so the handler's switch handles them and passes
	 * mregInfo or mqueryAPBean along as the payload.
	 */
	public static final int RECEIVE_REG_INFO = 298;
	public static final int CLOUD_LOGIN_RETRY = 216;
	public static final int AP_LOGIN_RETRY = 217;
	public static final int FIND_MULTIPLY_X3= 299;

	private WifiDeviceBean bean;
	private LoginBean loginBean;
	private String[] mWifiArr;// 某个WIFI下获取到的SSID名字。
	private Context mcontext;
	private NetworkQueryRegisterDeviceInfoBean mregInfo;
	private WifiDeviceBean mHomeWifiBean;
	private z_GetTimezoneFormSegX3Bean mtimezongbean;
	private z_PhoneQueryRegisterFormServerBean maccountInfo;
	/**
	 * Set just before a connection attempt and cleared by whichever of netConnReceiver or
	 * connect(boolean,int) handles the result first, so only one of them advances the step.
	 */
	private boolean isConnect = false; // 是否需要连接
	/**
	 * Counts connection attempts; connect(boolean,int) ignores callbacks whose index is not the
	 * latest attempt.
	 */
	private int index = 0; // 连接次数
	private Vector<WifiDeviceBean> wifiDeviceBeanList;
	private ScanResult mScanResult;
	private int mFreshTime=0;
	private WifiAdmin mWifiAdmin;
	SocketMessageListener mSocketMessageListener;
	/**
	 * Built with no Looper argument, so it binds to the looper of the constructing thread; the
	 * manager must be created on a thread that has one, usually the main thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Error codes are forwarded with no payload. Step numbers 1–18 are below both ranges,
			// so they fall through to the switch.
			if (msg.what >= 40001 && msg.what <= 40999) {
				if(mSocketMessageListener!=null){
					mSocketMessageListener.getMessage(msg.what, null);
				}
			} else if(msg.what >= CHECK_NET_STATE && msg.what <= AP_LOGIN_RETRY){
				if(mSocketMessageListener!=null){
					mSocketMessageListener.getMessage(msg.what, null);
				}			
			}else {
				// Runs step methods on the handler's thread, so background threads in step2, step3
				// and step9 hand work back by posting a message instead of calling the step
				// directly.
				switch (msg.what) {
					case 1:
						step1();
						break;
					case 2:
						step2();
						break;
					case 3:
						step3();
						break;
					case 4:
						step4();
						break;
					case 5:
						step5();
						break;
					case 6:
						step6();
						break;
					case 7:
						step7();
						break;
					case 8:
						step8();
						break;
					case 9:
						step9();
						break;
					case 10:
						step10();
						break;
					case 11:
						step11();
						break;
					case 12:
						step12();
						break;
					case 13:
						step13();
						break;
					case 14:
						step14();
						break;
					case 15:
						step15();
						break;
					case 16:
						step16();
						break;
					case 17:
						step17();
						break;
					case 18:
						step18();
						break;
					case RECEIVE_REG_INFO:
						if(mSocketMessageListener!=null){
							mSocketMessageListener.getMessage(RECEIVE_REG_INFO, mregInfo);
					    }
						break;
					case FIND_MULTIPLY_X3:
						if(mSocketMessageListener!=null){
							mSocketMessageListener.getMessage(FIND_MULTIPLY_X3, mqueryAPBean);
						}
						break;
					case 1198:
						if(mSocketMessageListener!=null){
							mSocketMessageListener.getMessage(1198, maccountInfo);
						}
						break;
					case 1017:
						if(mSocketMessageListener!=null){
							mSocketMessageListener.getMessage(1017, loginBean);
						}
						break;
					case 1023:
						if(mSocketMessageListener!=null){
							mSocketMessageListener.getMessage(1023, mtimezongbean);
						}
						break;
						// Posted by step9 once the server host name has been resolved off the
						// handler thread; the address is sent to the device together with the
						// server host and port.
						case 90000:
							String ipStr = msg.getData().getString("value");
							RequestUtil.getInstance().NetworkSetupDomainName(Constants.SERVER_IP, ipStr, String.valueOf(Constants.SERVER_COM_PORT), String.valueOf(11522));
							break;
					default:
						break;
				}
			}
		};
	};
	/**
	 * Moves on after a Wi‑Fi connection only while an attempt is pending (isConnect) and
	 * WifiAdmin.isRun is set; both flags are cleared first so repeated CONNECTED broadcasts do
	 * nothing.
	 */
	private BroadcastReceiver netConnReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
				Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (null != parcelableExtra) {
					NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
					NetworkInfo.State state = networkInfo.getState();
					// 获取当前连接的wifi名称
					WifiManager wifi_service = (WifiManager) mcontext.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifi_service.getConnectionInfo();
					if (state == NetworkInfo.State.CONNECTED && isConnect) {
						if (wifiInfo.getSSID() != null && WifiAdmin.isRun) {
							WifiAdmin.isRun = false;
							isConnect = false;
							// After step3 has joined a device access point: if the joined SSID
							// holds one of the device markers, step 4 runs after 2 s, otherwise
							// the receiver is removed and 40025 is reported.
							if (mStep == 3) {
								mStep=4;
								if (wifiInfo.getSSID().indexOf("Owon_X3") >= 0||wifiInfo.getSSID().indexOf("ZB_GW") >= 0) {
									mHandler.postDelayed(new Runnable() {
										public void run() {
											handlerMsg(mStep);
										}
									}, 2000);
								} else {
									unregisterReceiverWifi();
									handlerMsg(40025);
								}

							} else if (mStep == 7) {
								mStep=8;
								handlerMsg(mStep);
							}
						}
					}
				}
			}
		}
	};
	private String mUser = "";
	private String mPass = "";
	private String mMac = "";
	/**
	 * Current step, volatile because background threads and socket callbacks write it as well as
	 * the handler.
	 */
	private volatile int mStep;
	private SocketAPI mSocketAPI=new SocketAPI();
	private WIFIQueryAPBean mqueryAPBean;
	public SocketMessageListener getmSocketMessageListener() {
		return mSocketMessageListener;
	}

	public void setmSocketMessageListener(
			SocketMessageListener mSocketMessageListener) {
		this.mSocketMessageListener = mSocketMessageListener;
	}
	/**
	 * Keeps the application context so that the manager does not hold on to the caller's context;
	 * the first Wi‑Fi scan starts here, and the shared client is created if no other code has
	 * created it yet.
	 */
	public RegisterManager(Context context,SocketMessageListener socketmessage) {
		this.mcontext = context.getApplicationContext();
		this.mSocketMessageListener=socketmessage;
		mStep = 0;//初始状态
		mFreshTime=0;
		initWifiData();
		refreshWifi(true);
		SocketSubject.getInstance().registerObserver(this);
		if(Constants.CLIENT==null){
			Constants.CLIENT = new OwonClient();
		}
	}
	public void unregisterobserver(){
		SocketSubject.getInstance().unregisterObserver(this);
	}

	/**
	 * Re-runs the current step. If nothing has started (step 0), it only sets step 10, which
	 * startConfig then keeps instead of resetting to 1, so the next run starts at server
	 * registration.
	 */
	public void retry() {
		if (mStep != 0) {
			Constants.CLIENT.setM_ConfigFlag(true);
			handlerMsg(mStep);
		} else {
			mStep = 10;
		}
	}

	/**
	 * Stores the home network and account, then starts at step 1 unless retry left step 10. When
	 * Constants.X1_FLAG is set, it sets client parameters with an empty host and jumps straight to
	 * step 8.
	 */
	public void startConfig(String user, String pass, WifiDeviceBean HomeWifiBean) {
		mHomeWifiBean = HomeWifiBean;
		mUser = user;
		mPass = pass;
		if (mStep != 10) {
			mStep = 1;
			Constants.CLIENT.setM_ConfigFlag(true);
		}
		if (Constants.X1_FLAG) {
			Constants.CLIENT.setPara("", "", "owon", "123456", false, true);
			mStep = 8;
		}
		handlerMsg(mStep);
	}

	@Override
	public void getMessage(ResponseBean msg) {
		try {
			BaseBean baseBean;
			int seq = msg.getSequence();
			String content;
			// Only positive sequence numbers are treated as replies here.
			if (seq > 0) {
				content =msg.getContent();
				Map<String,Object> responseBean=mSocketAPI.RecieveData(content);
				switch (seq) {
					case 1002:
						baseBean=JsonUtil.map2Object(responseBean,BaseBean.class);
						if (baseBean.isResult()) {
							handlerMsg(CONFIG_STA_SUCCESS);
							mStep = 6;
							handlerMsg(mStep);
						} else {
							handlerMsg(40010);
						}
						break;
					case 1017:
						loginBean = JsonUtil.map2Object(responseBean,LoginBean.class);
						if (loginBean.isResult()) {
							handlerMsg(1017);
							// Every successful login also requests the device's timezone; its
							// reply arrives as sequence 1025 and is forwarded as code 1023.
							RequestUtil.getInstance().GetTimezoneFromSegX3();
							// Step4-5
							if (mStep == 4 || mStep == 18) {
								mStep = 5;
								handlerMsg(mStep);
							} else if (mStep == 8) {
								// step 8-9
								mMac = Constants.CLIENT.getM_Mac();
								mStep = 9;
								handlerMsg(mStep);
							} else if (mStep == 15) {
								mStep = 16;
								handlerMsg(mStep);
							}
						} else {
							if (mStep == 4) {
								mStep = 18;
								handlerMsg(mStep);
							} else if (mStep > 9 && mStep < 15) {
								mStep = 15;
								handlerMsg(mStep);
							} else if (mStep == 15) {
								handlerMsg(40009);
							} else {
								handlerMsg(40009);
							}
						}
						break;
					case 1025:
						mtimezongbean=JsonUtil.map2Object(responseBean,z_GetTimezoneFormSegX3Bean.class);
						if(mtimezongbean.isResult()){
							handlerMsg(1023);
						}
						break;
					case 1198:
						maccountInfo=JsonUtil.map2Object(responseBean,z_PhoneQueryRegisterFormServerBean.class);
						if(maccountInfo.isResult()){
							handlerMsg(1198);
						}
						break;
					// The same reply sequence serves both setup-mode requests, so mStep decides
					// whether this was the station setup of step 6 or the cloud setup of step 11.
					case 1191: {
						baseBean = JsonUtil.map2Object(responseBean,BaseBean.class);
						if (baseBean.isResult()) {
							if (mStep == 6) {
								handlerMsg(SETUP_STA_SUCCESS);
								Constants.CLIENT.setM_IsPrompt(false);
								mStep = 7;
								handlerMsg(mStep);
							} else if (mStep == 11) {
								mStep = 12;
								handlerMsg(mStep);
							}
						} else {
							if (mStep == 6) {
								handlerMsg(40010);
							} else if (mStep == 11) {
								handlerMsg(40011);
							}
						}
					}
						break;
					case 1193:
						baseBean = JsonUtil.map2Object(responseBean,BaseBean.class);
						if (baseBean.isResult()) {
							mStep = 10;
							handlerMsg(mStep);
						} else {
							handlerMsg(40999);
						}
						break;
					// Registration reply: success goes on to step 11. A description saying the
					// device is already registered sends 40024 and goes to step 13 to fetch the
					// existing account. The two description strings are matched without regard to
					// case.
					case 1195:
						baseBean = JsonUtil.map2Object(responseBean,BaseBean.class);
						if (baseBean.isResult()) {
							mStep = 11;
							handlerMsg(mStep);
						} else if ("username had been reg".equalsIgnoreCase(baseBean
								.getDescription())) {
							handlerMsg(40013);
						} else if ("X3 had been reg".equalsIgnoreCase(baseBean.getDescription())) {
							mStep = 13;
							handlerMsg(40024);
							handlerMsg(mStep);
						} else {
							handlerMsg(40999);
						}
						break;
					// Replaces mUser and mPass with the account returned for the registered
					// device, so later logins in step 15 use that account.
					case 1196:
						mregInfo=JsonUtil.map2Object(responseBean,NetworkQueryRegisterDeviceInfoBean.class);
						if (mregInfo.isResult()) {
							handlerMsg(RECEIVE_REG_INFO);
							mUser = mregInfo.getUsername();
							mPass = mregInfo.getPassword();
							mStep = 14;
							handlerMsg(mStep);
						} else {
							handlerMsg(40999);
						}
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void doError(int status) {
		switch (status) {
			case 40001:
				if (mStep <= 4) {
					mStep = 4;
					Constants.CLIENT.setM_ConfigFlag(true);
					handlerMsg(mStep);
					Log.e("TAG", "TAG ex loc_error");
				} else {
					Constants.CLIENT.restart();
				}
				break;
			case 40005:
				if (mStep <= 4) {
					mStep = 4;
					Constants.CLIENT.setM_ConfigFlag(true);
					handlerMsg(mStep);
				}
				break;
			case 40009:
				mStep = 1;
				break;
			case 40010:
				mStep = 1;
				break;
			case 40013:
				mStep = 10;
				break;
			default:
				break;
		}
		handlerMsg(status);
	}

	@Override
	public void connect(boolean isConnect, int index) {
		if (index == this.index && this.isConnect) {
			this.isConnect = false;
			if (isConnect) {
				mHandler.sendEmptyMessage(10045);
			} else {
				mHandler.sendEmptyMessage(10001);
			}
		}
	}

	public void handlerMsg(int msg) {
		mHandler.sendEmptyMessage(msg);// 通知配网
	}

	/**
	 * Continues only if the phone is currently joined to the chosen home network, compared by
	 * BSSID; otherwise it reports 40023.
	 */
	public void step1() {
		WifiManager mWifiManager = (WifiManager) mcontext.getSystemService(
			Context.WIFI_SERVICE);
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			if (wifiInfo.getBSSID() != null && wifiInfo.getBSSID().equals(mHomeWifiBean.getBssid())) {
					mStep = 2;
					handlerMsg(mStep);
			} 
			else {
				handlerMsg(40023);
			}
		}else {
			handlerMsg(40023);
		}
	}

	/**
	 * Checks that the server is reachable with a plain TCP connect, using a 3 s timeout, on a
	 * worker thread, because network I/O is not allowed on the main thread. The socket is closed
	 * either way, and step 3 follows only if the connect succeeded.
	 */
	public void step2() {
		handlerMsg(CHECK_NET_STATE);
		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean isok = false;
				Socket socket = null;
				String url = Constants.SERVER_IP;
				try {
					socket = new Socket();
					socket.connect(new InetSocketAddress(
								InetAddress.getByName(url),
								Constants.SERVER_COM_PORT), 3000);
					isok = true;
				} catch (Exception e) {
					e.printStackTrace();
					handlerMsg(40007);
				} finally {
					if (socket != null) {
						try {
							socket.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (isok) {
					mStep = 3;
					handlerMsg(mStep);
				}
			}
		}).start();
	}

	/**
	 * Enables Wi‑Fi if needed and waits 2 s, then rebuilds the scan list so that earlier results
	 * do not count. Exactly one matching device network means it joins that one. Several matches
	 * are published as code 299 with the list, so the listener can choose.
	 */
	public void step3() {
		handlerMsg(START_SEARCH_X3);
		new Thread(new Runnable() {
			@Override
			public void run() {
				WifiManager mWifiManager = (WifiManager) mcontext
						.getSystemService(Context.WIFI_SERVICE);
				if (!mWifiManager.isWifiEnabled()) {
					mWifiManager.setWifiEnabled(true);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				initWifiData();
				// getWIFIList 会刷新wifi列表
				mWifiAdmin.startScan(false);
				Vector<WifiDeviceBean> mAPList = getWIFIList(true);
				if (mAPList == null || mAPList.size() == 0) {
					handlerMsg(40008);
				} else {
					if (mAPList != null && wifiDeviceBeanList.size() == 1) {
						bean = wifiDeviceBeanList.get(0);
						connectWifi(bean);
					} else {
						mqueryAPBean=new WIFIQueryAPBean();
						mqueryAPBean.setWifiDeviceBeanList(wifiDeviceBeanList);
						handlerMsg(299);
					}
				}
			}
		}).start();
	}

	/**
	 * Runs once the phone is on the device access point: it points the client at the device's
	 * fixed address with default credentials. The login reply, sequence 1017, then moves the flow
	 * on.
	 */
	public void step4() {
		WifiManager wifi_service = (WifiManager) mcontext.getSystemService(
				Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifi_service.getConnectionInfo();
		if (wifiInfo != null) {
			if (wifiInfo == null || wifiInfo.getSSID().indexOf("Owon_X3") >= 0||wifiInfo.getSSID().indexOf("ZB_GW") >= 0 ) {
				unregisterReceiverWifi();
				handlerMsg(LOGIN_X3_AP);
				Constants.CLIENT.setPara("192.168.1.1", "", "owon", "123456", false, false);
				Log.e("TAG", "TAG ex0");
			} else {
				handlerMsg(40025);
			}
		} else {
			handlerMsg(40025);
		}
	}


	/*
	 * WIFI相关
	 */
	public void refreshWifi(boolean isX3) {
		mWifiArr = null;
		mFreshTime++;
		if (mFreshTime >= 3) {
			mFreshTime = 0;
			initWifiData();
		}
		mWifiAdmin.startScan(false);
		getWIFIList(isX3);
	}

	/**
	 * Sends the home network's SSID and password to the device; a null password is sent as an
	 * empty string. The 1002 reply leads to step 6.
	 */
	public void step5() {
		handlerMsg(X3_CONFIG_STA);
		String name = mHomeWifiBean.getSsid();
		String pass = mHomeWifiBean.getPassword();
		if (pass == null) {
			pass = "";
		}
		RequestUtil.getInstance().WIFIConfigSTA(name, pass);
	}

	public void step6() {
		handlerMsg(X3_SETUP_STA);
		RequestUtil.getInstance().NetworkSetupMode(1);
	}

	/**
	 * Replaces both the WifiAdmin and the result list; getWIFIList only appends, so this is the
	 * only place stale entries are dropped.
	 */
	public void initWifiData() {
		if (mWifiAdmin != null || wifiDeviceBeanList != null) {
			mWifiAdmin = null;
			wifiDeviceBeanList = null;
		}
		// 创建一个WifiAdmin对象
		mWifiAdmin = new WifiAdmin(mcontext);
		// 初始化wifiDeviceBeanList
		wifiDeviceBeanList = new Vector<WifiDeviceBean>();
	}

	/**
	 * Rejoins the home network. netConnReceiver moves on to step 8 when the connection comes up.
	 */
	public void step7() {
		Constants.CLIENT.setM_IsPrompt(false);
		handlerMsg(CONNECT_HOME_WIFI);
		registerReceiverWifi();
		isConnect = true;
		connect(mHomeWifiBean);
	}

	/**
	 * Closes the client's current link and starts its search on the home network. A worker waits
	 * 10 s, then polls every 3 s up to 60 times (at most 190 s in all) for step 9, and re-enables
	 * prompts afterwards, including on interrupt.
	 */
	public void step8() {
		handlerMsg(LOGIN_X3_STA);
		unregisterReceiverWifi();
		Constants.CLIENT.inClose();
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Constants.CLIENT.setM_IsSearch(true);
					Thread.sleep(10 * 1000);
					for (int i = 0; i < 60; i++) {
						if (mStep != 9) {
							Thread.sleep(3000);
						} else {
							break;
						}
					}
					Constants.CLIENT.setM_IsPrompt(true);
				} catch (InterruptedException e) {
					System.out.println("Sleep InterruptedException....");
					Constants.CLIENT.setM_IsPrompt(true);
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Resolves the server host on a worker thread and posts the address back as message 90000 with
	 * the key "value"; the 1193 reply to the resulting request leads to step 10.
	 */
	public void step9() {
		handlerMsg(X3_CONNECT_SERVER);
		final String ip=Constants.SERVER_IP;
		new Thread(new Runnable() {

			@Override
			public void run() {
				String ipStr = IPStr(Constants.SERVER_IP);

				Message msg = new Message();
				msg.what = 90000;
				Bundle data = new Bundle();
				data.putString("value", ipStr);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Returns the resolved address text, or an empty string when the host cannot be resolved.
	 */
	private String IPStr(String ipStr) {
				String ip = "";
				try {
					InetAddress x = InetAddress.getByName(ipStr);
					ip = x.getHostAddress();
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
				return ip;
	}

	public void step10() {
		handlerMsg(REGISTER_SERVER_SUCCESS);
		RequestUtil.getInstance().NetworkRegisterDevice(mUser, mPass);
	}

	public void step11() {
		handlerMsg(X3_SETUP_CLOUD);
		RequestUtil.getInstance().NetworkSetupMode(2);
	}

	/**
	 * Last step of every path: sends the phone's default timezone ID to the device, clears the
	 * config flag and reports SETUP_CLOUD_SUCCESS. No further step is posted.
	 */
	public void step12() {
		TimeZone tz = TimeZone.getDefault();
		RequestUtil.getInstance().SetTimezoneToSegX3(
				DateUtil.subTimezone(tz.getID()), false, tz.getID());
		Constants.CLIENT.setM_ConfigFlag(false);
		handlerMsg(SETUP_CLOUD_SUCCESS);
	}

	public void step13() {
		//调我的X3信息
		handlerMsg(ASK_REG_INFO);
		RequestUtil.getInstance().NetworkQueryRegisterDeviceInfo();
	}

	/**
	 * Reached after fetching the existing registration; it rejoins the normal path at step 12.
	 */
	public void step14() {
		mStep = 12;
		handlerMsg(mStep);
	}

	/**
	 * Logs in to the server with the current account; its 1017 reply leads to step 16, or to 40009
	 * if it fails again.
	 */
	public void step15() {
		handlerMsg(CLOUD_LOGIN_RETRY);
		Constants.CLIENT.setPara(mUser, mPass);
	}

	public void step16() {
		mStep = 12;
		handlerMsg(mStep);
	}

	public void step17() {
		String ip = Constants.SERVER_IP;
	}

	/**
	 * Retries the access-point login with the user's account instead of the default credentials;
	 * success continues at step 5.
	 */
	public void step18() {
		handlerMsg(AP_LOGIN_RETRY);
		Constants.CLIENT.setPara("192.168.1.1", "", mUser, mPass, false, true);
	}

	/**
	 * Appends scan results to wifiDeviceBeanList, with no repeated SSIDs, and returns that same
	 * shared list. With isX3 set it keeps only SSIDs containing one of the two device markers,
	 * ignoring case; otherwise it keeps only the rest. Blank SSIDs are skipped.
	 */
	public Vector<WifiDeviceBean> getWIFIList(boolean isX3) {
		Vector<WifiDeviceBean> wifiLists = mWifiAdmin.getWifiList(isX3);
		WifiDeviceBean mScanResult;
		if (wifiLists != null) {
			for (int i = 0; i < wifiLists.size(); i++) {
				mScanResult = wifiLists.get(i);
				if (!StringUtils.isBlank(mScanResult.getSsid())) {
					if (isX3) {
						if (mScanResult.getSsid().toUpperCase().indexOf("Owon_X3".toUpperCase()) >= 0||mScanResult.getSsid().toUpperCase().indexOf("ZB_GW".toUpperCase()) >= 0) {
							WifiDeviceBean element = new WifiDeviceBean();
							element.setSsid(mScanResult.getSsid());
							element.setBssid(mScanResult.getBssid());
							element.setCapabilities(mScanResult.getCapabilities());
							element.setFrequency(mScanResult.getFrequency());
							element.setLevel(mScanResult.getLevel());
							if (wifiDeviceBeanList.size() == 0) {
								wifiDeviceBeanList.add(element);
							} else {
								// An entry is added only after it has been compared with the last
								// element. Example: with [A, B], C differs at j=0 and at j=1, the
								// last one, so it is added; A matches at j=0 and the loop stops.
								for (int j = 0; j < wifiDeviceBeanList.size(); j++) {
									// 判断这两个X3是否重复
									if (!wifiDeviceBeanList.get(j).getSsid()
											.equals(mScanResult.getSsid())) {
										if ((j + 1) == wifiDeviceBeanList.size()) {
											wifiDeviceBeanList.add(element);
											break;
										}
									} else {
										break;
									}
								}
							}
						}
					} else {
						if (mScanResult.getSsid().toUpperCase()
								.indexOf("Owon_X3".toUpperCase()) < 0&&mScanResult.getSsid().toUpperCase()
								.indexOf("ZB_GW".toUpperCase()) < 0) {
							WifiDeviceBean element = new WifiDeviceBean();
							element.setSsid(mScanResult.getSsid());
							element.setBssid(mScanResult.getBssid());
							element.setCapabilities(mScanResult.getCapabilities());
							element.setFrequency(mScanResult.getFrequency());
							element.setLevel(mScanResult.getLevel());
							if (wifiDeviceBeanList.size() == 0) {
								wifiDeviceBeanList.add(element);
							} else {
								for (int j = 0; j < wifiDeviceBeanList.size(); j++) {
									// 判断SSID是否重复
									if (!wifiDeviceBeanList.get(j).getSsid()
											.equals(mScanResult.getSsid())) {
										if ((j + 1) == wifiDeviceBeanList.size()) {
											wifiDeviceBeanList.add(element);
											break;
										}
									} else {
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		return wifiDeviceBeanList;
	}

	public void connectWifi(WifiDeviceBean wifi) {
		registerReceiverWifi();
		isConnect = true;
		connect(wifi);
	}

	/**
	 * Removes saved configurations whose SSID contains the target, because saved SSIDs are
	 * normally quoted. It then bumps index so that only this attempt's callback counts. The cipher
	 * is chosen from the capabilities text, WPA first: "[WPA2-PSK][ESS]" gives WPA.
	 */
	private void connect(WifiDeviceBean wifiDeviceBean) {
		WifiManager mManager = (WifiManager) mcontext.getSystemService(
				Context.WIFI_SERVICE);
		List<WifiConfiguration> configlist = mManager.getConfiguredNetworks();
		for (WifiConfiguration bean : configlist) {
			if (bean.SSID.indexOf(wifiDeviceBean.getSsid()) >= 0) {
				mManager.removeNetwork(bean.networkId);
			}
		}
		index++;
		mWifiAdmin.setWifiListener(this);
		// 获取此WIFI需要的网络安全协议WAP和WEP等
		String mtype = wifiDeviceBean.getCapabilities();
		if (mtype.contains("WPA") || mtype.contains("wpa")) {
			mWifiAdmin.Connect(wifiDeviceBean.getSsid(),
					wifiDeviceBean.getPassword(),
					WifiAdmin.WifiCipherType.WIFICIPHER_WPA, index);
		} else if (mtype.contains("wep") || mtype.contains("WEP")) {
			mWifiAdmin.Connect(wifiDeviceBean.getSsid(),
					wifiDeviceBean.getPassword(),
					WifiAdmin.WifiCipherType.WIFICIPHER_WEP, index);
		} else {
			mWifiAdmin.Connect(wifiDeviceBean.getSsid(),
					wifiDeviceBean.getPassword(),
					WifiAdmin.WifiCipherType.WIFICIPHER_NOPASS, index);
		}

	}

	private void registerReceiverWifi() {
		IntentFilter ins = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		mcontext.registerReceiver(netConnReceiver, ins);
	}

	/**
	 * Unregistering a receiver that is not registered throws, and that exception is caught, so
	 * this can run even when no attempt is pending; it also clears WifiAdmin.isRun.
	 */
	private void unregisterReceiverWifi() {
		try {
			WifiAdmin.isRun = false;
			if (netConnReceiver != null) {
				mcontext.unregisterReceiver(netConnReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public int getmStep(){
		return mStep;
	}

}
