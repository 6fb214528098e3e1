/*
 * Callback that receives a response id together with its parsed bean.
 */
package owon.sdk.util;

import owon.sdk.entity.BaseBean;

/**
 * socket消息回调
 *
 */
public interface SocketMessageListener {

	public void getMessage(int responseId, BaseBean responseBean);

}
