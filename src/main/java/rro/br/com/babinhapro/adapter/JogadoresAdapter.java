/*
 * Shows the current baba's players with checkboxes for present, priority and goalkeeper, plus a
 * delete icon. Each click on a row writes straight to the stored Realm player inside a transaction
 * opened and committed in onClick. On binding, priority is enabled only for a present
 * non-goalkeeper. Clicks adjust it: unticking present disables it, and ticking goalkeeper clears
 * and disables it. Deleting removes the player from Realm and from the adapter's list before
 * redrawing.
 */
package rro.br.com.babinhapro.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;

import java.util.List;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.util.BabinhaApplication;

public class JogadoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<Jogador> listaJogadores;


	public JogadoresAdapter(Activity activity) {
		// The list is loaded once, for the baba name current when the adapter is built.
		listaJogadores = DAO.getListaJogador(((BabinhaApplication)activity.getApplication()).getBabaName());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.item_jogador, parent, false);

		return new JogadorItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		JogadorItemHolder itemHolder = (JogadorItemHolder) holder;
		Jogador jogador = listaJogadores.get(position);
		itemHolder.nomeJogador.setText(jogador.getNome());

		itemHolder.isPresente.setChecked(jogador.getIsPresente());
		itemHolder.isPrioridade.setChecked(jogador.getIsPrioridade());
		itemHolder.isGoleiro.setChecked(jogador.getIsGoleiro());
		// Rows are reused, so the position is refreshed on every bind. onClick uses it to find the
		// player to change.
		itemHolder.position = position;
		// Priority can be ticked only while the player is marked present and is no goalkeeper.
		if (!itemHolder.isPresente.isChecked() || itemHolder.isGoleiro.isChecked()) {
			itemHolder.isPrioridade.setEnabled(false);
		} else {
			itemHolder.isPrioridade.setEnabled(true);
		}
	}

	@Override
	public int getItemCount() {
		return listaJogadores.size();
	}

	public class JogadorItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView nomeJogador;
		private CheckBox isPresente;
		private CheckBox isPrioridade;
		private CheckBox isGoleiro;
		private ImageView delete;
		AdapterView.OnItemClickListener onItemClickListener;
		private int position;

		public JogadorItemHolder(View view) {
			super(view);
			nomeJogador = (TextView) view.findViewById(R.id.textViewNome);

			isPresente = (CheckBox) view.findViewById(R.id.checkBoxPresente);
			isPresente.setOnClickListener(this);

			isPrioridade = (CheckBox) view.findViewById(R.id.checkBoxPrioridade);
			isPrioridade.setOnClickListener(this);

			isGoleiro = (CheckBox) view.findViewById(R.id.checkBoxGoleiro);
			isGoleiro.setOnClickListener(this);

			delete = (ImageView) view.findViewById(R.id.imageViewDelete);
			delete.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The transaction wraps every branch because the setters and deleteFromRealm change
			// stored objects. A click that matches no id still opens and commits an empty
			// transaction.
			Realm.getDefaultInstance().beginTransaction();
			if (v.getId() == R.id.checkBoxPresente) {
				// A CheckBox has already toggled when its click listener runs, so isChecked gives
				// the new state.
				if (!isPresente.isChecked()) {
					isPrioridade.setEnabled(false);
				} else {
					isPrioridade.setEnabled(true);
				}
				listaJogadores.get(position).setIsPresente(isPresente.isChecked());
			} else if (v.getId() == R.id.checkBoxPrioridade) {
				listaJogadores.get(position).setIsPrioridade(isPrioridade.isChecked());
			} else if (v.getId() == R.id.checkBoxGoleiro) {
				listaJogadores.get(position).setIsGoleiro(isGoleiro.isChecked());
				// Becoming goalkeeper also clears priority, both on the stored player and on the
				// checkbox.
				if (isGoleiro.isChecked()) {
					listaJogadores.get(position).setIsPrioridade(false);
					isPrioridade.setChecked(false);
					isPrioridade.setEnabled(false);
				} else {
					isPrioridade.setEnabled(true);
				}
			} else if (v.getId() == R.id.imageViewDelete) {
				// The player is deleted from Realm before its entry leaves the list.
				// notifyDataSetChanged then rebinds every row so the holders get their shifted
				// positions.
				Jogador jogador = listaJogadores.get(position);
				jogador.deleteFromRealm();
				listaJogadores.remove(position);
				JogadoresAdapter.this.notifyDataSetChanged();
			}
			Realm.getDefaultInstance().commitTransaction();
		}

	}


}
