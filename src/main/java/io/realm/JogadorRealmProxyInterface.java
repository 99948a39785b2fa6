/*
 * Accessor contract for a Realm model: getter and setter pairs for a nome string, a Baba reference
 * and the Boolean flags isGoleiro, isPresente and isPrioridade.
 */
package io.realm;

import rro.br.com.babinhapro.model.Baba;

public interface JogadorRealmProxyInterface {
    public Baba realmGet$baba();
    public Boolean realmGet$isGoleiro();
    public Boolean realmGet$isPresente();
    public Boolean realmGet$isPrioridade();
    public String realmGet$nome();
    public void realmSet$baba(Baba value);
    public void realmSet$isGoleiro(Boolean value);
    public void realmSet$isPresente(Boolean value);
    public void realmSet$isPrioridade(Boolean value);
    public void realmSet$nome(String value);
}
