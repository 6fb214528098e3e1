/*
 * Serializable, cloneable holder for one device's entry in a scene. It keeps the scene and group
 * ids, names, address fields, the device info and state flags, plus an attribute value whose 0 or
 * 1 the open/closed helpers read and write. Those helpers all go through acvalue, so it must be
 * set before they are called.
 */
package com.renvanor.pfml.ui.entity;

import java.io.Serializable;

import owon.sdk.entity.DeviceInfoBean;
import owon.sdk.entity.SceneDeviceAIDCIDValueInfoBean;

public class SceneDeviceBean implements Serializable, Cloneable{

    private int sceneID;
    private int groupID;
    private String groupName;
    private String deviceName;
    private String iee;
    private int ep;

    private DeviceInfoBean infoBean;
    private boolean isSafety;
    private boolean isDelete;
    private boolean isNew;
    //是否是本地添加的
    private boolean isLocal;
    /**
     * Shared by reference with any clone of this bean.
     */
    private SceneDeviceAIDCIDValueInfoBean acvalue;

    public String getIee() {
        return iee;
    }

    public void setIee(String iee) {
        this.iee = iee;
    }

    public int getEp() {
        return ep;
    }

    public void setEp(int ep) {
        this.ep = ep;
    }

    public SceneDeviceAIDCIDValueInfoBean getAcvalue() {
        return acvalue;
    }

    public void setAcvalue(SceneDeviceAIDCIDValueInfoBean acvalue) {
        this.acvalue = acvalue;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public int getSceneID() {
        return sceneID;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public DeviceInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public boolean isSafety() {
        return isSafety;
    }

    public void setSafety(boolean safety) {
        isSafety = safety;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
    //acvalue的值为0代表关闭，为1代表打开
    public boolean isClosed(){
        return acvalue.getValue()==0;
    }
    public void setClosed() {
        this.acvalue.setValue(0);
    }

    public boolean isOpened() {
        return this.acvalue.getValue()==1;
    }
    public void setOpend() {
        this.acvalue.setValue(1);
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    // 重写克隆方法
    @Override
    public SceneDeviceBean clone() {
        // Object.clone makes a shallow copy: infoBean and acvalue are shared, so setClosed or
        // setOpend on the copy also changes the original's value.
        SceneDeviceBean bean = null;
        // The class implements Cloneable, so this catch is not reached and null is not returned in
        // practice.
        try {
            bean = (SceneDeviceBean) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return bean;
    }
}
