/*
 * Base OkGo callback that adds fixed request values and turns the HTTP response into T through
 * JsonConvert. The target type comes from the Type or Class passed in. With the no-argument
 * constructor it comes from the anonymous subclass's type argument instead: new
 * JsonCallback<FriendList>() {…} resolves to FriendList.
 */
package com.renvanor.pfml.api.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {

    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Runs before each request is sent and adds header1, params1 and token with fixed values to
     * every request made through this callback.
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.headers("header1", "HeaderValue1")//
                .params("params1", "ParamsValue1")//
                .params("token", "YOUR_TOKEN");
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // When neither constructor argument was given, the resolved type is stored in type, so
        // later calls skip the reflection. This needs a subclass with a concrete type argument,
        // because the cast to ParameterizedType fails otherwise.
        if (type == null) {
            if (clazz != null) {
                JsonConvert<T> convert = new JsonConvert<T>(clazz);
                return convert.convertResponse(response);
            } else {
                Type genType = getClass().getGenericSuperclass();    //这里返回Type类型,定义当前的类
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];    //通过ParameterizedType调用getActualTypeArguments获得对应的返回类型
            }
        }

        JsonConvert<T> convert = new JsonConvert<>(type);
        return convert.convertResponse(response);
    }
}
