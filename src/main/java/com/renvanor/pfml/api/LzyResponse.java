/*
 * Serializable generic envelope with public status code, typed data and message fields; toString
 * prints all three.
 */
package com.renvanor.pfml.api;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    public int statusCode;
    public T data;
    public String msg;
    private static final long serialVersionUID = 5213230387175987834L;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "statusCode=" + statusCode +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}
