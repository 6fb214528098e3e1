/*
 * Filled through setters, then serialized by Gson, which reads the private fields directly and
 * needs no getters.
 */
package com.renvanor.pfml.api.entity;

/**
 * 插座能耗查询参数, 以 JSON 发送
 */
public class ChaZuoModel {

    private String mac;
    private String ieee;
    /**
     * Int fields left unset go out as 0, since primitives cannot be null.
     */
    private int ep;
    private int timezone;
    private int year;
    private String model;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setIeee(String ieee) {
        this.ieee = ieee;
    }

    public void setEp(int ep) {
        this.ep = ep;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
