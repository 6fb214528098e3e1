/*
 * Sends JSON text by POST to a path under the base URL through one static asynchronous client; the
 * caller's handler receives the reply.
 */
package owon.sdk.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.entity.StringEntity;
import owon.sdk.constants.Constants;

/**
 * Posts JSON text to the server's servlets. Paths are relative to Constants.HTTP_URL.OWONBASE.
 */
public class OwonHttpClient {

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void post(Context context, String relativeUrl, String json,
			JsonHttpResponseHandler responseHandler) {
		// The relative path is appended to the base as is, and the body goes out UTF-8 encoded
		// with the application/json type.
		client.post(context, Constants.HTTP_URL.OWONBASE + relativeUrl,
				new StringEntity(json, "UTF-8"), "application/json", responseHandler);
	}
}
