package com.renvanor.pfml.ui.activity.wifi;

/**
 * 说明: 常量的工具类
 */
public class AppContants {
    /**未连接状态*/
    public final static String WIFI_STATE_UNCONNECT = "未连接";
    /**正在连接*/
    public final static String WIFI_STATE_ON_CONNECTING = "正在连接";
    /**已连接*/
    public final static String WIFI_STATE_CONNECT = "已连接";
}
