/*
 * Accessor pair a Realm model uses for its single nome string field.
 */
package io.realm;

public interface BabaRealmProxyInterface {
    public String realmGet$nome();
    public void realmSet$nome(String value);
}
