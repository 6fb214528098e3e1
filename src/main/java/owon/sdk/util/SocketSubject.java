/*
 * Process-wide broadcaster that passes each ResponseBean or error code to every registered
 * SocketObserver, in registration order. Observers are held in a static CopyOnWriteArrayList, so
 * each send walks a snapshot and observers may register or unregister inside a callback without
 * disturbing it. registerObserver skips null and any observer already present by identity, so each
 * observer is called once per send.
 */
package owon.sdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import owon.sdk.entity.ResponseBean;

public class SocketSubject {
	final static String TAG = "SocketSubject";

	private static SocketSubject instance;

	public synchronized static SocketSubject getInstance() {
		if (instance == null) {
			instance = new SocketSubject();
		}
		return instance;
	}

	private static List<SocketObserver> mlist = new CopyOnWriteArrayList<SocketObserver>();

	public void registerObserver(SocketObserver observer) {
		if (observer != null) {
			for (SocketObserver obj : mlist) {
				if (obj == observer) {
					return;
				}
			}
			mlist.add(observer);
		}
	}

	public void unregisterObserver(SocketObserver observer) {
		mlist.remove(observer);
	}

	public void sendMessage(ResponseBean msg) {
		for (SocketObserver observer : mlist) {
			if(observer == null){
				mlist.remove(observer);
				break;
			}
			observer.getMessage(msg);
		}
	}

	public void sendError(int Errortype) {
		for (SocketObserver observer : mlist) {
			if(observer == null){
				mlist.remove(observer);
				break;
			}
			observer.doError(Errortype);
		}
	}
}
