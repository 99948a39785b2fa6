/*
 * Accessor contract for a Realm model holding a nomeTime string, a Baba reference and a RealmList
 * of Jogador.
 */
package io.realm;

import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;

public interface TimeRealmProxyInterface {
    public Baba realmGet$baba();
    public RealmList<Jogador> realmGet$jogadores();
    public String realmGet$nomeTime();
    public void realmSet$baba(Baba value);
    public void realmSet$jogadores(RealmList<Jogador> value);
    public void realmSet$nomeTime(String value);
}
