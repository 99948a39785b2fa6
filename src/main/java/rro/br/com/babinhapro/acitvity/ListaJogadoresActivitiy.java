/*
 * Lists the Jogador objects of the application's selected baba, found by its name, in a
 * RecyclerView filled by JogadoresAdapter. The floating button opens the add form and closes this
 * screen. On creation, a snackbar reports how many Jogador objects the baba has. The trash menu
 * item asks for confirmation, then deletes every Jogador of that baba in one Realm transaction
 * before replacing the adapter.
 */
package rro.br.com.babinhapro.acitvity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;

import java.util.List;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.adapter.JogadoresAdapter;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.util.BabinhaApplication;
import rro.br.com.babinhapro.util.Util;

public class ListaJogadoresActivitiy extends ModeloActivity{

    private RecyclerView recyclerView;
    private JogadoresAdapter jogadoresAdapter;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.loadLayout(R.layout.activity_lista_jogadores);
        super.onCreate(savedInstanceState);


        jogadoresAdapter = new JogadoresAdapter(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_lista_jogadores);
        // Declares that the RecyclerView's own size does not change with its adapter contents, so
        // it can skip relayout when items change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(jogadoresAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getApplicationContext(),AddJogadorActivity.class);
                // CLEAR_TOP plus finish() keeps a single copy of the list in the back stack, since
                // the add form comes back here by starting this list again.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
            }
        });


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The count comes from the DAO by baba name, separately from the adapter's own data.
        int qtd = DAO.getListaJogador(((BabinhaApplication) getApplication()).getBabaName()).size();


        // Picks the wording by count. For example, 0 gives the empty notice, 1 gives "1 Jogador já
        // adicionado.", and 3 gives "3 Jogadores já adicionados.".
        if(qtd==0) {
            showMsg("Nenhum jogador ainda foi adicionado.", findViewById(R.id.fab));
        } else if(qtd==1) {
            showMsg(qtd + " Jogador já adicionado.", findViewById(R.id.fab));
        } else{
            showMsg(qtd + " Jogadores já adicionados.", findViewById(R.id.fab));
        }


        Util.criarEvento(this.getClass(), getApplicationContext());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lista_jogadores, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = true;
        // Only the trash item is handled here; any other item goes to the superclass, and its
        // result is returned.
        switch (item.getItemId()){
            case R.id.trash:
                deletarJogadores(findViewById(R.id.trash));
                break;
            default:
                retorno =  super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    private void deletarJogadores(final View view) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage("Deseja remover todos os jogadores da lista?");
        b.setPositiveButton("Sim",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The list is read by name before the transaction opens. Every Jogador in it is
                // deleted, and the deletion is committed once.
                List<Jogador> lista = DAO.getListaJogador(((BabinhaApplication) getApplication()).getBabaName());
                Realm.getDefaultInstance().beginTransaction();
                for(Jogador j : lista){
                    j.deleteFromRealm();
                }
                Realm.getDefaultInstance().commitTransaction();
                // A new adapter is set in place of the old one instead of notifying the old one of
                // the removals.
                jogadoresAdapter = new JogadoresAdapter(ListaJogadoresActivitiy.this);
                recyclerView.setAdapter(jogadoresAdapter);
                showMsg("Jogadores removidos com sucesso.",view);
            }
        });
        b.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //nada
            }
        });

        AlertDialog dia = b.create();
        dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dia.show();

    }

    /**
     * Shows a short snackbar anchored to the given view.
     */
    public void showMsg(String texto,View view) {
        Snackbar.make(view, texto, Snackbar.LENGTH_SHORT).show();
    }
}
