/*
 * Realm-persisted record with an int primary key, a Date and an int status; this class exposes
 * getDate, setDate and setStatus, so id and status have no getter here.
 */
package com.renvanor.pfml.ui.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * 网关状态记录, 只保存一条 (id 1)
 */
public class GateWayStatus extends RealmObject {

    @PrimaryKey
    private int id;
    private Date date;
    private int status;  // 0 网关离线

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
