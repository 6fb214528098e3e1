package owon.sdk.util;

/**
 * Told by WifiAdmin how a Connect call ended; index is the one given to Connect.
 */
public interface WifiListener {

	void connect(boolean isConnect, int index);
}
