/*
 * Gson target for a reply holding only a numeric code and a message.
 */
package com.renvanor.pfml.api.entity;

public class BaseResult {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
