/*
 * Opens a one-shot TCP connection to a server on the thread started by the constructor, performs
 * the operation chosen by the op code, and closes the socket in finally. Messages are framed
 * between a 0x02 start byte and a 0x03 end byte: json2Send builds such frames and readFrame
 * extracts one. Replies are parsed for a sequence number and passed to SocketSubject's
 * sendMessage, while failures go to its sendError. Only op 1198, which queries registers for the
 * given MAC through SocketAPI, performs an exchange.
 */
package owon.sdk.socket;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.brinodex.www.SocketAPI;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import owon.sdk.constants.Constants;
import owon.sdk.entity.RequestBean;
import owon.sdk.entity.ResponseBean;
import owon.sdk.util.SocketDataUtil;
import owon.sdk.util.SocketSubject;

// 分服务器的客户端
public class ServerClient extends Thread implements MessageListener {
	private String m_Mac;
	// 上下文
	private Context m_Context;
	private Handler m_Handler;
	// 服务器地址
	private String m_URL;
	// 服务器端口
	private int m_Port;
	// 连接的Socket
	private Socket m_Socket;
	// 输入流
	private BufferedInputStream m_InputStream;
	private DataOutputStream m_OutputStream;
	// 接收缓存
	private byte[] m_Recv;
	// 用户名
	private String m_Username;
	// 密码
	private String m_Password;
	// Log的标签
	private static final String TAG = "ServerClient";
	private SocketAPI m_SocketAPI;
	private RequestBean m_RequestBean;

	// 操作类型
	private int m_Op;

	/**
	 * Every field is set before start(), because run reads the URL, port, op and MAC on the new
	 * thread. The port always comes from Constants, not from the caller.
	 */
	public ServerClient(Context context, String url, String mac, int op) {
		// 保存数据
		setM_URL(url);
		setM_Port(Constants.SERVER_COM_PORT);
		// 设置操作类型
		setM_Op(op);
		// 设置MAC地址
		setM_Mac(mac);
		// 设置上下文
		setM_Context(context);
		m_SocketAPI = new SocketAPI();
		// 设置接收缓存
		m_Recv = new byte[1024];
		// 启动线程
		this.start();
	}

