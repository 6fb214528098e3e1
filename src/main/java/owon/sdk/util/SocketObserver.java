/*
 * Receiver for socket responses and error codes pushed by SocketSubject.
 */
package owon.sdk.util;

import owon.sdk.entity.ResponseBean;

public interface SocketObserver {

	public void doError(int errorType);

	public void getMessage(ResponseBean retBean);
}
