/*
 * Keeps one socket connection open to a device on the local network or to a cloud server, logs in
 * on it, then reads framed JSON messages and passes each to listeners. The client's own thread
 * waits on this object's monitor until restart(), timeTask() or outClose() wakes it. doProcess()
 * then picks a target (a UDP search on Wi-Fi, otherwise the stored login server), connects, sends
 * a login request, checks the reply and loops on readFrame() while the state is 2. A Timer calls
 * timeTask() every 5 s; it wakes the waiting thread when the state is 2 and sends heartbeats, and
 * noticeUI() clears the heartbeat count when a heartbeat reply arrives. Outgoing commands are
 * queued in the static CMDMAP for a SendThread, and UDP search replies are read from UDPMAP by
 * searchMac().
 */
package owon.sdk.socket;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.brinodex.www.SocketAPI;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import owon.sdk.constants.Constants;
import owon.sdk.entity.RequestBean;
import owon.sdk.entity.ResponseBean;
import owon.sdk.entity.UDPServerBean;
import owon.sdk.util.JsonUtil;
import owon.sdk.util.SharePreferenceUtil;
import owon.sdk.util.SocketDataUtil;
import owon.sdk.util.SocketSubject;

/**
 * Extends Thread so that run() can drive login and reading on its own thread; the constructor
 * starts it, and it then waits until it is notified.
 */
public class OwonClient extends Thread implements MessageListener {

    private static final String TAG = "TCPClient";

    /**
     * Host or IP address to connect to; connect() takes the TLS route only when it equals
     * Constants.SERVER_IP.
     */
    private String m_URL;

    private String m_Username;
    private String m_Password;
    private String m_Mac;
    /**
     * Session string taken from the login reply; logout and both kinds of heartbeat send it back.
     */
    private String m_Session;

    /**
     * Picks the kind of heartbeat sendHeart() sends; setMobileNetwork() and doProcess() set it
     * when the target is the stored login server.
     */
    private boolean m_IsCloud;
    /**
     * When true, doProcess() runs searchUDP() to find the device's address before it connects.
     */
    private boolean m_IsSearch;
    /**
     * True while run() is at, or about to reach, its wait; timeTask() and restart() only wake or
     * fully close the connection based on it.
     */
    private boolean m_IsWait;
    /**
     * Gates noticeUI(int): when false, no numeric status codes reach listeners.
     */
    private boolean m_IsPrompt;
    /**
     * When true, doProcess() skips the stored Wi-Fi checks, a failed search is reported as 40006,
     * and noticeUI(String) delivers even while the screen flag is off.
     */
    private boolean m_ConfigFlag;
    /**
     * When false, noticeUI(String) only delivers messages that it marks to be delivered in every
     * case.
     */
    private boolean m_ScreenFlag;
    private boolean m_IsWifiConnect;
    private boolean m_IsWPS;

    /**
     * 0 is the reset value and 2 is set after a successful login; the read loop runs only while it
     * stays 2, and resetState() never clears 2.
     */
    private int m_State;
    /** Set by restart() while a connection is running, so the next login doesn't wait for a notify. */
    private volatile boolean m_Restart;

    /**
     * Loop condition of run(); only outClose() clears it, and this ends the thread for good.
     */
    private boolean m_Run;

    /**
     * Closed from several threads (restart(), the thread started by closeSocket() and the
     * create-socket timer), so the reading thread learns of a close through an IOException.
     */
    private Socket m_Socket;
    private BufferedInputStream m_InputStream;
    private DataOutputStream m_OutputStream;

    private Handler m_Handler;

    private int m_Port;

    /**
     * Device details copied from the login reply by isLoginSuccess().
     */
    private int m_X3Type;
    private int m_WifiType;
    private String m_Version;
    private int m_VersionCode;

    private String m_McuType;

    /**
     * Network type and Wi-Fi BSSIDs recorded by setMobileNetwork(), which moves the current BSSID
     * into m_OldWifiBSSID and clears it.
     */
    private int m_NetType;
    private String m_WifiBSSID;
    private String m_OldWifiBSSID;

    /**
     * MAC address that searchMac() must match exactly while WPS mode is on.
     */
    private String m_wpsMac;


    /**
     * Static, so every client shares one SendThread; putCMD() wakes it under its monitor after
     * queuing a request.
     */
    private static SendThread m_TCPSend;

    private RequestBean m_RequestBean;

    /**
     * Outgoing request queue keyed by random UUID strings; each constructor replaces both static
     * maps.
     */
    public static Map<String, RequestBean> CMDMAP = null;
    public static Map<String, ResponseBean> UDPMAP = null;

    /**
     * Frame buffer of 6144 bytes that readFrame() reuses on every call; a frame longer than this
     * is not returned.
     */
    private byte[] m_Recv;

    private SocketAPI m_SocketAPI;

    private Context m_Context;

    private Date m_LastSendDate;
    private Date m_LastRecvDate;

    /**
     * Time of the last heartbeat; null until the first timer tick in state 2 sets it, so the first
     * heartbeat comes about 30 s after login.
     */
    private Date mSendHeartDate = null;

    private Timer m_Timer;
    private TimerTask m_Task;

    /**
     * Preferences wrapper recreated on each doProcess() pass; sendLogin() reads stored credentials
     * through it.
     */
    private SharePreferenceUtil m_Util;

    /**
     * Resolved address of Constants.SERVER_IP, cached for all clients; empty until the lookup
     * thread in run() succeeds, and until then connect() uses the host name.
     */
    private static String m_ServerIpAddress = "";
    private static String LOCIP;


    boolean startTimerFlag = false;
    /**
     * Heartbeats sent since the last heartbeat reply; timeTask() calls restart() once it reaches
     * 4.
     */
    int mHeartCount = 0;

    /**
     * One-shot timer that closes m_Socket if connect() has not obtained both streams within 3 s of
     * creating a TLS socket.
     */
    private TimerTask mCreateSocketTask;
    private Timer mCreateSocketTime;

    /**
     * Set after a TLS connect fails with an IOException, so that the next connect() uses a plain
     * socket on m_Port; that call resets it.
     */
    boolean mSSLFlag = false;

    /**
     * Called before setM_Context(), so the local IP stored here is null. The timer, the SendThread
     * and this thread are all started here; run() then waits until a setPara() or restart()
     * notifies it.
     */
    public OwonClient() {
        this.setM_Port(Constants.SERVER_COM_PORT);
        this.setM_State(0);
        this.setM_Run(true);
        this.setM_Session("");
        this.setM_IsCloud(false);
        this.setM_IsSearch(false);
        this.setM_IsWait(false);
        this.setM_IsPrompt(true);
        this.setM_ConfigFlag(false);
        this.setM_VersionCode(0);
        this.setM_ScreenFlag(true);
        this.setM_WifiType(0);
        this.setM_IsWifiConnect(true);
        setLOCIP(getLocalIpAddress());
        m_Recv = new byte[6144];
        m_SocketAPI = new SocketAPI();
        CMDMAP = new ConcurrentHashMap<String, RequestBean>();
        UDPMAP = new ConcurrentHashMap<String, ResponseBean>();
        setM_LastSendDate();
        setM_LastRecvDate();
        startTimer();
        startSendThread();
        this.start();
    }

    /**
     * Replaces any earlier Timer and schedules timeTask() with a 5 s delay and a 5 s period;
     * inClose() calls this after every close so ticks keep driving reconnection.
     */
    public void startTimer() {
        if (startTimerFlag == false) {
            startTimerFlag = true;
            if (m_Timer != null) {
                m_Timer.cancel();
                m_Timer = null;
            }
            m_Timer = new Timer();
            if (m_Task != null) {
                m_Task.cancel();
            }
            m_Task = new TimerTask() {
                @Override
                public void run() {
                    timeTask();
                }
            };
            m_Timer.schedule(m_Task, 5000L,
                    5000L);

            startTimerFlag = false;
        }
    }

