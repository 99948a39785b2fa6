/*
 * Stand-in for Realm's RealmResults (io.realm): the objects a query of the Realm stand-in found,
 * in the order in which they were created.
 */
package io.realm;

import java.util.ArrayList;

/**
 * Modifiable here; Realm's RealmResults throws on add.
 */
public class RealmResults<E> extends ArrayList<E> {

    RealmResults() {
    }
}
