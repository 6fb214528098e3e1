/*
 * Drives a cloud-registration handshake with a device over a shared socket client, one step at a
 * time. Outgoing requests go through RequestUtil, and replies arrive in getMessage keyed by
 * sequence number. Each successful reply stores a step number and posts it to mHandler, which runs
 * the next stepN method or forwards a status code or bean to the SocketMessageListener. The normal
 * chain is checkNetWork, then step1, step2 and step3. If the device reports it is already
 * registered, the chain goes to step5 and then step4. Credentials and parsed beans are kept in
 * fields between the reply and the handler callback.
 */
package owon.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brinodex.www.SocketAPI;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.TimeZone;

import owon.sdk.constants.Constants;
import owon.sdk.entity.BaseBean;
import owon.sdk.entity.LoginBean;
import owon.sdk.entity.NetworkQueryRegisterDeviceInfoBean;
import owon.sdk.entity.ResponseBean;
import owon.sdk.entity.z_GetTimezoneFormSegX3Bean;
import owon.sdk.entity.z_PhoneQueryRegisterFormServerBean;
import owon.sdk.socket.RequestUtil;

public class WPSRegisterManager implements SocketObserver, WifiListener{

    private Context mcontext;
    /**
     * Last step number posted to the handler (1 to 5). It is only written here, and the handler
     * dispatch works from the posted message code.
     */
    private int mStep = 0;
    private SharePreferenceUtil util;
    private SocketMessageListener mSocketMessageListener;
    /**
     * The status codes 301 to 305 sit in one range so the handler can forward them all with a null
     * payload.
     */
    public static final int SET_CLOUD_MODE= 304;
    public SocketMessageListener getmSocketMessageListener() {
        return mSocketMessageListener;
    }

    public void setmSocketMessageListener(SocketMessageListener mSocketMessageListener) {
        this.mSocketMessageListener = mSocketMessageListener;
    }

    public static final int CHECK_NET_STATE = 301;
    public static final int SET_SERVER_IP = 302;
    public static final int SET_REG_INFO = 303;

    private SocketAPI mSocketAPI;
    private String mUsername;
    private String mPassword;
    private String mBssid;
    private NetworkQueryRegisterDeviceInfoBean mregInfo; 
    private LoginBean mloginBean;
    private BaseBean mresponseBean;
    private z_PhoneQueryRegisterFormServerBean maccountInfo;
    
    private z_GetTimezoneFormSegX3Bean  mtimezongbean;

    public WPSRegisterManager(Context context,SocketMessageListener mSocketMessageListener) {
        super();
        // The application context is kept so the manager does not hold an Activity. The
        // SharePreferenceUtil and WifiAdmin instances are built from it.
        this.mcontext = context.getApplicationContext();
        util = new SharePreferenceUtil(mcontext,"owon_info");
        // Each new manager starts logged out. step4 sets the flag back to true only after
        // registration completes.
        util.setLoginFlag(false);
        // Registering as an observer is what routes socket replies into getMessage. Without it the
        // step chain never advances past the first request.
        SocketSubject.getInstance().registerObserver(this);
        mSocketAPI = new SocketAPI();
        this.mSocketMessageListener=mSocketMessageListener;
    }

    @Override
    public void connect(boolean bConnected, int iRes) {
        
    }

    @Override
    public void doError(int iError) {
        
    }

