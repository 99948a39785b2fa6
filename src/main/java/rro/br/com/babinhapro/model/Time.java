/*
 * Realm-persisted team of one Baba, with a name and a RealmList of players; Util creates these
 * inside a write transaction and DAO lists them by their Baba's name.
 */
package rro.br.com.babinhapro.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Time extends RealmObject {

	public Time(){

	}
	private Baba baba;

	private String nomeTime;
	
	private RealmList<Jogador> jogadores;

	public Baba getBaba() {
		return baba;
	}

	public void setBaba(Baba baba) {
		this.baba = baba;
	}

	public String getNomeTime() {
		return nomeTime;
	}

	public void setNomeTime(String nomeTime) {
		this.nomeTime = nomeTime;
	}

	public RealmList<Jogador> getJogadores() {
		return jogadores;
	}

	public void setJogadores(RealmList<Jogador> jogadores) {
		this.jogadores = jogadores;
	}

}
