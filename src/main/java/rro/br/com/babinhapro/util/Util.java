package rro.br.com.babinhapro.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.model.Time;

public class Util {

	/**
	 * Splits the present players into teams of qtdPorTime; the qtdTimes argument is ignored and
	 * recomputed. Opens its own write transaction, so it must not be called while one is already
	 * open on this thread.
	 */
	public static List<Time> getTimesDividos(List<Jogador> jogadoresConfirmados,int qtdTimes, int qtdPorTime, Baba baba){

		Realm.getDefaultInstance().beginTransaction();
		try {
			ArrayList<Jogador> listaParaRemover = new ArrayList<Jogador>();
			ArrayList<Jogador> listaJogadores = new ArrayList<Jogador>();

			//transferir os contidos na listaJogador para a auxiliar.
			listaJogadores.addAll(jogadoresConfirmados);

			//selecionar apenas os jogadores que estao presentes
			for (Jogador jogador : listaJogadores) {
				// Unboxes the flag, so a null isPresente, isGoleiro or isPrioridade throws.
				if(!jogador.getIsPresente()){
					listaParaRemover.add(jogador);
				}
			}
			// Removal happens after the loop because removing inside a for-each throws
			// ConcurrentModificationException.
			for (int i = 0; i < listaParaRemover.size(); i++) {
				listaJogadores.remove(listaParaRemover.get(i));
			}

			//quantidade de times finais;
			qtdTimes = getQtdTimes(listaJogadores.size(), qtdPorTime);

			// criando lista de times vazios
			List<Time> times = new ArrayList<Time>(); 
			// Example: 11 present, 5 per team gives 3 teams, sized 5, 5 and 1.
			for (int i = 0; i < qtdTimes; i++) {
				Time time = Realm.getDefaultInstance().createObject(Time.class);
				time.setNomeTime(""+i);
				time.setJogadores(new RealmList<Jogador>());
				time.setBaba(baba);
				times.add(time);
			}

			//embaralhar lista de jogadores
			Collections.shuffle(listaJogadores);

			ArrayList<Jogador> listaGoleiros = new ArrayList<Jogador>();

			//separar apenas os goleiros
			for (Jogador jogador: listaJogadores) {
				if(jogador.getIsGoleiro()){
					listaGoleiros.add(jogador);
					listaParaRemover.add(jogador);
				}
			}
			for (int i = 0; i < listaParaRemover.size(); i++) {
				listaJogadores.remove(listaParaRemover.get(i));
			}

			ArrayList<Jogador> listaPrioridade = new ArrayList<Jogador>();

			//separar apenas os prioridade
			for (Jogador jogador: listaJogadores) {
				if(jogador.getIsPrioridade()){
					listaPrioridade.add(jogador);
					listaParaRemover.add(jogador);
				}
			}

			for (int i = 0; i < listaParaRemover.size(); i++) {
				listaJogadores.remove(listaParaRemover.get(i));
			}

			//indice do time que recebe o proximo jogador; passa ao seguinte quando o time fica completo.
			int timeReceberProximoJogador=0;

			//embaralhar lista de goleiros
			Collections.shuffle(listaGoleiros);

			//adicionar golerios
			//vericar se a quantidade de goleiros é maior ou igual a de times.
			if(listaGoleiros.size() >= qtdTimes){
				// With at least one goalkeeper per team, the first qtdTimes get one each; the
				// extras join the field players.
				for (int i=0; i < listaGoleiros.size(); i++) {
					if(i < qtdTimes){
						times.get(i).getJogadores().add(listaGoleiros.get(i));
					}else{
						listaJogadores.add(listaGoleiros.get(i));
					}
				}
			}else{
				// Fewer goalkeepers than teams: only the first teams get one.
				for (int i=0; i < listaGoleiros.size(); i++) {
					times.get(i).getJogadores().add(listaGoleiros.get(i));
					timeReceberProximoJogador++;
				}
			}

			// Priority and field players fill teams in order starting from team 0.
			timeReceberProximoJogador=0;
			//embaralhar lista de prioridades
			Collections.shuffle(listaPrioridade);

			//adicionar prioridades
			for (int i=0; i < listaPrioridade.size(); i++) {
				// Moves on once the current team holds qtdPorTime players; an empty team is never
				// skipped. Example: 5 per team, team 0 with a goalkeeper takes four more, then
				// team 1 starts.
				if(times.get(timeReceberProximoJogador).getJogadores().size() > 0){
					if(times.get(timeReceberProximoJogador).getJogadores().size() % qtdPorTime == 0 ){
						timeReceberProximoJogador++;
					}
				}

				times.get(timeReceberProximoJogador).getJogadores().add(listaPrioridade.get(i));

			}



			//embaralhar lista de jogadores
			Collections.shuffle(listaJogadores);

			//adicinar jogadores
			for (int i=0; i < listaJogadores.size(); i++) {
				if(times.get(timeReceberProximoJogador).getJogadores().size() > 0){
					if(times.get(timeReceberProximoJogador).getJogadores().size() % qtdPorTime == 0 ){
						timeReceberProximoJogador++;
					}
				}

				// Capacity qtdTimes*qtdPorTime is at least the number of present players, so the
				// index stays within times.
				times.get(timeReceberProximoJogador).getJogadores().add(listaJogadores.get(i));

			}

			// Persists all new Time objects and their player lists together.
			Realm.getDefaultInstance().commitTransaction();

			return times;
		} catch (RuntimeException e) {
			// A draw that fails keeps none of its teams and leaves no write transaction open.
			Realm.getDefaultInstance().cancelTransaction();
			throw e;
		}
	}

	/**
	 * Ceiling division: 10 players, 4 per team gives 2 remainder 2, so 3 teams; 0 players gives 0
	 * teams.
	 */
	private static int getQtdTimes(int qtdJogadores, int qtdPorTime){
		if(qtdPorTime == 0){
			throw new IllegalArgumentException("A quantidade de jogadores por times deve ser ajustada nas Configurações.");
		}
		int qtdTimes = qtdJogadores / qtdPorTime;
		if(qtdJogadores % qtdPorTime != 0){
			qtdTimes++;
		}
		return qtdTimes;
	}

	/**
	 * Logs a SELECT_CONTENT event named after the class; any failure is silently ignored.
	 */
	public static void criarEvento(Class classe, Context context) {
		try{
			FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, classe.getSimpleName());
			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
		}catch (Exception ex){

		}
	}
}