    @Override
    public void getMessage(ResponseBean mRespondBean) {
        try {
            int sequence = mRespondBean.getSequence();
            
            // Replies with a sequence of zero or less are ignored.
            if (sequence > 0) {
                String _str = mRespondBean.getContent();
                
                // The raw content is parsed into a map once, and each branch converts it to its
                // own bean type.
                Map<String, Object> response = mSocketAPI.RecieveData(_str);
                
                if (sequence == 1196) {
                    mregInfo = JsonUtil.map2Object(response,
                            NetworkQueryRegisterDeviceInfoBean.class);
                    
                    if (mregInfo.isResult()) {
                    	mUsername = mregInfo.getUsername();
                        mPassword = mregInfo.getPassword();
                        mStep = 4;
                        handlerMsg(mStep);
						// Two codes are posted in order: 4 runs step4, then 399 delivers mregInfo
						// to the listener. Both read fields set just above.
						handlerMsg(RECEIVE_REG_INFO);
                    }else{
                    	handlerMsg(40999);
                    }
                    
                } else if (sequence == 1193) {
                    BaseBean bb = JsonUtil.map2Object(response, BaseBean.class);
                    if ((bb.isResult())) {
                         mStep = 2;
                         handlerMsg(mStep);
                    }
                }
                else if (sequence == 1195) {
                    BaseBean bb = JsonUtil.map2Object(response, BaseBean.class);
                    if (bb.isResult()) {
                        mStep = 3;
                        handlerMsg(mStep);
                    }else{
                        // A failed reply is told apart only by its exact description text,
                        // compared without regard to case. Any other description posts nothing,
                        // and the chain stops there.
                        if("username had been reg".equalsIgnoreCase(bb.getDescription())){
                            handlerMsg(40013);
                        }else if("X3 had been reg".equalsIgnoreCase(bb.getDescription())){
                            // device already registered: fetch its registration info instead
                            mStep = 5;
                            handlerMsg(mStep);
                        }else if("can not connect to cloud".equalsIgnoreCase(bb.getDescription())){
                            handlerMsg(40011);
                        }
                        
                    }

                }
                else if (sequence == 1017) {
                    mloginBean = JsonUtil.map2Object(response, LoginBean.class);
                    if (mloginBean.isResult()) {
						// A successful login ends the search/WPS mode that startUDPServer switched
						// on.
						Constants.CLIENT.setM_IsSearch(false);
						Constants.CLIENT.setM_IsWPS(false);
						// The built-in credentials are stored here, not the login reply's.
						// startUDPServer falls back to the same pair when both stored values are
						// empty.
						util.setUserName("owon");
						util.setPasswd("123456");
						
						util.setSession(mloginBean.getSession());
						util.setDeviceType(mloginBean.getDeviceType());
						util.setVersion(mloginBean.getVersion());
						util.setMac(mloginBean.getMac());
						util.setArea(mloginBean.getArea());
						util.setTimezone(mloginBean.getTimezone());
						util.setDST(mloginBean.isDst());
						handlerMsg(sequence);
						
						// The current BSSID is captured so step4 can save which Wi-Fi the login
						// used.
						WifiAdmin mwifiadmin=new WifiAdmin(mcontext);
						mBssid=mwifiadmin.getBSSID();
						
					}
                }
                else if (sequence == 1191) {
                    mresponseBean = JsonUtil.map2Object(response, BaseBean.class);
                    handlerMsg(1191);
                    
                }
                else if(sequence == 1198){
                    maccountInfo = JsonUtil.map2Object(response, z_PhoneQueryRegisterFormServerBean.class);
                    if (maccountInfo.isResult()) {
                        handlerMsg(1198);
                    }
                    
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startUDPServer(String strMac) {
        // startUDPServer puts the shared client into search/WPS mode for the given device MAC
        // before restarting it, and the 1017 login reply clears that mode again.
        Constants.CLIENT.setM_IsSearch(true);;
        Constants.CLIENT.setM_IsWPS(true);
		Constants.CLIENT.setM_WPSMAC(strMac);
		if ((util.getUserName().equals("")) && (util.getPasswd().equals("")))
			Constants.CLIENT.setPara("owon", "123456",
					util.getMac(), false);
		else
			Constants.CLIENT.setPara(util.getUserName(), util.getPasswd(),
					util.getMac(), false);
		Constants.CLIENT.restart();

    }
    
    /**
     * Sets the config flag, which step4 clears, and starts the chain. The name and password are
     * read later by step2 and step4, which only run after a server reply.
     */
    public void registertoCloud(String name,String passwd) {
    	Constants.CLIENT.setM_ConfigFlag(true);
    	checkNetWork();
        mUsername = name;
        mPassword = passwd;
        
    }
        
    public void checkNetWork() {
        handlerMsg(CHECK_NET_STATE);
        // The reachability check runs off the handler thread because the socket connect blocks for
        // up to 3000 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isok = false;
                Socket socket = null;
                try {
                    socket = new Socket();
                    socket.connect(
                            new InetSocketAddress(InetAddress.getByName(Constants.SERVER_IP), Constants.SERVER_COM_PORT),
                            3000);
                    isok = true;
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    // Each of the three failure kinds reports the same code 40007. The handler
                    // forwards it to the listener with no payload.
                    mHandler.sendEmptyMessage(40007);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(40007);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(40007);
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only a completed connect posts 1, which makes the handler run step1. The socket
                // is always closed first in the finally block.
                if (isok) {
                    mStep = 1;
                    mHandler.sendEmptyMessage(mStep);
                }
            }
        }).start();
    }

    /**
     * All step and status codes go through the Handler, so callers on any thread, such as the
     * socket callback or the worker threads, end up running steps on the Handler's looper thread.
     */
    public void handlerMsg(int mstep) {
        mHandler.sendEmptyMessage(mstep); 
    }

    public void step1() {
        handlerMsg(SET_SERVER_IP);
        new Thread() {
            public void run() {
                try {
                    // The host name is resolved on a worker thread. If resolution fails, the same
                    // request is sent with an empty IP instead of being skipped.
                    InetAddress inAddress = InetAddress.getByName(Constants.SERVER_IP);
                    String ip = inAddress.getHostAddress();
                    RequestUtil.getInstance().NetworkSetupDomainName(Constants.SERVER_IP, ip,  
                            String.valueOf(Constants.SERVER_COM_PORT),
                            String.valueOf(11522));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    RequestUtil.getInstance().NetworkSetupDomainName(Constants.SERVER_IP, "", 
                            String.valueOf(Constants.SERVER_COM_PORT),
                            String.valueOf(11522));
                }
            }
        }.start();

    }

    public void step2() {
        handlerMsg(SET_REG_INFO);
        // A successful reply, sequence 1193 in getMessage, moves the chain on to step2.
        RequestUtil.getInstance().NetworkRegisterDevice(
                mUsername, mPassword);

    }

    public void step3() {
        handlerMsg(SET_CLOUD_MODE);
        // Asks the device to switch to mode 2.
        RequestUtil.getInstance().NetworkSetupMode(
                2);
    }

    public void step4() {
        // step4 ends the chain: it clears the config flag, saves the login (mode 3, BSSID, device
        // MAC) to preferences, then sends the phone's default timezone to the device.
        Constants.CLIENT.setM_ConfigFlag(false);
        util.setLoginFlag(true);
        util.setLoginUser(mUsername);
		util.setLoginPass(mPassword);
		util.setLoginMode(3);
		util.setLoginWifi(mBssid);
		util.setMac(Constants.CLIENT.getM_Mac());
		util.addLoginInfo(mUsername, mPassword, Constants.CLIENT.getM_Mac());
		 TimeZone mzone = TimeZone.getDefault();
		 RequestUtil.getInstance().SetTimezoneToSegX3(DateUtil.subTimezone(mzone.getID()), false, mzone.getID());

    }
    
    public void step5() {
        handlerMsg(GET_REG_INFO);
    	// The reply arrives as sequence 1196. On success it supplies the stored username and
    	// password and leads to step4. On failure it posts 40999.
    	RequestUtil.getInstance().NetworkQueryRegisterDeviceInfo();
	}
    
    public static final int GET_REG_INFO = 305;
    
    /**
     * 399 lies outside 301 to 305 on purpose, so the handler sends it through the switch with
     * mregInfo as payload, not null.
     */
    public static final int RECEIVE_REG_INFO = 399;
    
    /**
     * The Handler is created during construction with no Looper argument, so it binds to the
     * constructing thread's looper. That thread must have one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With no listener set, every message is dropped, including step codes 1 to 5, so the
            // chain stalls.
            if (mSocketMessageListener != null) {
                // error codes are forwarded without payload
                if (msg.what >=40001
                        && msg.what <=40999) {
                
                    mSocketMessageListener.getMessage(msg.what, null);
                } else if (msg.what >= CHECK_NET_STATE && msg.what <= GET_REG_INFO) {
                    mSocketMessageListener.getMessage(msg.what, null);
                } else {
                	Log.e("steven", "TAG mstep=" + msg.what);
                    // Reply codes forward whatever bean the last matching reply stored in its
                    // field. Unlisted codes are ignored.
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
                    case RECEIVE_REG_INFO:
                        mSocketMessageListener.getMessage(RECEIVE_REG_INFO, mregInfo);
                        break;
                    case 1017:
                        mSocketMessageListener.getMessage(1017, mloginBean);
                        break;
                    case 1023:
                        mSocketMessageListener.getMessage(1023, mtimezongbean);
                        break;
                    case 1191:
                        mSocketMessageListener.getMessage(1191, mresponseBean);
                        break;
                    case 1198:
                        mSocketMessageListener.getMessage(1198, maccountInfo);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    };

}
