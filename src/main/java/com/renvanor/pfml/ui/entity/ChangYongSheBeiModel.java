/*
 * Same fields as AllSheBeiModel; result and data stay null unless filled, since no code here
 * assigns them.
 */
package com.renvanor.pfml.ui.entity;

import java.util.List;

/**
 * 常用设备
 */
public class ChangYongSheBeiModel {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<SheBeiBean> data;

        public List<SheBeiBean> getData() {
            return data;
        }
    }
}
