/*
 * Stand-in for Realm's RealmList (io.realm): the ordered list of linked objects a model holds.
 */
package io.realm;

import java.util.ArrayList;

/**
 * An ArrayList here; Realm's own extends AbstractList.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
