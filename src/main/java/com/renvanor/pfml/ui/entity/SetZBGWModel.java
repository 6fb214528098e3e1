/*
 * Reply carrying only a code and msg, with no result body to read.
 */
package com.renvanor.pfml.ui.entity;

/**
 * 修改资料 (control_center) 的结果
 */
public class SetZBGWModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
