/*
 * Stand-in for Realm's RealmQuery (io.realm): filters the in-memory store of the Realm stand-in by
 * the models' field values, read by reflection. A field name may follow links, as in "baba.nome".
 */
package io.realm;

import java.lang.reflect.Field;

public class RealmQuery<E extends RealmObject> {

    private final RealmResults<E> resultado = new RealmResults<E>();

    /**
     * Copies the matches once, so later store changes don't show, unlike Realm's live results.
     */
    RealmQuery(Realm realm, Class<E> clazz) {
        for (RealmObject objeto : realm.objetos) {
            if (objeto.getClass() == clazz) {
                resultado.add(clazz.cast(objeto));
            }
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        resultado.removeIf(objeto -> {
            Object atual = objeto;
            for (String nome : fieldName.split("\\.")) {
                atual = atual == null ? null : ler(atual, campo(atual.getClass(), nome));
            }
            // A null field never matches, even for a null value, unlike Realm.
            return atual == null || !atual.equals(value);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return resultado;
    }

    public E findFirst() {
        return resultado.isEmpty() ? null : resultado.get(0);
    }

    public long count() {
        return resultado.size();
    }

    private static Field campo(Class<?> clazz, String nome) {
        try {
            return clazz.getDeclaredField(nome);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: " + nome + " in " + clazz.getSimpleName(), e);
        }
    }

    static Object ler(Object objeto, Field campo) {
        try {
            campo.setAccessible(true);
            return campo.get(objeto);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