	/**
	 * Connecting waits up to 3 s and each read up to 35 s (5*1000*7 ms). The finally block closes
	 * the socket on every path, so an instance serves at most one operation.
	 */
	@Override
	public void run() {
		// 连接
		try {
			// 创建Socket
			m_Socket = new Socket();
			// 连接
			m_Socket.connect(new InetSocketAddress(InetAddress.getByName(getM_URL()), getM_Port()), 3 * 1000);
			// 设置超时
			m_Socket.setSoTimeout(5 * 1000 * 7);
			// 设置接收
			m_InputStream = new BufferedInputStream(m_Socket.getInputStream());
			// 设置接发出
			m_OutputStream = new DataOutputStream(m_Socket.getOutputStream());
			// Any op other than 1198 reaches default, so the connection opens and closes without
			// sending anything.
			switch (getM_Op()) {
			case 1198: {
				doGetReg();
				break;
			}
			default: {

			}
			}
		} catch (SocketTimeoutException e) {
			// Every connect or read failure reports error 40005 to listeners.
			e.printStackTrace();
			Log.e(TAG, "Connect Timeout");
			// 通知UI
			noticeUI(40005);
			return;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			Log.e(TAG, "Connect UnknownHostException");
			// 通知UI
			noticeUI(40005);
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "Connect IOException");
			// 通知UI
			noticeUI(40005);
			return;
		} finally {
			closeSocket();
		}
	}

	// 读取一个帧
	public String readFrame() throws IOException {
		// Bytes before the first 0x02 are skipped, a repeated 0x02 inside a frame is dropped, and
		// 0x03 ends the frame. For example, 41 02 61 62 02 63 03 yields the 5-byte string 02 61 62
		// 63 03. At end of stream it returns null, and any partial frame is lost.
		String rv = null;
		int iRecv;
		// 开始标志
		int start = 0;
		// 临时计数器
		int i = 0;
		// 清空缓存
		clearTempBuffer();
		// The loop also ends once closeSocket nulls the stream. A frame may hold at most
		// m_Recv.length (1024) bytes including both markers, and the next byte after that throws
		// IOException.
		while (m_InputStream != null) {
			iRecv = m_InputStream.read();
			// 流已结束，丢弃未完成的帧
			if (iRecv == -1) {
				return rv;
			}
			// 帧长度超出接收缓存
			if (i >= this.m_Recv.length) {
				throw new IOException("Frame exceeds receive buffer");
			}
			// 如果没有开始
			if ((start == 0) && (iRecv == (byte) 0x02)) {
				// 设置开始
				this.m_Recv[i++] = (byte) iRecv;
				// 设置开始标志
				start = 1;
			}
			// 如果已经开始
			if (start == 1) {
				// 如果是结束
				if (iRecv == (byte) 0x03) {
					// 添加
					this.m_Recv[i++] = (byte) iRecv;
					byte[] buffers = new byte[i];
					System.arraycopy(m_Recv, 0, buffers, 0, i);
					// The text keeps both marker bytes and is decoded with the platform default
					// charset; noticeUI runs it through cutSocketData before parsing.
					rv = new String(buffers).toString();
					Log.e(TAG, "Recv Frame:" + rv);
					return rv;
				} else {
					// 如果不是开始,添加缓存
					if (iRecv != (byte) 0x02) {
						this.m_Recv[i++] = (byte) iRecv;
					}
				}
			}
		}
		return rv;
	}

	// 清空缓存
	public void clearTempBuffer() {
		// 遍历清空
		for (int i = 0; i < this.m_Recv.length; i++) {
			// 清除
			this.m_Recv[i] = 0;
		}
	}

	// 向服务器获取寄存器
	public void doGetReg() {
		// Writes the request, then blocks in readFrame for one reply. A read timeout arrives here
		// as an IOException and is reported as 40005 in this method, not in run. JSON build errors
		// are only printed.
		try {
			m_RequestBean = new RequestBean();
			m_RequestBean.setSequence(1198);
			// 获取组装数据
			String json = m_SocketAPI.PhoneQueryRegisterFromServer(getM_Mac());
			m_RequestBean.setRequest(json);
			this.sendRequest(m_RequestBean);
			String jsonStr = this.readFrame();
			if (jsonStr != null) {
				// 通知UI数据
				noticeUI(jsonStr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// 通知UI
			noticeUI(40005);
		}
	}

	// 发送数据
	public void send(String json) {
		Log.e(TAG, "Send json:" + json);
		// Unlike sendRequest, this path wraps the text in 0x02/0x03 markers first.
		send(json2Send(json));
	}

	public void send(byte[] b) {
		try {
			if (m_OutputStream == null) {
				// 调用出错
				Log.e(TAG, "send:m_OutputStream is null");
				return;
			}
			m_OutputStream.write(b, 0, b.length);
			m_OutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();

			// After a failed write the streams are closed and nulled, so later sends log and
			// return.
			closeSocket();

		}
	}

	// 将JSON转换为发送的数据
	public byte[] json2Send(JSONObject json) {
		byte[] rv;
		String str = json.toString();
		// For example, "{}" encodes to 2 bytes and gives a 4-byte array 02 7B 7D 03. pos ends at
		// tmp.length + 1, which is the last index.
		int length = str.getBytes().length + 2;
		int pos = 0;
		rv = new byte[length];
		rv[pos] = (byte) 0x02;
		pos++;
		byte[] tmp = str.getBytes();
		System.arraycopy(tmp, 0, rv, pos, tmp.length);
		pos = tmp.length + 1;
		rv[pos] = (byte) 0x03;
		return rv;
	}

	/**
	 * Same framing as the JSONObject overload, applied to a string.
	 */
	public byte[] json2Send(String str) {
		byte[] rv;
		int length = str.getBytes().length + 2;
		int pos = 0;
		rv = new byte[length];
		rv[pos] = (byte) 0x02;
		pos++;
		byte[] tmp = str.getBytes();
		System.arraycopy(tmp, 0, rv, pos, tmp.length);
		pos = tmp.length + 1;
		rv[pos] = (byte) 0x03;
		return rv;
	}

	public void sendRequest(RequestBean requestBean) {
		try {
			// The request text is written as it is; this method adds no start or end markers.
			if (m_OutputStream == null || requestBean.getRequest() == null) {
				return;
			}
			// 打印
			Log.e(TAG, "Send:" + requestBean.getRequest());
			byte[] bytes = requestBean.getRequest().getBytes();
			m_OutputStream.write(bytes);
			m_OutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Closes the output, then the input, then the socket, and nulls each field, so a repeat call
	 * does nothing and send and readFrame see null streams.
	 */
	public void closeSocket() {
		Log.e(TAG, "closeSocket");
		try {
			if (m_OutputStream != null) {
				m_OutputStream.close();
				m_OutputStream = null;
			}
			if (m_InputStream != null) {
				m_InputStream.close();
				m_InputStream = null;
			}
			if (m_Socket != null) {
				m_Socket.close();
				m_Socket = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Handler getM_Handler() {
		return m_Handler;
	}

	public void setM_Handler(Handler m_Handler) {
		this.m_Handler = m_Handler;
	}

	public int getM_Port() {
		return m_Port;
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

	public Socket getM_Socket() {
		return m_Socket;
	}

	public void setM_Socket(Socket m_Socket) {
		this.m_Socket = m_Socket;
	}

	public BufferedInputStream getM_InputStream() {
		return m_InputStream;
	}

	public void setM_InputStream(BufferedInputStream m_InputStream) {
		this.m_InputStream = m_InputStream;
	}

	public DataOutputStream getM_OutputStream() {
		return m_OutputStream;
	}

	public void setM_OutputStream(DataOutputStream m_OutputStream) {
		this.m_OutputStream = m_OutputStream;
	}

	public byte[] getM_Recv() {
		return m_Recv;
	}

	public void setM_Recv(byte[] m_Recv) {
		this.m_Recv = m_Recv;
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

	public RequestBean getM_RequestBean() {
		return m_RequestBean;
	}

	public void setM_RequestBean(RequestBean m_RequestBean) {
		this.m_RequestBean = m_RequestBean;
	}

	public Context getM_Context() {
		return m_Context;
	}

	public void setM_Context(Context m_Context) {
		this.m_Context = m_Context;
	}

	public int getM_Op() {
		return m_Op;
	}

	public void setM_Op(int m_Op) {
		this.m_Op = m_Op;
	}

	@Override
	public boolean request(RequestBean requestBean) {
		return false;
	}

	@Override
	public void response(ResponseBean responseBean) {
		Log.e(TAG, "Notice UI:" + responseBean.getSequence());
		SocketSubject.getInstance().sendMessage(responseBean);
	}

	/**
	 * The sequence comes from the trimmed JSON's "sequence" field and defaults to 0, while the
	 * content keeps the raw frame. A parse failure is printed and no notification is sent.
	 */
	public void noticeUI(String jsonStr) {
		ResponseBean responseBean = new ResponseBean();
		try {
			JSONObject json = new JSONObject(SocketDataUtil.cutSocketData(jsonStr));
			int sequence = 0;
			if (!json.isNull("sequence")) {
				sequence = json.getInt("sequence");
			} else if (!json.isNull("type")) {
				if (!json.isNull("command")) {

				}
			}
			responseBean.setSequence(sequence);
			responseBean.setContent(jsonStr);
			// 通知UI
			response(responseBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports an error code to the observers' doError. The connect-failure paths pass 40005.
	 */
	public void noticeUI(int sequence) {
		// 通知UI
		SocketSubject.getInstance().sendError(sequence);
	}

}
