/*
 * Runs the login sequence for a gateway and relays results to a SocketMessageListener. Work is
 * posted as numbered messages to mHandler. startLogin posts step 1, step1 chooses a LAN login (2)
 * or a cloud-server login (3) from the network type, and each step configures the shared
 * Constants.CLIENT through setPara. As a SocketSubject observer, it gets responses in getMessage,
 * keyed by sequence number; these are parsed with SocketAPI and JsonUtil into beans, stored
 * through SharePreferenceUtil and passed to the listener through the handler. Errors arrive
 * through doError. mStep, mLoginMode and launchmode carry state between these calls, and
 * unregisterobserver must be called to stop notifications.
 */
package owon.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brinodex.www.SocketAPI;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import owon.sdk.constants.Constants;
import owon.sdk.entity.LoginBean;
import owon.sdk.entity.ResponseBean;
import owon.sdk.entity.z_GetTimezoneFormSegX3Bean;
import owon.sdk.entity.z_PhoneQueryRegisterFormServerBean;
import owon.sdk.socket.OwonClient;
import owon.sdk.socket.ServerClient;

/**
 * Message codes 101 to 107 are passed to the listener with a null payload.
 */
public class LoginManager implements SocketObserver{
	public static final int START_LOGIN = 101;
	public static final int LOGIN_MODE_STA = 102;
	public static final int LOGIN_MODE_CLOUD = 103;
	public static final int LOGIN_MODE_AP = 104;
	public static final int ACCOUNT_INFO_FOUND = 105;
	public static final int X3_CHANGE = 106;
	public static final int X3_VERSION_CHANGE = 107;

	static final String TAG = "LoginManager";
	int launchmode = 2;//1 is ap, 2 is login
	SharePreferenceUtil mSharePreferenceUtil;

	private int mLoginMode = -1;//0-NULL，1-AP模式，2-STA模式，3-Owon服务器
	private int mStep;//记录操作流程步骤用
	private int mLoginFlag =0;
	/**
	 * Gateway MAC taken from the stored login info in step1 and passed to setPara for a LAN login.
	 */
	private String mLoginMac = "";
	private String mWIFISSID = null;
	private String mWifiBSSID = null;

	private Context mcontext;
	private SocketAPI mSocketAPI;
	private SocketMessageListener mSocketMessageListener;
	private String username;
	private String password;
	private LoginBean mloginBean;
	private z_PhoneQueryRegisterFormServerBean mregBean;
	private z_GetTimezoneFormSegX3Bean mtimezoneFormSegX3Bean;

	/**
	 * Milliseconds in one hour.
	 */
	private static final int HOURS_1 = 60*60*1000;
	
