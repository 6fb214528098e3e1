/*
 * Holds a title, msg and cover string for one catalog item; AllSheBeiModel and
 * ChangYongSheBeiModel both use it.
 */
package com.renvanor.pfml.ui.entity;

/**
 * 设备目录中的一项
 */
public class SheBeiBean {

    private String title;
    private String msg;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCover() {
        return cover;
    }
}
