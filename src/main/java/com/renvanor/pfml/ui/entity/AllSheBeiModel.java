/*
 * Response with code, msg and result.data, a list of SheBeiBean items; its shape matches
 * ChangYongSheBeiModel, but each class declares its own ResultBean.
 */
package com.renvanor.pfml.ui.entity;

import java.util.List;

/**
 * 全部设备
 */
public class AllSheBeiModel {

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
