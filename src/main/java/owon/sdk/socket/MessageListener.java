/*
 * Callbacks for outgoing requests and for responses passed back to listeners.
 */
package owon.sdk.socket;

import owon.sdk.entity.RequestBean;
import owon.sdk.entity.ResponseBean;

public interface MessageListener {
    boolean request(RequestBean requestBean);

    void response(ResponseBean responseBean);
}
