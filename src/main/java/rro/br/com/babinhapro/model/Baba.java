/*
 * Realm-persisted record holding only a name, which toString returns.
 */
package rro.br.com.babinhapro.model;

import io.realm.RealmObject;

public class Baba extends RealmObject {

	private String nome;

	/**
	 * Realm needs this no-argument constructor to build instances.
	 */
	public Baba(){

	}

	public Baba(String nome) {
		super();
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public String toString() {
		return nome;
	}
}
