// Stand-in for Realm's RealmQuery: looks up stored objects of one class.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    /** The first stored object in creation order, or null. */
    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }
}
