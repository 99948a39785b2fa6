/*
 * Stand-in for Realm's Realm (io.realm), which needs a native library built for Android devices.
 * A small working object store kept in memory for the life of the process (one Application), with
 * only the members that the app calls.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Realm {

    private static Realm defaultInstance;

    /** Every stored object, in the order in which it was created. */
    final List<RealmObject> objetos = new ArrayList<RealmObject>();

    public static void init(Context context) {
        defaultInstance = new Realm();
    }

    /**
     * Gives null before init, unlike Realm, which throws IllegalStateException.
     */
    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    /** The stored objects as they were when the open write transaction began, or null. */
    private List<RealmObject> antesDaTransacao;

    public void beginTransaction() {
        if (antesDaTransacao != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        antesDaTransacao = new ArrayList<RealmObject>(objetos);
    }

    public void commitTransaction() {
        antesDaTransacao = null;
    }

    /** Takes back the objects created or deleted in the transaction; changed fields stay. */
    public void cancelTransaction() {
        objetos.clear();
        objetos.addAll(antesDaTransacao);
        antesDaTransacao = null;
    }

    /**
     * Works outside a write transaction too, unlike Realm, which throws IllegalStateException
     * there.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E objeto = clazz.getConstructor().newInstance();
            objetos.add(objeto);
            return objeto;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-argument constructor", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    /** Removes the object from the store and from every RealmList that a stored object holds. */
    void delete(RealmObject objeto) {
        objetos.remove(objeto);
        for (RealmObject dono : objetos) {
            for (Field campo : dono.getClass().getDeclaredFields()) {
                if (campo.getType() == RealmList.class) {
                    RealmList<?> lista = (RealmList<?>) RealmQuery.ler(dono, campo);
                    if (lista != null) {
                        lista.removeAll(Collections.singleton(objeto));
                    }
                }
            }
        }
    }
}
