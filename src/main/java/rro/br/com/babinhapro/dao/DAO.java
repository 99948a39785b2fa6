/*
 * Static read helpers over the default Realm instance fetch every Baba, one Baba by name, and the
 * Jogador and Time records whose linked Baba has a given name. getListaBaba hands back the live
 * query result, while the other list methods copy its items into a new array or ArrayList.
 */
package rro.br.com.babinhapro.dao;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.model.Time;

public class DAO {

	public static Baba[] getArrayBaba(){
		RealmResults<Baba> result = Realm.getDefaultInstance().where(Baba.class).findAll();
		Baba[] retorno = new Baba[result.size()];
		for (int i = 0; i <result.size(); i++) {
			retorno[i] = result.get(i);
		}
		return retorno;
	}
	
	public static RealmResults<Baba> getListaBaba(){
		return Realm.getDefaultInstance().where(Baba.class).findAll();
	}
	public static Baba getBabaByNome(String nome){
		// Returns the first Baba whose nome equals the argument, or null when none matches.
		return Realm.getDefaultInstance().where(Baba.class).equalTo("nome",nome).findFirst();
	}
	
	public static boolean existeBabaByNome(String nome){
		return Realm.getDefaultInstance().where(Baba.class).equalTo("nome",nome).count() > 0;
	}
	
	public static List<Jogador> getListaJogador(String baba){
		// The path "baba.nome" follows each Jogador's baba link and compares the linked Baba's
		// nome.
		RealmResults<Jogador> result = Realm.getDefaultInstance().where(Jogador.class).equalTo("baba.nome", baba).findAll();
		List<Jogador> retorno = new ArrayList<Jogador>(0);
		Log.e("", retorno.size()+"");
		for (int i = 0; i < result.size(); i++) {
			retorno.add(result.get(i));
		}
		return retorno;
	}

	/**
	 * Gets the count by sizing the full query result rather than copying it.
	 */
	public static int getCountListaJogador(String baba){
		RealmResults<Jogador> result = Realm.getDefaultInstance().where(Jogador.class).equalTo("baba.nome", baba).findAll();
		return result.size();
	}
	
	public static List<Time> getListaTimes(String baba){
		RealmResults<Time> result = Realm.getDefaultInstance().where(Time.class).equalTo("baba.nome", baba).findAll();
		List<Time> retorno = new ArrayList<Time>(0);
		for (int i = 0; i < result.size(); i++) {
			retorno.add(result.get(i));
		}
		return retorno;
	}
	
}
