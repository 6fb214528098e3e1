/*
 * Keeps one GateWayStatus record in the default Realm. Saving creates or updates it with a status
 * and the current time, reading returns a detached copy or null, and removing deletes every such
 * record. Each method opens and closes its own Realm instance, so callers never hold one.
 */
package com.renvanor.pfml.ui.realm;

import io.realm.Realm;

import java.util.Date;

public class RealmUtils {
    public static void saveGateWayStatus(int status) {
        Realm realm = Realm.getDefaultInstance();
        // The record is looked up before the write transaction starts; findFirst gives null when
        // none is stored, which picks create or update below.
        GateWayStatus gateWayStatus = realm.where(GateWayStatus.class).findFirst();
        realm.beginTransaction();
        if (gateWayStatus != null) {
            gateWayStatus.setDate(new Date());
            gateWayStatus.setStatus(status);
        } else {
            // A new record is created with primary key value 1 only when none exists, so repeated
            // saves keep a single row.
            GateWayStatus gateWayStatus1 = realm.createObject(GateWayStatus.class, 1);
            gateWayStatus1.setDate(new Date());
            gateWayStatus1.setStatus(status);
        }
        realm.commitTransaction();
        realm.close();
    }

    public static GateWayStatus getGateWayStatus() {
        Realm realm = Realm.getDefaultInstance();
        GateWayStatus gateWayStatus = realm.where(GateWayStatus.class).findFirst();
        GateWayStatus date = null;
        if (gateWayStatus != null) {
            // copyFromRealm detaches the object so its fields stay readable after the Realm is
            // closed below.
            date = realm.copyFromRealm(gateWayStatus);
        }
        realm.close();

        return date;
    }

    public static void removeGateWay() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deletes all GateWayStatus objects, so the next save creates a fresh record with key 1.
        realm.delete(GateWayStatus.class);
        realm.commitTransaction();
        realm.close();
    }
}
