/*
 * Lists every baba returned by DAO.getArrayBaba by name, each row with a delete icon. A click on
 * the icon deletes the baba's teams, its players and the baba itself in one Realm transaction. If
 * the deleted baba was the application's current one, that selection is cleared and saved. The
 * array is then reloaded from the DAO and the whole list is redrawn.
 */
package rro.br.com.babinhapro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.model.Time;
import rro.br.com.babinhapro.util.BabinhaApplication;

public class BabaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is replaced by the DAO's array in the constructor and after every delete.
     */
    private Baba[] listaBaba = new Baba[0];
    private BabinhaApplication babinhaApplication;
    public BabaAdapter(BabinhaApplication babinhaApplication) {
        listaBaba = DAO.getArrayBaba();
        this.babinhaApplication = babinhaApplication;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_baba, parent, false);
        return new BabaItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BabaItemHolder babaHolder = (BabaItemHolder) holder;
        babaHolder.nomeBaba.setText(listaBaba[position].getNome());
        // The holder keeps the bound baba so the delete click acts on the object shown in its own
        // row.
        babaHolder.baba = listaBaba[position];
    }

    @Override
    public int getItemCount() {
        return listaBaba.length;
    }

    public class BabaItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nomeBaba;
        private ImageView imageViewDelete;
        private Baba baba;
        public BabaItemHolder(View view) {
            super(view);
            nomeBaba = (TextView) view.findViewById(R.id.nomeBaba);
            imageViewDelete = (ImageView) view.findViewById(R.id.imageViewDelete);
            imageViewDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The name is read before the deletion because it is still needed afterwards, and a
            // Realm object cannot be read once deleted.
            String nomeBaba = baba.getNome();
            Realm.getDefaultInstance().beginTransaction();
            // Removes the teams and players that belong to the deleted baba
            for (Time time : DAO.getListaTimes(nomeBaba)) {
                time.deleteFromRealm();
            }

            for (Jogador jogador : DAO.getListaJogador(nomeBaba)) {
                jogador.deleteFromRealm();
            }
            baba.deleteFromRealm();
            Realm.getDefaultInstance().commitTransaction();

            // The name is compared ignoring case and only when a current baba is set. saveConfig
            // persists the cleared selection.
            if (babinhaApplication.getBabaName() !=null &&
                    babinhaApplication.getBabaName().equalsIgnoreCase(nomeBaba)) {
                babinhaApplication.setBabaName(null);
                babinhaApplication.setBaba(null);
                babinhaApplication.saveConfig();
            }

            // The whole array is fetched again instead of removing one entry, and every row is
            // rebound.
            listaBaba = DAO.getArrayBaba();
            notifyDataSetChanged();
        }
    }
}
