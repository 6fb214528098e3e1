package owon.sdk.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import owon.sdk.constants.Constants;

/**
 * Plain HTTP POST over HttpURLConnection.
 */
public class HttpUtils {

	private static HttpUtils instance;

	public static synchronized HttpUtils getInstance() {
		if (instance == null) {
			instance = new HttpUtils();
		}
		return instance;
	}

	/**
	 * Sends params as a form body in the given character set, with the extra request headers,
	 * and returns the reply text decoded in the same set. Either map may be null. Returns "" when
	 * the request fails or the status is not 200.
	 */
	public String sendPostMessage(URL url, Map<String, String> params, String encode,
			Map<String, String> headers) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(entry.getKey(), encode)).append('=')
							.append(URLEncoder.encode(entry.getValue(), encode));
				}
			}
			byte[] data = body.toString().getBytes(encode);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(Constants.DEFAULT_TIMEOUT);
			conn.setReadTimeout(Constants.DEFAULT_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=" + encode);
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					conn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					reply.write(buffer, 0, len);
				}
				in.close();
				return new String(reply.toByteArray(), encode);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return "";
	}
}
