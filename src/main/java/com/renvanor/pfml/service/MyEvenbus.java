/*
 * Message holding a text and a tag, both set once in the constructor and exposed without setters.
 */
package com.renvanor.pfml.service;

/**
 * 广播
 */

public class MyEvenbus {

    private String mMsg;

    private String tag;

    public MyEvenbus(String msg, String tag) {
        mMsg = msg;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getmMsg() {
        return mMsg;
    }

}
