/*
 * Drains the shared command map held by OwonClient on its own thread. On each wakeup it walks
 * every queued RequestBean, drops null entries and those whose session differs from the client's,
 * sends the rest by UDP or TCP, and removes each key. The constructor clears the map and starts
 * the thread at once, so the client must be ready when passed in.
 */
package owon.sdk.socket;

import android.util.Log;

import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.Map;

import owon.sdk.entity.RequestBean;

public class SendThread extends Thread {

	private static final String TAG = "TCPSendThread";

	private DataOutputStream m_DataOutputStream;
	// 是否运行
	private boolean m_Run;
	// 客户端
	private OwonClient m_Client;
	// UDP
	private UDPServer m_UDP;

	/**
	 * Commands queued before construction are discarded by clearCMD, and the thread starts with
	 * m_UDP still null.
	 */
	public SendThread(OwonClient client) {
		// 初始化
		clearCMD();
		// 设置客户端
		setM_Client(client);
		// 设置运行
		setM_Run(true);
		// 启动线程
		this.start();
	}

	@Override
	public void run() {
		Map.Entry<String, RequestBean> entry;
		// 关闭前一直运行
		while (isM_Run()) {
			// 休眠
			synchronized (this) {
				try {
					Log.e(TAG, "Go to wait.");
					// Blocks until another thread calls notify on this instance, unless commands
					// were queued while the last pass ran. Each wakeup runs one pass over the map.
					if (OwonClient.CMDMAP.isEmpty()) wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// 遍历发送
			Log.e(TAG, "Start find to send");
			String key;
			RequestBean request;
			// 遍历
			Iterator iter = OwonClient.CMDMAP.entrySet().iterator();
			while (iter.hasNext()) {
				entry = (Map.Entry) iter.next();
				key = entry.getKey();
				request = entry.getValue();
				if (request == null) {
					removeCMD(key);
					continue;
				}
				// A request is skipped only when both sessions are set and differ ignoring case,
				// so "ab" against "AB" is still sent; with either side null it is sent.
				if (request.getSession() != null && m_Client.getM_Session() != null) {
					if (!request.getSession().equalsIgnoreCase(m_Client.getM_Session())) {
						removeCMD(key);
						continue;
					}
				}
				// 根据类型发送
				Log.e(TAG, "Send key:" + key);
				if (request.isUDP()) {
					Log.e(TAG, "UDP PG:" + key);
					sendUDP(request);
				} else {
					Log.e(TAG, "TCP PG:" + key);
					sendTCP(request);
				}
				// The key is removed whether or not the send succeeded, so each command is tried
				// at most once.
				Log.e(TAG, "Send remove key:" + key);
				// 移除任务
				removeCMD(key);
			}
		}
		Log.e(TAG, "Close send thread");
	}

	public void sendTCP(RequestBean request) {
		if (m_Client == null) {
			return;
		}
		if (request == null) {
			return;
		}
		m_Client.sendRequest(request);
	}

	public void sendUDP(RequestBean request) {
		// Until setM_UDP is called, UDP requests return here and are still removed from the map
		// unsent.
		if (m_UDP == null) {
			return;
		}
		if (request == null) {
			return;
		}
		m_UDP.send(request);
	}

	public void removeCMD(String key) {
		if (key == null) {
			return;
		}
		OwonClient.removeCMD(key);
	}

	public void clearCMD() {
		OwonClient.clearCMD();
	}

	public DataOutputStream getM_DataOutputStream() {
		return m_DataOutputStream;
	}

	public void setM_DataOutputStream(DataOutputStream m_DataOutputStream) {
		this.m_DataOutputStream = m_DataOutputStream;
	}

	public OwonClient getM_Client() {
		return m_Client;
	}

	public void setM_Client(OwonClient m_Client) {
		this.m_Client = m_Client;
	}

	public boolean isM_Run() {
		return m_Run;
	}

	/**
	 * run reads the flag only at the top of each pass, so clearing it takes effect after the
	 * thread is woken again.
	 */
	public void setM_Run(boolean m_Run) {
		this.m_Run = m_Run;
	}

	public UDPServer getM_UDP() {
		return m_UDP;
	}

	public void setM_UDP(UDPServer m_UDP) {
		this.m_UDP = m_UDP;
	}

}
