/*
 * Stand-in for Realm's RealmObject (io.realm), the base of the models stored by the Realm stand-in.
 */
package io.realm;

public abstract class RealmObject {

    public final void deleteFromRealm() {
        // Deletes without checking for a write transaction, unlike Realm, which throws.
        Realm.getDefaultInstance().delete(this);
    }
}
