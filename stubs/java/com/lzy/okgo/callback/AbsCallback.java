// Stand-in for OkGo's AbsCallback: the hooks a request calls while it runs.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Called by execute before the request is built; may still change it. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the HTTP response into the body; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    public abstract void onSuccess(Response<T> response);

    /** Main thread; the call failed, the server answered with an error status or the body did not convert. */
    public void onError(Response<T> response) {
    }
}
