/*
 * Pairs a request string with an integer sequence, a session string and a UDP flag; unlike most
 * beans here it does not extend BaseBean.
 */
package owon.sdk.entity;

/**
 * A queued command frame; UDP ones go to the discovery socket.
 */
public class RequestBean {

	private String request;
	private int sequence;
	private String session;
	/**
	 * Defaults to false, so a request is not marked UDP unless setUDP(true) is called.
	 */
	private boolean UDP;

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public boolean isUDP() {
		return UDP;
	}

	public void setUDP(boolean UDP) {
		this.UDP = UDP;
	}
}
