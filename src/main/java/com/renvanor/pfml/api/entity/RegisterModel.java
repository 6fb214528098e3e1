/*
 * Plain statusCode and msg reply, with read-only getters and no payload.
 */
package com.renvanor.pfml.api.entity;

public class RegisterModel {

    private int statusCode;
    private String msg;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }
}
