/*
 * Realm-persisted player tied to one Baba, with boxed goalkeeper, presence and priority flags that
 * the team draw in Util reads to filter and place players.
 */
package rro.br.com.babinhapro.model;

import io.realm.RealmObject;

public class Jogador  extends RealmObject {

	private Baba baba;
	
	private String nome;
	
	private Boolean isGoleiro;
	
	private Boolean isPresente;

	private Boolean isPrioridade;
	
	public Jogador(){

	}
	
	/**
	 * Leaves baba and isPrioridade null, so both must be set before the flags are read.
	 */
	public Jogador(String nome, Boolean isGoleiro, Boolean isPresente) {
		super();
		this.nome = nome;
		this.isGoleiro = isGoleiro;
		this.isPresente = isPresente;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Boolean getIsGoleiro() {
		return isGoleiro;
	}

	public void setIsGoleiro(Boolean isGoleiro) {
		this.isGoleiro = isGoleiro;
	}

	public Boolean getIsPresente() {
		return isPresente;
	}

	public void setIsPresente(Boolean isPresente) {
		this.isPresente = isPresente;
	}

	public Boolean getIsPrioridade() {
		return isPrioridade;
	}

	public void setIsPrioridade(Boolean isPrioridade) {
		this.isPrioridade = isPrioridade;
	}

	@Override
	public String toString() {
		// Unboxes isGoleiro and isPrioridade, so both must be non-null; for nome "A" as a priority
		// goalkeeper it yields "• A - (G)  - (P) ".
		return  "\u2022 " + nome + (isGoleiro ? " - (G) " : "")+(isPrioridade? " - (P) " : "")+(isPresente ? "" : "");
	}
	
	public String toShare() {
		return  " " + nome + (isGoleiro ? " - (G) " : "")+(isPrioridade? " - (P) " : "")+(isPresente ? "" : "");
	}

	public Baba getBaba() {
		return baba;
	}

	public void setBaba(Baba baba) {
		this.baba = baba;
	}


}
