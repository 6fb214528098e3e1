/*
 * Holds one remote-control match: aircon model, factory name, remote model and pairing code,
 * copied from a brand-detail item by YaoKongQiActivity, plus a pinyin initial. YaoKongAdapter
 * displays the factory name, the remote model and the code.
 */
package com.renvanor.pfml.ui.activity.kongtiao;

public class YaoModel {
    /**
     * Filled from the response but not displayed by YaoKongAdapter.
     */
    private String airconModel;
    private String factoryName;
    private String remoteModel;//遥控器型号
    private String code;//配对码
    private String sortLetters;  //显示数据拼音的首字母

    public String getAirconModel() {
        return airconModel;
    }

    public void setAirconModel(String airconModel) {
        this.airconModel = airconModel;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getRemoteModel() {
        return remoteModel;
    }

    public void setRemoteModel(String remoteModel) {
        this.remoteModel = remoteModel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