    /**
     * Cancelling the Timer also drops m_Task; after this no tick wakes the connection thread until
     * startTimer() runs again.
     */
    public void cancelTimer() {
        if (m_Timer != null) {
            m_Timer.cancel();
            m_Timer = null;
        }
    }

    /**
     * Each pass waits for a wake-up, unless restart() has set m_Restart, and then makes one
     * connect-and-read attempt through doProcess().
     */
    public void run() {
        while (this.isM_Run()) {
            synchronized (this) {
                try {
                    Log.e(TAG, "Wait notify");
                    // Set before wait() so that timeTask() and restart() can see that the thread
                    // is idle and that notifying it will start a login.
                    this.setM_IsWait(true);
                    if (!m_Restart) {
                        this.wait();
                    }
                    m_Restart = false;
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }

            // outClose() clears m_Run before it notifies, so a thread woken for shutdown leaves
            // here instead of logging in.
            if (!this.isM_Run()) {
                break;
            }

            this.setM_IsWait(false);

            Log.e(TAG, "start try login"); 

            // The lookup runs on its own thread so doProcess() is not delayed; the first connect
            // may still use the host name, and an empty result from IPStr() means the lookup is
            // retried on the next wake.
            if (m_ServerIpAddress == null || m_ServerIpAddress.equals("")) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        m_ServerIpAddress = IPStr(Constants.SERVER_IP);
                    }
                }).start();
            }

            doProcess();
        }

    }

    /**
     * Runs on the Timer thread every 5 s. It wakes a waiting connection thread whenever the state
     * is still 2, which is how a dropped session reconnects, and it paces heartbeats.
     */
    public void timeTask() {
        Log.e(TAG, "timeTask start");
        Log.e(TAG, "this.getM_State():" + this.getM_State());
        Log.e(TAG, "this.isM_IsWait():" + this.isM_IsWait());
        // inClose() keeps state 2 after a logged-in session drops and run() returns to its wait,
        // so the next tick meets both conditions and starts a new login.
        if (this.getM_State() == 2 && this.isM_IsWait()) {
            synchronized (this) {
                Log.e(TAG, "timeTask notifyAll");
                notifyAll();
            }
        }

        Date nowDate = new Date();
        long l = nowDate.getTime() - this.getM_LastRecvDate().getTime();

        if (this.getM_State() == 2) {

            if (mSendHeartDate != null) {

                // Ticks are 5 s apart, so a heartbeat goes out on the first tick 30 s or more
                // after the previous one. After four heartbeats with no reply to reset
                // mHeartCount, the next due tick calls restart(). mSendHeartDate is not refreshed
                // on that branch, so each later tick calls restart() again until a reply resets
                // the count.
                if ((nowDate.getTime() - mSendHeartDate.getTime()) >= 30000) {
                    if (mHeartCount < 4) {
                        sendHeart();
                        mHeartCount++;
                        setmSendHeartDate(new Date(System.currentTimeMillis()));
                        Log.e("发送了心跳！！！！", "发送了心跳！！！！");
                    } else {
                        Log.e(TAG, "Long Long time out restart");
                        restart();
                    }

                }

            } else {
                setmSendHeartDate(new Date(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Chooses between a full close and an in-place reconnect. If the thread is waiting, or nothing
     * has been received for more than 100 s, it closes through inClose() and notifies. Otherwise
     * it sets m_Restart and closes only the socket, so the blocked readFrame() throws, doProcess()
     * returns, and run() skips its wait. Example: last receive 40 s ago while the thread is
     * reading leads to the second branch.
     */
    public void restart() {
        Date nowDate = new Date();
        long time = nowDate.getTime() - this.getM_LastRecvDate().getTime();
        if (this.isM_IsWait() || time > 100000L) {
            Log.e(TAG, "restart");
            inClose();
            synchronized (this) {
                Log.e(TAG, "restart notifyAll");
                notifyAll();
            }
        } else {
            // A new login was asked for while a connection runs: end it so the thread logs in again.
            m_Restart = true;
            try {
                Socket socket = m_Socket;
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets state 0 before restart(), so the read loop's IOException handler sees the state is no
     * longer 2 and does not report 40005 for this deliberate close.
     */
    public void setPara(String url, String mac, String username,
                        String paswword, boolean isCloud, boolean isSearch) {
        this.setM_URL(url);
        this.setM_Username(username);
        this.setM_Password(paswword);
        this.setM_Mac(mac);
        this.setM_IsCloud(isCloud);
        this.setM_IsSearch(isSearch);
        this.setM_State(0);
        this.restart();
    }

    /**
     * Replaces only the credentials and keeps the current target and state before reconnecting.
     */
    public void setPara(String username, String paswword) {
        this.setM_Username(username);
        this.setM_Password(paswword);
        this.restart();
    }


    /**
     * Does not reconnect. With loginFlag, state 2 makes the next timer tick wake a waiting thread,
     * so a login follows within about 5 s.
     */
    public void setPara(String username, String password, String mac,
                        boolean loginFlag) {
        Log.e(TAG, "setPara():ok ok");
        this.setM_Username(username);
        this.setM_Password(password);
        this.setM_Mac(mac);
        if (loginFlag) {
            this.setM_State(2);
        }
    }


    /**
     * Uses empty strings rather than null, so doProcess() passes its null check and sendLogin()
     * then falls back to the credentials stored in preferences.
     */
    public void setParaDefault() {
        this.setM_URL("");
        this.setM_Username("");
        this.setM_Password("");
        this.setM_Mac("");
        this.setM_IsCloud(false);
        this.setM_IsSearch(false);
        this.setM_State(0);
    }

    /**
     * Does nothing without a context or an active network; on mobile data it switches to the cloud
     * target and turns off the UDP search.
     */
    public void setMobileNetwork() {
        if (m_Context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) m_Context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                int nType = networkInfo.getType();
                this.setM_NetType(nType);
                this.setM_OldWifiBSSID(this.getM_WifiBSSID());
                this.setM_WifiBSSID(null);
                if (nType == ConnectivityManager.TYPE_MOBILE) {
                    this.setM_IsSearch(false);
                    this.setM_IsCloud(true);
                }
            }
        }
    }

    /**
     * Being synchronized, it holds this object's monitor for the whole session, including the read
     * loop. Callers that synchronize on this object, such as restart()'s notify or outClose(),
     * block until it returns, and closing the socket is what ends it. Every early return leads
     * back to run()'s wait.
     */
    public synchronized void doProcess() {
        // Drops commands and UDP replies left from an earlier attempt so they are not sent or
        // matched on the new connection.
        clearCMD();
        clearUDP();

        // Only the case where both are null, as after the constructor, is rejected. It goes
        // through response() directly because noticeUI(int) delivers nothing while both
        // credentials are null.
        if (this.getM_Username() == null && this.getM_Password() == null) {
            ResponseBean responseBean = new ResponseBean();
            responseBean.setSequence(40021);
            response(responseBean);
            this.setM_State(0);
            return;
        }

        // null means no context, no active network, or a network that is neither mobile nor Wi-Fi;
        // "" means mobile data; otherwise it is a dotted Wi-Fi address.
        String ip = getLocalIpAddress();
        if (ip == null) {
            Log.e(TAG, "Local IP null.");
            this.setM_IsWait(true);
            this.setM_IsPrompt(true);
            this.noticeUI(40001);
            return;
        } else {
            setLOCIP(ip);
            m_Util = new SharePreferenceUtil(m_Context,
                    "owon_info");
            // Outside config mode, mobile data goes straight to the stored login server. On Wi-Fi,
            // the stored login BSSID decides: none stored or the same network leads to a UDP
            // search, and a different network leads to the cloud target.
            if (!this.isM_ConfigFlag()) {
                if (m_Util == null) {
                    Log.e(TAG, "m_Util null.");
                    this.noticeUI(40999);
                    return;
                }if (ip.equals("")) {
                    this.setM_URL(m_Util.getLoginServer());
                    this.setM_IsSearch(false);
                    this.setM_IsWifiConnect(false);
                } else {
                    WifiManager wifiMgr = (WifiManager) m_Context
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = wifiMgr.getConnectionInfo();
                    if (info == null) {
                        Log.e(TAG, "WifiInfo null.");
                        this.noticeUI(40999);
                        return;
                    }
                    else
                    {
                        this.setM_IsWifiConnect(true);
                    }
                    String loginWifi = m_Util.getLoginWifi();
                    Log.e(TAG, "loginWifi start");
                    if (loginWifi == null || loginWifi.equals("")) {
                        this.setM_IsSearch(true);
                    } else if (!loginWifi.equals(info.getBSSID())) {
                        Log.e(TAG, "loginWifi bssid:" + loginWifi);
                        this.setM_URL(m_Util.getLoginServer());
                        this.setM_IsCloud(true);
                        this.setM_IsSearch(false);
                    } else {
                        this.setM_IsSearch(true);
                    }
                }
            }

            // A failed search ends the attempt with 40006 in config mode; otherwise it falls back
            // to the stored login server without searching.
            if (m_IsSearch) {
                Log.v("create socket", "udp udp");
                if (!searchUDP()) {
                    if (this.isM_ConfigFlag()) {
                        Log.e(TAG, "UDP no find x3.");
                        this.noticeUI(40006);
                        return;
                    } else {
                        this.setM_URL(m_Util.getLoginServer());
                        this.setM_IsSearch(false);
                    }
                }
            }
            if (this.getM_URL() == null) {
                Log.e(TAG, "Para none Error.");
                this.noticeUI(40003);
                return;
            }

            Log.e(TAG, "connect connect connect connectconnect connect");  

            // Every failure path of connect() reaches inClose(), which sets m_Socket to null, so
            // the null check below catches all of them.
            this.connect();
            if (m_Socket == null) {
                Log.e(TAG, "Connect Error");

            } else {

                this.sendLogin();

                // sendRequest()'s failure path calls restart(), which can clear m_Socket through
                // inClose(); this check catches that.
                if (m_Socket == null) {
                    this.noticeUI(40004);
                    Log.e(TAG, "Send Login Error");

                } else {
                    // Returns 1 only when the reply reports success, and in that case the state is
                    // already 2.
                    int ack = this.recvLoginACK();

                    if (ack <= 0) {
                        Log.e(TAG, "Recv Login ACK Error:" + ack);
                    } else if (m_Socket != null) {

                        try {
                            // Removes the 35 s read timeout used for the login reply, so the loop
                            // can block for as long as no message arrives; liveness then depends
                            // on the heartbeats in timeTask().
                            m_Socket.setSoTimeout(0);
                        } catch (SocketException e1) {
                            e1.printStackTrace();
                        }

                        // Gives the SendThread this connection's output stream so that queued
                        // commands go out on it.
                        this.setSendOut();

                        // The loop also stops when another thread changes the state away from 2,
                        // but only after the blocked read returns.
                        while (this.getM_State() == 2) {

                            try {
                                String jsonStr = this.readFrame();
                                if (jsonStr != null) {
                                    this.noticeUI(jsonStr);
                                    Log.e(TAG, "Send Handler msg");
                                }
                            } catch (IOException e) {
                                Log.e(TAG,
                                        "Socket IOException:" + e.getMessage());
                                e.printStackTrace();
                                // A close that follows setPara() or close2Login() has already set
                                // state 0, so no 40005 is reported for it.
                                if (this.getM_State() == 2) {
                                    this.noticeUI(40005);
                                }
                                inClose();
                                return;
                            }

                        }
                        this.inClose();
                        return;
                    } else {
                        this.noticeUI(40999);
                        Log.e(TAG, "Other Error");

                    }
                }
            }
        }
    }

    /**
     * Three routes: TLS on port 11522 to the server, a plain socket on m_Port to the server after
     * a TLS failure (mSSLFlag), and a plain socket on m_Port to any other address. Plain connects
     * time out after 3 s; any failure notifies 40005 and clears the socket through inClose().
     */
    public void connect() {
        boolean tls = false;
        try {
            if (m_URL.equals(Constants.SERVER_IP)) {

                if (mSSLFlag) {
                    // The flag is cleared before connecting, so a failure here does not retry
                    // again.
                    mSSLFlag = false;
                    m_Socket = new Socket();
                    Log.e("TAG", "TAG ex 1 " + m_URL + " " + m_Port);
                    m_Socket.connect(new InetSocketAddress(InetAddress.getByName(m_URL), m_Port), 3000);
                    m_Socket.setKeepAlive(true);
                    Log.e("TAG", "TAG ex 2");
                    }
                else {
                    tls = true;
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // MyTrustManager passes every check to the platform's default trust manager.
                    sslContext.init(null, new TrustManager[]{new MyTrustManager()}, null);
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    // Uses the cached resolved address when the lookup in run() has finished,
                    // otherwise the host name.
                    if (m_ServerIpAddress != null && !m_ServerIpAddress.equals("")) {
                        m_Socket = socketFactory.createSocket(m_ServerIpAddress, 11522);
                    } else {
                        m_Socket = socketFactory.createSocket(m_URL, 11522);
                    }
                    m_Socket.setKeepAlive(true);
                    System.setProperty("jsse.enableSNIExtension", "false");
                    // If obtaining the streams below takes more than 3 s, this timer closes the
                    // socket and the stream calls throw.
                    startCreateSocketTimer();
                    Log.v("create socket", "startCreateSocketTimer");
                }

            } else {
                m_Socket = new Socket();
                Log.e("TAG", "TAG ex 1 " + m_URL + " " +
                        m_Port);
                // For Constants.AP_IP, the system property "owon.ap.ip", when set, replaces the
                // address that is connected to.
                m_Socket.connect(new InetSocketAddress(InetAddress.getByName(m_URL.equals(Constants.AP_IP) ? System.getProperty("owon.ap.ip", m_URL) : m_URL), m_Port), 3000);
                m_Socket.setKeepAlive(true);
                Log.e("TAG", "TAG ex 2");



            }


            if (null == m_Socket) {
                Log.e("TCPClient", "sockete null null null null null null null");
            }

            // This 35 s read timeout bounds the wait for the login reply in recvLoginACK();
            // doProcess() clears it after a successful login.
            m_Socket.setSoTimeout(35000);

            if (null == m_Socket) {
                Log.e("TCPClient", "sockete null2 null2 null2 null2 null2 null2 null2");
            }
            m_InputStream = new BufferedInputStream(m_Socket.getInputStream());
            if (null == m_Socket) {
                Log.e("TCPClient", "sockete null1 null1 null1 null1 null1 null1 null1");
            }

            if (m_Socket.getOutputStream() == null) {
                Log.e("TCPClient", "sockete getOutputStream null null null null null null null");
            }

            m_OutputStream = new DataOutputStream(m_Socket.getOutputStream());


            //停止creatsocket
            cancelCreateSocketTimer();
            Log.v("create socket", "cancelCreateSocketTimer");


            Log.e(TAG, "Connect Port:::"+m_Socket.getLocalPort());

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.e(TAG, "Connect Timeout "+e.toString());
            this.noticeUI(40005);
            inClose();
            m_Socket = null;
            Log.e("TCPClient", "111111111111111111111111111111111");

        } catch (UnknownHostException e) {
            e.printStackTrace();
            Log.e(TAG, "Connect UnknownHostException");
            this.noticeUI(40005);
            inClose();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Connect IOException "+e.toString());

            // A TLS failure is retried once as a plain socket. The recursive call clears mSSLFlag
            // and has tls false, so a second failure ends here with 40005 and the recursion stops
            // at one level.
            if (!tls) {
                this.noticeUI(40005);
                inClose();
                return;
            }

            mSSLFlag = true;
            connect();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.e(TAG, "NoSuchAlgorithmException");
            this.noticeUI(40005);
            inClose();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "NotFoundException");
            this.noticeUI(40005);
            inClose();
        } catch (KeyManagementException e) {
            e.printStackTrace();
            Log.e(TAG, "KeyManagementException");
            this.noticeUI(40005);
            inClose();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
            this.noticeUI(40005);
            inClose();
        }
    }

    public String readFrame() throws IOException {
        String rv = null;

        int flag = 0;
        int i = 0;

        this.clearTempBuffer();

        if (m_InputStream == null) {
            throw new IOException();
        }

        if (m_OutputStream == null) {
            throw new IOException();
        }

        while (true) {

            if (m_InputStream != null) {
                int iRecv = m_InputStream.read();
                if (iRecv != -1) {


                    // The check runs before each byte is stored. A frame with no 3 in its first
                    // 6144 bytes returns null and the byte just read is lost; the next call starts
                    // with flag 0, so the rest of that frame is dropped up to the next 2.
                    if (i >= 6144) {

                        return rv;
                    }
                    // 2 opens a frame, 3 closes it
                    if (flag == 0 && iRecv == 2) {
                        m_Recv[i] = (byte) iRecv;
                        i++;
                        flag = 1;
                    } else if (flag == 1) {

                        if (iRecv == 3) {
                            m_Recv[i] = (byte) iRecv;
                            i++;
                            break;
                        } else if (iRecv == 2) {
                            continue;
                        } else {
                            m_Recv[i] = (byte) iRecv;
                            i++;
                        }
                    }
                } else {
                    throw new IOException("end of stream");
                }
            }
        }
        if (i > 0 && i <= 6144) {

            byte[] buffers = new byte[i];
            System.arraycopy(m_Recv, 0, buffers, 0, i);


            rv = new String(buffers, "UTF-8").toString();

            // Only a complete frame updates the receive time that restart() and checkRun() compare
            // against.
            this.setM_LastRecvDate();

        }

        return rv;
    }

    /**
     * Zeroes all 6144 bytes before each frame; readFrame() copies out only the i bytes it stored.
     */
    public void clearTempBuffer() {
        for (int i = 0; i < m_Recv.length; i++) {
            m_Recv[i] = 0;
        }
    }


    /**
     * Replaces the shared static reference with a thread bound to this client.
     */
    public void startSendThread() {
        m_TCPSend = new SendThread(this);
    }


    /**
     * Does nothing without an output stream; it recreates the SendThread if closeSendThread() has
     * cleared it.
     */
    public void setSendOut() {
        if (m_OutputStream != null) {
            if (m_TCPSend == null) {
                m_TCPSend = new SendThread(this);
            }
            m_TCPSend.setM_DataOutputStream(m_OutputStream);
        }
    }

    /**
     * Hands the UDP server to the shared SendThread, creating the thread first if it has been
     * cleared.
     */
    public void setUDPSocket(UDPServer udp) {
        if (m_TCPSend == null) {
            m_TCPSend = new SendThread(this);
        }
        m_TCPSend.setM_UDP(udp);
    }


    /**
     * Clears the run flag first and then notifies under the thread's monitor, so a waiting
     * SendThread wakes and sees the flag; the reference is nulled so that putCMD() stops notifying
     * it.
     */
    public void closeSendThread() {
        if (m_TCPSend != null) {
            m_TCPSend.setM_Run(false);
            synchronized (m_TCPSend) {
                m_TCPSend.notifyAll();
            }
            m_TCPSend = null;
        }
    }

    /**
     * Sequence 1017. Non-empty fields are used as they are; empty strings, as left by
     * setParaDefault(), select the user name and password stored in preferences, so m_Util must
     * already be set by doProcess().
     */
    public void sendLogin() {

        try {
            m_RequestBean = new RequestBean();
            m_RequestBean.setSequence(1017);
            String json;
            if (!this.getM_Username().equals("")
                    && !this.getM_Password().equals("")) {
                json = m_SocketAPI.Login(this.getM_Username(),
                        this.getM_Password());
            } else {

                json = m_SocketAPI.Login(m_Util.getUserName(),
                        m_Util.getPasswd());
            }
            m_RequestBean.setRequest(json);
            Log.e(TAG, "Send request: login");
            this.sendRequest(m_RequestBean);
        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    /**
     * Sequence 1018 with the current session; outClose() sends it before it closes the streams.
     */
    public void sendLogout() {
        try {
            m_RequestBean = new RequestBean();
            m_RequestBean.setSequence(1018);
            String json = m_SocketAPI.LoginOut(this.getM_Session());
            m_RequestBean.setRequest(json);
            Log.e(TAG, "Send request:" + json);
            this.sendRequest(m_RequestBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the single reply frame under the 35 s timeout. On success the state becomes 2, 1 is
     * returned, and the frame also goes to noticeUI(). Outside config mode a failure returns 0:
     * "login failed" reports 40014, and any other failure reports 40005 unless in WPS mode and
     * then closes. In config mode a failure closes and the reply is still forwarded. A timeout,
     * end of stream or unparsable reply closes and returns 0.
     */
    public int recvLoginACK() {
        int rv = 0;
        try {
            String json = this.readFrame();
            JSONObject obj = new JSONObject(SocketDataUtil.cutSocketData(json));
            boolean b = this.isLoginSuccess(obj);
            if (b) {
                rv = 1;
                this.setM_State(2);
            }
            else
            {
                if (!m_ConfigFlag)
                {
                    // getString throws when "description" is missing; the generic catch below then
                    // closes the connection without sending any notice.
                    if (obj.getString("description").equalsIgnoreCase("login failed"))
                    {
                        this.noticeUI(40014);
                        return rv;
                    }

                    if (!isWPS())
                    {
                        this.noticeUI(40005);
                    }
                    inClose();
                    return rv;
                }
                inClose();
            }

            this.noticeUI(json);

        } catch (IOException e) {
            e.printStackTrace();
            inClose();
        } catch (Exception e) {
            e.printStackTrace();
            inClose();
        }
        return rv;
    }

    /**
     * Needs a "result" field. When it is true, the session must be present and is stored first,
     * then optional fields are copied: chiptype, versionnum and wifitype fall back to "", 0 and 0,
     * while deviceType and version keep earlier values when absent. A JSONException returns false,
     * but any fields set before it keep their new values.
     */
    public boolean isLoginSuccess(JSONObject json) {
        boolean success = false;
        if (!json.isNull("result")) {
            try {
                String mac = "";
                boolean rv = json.getBoolean("result");
                Log.e(TAG, "isLoginSuccess:" + rv);
                if (rv) {
                    JSONObject tmp = json.getJSONObject("response");
                    Log.e(TAG, "isLoginSuccess response:");
                    if (tmp == null) {
                        return rv;
                    }

                    String session = tmp.getString("session");
                    if (session == null) {
                        return rv;
                    }
                    Log.e(TAG, "Src:" + this.getM_Session() + "   New:"
                            + session);
                    this.setM_Session(session);

                    if (!tmp.isNull("deviceType")) {
                        this.setM_X3Type(tmp.getInt("deviceType"));
                    }
                    if (!tmp.isNull("version")) {

                        this.setM_Version(tmp.getString("version"));
                    }

                    if(!tmp.isNull("chiptype")){
                        this.setM_McuType(tmp.getString("chiptype"));
                    }
                    else
                    {
                        this.setM_McuType("");
                    }



                    if (!tmp.isNull("versionnum")) {
                        this.setM_VersionCode(tmp.getInt("versionnum"));
                    }
                    else
                    {
                        this.setM_VersionCode(0);
                    }

                    if (!tmp.isNull("wifitype")) {
                        this.setM_WifiType(tmp.getInt("wifitype"));
                    }
                    else
                    {
                        this.setM_WifiType(0);
                    }

                    if (!tmp.isNull("mac")) {
                        Log.e(TAG, "mac00:" + mac);
                        mac = tmp.getString("mac");
                    }

                }
                // Also runs when result is false, so a failed reply with a top-level "mac" still
                // replaces m_Mac; an empty MAC never overwrites it.
                if (mac == null || mac.equals("")) {
                    if (!json.isNull("mac")) {
                        Log.e(TAG, "mac0:" + mac);
                        mac = json.getString("mac");
                    }
                }
                Log.e(TAG, "mac1:" + mac);
                if (!mac.equals("")) {
                    Log.e(TAG, "mac2:" + mac);
                    this.setM_Mac(mac);
                }
                success = rv;
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * Frames the text with json2Send() and writes it straight to the stream, bypassing the
     * SendThread queue.
     */
    public void send(String json) {
        Log.e(TAG, "Send json:" + json);
        this.send(this.json2Send(json));
    }

    /**
     * A write failure only closes the socket and streams; the state and timer are untouched, so
     * the read loop finds the broken connection on its next read.
     */
    public void send(byte[] b) {

        try {
            if (m_OutputStream != null && b != null) {
                m_OutputStream.write(b, 0, b.length);
                if (m_OutputStream != null) {
                    m_OutputStream.flush();
                }
            }
            else
            {
                Log.e(TAG, "send:m_OutputStream is null or b is null");
            }
        } catch (IOException e) {

            e.printStackTrace();
            closeSocket();
        }
    }

    public void outStart() {
    }

    /**
     * Clears the target and credentials before closing; the state is then 0, so the read loop ends
     * without reporting 40005.
     */
    public void close2Login() {
        Log.e(TAG, "close2Login");
        this.setParaDefault();
        inClose();
    }

    /**
     * False when this thread has ended, when it is interrupted, or when it is logged in but
     * nothing has arrived for more than 160 s. Example: state 2 with the last frame 170 s ago
     * returns false, while state 0 with the same gap returns true.
     */
    public boolean checkRun() {
        Log.e(TAG, "checkRun():start");
        boolean rv = true;

        if (!this.isAlive()) {
            rv = false;
            Log.e(TAG, "checkRun():isAlive false");
        } else {
            Log.e(TAG, "checkRun():isAlive ok");
            if (this.isInterrupted()) {
                rv = false;
                Log.e(TAG, "checkRun():isInterrupted true");
            } else {
                Log.e(TAG, "checkRun():isInterrupted false");


                Date nowDate = new Date();
                long time = nowDate.getTime()
                        - this.getM_LastRecvDate().getTime();
                if (this.getM_State() == 2
                        && time > 160000L) {
                    rv = false;
                    Log.e(TAG, "checkRun():no run");
                }

                Log.e(TAG, "checkRun():return :" + rv);

            }
        }
        return rv;
    }

    /**
     * Without a context the result is true; with a context it is true only when this app's process
     * is listed with IMPORTANCE_BACKGROUND.
     */
    public boolean isAppBackground() {
        boolean isBackground = true;
        if (m_Context != null) {
            ActivityManager activityManager = (ActivityManager) m_Context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();

            // not found among the running processes counts as foreground
            isBackground = false;
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

                if (appProcess.processName.equals(m_Context.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                        Log.e(TAG, "Background App:" + appProcess.processName);
                        isBackground = true;
                    } else {
                        Log.e(TAG, "Foreground App:" + appProcess.processName);
                        isBackground = false;
                    }
                    break;
                }
            }
        } else {
            Log.e(TAG, "isBackground m_Context:null");
        }

        return isBackground;
    }

    /**
     * Permanent shutdown. The logout is sent while the stream is still open. m_Run is cleared
     * before the notify so that the woken thread exits instead of logging in. The timer is
     * cancelled so that no tick wakes it again.
     */
    public void outClose() {
        Log.e(TAG, "outClose");
        this.sendLogout();
        this.setM_Run(false);
        this.cancelTimer();
        this.closeSocket();
        this.closeSendThread();
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Unlike outClose(), this keeps the client alive: the 5 s timer is restarted, and a logged-in
     * state stays 2, so the next tick re-runs the login once run() is waiting again.
     */
    public void inClose() {
        Log.e(TAG, "inClose");
        startTimer();
        this.resetState();
        this.closeSocket();
        m_Socket = null;
        Log.e("TCPClient", "2222222222222222222222222222222222");
    }

    /**
     * Copies the field first so that a concurrent closeSocket() setting it to null cannot cause a
     * null dereference here.
     */
    public void notifyRecv() {
        Log.e(TAG, "notifyRecv");
        BufferedInputStream in = m_InputStream;
        if (in != null) {

            synchronized (in) {
                in.notify();
            }
        }
    }

    /**
     * Only a state other than 2 goes back to 0; a lost session keeps 2 so that timeTask()
     * reconnects it.
     */
    public void resetState() {
        Log.e(TAG, "resetState");
        if (this.getM_State() != 2) {
            Log.e(TAG, "resetState:to default");
            this.setM_State(0);
        }
    }

    /**
     * Empties both queues, closes the output stream and then the input stream, and closes the
     * socket on a separate thread.
     */
    public void closeSocket() {
        Log.e(TAG, "closeSocket");
        try {
            this.clearCMD();
            this.clearUDP();
            if (m_OutputStream != null) {
                m_OutputStream.close();
                m_OutputStream = null;
            }
            if (m_InputStream != null) {
                m_InputStream.close();
                m_InputStream = null;
            }
            if (m_Socket != null) {
                // the socket of this connection, not one a login opens after it
                final Socket socket = m_Socket;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            if (socket != null) {
                                socket.close();
                                // Clears the field only if it still holds this socket, so a socket
                                // opened by a later login is kept.
                                if (m_Socket == socket) {
                                    m_Socket = null;
                                }
                                Log.e(TAG, "333333333333333333333333333333333");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }

        } catch (IOException e) {
            Log.e(TAG, "closeSocket IOException:" + e.getMessage().toString());
            e.printStackTrace();
        }
    }

    public void setM_Handler(Handler m_Handler) {
        this.m_Handler = m_Handler;
    }

    public void setM_Port(int m_Port) {
        this.m_Port = m_Port;
    }


    public String getM_URL() {
        return m_URL;
    }

    public void setM_URL(String m_URL) {
        this.m_URL = m_URL;
    }


    public String getM_Username() {
        return m_Username;
    }

    public void setM_Username(String m_Username) {
        this.m_Username = m_Username;
    }

    public String getM_Password() {
        return m_Password;
    }

    public void setM_Password(String m_Password) {
        this.m_Password = m_Password;
    }

    public String getM_Mac() {
        return m_Mac;
    }

    public void setM_Mac(String m_Mac) {
        this.m_Mac = m_Mac;
    }

    public boolean isM_IsCloud() {
        return m_IsCloud;
    }

    public void setM_IsCloud(boolean m_IsCloud) {
        this.m_IsCloud = m_IsCloud;
    }

    public int getM_State() {
        return m_State;
    }

    public void setM_State(int m_State) {
        this.m_State = m_State;
    }

    public boolean isM_Run() {
        return m_Run;
    }

    public void setM_Run(boolean m_Run) {
        this.m_Run = m_Run;
    }

    public String getM_Session() {
        return m_Session;
    }

    public void setM_Session(String m_Session) {
        this.m_Session = m_Session;
    }

    public boolean isM_IsSearch() {
        return m_IsSearch;
    }

    public void setM_IsSearch(boolean m_IsSearch) {
        this.m_IsSearch = m_IsSearch;
    }


    public Date getM_LastRecvDate() {
        return m_LastRecvDate;
    }

    public void setM_LastRecvDate(Date m_LastRecvDate) {
        this.m_LastRecvDate = m_LastRecvDate;
    }

    public void setM_LastSendDate() {
        m_LastSendDate = new Date();
    }

    public void setM_LastRecvDate() {
        m_LastRecvDate = new Date();
    }


    public void setmSendHeartDate(Date mSendHeartDate) {
        this.mSendHeartDate = mSendHeartDate;
    }

    public Date getmSendHeartDate() {
        return mSendHeartDate;
    }

    /**
     * Runs on the Timer thread and writes straight to the output stream without adding frame
     * markers. In cloud mode failures are only logged. In local mode it sends the time request
     * with sequence 1023, and any failure calls restart(); an exception other than an I/O or JSON
     * error also reports 40020. A reply whose description contains "heart success" or "time get
     * sucess" resets mHeartCount in noticeUI().
     */
    public void sendHeart() {
        if (isM_IsCloud()) {
            Log.e(TAG, "CLOUD CLOUD CLOUD CLOUD");

            try {
                if (getM_Session() == null) {
                    Log.e(TAG, "cloud sendHeart:session null");
                } else {
                    m_RequestBean = new RequestBean();
                    String json = m_SocketAPI.sendHeartFromPhoneToServer(getM_Session(), getM_Mac());
                    m_RequestBean.setRequest(json);
                    if (json == null) {
                        Log.e(TAG, "cloud sendHeart:json null");

                    } else if (m_OutputStream == null) {
                        Log.e(TAG, "cloud sendHeart:m_OutputStream null");

                    } else {
                        m_OutputStream.write(m_RequestBean.getRequest().getBytes("UTF-8"));
                        if (m_OutputStream != null) {
                            m_OutputStream.flush();
                            Log.e(TAG, "cloud Send Heart :OK");
                        }
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            Log.e(TAG, "LOCAL LOCAL LOCAL LOCAL");

            try {
                if (getM_Session() == null) {
                    Log.e(TAG, "sendHeart:session null");
                } else {
                    m_RequestBean = new RequestBean();
                    m_RequestBean.setSequence(1023);
                    String json = m_SocketAPI.GetTimeFromSegX3(getM_Session());
                    m_RequestBean.setRequest(json);
                    if (json == null) {
                        Log.e(TAG, "sendHeart:json null");
                    } else if (m_OutputStream == null) {
                        Log.e(TAG, "sendHeart:m_OutputStream null");
                    } else {

                        m_OutputStream.write(m_RequestBean.getRequest().getBytes("UTF-8"));
                        if (m_OutputStream != null) {
                            m_OutputStream.flush();
                            Log.e(TAG, "Send Heart :OK");
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "Send Heart : IOException:" + e.getMessage());
                restart();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Send Heart : JSONException:" + e.getMessage());
                restart();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Send Heart : Exception:" + e.getMessage());
                this.noticeUI(40020);
                restart();
            }
        }
    }

    /**
     * Stamps the send time and writes the request text as UTF-8 without adding frame markers. A
     * missing stream or any exception reports 40004 and then 40020, and calls restart().
     */
    public void sendRequest(RequestBean request) {

        try {
            this.setM_LastSendDate();

            if (request != null && request.getRequest() != null) {

                Log.e(TAG, "Send:||"
                        + request.getRequest().getBytes("UTF-8").length);

                if (m_OutputStream == null) {
                    Log.e(TAG, "m_OutputStream==null m_OutputStream==null m_OutputStream==null");

                    this.noticeUI(40004);
                    this.noticeUI(40020);
                    restart();
                } else {
                    m_OutputStream
                            .write(request.getRequest().getBytes("UTF-8"));
                    m_OutputStream.flush();
                    Log.e(TAG, "Send OK :1111");

                }

            }

        } catch (Exception e) {
            Log.e(TAG, "Send error : 2222");
            e.printStackTrace();
            Log.e(TAG, "Exception:" + e.getMessage());
            this.noticeUI(40004);
            this.noticeUI(40020);
            restart();
        }
    }

    public boolean isM_IsPrompt() {
        return m_IsPrompt;
    }

    public void setM_IsPrompt(boolean m_IsPrompt) {
        this.m_IsPrompt = m_IsPrompt;
    }

    public Context getM_Context() {
        return m_Context;
    }

    /**
     * Must be set before any login: getLocalIpAddress(), the preference lookups in doProcess() and
     * UDPServer all use it.
     */
    public void setM_Context(Context m_Context) {
        this.m_Context = m_Context;
    }

    public boolean isM_IsWait() {
        return m_IsWait;
    }

    public void setM_IsWait(boolean m_IsWait) {
        this.m_IsWait = m_IsWait;
    }


    public int getM_X3Type() {
        return m_X3Type;
    }

    public void setM_X3Type(int m_X3Type) {
        this.m_X3Type = m_X3Type;
    }

    public String getM_Version() {
        return m_Version;
    }

    public void setM_Version(String m_Version) {
        this.m_Version = m_Version;
    }

    public int getM_VersionCode() {
        return m_VersionCode;
    }

    public void setM_VersionCode(int m_VersionCode) {
        this.m_VersionCode = m_VersionCode;
    }

    public int getM_NetType() {
        return m_NetType;
    }

    public void setM_NetType(int m_NetType) {
        this.m_NetType = m_NetType;
    }

    public String getM_WifiBSSID() {
        return m_WifiBSSID;
    }

    public void setM_WifiBSSID(String m_WifiBSSID) {
        this.m_WifiBSSID = m_WifiBSSID;
    }

    public String getM_OldWifiBSSID() {
        return m_OldWifiBSSID;
    }

    public void setM_OldWifiBSSID(String m_OldWifiBSSID) {
        this.m_OldWifiBSSID = m_OldWifiBSSID;
    }

    public boolean isM_ConfigFlag() {
        return m_ConfigFlag;
    }

    public void setM_ConfigFlag(boolean m_ConfigFlag) {
        this.m_ConfigFlag = m_ConfigFlag;
    }


    public boolean isM_ScreenFlag() {
        return m_ScreenFlag;
    }

    public void setM_ScreenFlag(boolean m_ScreenFlag) {
        this.m_ScreenFlag = m_ScreenFlag;
    }

    public String getM_McuType() {
        return m_McuType;
    }

    public void setM_McuType(String m_McuType) {
        this.m_McuType = m_McuType;
    }

    public int getM_WifiType() {
        return m_WifiType;
    }

    public void setM_WifiType(int m_WifiType) {
        this.m_WifiType = m_WifiType;
    }

    public boolean isM_IsWifiConnect() {
        return m_IsWifiConnect;
    }

    public void setM_IsWifiConnect(boolean m_IsWifiConnect) {
        this.m_IsWifiConnect = m_IsWifiConnect;
    }

    public boolean isWPS() {
        return m_IsWPS;
    }

    public void setM_IsWPS(boolean m_IsWPS)
    {
        this.m_IsWPS = m_IsWPS;
    }

    public void setM_WPSMAC(String mac)
    {
        this.m_wpsMac = mac;
    }

    public String getM_WPSMAC()
    {
        return m_wpsMac;
    }

    public static void setLOCIP(String ip) {
        LOCIP = ip;
    }

    public static String getLOCIP() {
        return LOCIP;
    }


    /**
     * Static and synchronized on the class, so all map operations on both queues are serialized
     * across every client.
     */
    public synchronized static void removeCMD(String key) {
        CMDMAP.remove(key);
    }

    /**
     * A random UUID key keeps two identical requests as separate entries. CMDMAP is null until a
     * constructor has run. The SendThread is woken under its own monitor so that it picks up the
     * new entry.
     */
    public synchronized static void putCMD(RequestBean request) {
        UUID uuid = UUID.randomUUID();
        CMDMAP.put(uuid.toString(), request);
        if (m_TCPSend != null) {
            synchronized (m_TCPSend) {
                m_TCPSend.notifyAll();
            }
        }
    }

    public synchronized static RequestBean getCMD(String key) {
        RequestBean rv = CMDMAP.get(key);
        return rv;
    }

    public synchronized static void clearCMD() {
        CMDMAP.clear();
    }

    public synchronized static void removeUDP(String key) {
        UDPMAP.remove(key);
    }

    public synchronized static void putUDP(ResponseBean response) {
        UUID uuid = UUID.randomUUID();
        UDPMAP.put(uuid.toString(), response);
    }

    public synchronized static ResponseBean getUDP(String key) {

        ResponseBean rv = UDPMAP.get(key);
        return rv;
    }

    public synchronized static void clearUDP() {

        UDPMAP.clear();
    }

    /**
     * Builds the request from its parts and queues it through the static putCMD(), which also
     * wakes the SendThread.
     */
    public void putCMD(int seq, String json, String session) {
        m_RequestBean = new RequestBean();
        m_RequestBean.setSequence(seq);
        m_RequestBean.setRequest(json);
        m_RequestBean.setSession(session);
        this.putCMD(m_RequestBean);
    }

    /**
     * Wraps the text in a 2 byte and a 3 byte, the markers that readFrame() looks for. Example:
     * "{}" becomes the four bytes 2, {, }, 3. getBytes() uses the platform's default charset.
     */
    public byte[] json2Send(JSONObject json) {
        String str = json.toString();
        byte[] tmp = str.getBytes();
        byte[] rv = new byte[tmp.length + 2];
        int pos = 0;
        rv[pos] = 2;
        pos++;
        System.arraycopy(tmp, 0, rv, pos, tmp.length);
        pos += tmp.length;
        rv[pos] = 3;
        return rv;
    }

    public byte[] json2Send(String json) {
        String str = json;
        byte[] tmp = str.getBytes();
        byte[] rv = new byte[tmp.length + 2];
        int pos = 0;
        rv[pos] = 2;
        pos++;
        System.arraycopy(tmp, 0, rv, pos, tmp.length);
        pos += tmp.length;
        rv[pos] = 3;
        return rv;
    }

    /**
     * Returns false without using the argument; nothing is sent.
     */
    public boolean request(RequestBean requestBaseBean) {
        return false;
    }

    /**
     * Codes from 40001 to 40999 go to SocketSubject as errors, and everything else goes out as a
     * message with its content. Example: 40005 is an error, while 50006 and 0 are messages.
     */
    public void response(ResponseBean responseBean) {
        Log.e(TAG, "Notice UI:" + responseBean.getSequence());

        Intent intent = new Intent();
        intent.setAction("com.brinodex.message");
        intent.putExtra("message", responseBean);

        int seq = responseBean.getSequence();

        if (seq >= 40001
                && seq <= 40999) {
            Log.e(TAG, "TAG " + seq);
            SocketSubject.getInstance().sendError(seq);
        } else {
            Log.e(TAG, "TAG msg" + responseBean.getContent());
            SocketSubject.getInstance().sendMessage(responseBean);
        }

    }

    /**
     * Every frame read after login comes here. A description with "permission denied" reports
     * 40018 and closes. One with "x3 is disconnect" reports 40005, closes and resets the heartbeat
     * count, and neither is forwarded. Any other frame is forwarded with a sequence taken from its
     * "sequence" field, else from its type and command, else 0. Parse errors are only logged.
     */
    public void noticeUI(String jsonStr) {
        boolean noticeForever = false;
        int sequence = 0;
        if (m_ConfigFlag) {
            noticeForever = true;
        }
        try {
            JSONObject json = new JSONObject(SocketDataUtil.cutSocketData(jsonStr));
            if (isError(json)) {
                Log.e(TAG, "permission error");
                this.noticeUI(40018);
                inClose();
                return;
            } else if (x3DisconnectError(json)) {
                Log.e(TAG, "x3 is Disconnect");
                this.noticeUI(40005);
                inClose();
                mHeartCount = 0;
            } else {
                
                // serverDisconnectError() is false only for heartbeat or time replies, so only
                // those prove the link is alive and clear the count that timeTask() checks.
                if (!serverDisconnectError(json)) {
                    Log.e("发送了心跳！！！！收到应答", "发送了心跳！！！！");
                    mHeartCount = 0;
                }
                

                // Pushes without a sequence are mapped by command. Example: type "update" with
                // command "wa201Scan" gets 50002 and is delivered even with the screen flag off,
                // because noticeForever is set. An update with an unknown command keeps 0 and is
                // still delivered as a message.
                if (json.isNull("sequence")) {
                    if (!json.isNull("type") && !json.isNull("command")) {
                        String type = json.getString("type");
                        String command = json.getString("command");
                        if (type.equalsIgnoreCase("update")) {
                            if (command.equalsIgnoreCase("epList")) {
                                sequence = 50006;
                            } else if (command.equalsIgnoreCase("pct501")) {
                                sequence = 50000;
                            } else if (command.equalsIgnoreCase("wa201")) {
                                sequence = 50001;
                            } else if (command.equalsIgnoreCase("wa201Scan")) {
                                sequence = 50002;
                                noticeForever = true;
                            } else if (command.equalsIgnoreCase("wa201Learn")) {
                                sequence = 50003;
                                noticeForever = true;
                            } else if (command.equalsIgnoreCase("sensor")) {
                                sequence = 50004;
                            } else if (command.equalsIgnoreCase("temp")) {
                                sequence = 50012;
                            } else if (command.equalsIgnoreCase("humi")) {
                                sequence = 50013;
                            }else if (command.equalsIgnoreCase("IllumNotify")) {
                                sequence = 50015;
                            }else if (command.equalsIgnoreCase("switchgear")) {
                                sequence = 50005;
                            } else if (command.equalsIgnoreCase("defence")) {
                                sequence = 50007;
                            } else if (command.equalsIgnoreCase("energy")) {
                                sequence = 50008;
                                Log.e(TAG, "TAG handler client");
                            } else if (command.equalsIgnoreCase("timeInfo")) {
                                sequence = 50010;
                            } else if (command.equalsIgnoreCase("sirenWarning")) {
                                sequence = 50011;
                            } else if (command.equalsIgnoreCase("upgrade")) {
                                sequence = 50009;
                                noticeForever = true;
                            } else if (command.equalsIgnoreCase("pct503")) {
                                sequence = 50014;
                                noticeForever = true;
                            }
                            else if (command.equalsIgnoreCase("InsActivePower")) {//功率
                                sequence = 1141;
                                noticeForever = true;
                            }
                            else if (command.equalsIgnoreCase("SumEnergyConsumed")) {//电能
                                sequence = 1141;
                                noticeForever = true;
                            }

                        } else if (type.equalsIgnoreCase("warning")) {
                            sequence = 60000;
                        }
                    }
                } else {
                    sequence = json.getInt("sequence");
                }

                if (this.isM_ScreenFlag() || noticeForever) {
                    ResponseBean responseBean = new ResponseBean();
                    responseBean.setSequence(sequence);
                    responseBean.setContent(jsonStr);
                    this.response(responseBean);
                } else {
                    Log.e(TAG, "noticeUI:screen off not do.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delivers nothing when prompting is off or when both credentials are null. After delivering,
     * the state goes back to 0 unless a login has set it to 2.
     */
    public void noticeUI(int sequence) {
        if (this.isM_IsPrompt()) {
            ResponseBean responseBean = new ResponseBean();
            if (this.getM_Username() != null || this.getM_Password() != null) {
                responseBean.setSequence(sequence);
                this.response(responseBean);
                if (this.getM_State() != 2) {
                    this.setM_State(0);
                }
            }
        }
    }

    /**
     * Matches on a substring of "description"; a frame without that field is never treated as an
     * error.
     */
    public boolean isError(JSONObject json) {
        boolean rv = false;
        try {
            if (!json.isNull("description")) {
                String str = json.getString("description");
                if (str != null
                        && str.indexOf("permission denied") >= 0) {
                    rv = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rv;
    }

    public boolean x3DisconnectError(JSONObject json) {
        boolean rv = false;
        try {
            if (!json.isNull("description")) {
                String str = json.getString("description");
                if (str != null
                        && str.indexOf("x3 is disconnect") >= 0) {
                    rv = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rv;
    }


    /**
     * The default is true, so any frame without a matching "description", including one with no
     * description at all, counts as not being a heartbeat reply.
     */
    public boolean serverDisconnectError(JSONObject json) {
        boolean rv = true;
        try {
            if(!json.isNull("description")){
                String str = json.getString("description");
                if (str != null
                        && str.indexOf("heart success") >= 0) {
                    rv = false;
                } else if (str != null
                        && str.indexOf("time get sucess") >= 0) {
                    rv = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rv;
    }

    /**
     * Queues one scan over a fresh UDP server, waits 3 s and stops the server. It returns false in
     * every case and does not inspect replies.
     */
    public boolean searchDevice() {
        boolean rv = false;
        UDPServer udp;
        try {
            udp = new UDPServer(m_Context);
            udp.start();
            this.setUDPSocket(udp);
            this.sendScan();

            Thread.sleep(1000 * 3);
            udp.stop();
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rv;
    }

    /**
     * Skips queuing when scanData() returns "", which happens when there is no local IP or the
     * JSON fails to build; the request is marked as UDP.
     */
    public void sendScan() {
        m_RequestBean = new RequestBean();
        String json = scanData();
        if (json != null && !json.equals("")) {
            m_RequestBean.setRequest(json);
            m_RequestBean.setUDP(true);
            this.putCMD(m_RequestBean);
        }
    }

    /**
     * Builds the scan request around the current local IP and the port string "11555", and
     * refreshes LOCIP as a side effect.
     */
    public String scanData() {
        String rv = "";
        String loc = getLocalIpAddress();
        if (loc != null) {
            setLOCIP(loc);
            try {
                rv = m_SocketAPI.UDPServer(loc, "11555");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rv;
    }

    /**
     * Runs up to 30 one-second rounds in WPS mode and 3 otherwise. Each round queues a scan,
     * sleeps 1 s and checks every reply collected so far. Example: a device that answers during
     * the second non-WPS round ends the search after about 2 s with true. An exception returns
     * false.
     */
    public boolean searchUDP() {
        boolean rv = false;
        UDPServer udp;

        try {
            udp = new UDPServer(m_Context);
            udp.start();
            this.setUDPSocket(udp);

            if (this.isWPS())
            {
                for (int i = 0; i < 30; i++) {
                    this.sendScan();
                    Thread.sleep(1000);
                    if (searchMac()) {
                        rv = true;
                        break;
                    }
                }
            }
            else
            {
                for (int i = 0; i < 3; i++) {
                    Log.v("create socket", "udp udp "+i);
                    this.sendScan();
                    Thread.sleep(1000);
                    if (searchMac()) {
                        rv = true;
                        break;
                    }
                }
            }


            udp.stop();

        } catch (SocketException e) {

            e.printStackTrace();
        } catch (InterruptedException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }

        return rv;
    }

    /**
     * Checks every stored reply and does not stop at the first match, so a later matching reply
     * overwrites the URL and MAC set by an earlier one. Replies without a MAC, or that fail to
     * parse, are skipped.
     */
    public boolean searchMac() {
        boolean rv = false;
        for (Map.Entry<String, ResponseBean> entry : UDPMAP.entrySet()) {
            String key = entry.getKey();
            ResponseBean response = entry.getValue();
            if (response == null) {
                continue;
            }
            try {

                Map<String, Object> responseMap = m_SocketAPI.RecieveData(response.getContent());
                UDPServerBean udpScanX3Bean = JsonUtil.map2Object(responseMap, UDPServerBean.class);
                String mac = udpScanX3Bean.getMac();
                if (mac == null) {
                    continue;
                }
                if (Constants.X1_FLAG && udpScanX3Bean.getName().equals("X1")) {
                    this.setM_Mac(mac);
                    this.setM_URL(response.getFrom());
                    rv = true;
                } else if (this.isWPS()) {

                    if (!mac.equals(this.getM_WPSMAC())) {
                        continue;
                    }
                    this.setM_Mac(mac);
                    this.setM_URL(response.getFrom());
                    rv = true;

                } else {
                    if (this.getM_Mac() != null && !this.getM_Mac().equals("")) {

                        if (!mac.equalsIgnoreCase(this.getM_Mac())) {
                            continue;
                        }
                        this.setM_URL(response.getFrom());
                        rv = true;

                    } else if (this.getM_URL() != null
                            && this.getM_URL().equals("192.168.1.1")) {
                        this.setM_Mac(mac);
                        this.setM_URL(response.getFrom());
                        rv = true;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rv;
    }

    private String intToIp(int i) {

        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "."
                + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public String getLocalIpAddress() {
        String rv = null;
        if (m_Context == null) {
            Log.e("Tag", "tag tag 1");
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) m_Context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {

                Log.e("Tag", "tag tag 2");
            } else {
                int nType = networkInfo.getType();

                if (nType == ConnectivityManager.TYPE_MOBILE) {

                    rv = "";
                    Log.e("Tag", "tag tag 3");
                } else if (nType == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiMgr = (WifiManager) m_Context
                            .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = wifiMgr.getConnectionInfo();
                    int ip = info.getIpAddress();
                    rv = intToIp(ip);
                    Log.e("Tag", "tag tag 4");
                } else {
                    Log.e("Tag", "tag tag 5");
                }
            }

        }
        return rv;
    }


    public boolean isIpAddress(String ipstr) {

        String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\."
                + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ipstr);
        return matcher.find();


    }

    /**
     * Returns "" when the lookup fails, which leaves the static cache empty so that run() tries
     * again on its next wake.
     */
    private String IPStr(String url) {
        String ipStr = "";
        try {
            InetAddress x = InetAddress.getByName(url);
            ipStr = x.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return ipStr;


    }

    /**
     * Hands every check to the first X509TrustManager that the platform's default factory gives
     * for its own key store. If there is none, the constructor throws and connect() reports 40005.
     */
    private class MyTrustManager implements X509TrustManager {

        private final X509TrustManager mDefaultTrustManager;

        MyTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
            if (found == null) {
                throw new NoSuchAlgorithmException("No X509TrustManager available");
            }
            mDefaultTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            mDefaultTrustManager.checkClientTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            mDefaultTrustManager.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return mDefaultTrustManager.getAcceptedIssuers();
        }


    }

    /**
     * One-shot, 3 s. It replaces any pending timer. When it fires, it cancels itself and closes
     * whatever m_Socket holds at that moment.
     */
    public void startCreateSocketTimer() {
        if (mCreateSocketTime != null) {
            mCreateSocketTime.cancel();
            mCreateSocketTime = null;
        }
        mCreateSocketTime = new Timer();
        if (mCreateSocketTask != null) {
            mCreateSocketTask.cancel();
            mCreateSocketTask = null;
        }

        mCreateSocketTask = new TimerTask() {

            @Override
            public void run() {
                cancelCreateSocketTimer();

                if(m_Socket != null)
                {
                    try {
                        m_Socket.close();
                        Log.v("create socket", "close");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
        };
        mCreateSocketTime.schedule(mCreateSocketTask, 3000);
    }

    /**
     * Safe to call with nothing pending because both fields are checked for null; connect() calls
     * it once the streams are obtained.
     */
    public void cancelCreateSocketTimer() {
        if (mCreateSocketTime != null) {
            mCreateSocketTime.cancel();
            mCreateSocketTime = null;
        }

        if (mCreateSocketTask != null) {
            mCreateSocketTask.cancel();
            mCreateSocketTask = null;
        }

    }


}
