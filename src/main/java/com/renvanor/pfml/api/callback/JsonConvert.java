/*
 * Turns an OkHttp response body into T with a fresh Gson instance, reading the body as a character
 * stream.
 */
package com.renvanor.pfml.api.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the response body as JSON into the type given to the constructor.
 */
public class JsonConvert<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A Type from the first constructor wins; the Class constructor leaves type null, so clazz
        // is used instead.
        if (type != null) {
            return new Gson().fromJson(body.charStream(), type);
        }
        return new Gson().fromJson(body.charStream(), clazz);
    }
}
