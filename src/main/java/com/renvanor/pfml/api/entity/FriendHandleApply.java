/*
 * Gson target for the reply to handling one request; data.accept is kept as a string, so compare
 * it with string values, not numbers.
 */
package com.renvanor.pfml.api.entity;

/**
 * 处理好友申请的结果
 */
public class FriendHandleApply {

    private int statusCode;
    private String msg;
    private DataBean data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accept;  // "2" 接受, "3" 忽略

        public String getAccept() {
            return accept;
        }
    }
}