	/**
	 * Keeps the application context, which is not tied to the caller's lifetime. Creates
	 * Constants.CLIENT only if it does not exist yet, so every manager shares one client.
	 */
	public LoginManager(Context context,SocketMessageListener listener)
	{
		mcontext=context.getApplicationContext();
		mSocketAPI = new SocketAPI();
		mSocketMessageListener = listener;
		if(Constants.CLIENT == null)
		{
			Constants.CLIENT = new OwonClient();
		}
		mLoginFlag = 0;
		mLoginMac = "";
		mLoginMode = 0;
			
		mSharePreferenceUtil = new SharePreferenceUtil(mcontext,"owon_info");
		
		//加入观察者集合
		SocketSubject.getInstance().registerObserver(this);
	}
	public SocketMessageListener getmSocketMessageListener() {
		return mSocketMessageListener;
	}
	public void setmSocketMessageListener(
			SocketMessageListener mSocketMessageListener) {
		this.mSocketMessageListener = mSocketMessageListener;
	}
	/**
	 * Only positive sequence numbers are handled. The content is decoded into a map and then bound
	 * to the bean for that sequence: 1017 is the login reply, 1025 the timezone reply and 1198 the
	 * registration query that checkQRCode starts.
	 */
	public void getMessage(ResponseBean msg){
		try {
			int sequence = msg.getSequence();
			if(sequence > 0){
				//归纳所有的响应包分别处理数据
				String responseInfo = msg.getContent();
				Map<String, Object> responseBean = mSocketAPI.RecieveData(responseInfo);

                switch (sequence){

                    case 1017:
                        mloginBean = JsonUtil.map2Object(responseBean, LoginBean.class);
                        if(mloginBean.isResult()){
                            Constants.CLIENT.setM_ConfigFlag(false);
                            // These comparisons must run before setMac and setVersion below
                            // overwrite the stored values. The change events fire only when a
                            // previous value exists and differs.
                            if(mSharePreferenceUtil.getMac() != null){
                                if(!mloginBean.getMac().equals(mSharePreferenceUtil.getMac())){
                                    handlerMsg(X3_CHANGE);
                                }
                            }
                            if(mSharePreferenceUtil.getVersion() != null){
                                if(!mloginBean.getVersion().equals(mSharePreferenceUtil.getVersion())){
                                    handlerMsg(X3_VERSION_CHANGE);
                                }
                            }
                            mSharePreferenceUtil.setSession(mloginBean.getSession());
                            mSharePreferenceUtil.setDeviceType(mloginBean.getDeviceType());
                            mSharePreferenceUtil.setVersion(mloginBean.getVersion());
                            mSharePreferenceUtil.setMac(mloginBean.getMac());
                            mSharePreferenceUtil.setArea(mloginBean.getArea());
                            // Stores the area's current offset in fractional hours, computed by
                            // subTimezone.
                            mSharePreferenceUtil.setTimezone(subTimezone(mloginBean.getArea()));
                            mSharePreferenceUtil.setDST(mloginBean.isDst());
                            mSharePreferenceUtil.setDevModel(mloginBean.getDevModel());
                            // The SSID is only read in step1 on Wi-Fi; on other paths it is read
                            // here so the check below has a value.
                            if(mWIFISSID == null){
                                WifiManager wifiMgr = (WifiManager)mcontext.getSystemService(Context.WIFI_SERVICE);
                                WifiInfo info = wifiMgr.getConnectionInfo();
                                mWifiBSSID = info.getBSSID();
                                mWIFISSID = info.getSSID();
                            }

                            // If the SSID contains either name, the login mode is stored as 1;
                            // otherwise the mode of the current attempt is stored.
                            if(!(mWIFISSID.contains("Owon_X3") || mWIFISSID.contains("ZB_GW")))
                            {
                                mSharePreferenceUtil.setLoginMode(mLoginMode);
                            }else
                            {
                                mSharePreferenceUtil.setLoginMode(1);
                            }

                            // The BSSID is remembered only after a successful LAN login (step 2);
                            // otherwise it is cleared.
                            if((mStep == 2)&&(mWifiBSSID!=null)){
                                mSharePreferenceUtil.setLoginWifi(mWifiBSSID);
                            }else{
                                mSharePreferenceUtil.setLoginWifi("");
                            }
                            //保存账号和密码信息
                            if(launchmode == 2){
                                mSharePreferenceUtil.addLoginInfo(username,password,mloginBean.getMac());
                            }
                            Log.e("steven TAG", "rev content login");
                            handlerMsg(sequence);
                        }else{
                            // Failure descriptions are matched without regard to case and mapped
                            // to error codes; any other text, including an unrecognized reason,
                            // gives 40999.
                            String descript = mloginBean.getDescription();
                            if(descript.equalsIgnoreCase("login failed"))
                            {
                                handlerMsg(40014);
                            }
                            else if(descript.equalsIgnoreCase("Gateway disconnected from the Cloud Server"))
                            {
                                handlerMsg(40015);
                            }
                            else if(descript.equalsIgnoreCase("login failed, max users online"))
                            {
                                handlerMsg(40019);
                            }
                            else handlerMsg(40999);
                        }
                        break;
                    case 1025:
                        mtimezoneFormSegX3Bean = JsonUtil.map2Object(responseBean, z_GetTimezoneFormSegX3Bean.class);
                        if(mtimezoneFormSegX3Bean.isResult()){
                            handlerMsg(sequence);
                        }
                        break;
                    case 1198:
                        mregBean = JsonUtil.map2Object(responseBean, z_PhoneQueryRegisterFormServerBean.class);
                        if(mregBean.isResult()){
                            handlerMsg(sequence);
                        }else{
                            handlerMsg(40022);
                        }
                        break;
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(msg.getSequence() == 1017){
				handlerMsg(40999);
			}
		}
	}
	@Override
	public void doError(int error) {
		Log.e("steven","TAG error:"+error);
		handlerMsg(error);
		switch (error) {
		case 40006:
			if(mStep < 3){
				mStep = 3;
				handlerMsg(mStep);
			}
			break;
		case 40014:
			if(mStep == 8){
			}
			break;
		}
		
	}

	/**
	 * Created without a Looper argument, so it runs on the thread that built the manager, which
	 * must have one. 40001 to 40999 and 101 to 107 go to the listener with no payload; 1 to 3 run
	 * a login step; the three response sequences send their stored bean. Any other value, such as
	 * step 8 or 11, is ignored.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if((msg.what >= 40001) && (msg.what <= 40999)){
				if(mSocketMessageListener != null){
					mSocketMessageListener.getMessage(msg.what,null);
				}
			}else if((msg.what >= 101) && (msg.what <= 107)){
				if(mSocketMessageListener != null){
					mSocketMessageListener.getMessage(msg.what,null);
				}
			}
			else{
				switch(msg.what){
				case 1 :
					step1();
					break;
				case 2 :
					//local
					step2();
					break;
				case 3 :
					step3();
					break;
				case 1017 :
					if(mSocketMessageListener != null){
						mSocketMessageListener.getMessage(msg.what,mloginBean);
					}
					break;
				case 1025 : 
					if(mSocketMessageListener != null){
						mSocketMessageListener.getMessage(msg.what,mtimezoneFormSegX3Bean);
					}
					break;
				case 1198 : 
					if(mSocketMessageListener != null){
						mSocketMessageListener.getMessage(msg.what,mregBean);
					}
					break;
				}
			}
		}
	};
	/**
	 * Resets the attempt and posts step 1 rather than calling it, so the step runs on the
	 * handler's thread.
	 */
	public void startLogin(String username,String password){
		launchmode = 2;
		this.username = username;
		this.password = password;
		Constants.CLIENT.setM_IsPrompt(true);
		mStep = 1;
		mLoginMode = 0;
		Constants.CLIENT.setM_ConfigFlag(true);
		handlerMsg(mStep);
	}
	/**
	 * In AP mode the whole AP setup is repeated; otherwise the current step is posted again, which
	 * only does something when mStep is 1, 2 or 3.
	 */
	public void retry(){
		if(launchmode == 1){
			startLoginAP();
		}else if(launchmode == 2){
			handlerMsg(mStep);
		}
	}
	public void handlerMsg(int msg){
		mHandler.sendEmptyMessage(msg);
	}
	
	/**
	 * START_LOGIN is posted before the network check. With no active network, 40001 is reported
	 * and no further step is posted. Mobile data goes to the cloud; Wi-Fi goes to LAN only if this
	 * user has stored info with exactly three entries, whose first is the MAC; any other network
	 * type tries LAN.
	 */
	public void step1(){
		handlerMsg(START_LOGIN);
		ConnectivityManager connMgr = (ConnectivityManager)mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if(networkInfo == null){
			doError(40001);
		}else{
			int nType = networkInfo.getType();
			if (nType == ConnectivityManager.TYPE_MOBILE) {
				//移动网，使用socket连接服务器
				mStep = 3;
			}
			else if (nType == ConnectivityManager.TYPE_WIFI) 
			{
				WifiManager wifiMgr = (WifiManager)mcontext.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifiMgr.getConnectionInfo();
				mWifiBSSID = info.getBSSID();
				mWIFISSID = info.getSSID();
				String[] arr = mSharePreferenceUtil.getLoginInfo(username);
				if((arr!=null)&&(arr.length==3)){
					mStep = 2;
					mLoginMac = arr[0];
					Log.e("TAG", "TAG name=" + username + " mac=" + mLoginMac);
				}else{
					mStep = 3;
				}
			}
			else{
				mStep = 2;
			}
			handlerMsg(mStep);
		}
			
	}
	/**
	 * LAN login: no server address, using the MAC stored for this user.
	 */
	public void step2(){
		handlerMsg(LOGIN_MODE_STA);
		mLoginMode = 2;
		Constants.CLIENT.setPara("", mLoginMac, username, password,false, true);
	}
	/**
	 * Cloud login through Constants.SERVER_IP.
	 */
	public void step3(){
		handlerMsg(LOGIN_MODE_CLOUD);
		mLoginMode = 3;
		Constants.CLIENT.setPara(Constants.SERVER_IP, mLoginMac, username, password,true, false);
	}
	/**
	 * Sets launchmode to 1 so retry repeats this method, and step 8 so that getMessage neither
	 * saves the BSSID nor stores the account. The client is pointed at a fixed local address with
	 * fixed parameters.
	 */
	public void startLoginAP(){
		launchmode = 1;
		Constants.CLIENT.setM_IsPrompt(true);
		mStep = 8;
		mLoginMode = 1;
		Constants.CLIENT.setM_ConfigFlag(true);
		Constants.CLIENT.setPara("192.168.1.1", "", "owon", "123456",false, false);
		handlerMsg(LOGIN_MODE_AP);
	}

	/**
	 * Takes the text before an "INC:" or "INT:" marker, or the whole code if neither is present.
	 * It then drops "MAC:" and all spaces, and needs exactly 16 characters left; any failure posts
	 * 40017. On success it reports ACCOUNT_INFO_FOUND directly and starts a 1198 query whose reply
	 * arrives in getMessage.
	 */
	public void checkQRCode(String qrcode){
		if(qrcode == null){
			handlerMsg(40017);
		}else{
			String code1 = "INC:";
			String code2 = "INT:";
			String code3 = "MAC:";
			String mac = null;
			if(qrcode.indexOf(code1) >= 0){
				String[] arr = qrcode.split(code1);
				// split drops trailing empty strings, so a marker at the end gives one part and is
				// rejected, as is a marker that appears twice.
				if((arr == null) || (arr.length != 2)){
					handlerMsg(40017);
					return;
				}
				mac = arr[0];
			}else if(qrcode.indexOf(code2) >= 0){
				String[] arr = qrcode.split(code2);
				if((arr == null) || (arr.length != 2)){
					handlerMsg(40017);
					return;
				}
				mac = arr[0];
			}else{
				mac = qrcode;
			}
			if((mac == null)||(mac.equals(""))){
				handlerMsg(40017);
			}else{
				mac = mac.trim().replaceAll(code3, "");
				mac = mac.replaceAll(" ", "");
				if((mac == null)||(mac.length()!=16)){
					handlerMsg(40017);
				}else{
					mStep = 11;
					mSocketMessageListener.getMessage(ACCOUNT_INFO_FOUND, null);
					new ServerClient(mcontext, Constants.SERVER_IP, mac, 1198);
				}
			}
		}
	}

	public int getmLoginMode() {
		return mLoginMode;
	}
	public int getmLoginFlag() {
		return mLoginFlag;
	}
	public String getmWifiBSSID(){
		return mWifiBSSID;
	}
	public int getmStep() {
		return mStep;
	}
	public void unregisterobserver(){
		SocketSubject.getInstance().unregisterObserver(this);
	}
	/**
	 * Same offset calculation as DateUtil.subTimezone: the zone's offset at the current instant in
	 * fractional hours, negative west of GMT.
	 */
	private float subTimezone(String gmt){
		TimeZone tz = TimeZone.getTimeZone(gmt);
		int offset = tz.getOffset(Calendar.getInstance().getTimeInMillis());
		float tzf = 0;
		int p = Math.abs(offset);
		int hour = p/HOURS_1;
		int min = p/(60*1000);
		min = min%60;

		if(offset<0){
			String aa = "-" + String.valueOf(hour) + ".0";
			tzf = (float) (Float.valueOf(aa) - (float)(min/60.0));
		}else{
			String aa = String.valueOf(hour) + ".0";
			tzf = (float) (Float.valueOf(aa) + (float)(min/60.0));
		}
		return tzf;
	}
}
