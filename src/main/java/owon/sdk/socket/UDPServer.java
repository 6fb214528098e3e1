package owon.sdk.socket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

import owon.sdk.entity.RequestBean;
import owon.sdk.entity.ResponseBean;
import owon.sdk.util.SocketDataUtil;

// UDP服务器
public class UDPServer implements Runnable, MessageListener {

	private static final String TAG = "UDPServer";

	protected MulticastSocket m_MulSocket;
	protected InetAddress m_Group;

	/**
	 * 6 KB receive buffer shared by every DatagramPacket, so requestHandle copies the bytes out
	 * before the next receive overwrites them.
	 */
	private byte[] m_Recv;

	private Thread m_Runner = null;
	private volatile boolean m_Stop = false;

	private Context m_Context;

	protected UDPServer() throws IOException {
		m_MulSocket = new MulticastSocket(11555);
		m_Group = InetAddress.getByName("231.0.1.1");
		// With the search pointed at this machine (owon.udp.ip) no group is joined.
		if (System.getProperty("owon.udp.ip") == null) {
			m_MulSocket.joinGroup(m_Group);
		}
		// 接收缓存
		m_Recv = new byte[6 * 1024];
	}

	protected UDPServer(Context context) throws IOException {
		m_Context = context;
		// 接收缓存
		m_Recv = new byte[6 * 1024];
		m_MulSocket = new MulticastSocket(11555);
		m_Group = InetAddress.getByName("231.0.1.1");
		// With the search pointed at this machine (owon.udp.ip) no group is joined.
		if (System.getProperty("owon.udp.ip") == null) {
			m_MulSocket.joinGroup(m_Group);
		}
	}

	/**
	 * While a worker exists, further calls do nothing; the UDP store is cleared just before a new
	 * worker starts.
	 */
	public synchronized void start() {
		Log.e(TAG, "start:");
		if (m_Runner == null) {
			Log.e(TAG, "start:m_Runner");
			// 清空数据
			OwonClient.clearUDP();
			m_Runner = new Thread(this);
			m_Runner.start();
		}
	}

	/**
	 * Closing the socket makes a blocked receive throw; run prints the error, then sees m_Stop and
	 * exits.
	 */
	public synchronized void stop() {
		Log.e(TAG, "stop");
		m_Stop = true;
		if (m_Runner != null) {
			m_Runner.interrupt();
		}
		m_Runner = null;
		if (m_MulSocket != null) {
			try {
				m_MulSocket.leaveGroup(m_Group);
			} catch (IOException e1) {
				e1.printStackTrace();
			} finally {
				m_MulSocket.close();
			}
		}
	}

	@Override
	public void run() {
		// 从Socket中接收数据
		// 循环检测
		Log.e(TAG, "run");
		while (!m_Stop) {
			Log.e(TAG, "run:nostop");
			DatagramPacket dpRecv = new DatagramPacket(m_Recv, m_Recv.length);
			try {
				// 读取流
				m_MulSocket.receive(dpRecv);
				// 处理数据
				requestHandle(dpRecv);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void requestHandle(DatagramPacket dp) {

		InetAddress client = dp.getAddress();
		if (client != null) {
			String ip = client.getHostAddress();
			byte[] rec = new byte[dp.getLength()];
			System.arraycopy(m_Recv, 0, rec, 0, rec.length);
			// Only the first getLength() bytes are kept, and they must start with 0x02 and end
			// with 0x03. A 5-byte datagram 02 61 62 63 03 passes, while one that ends in a newline
			// is ignored.
			if (rec.length > 0 && rec[0] == 0x02 && rec[rec.length - 1] == 0x03) {
				String str = new String(rec).toString();
				// 去除其他数据
				str = SocketDataUtil.cutOtherData(str);
				Log.e(TAG, "ip:" + ip + "|||" + str);
				// 通知UI数据
				ResponseBean msgBean = new ResponseBean();
				// Each accepted reply is tagged with sequence 70000 and the sender's address, then
				// broadcast and stored.
				msgBean.setSequence(70000);
				msgBean.setContent(str);
				msgBean.setFrom(ip);
				// 通知UI
				response(msgBean);
				// 设置
				OwonClient.putUDP(msgBean);
			}
		}
	}

	public void send(RequestBean request) {
		// 组播地址
		String udpIP = System.getProperty("owon.udp.ip", "231.0.1.1");
		if (udpIP != null) {
			try {
				Log.e(TAG, "Sendudp:" + request.getRequest());
				InetAddress local = InetAddress.getByName(udpIP);
				byte[] sendData = request.getRequest().getBytes();
				DatagramPacket p = new DatagramPacket(sendData, sendData.length, local, 21555);
				m_MulSocket.send(p);
			} catch (SocketException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	public String getUDPIP() {
		String rv = null;
		String local = OwonClient.getLOCIP();
		if (local != null && !local.equals("")) {
			String[] arr = local.split("\\.");
			if (arr != null && arr.length == 4) {
				rv = arr[0] + "." + arr[1] + "." + arr[2] + ".255";
			}
		}
		return rv;
	}

	/**
	 * Runs for 10 seconds without a Context, so frames are logged and stored but not broadcast.
	 */
	public static void main(String args[]) {
		UDPServer udp;
		try {
			udp = new UDPServer();
			udp.start();
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			udp.stop();
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public boolean request(RequestBean requestBean) {
		return false;
	}

	@Override
	public void response(ResponseBean responseBean) {
		System.out.println("发送广播...");
		// Broadcast with action com.brinodex.message, carrying the ResponseBean under the extra
		// "message".
		Intent intent = new Intent();
		intent.setAction("com.brinodex.message");
		intent.putExtra("message", responseBean);
		if (this.m_Context != null) {
			this.m_Context.sendBroadcast(intent);
		}
	}

}
