/*
 * Form for adding a Jogador to a baba, with a name field, three check boxes and a spinner of
 * stored babas. The spinner starts on the application's selected baba, and its selection listener
 * fills the baba field that addJogador reads. addJogador validates the name and the baba, writes
 * the new Jogador with all flags in one Realm transaction, and then returns to the Jogador list.
 */
package rro.br.com.babinhapro.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.util.BabinhaApplication;
import rro.br.com.babinhapro.util.Util;

public class AddJogadorActivity extends ModeloActivity {

    private EditText editText;
    private CheckBox checkBoxGol, checkBoxPres, checkBoxPrio;
    private Spinner spinnerBaba;
    /**
     * Set only by the spinner's selection listener. It stays null until the spinner reports a
     * selection, for example when no babas exist.
     */
    private Baba baba;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.loadLayout(R.layout.activity_add_jogador);
        super.onCreate(savedInstanceState);


        BabinhaApplication babinhaApplication = (BabinhaApplication) getApplication();

        editText = (EditText) findViewById(R.id.editText);
        checkBoxGol = (CheckBox) findViewById(R.id.checkBoxGolAdd);
        checkBoxPres = (CheckBox) findViewById(R.id.checkBoxPresAdd);
        checkBoxPrio = (CheckBox) findViewById(R.id.checkBoxPrioAdd);
        spinnerBaba = (Spinner) findViewById(R.id.spinnerBaba);


        // Runs regraCheckBox on each click so that checkBoxGol and checkBoxPrio never end up
        // checked together.
        checkBoxGol.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                regraCheckBox(v);
            }
        });

        // A new Jogador defaults to checkBoxPres checked.
        checkBoxPres.setChecked(true);

        spinnerBaba.setAdapter(new ArrayAdapter<Baba>(this, android.R.layout.simple_list_item_1, DAO.getArrayBaba()));

        Baba[] babaArray = DAO.getArrayBaba();
        int positionBaba = 0;

        // Finds the selected baba's index by a case-insensitive name match. With no selected baba
        // or no match, the first entry, index 0, is used.
        if(babinhaApplication.getBaba()!=null){
            for(int i=0; i < babaArray.length ; i++){
                Baba b = babaArray[i];
                if(b.getNome().equalsIgnoreCase(babinhaApplication.getBaba().getNome())){
                    positionBaba = i;
                    break;
                }
            }
        }
        spinnerBaba.setSelection(positionBaba);

        spinnerBaba.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicao, long id) {
                baba = (Baba) parent.getItemAtPosition(posicao);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setVisibility(View.INVISIBLE);
        Util.criarEvento(this.getClass(), getApplicationContext());

    }

    public void addJogador(View view) {

        // The name is stored as typed, without trimming or upper-casing, so a name made only of
        // spaces passes the empty check.
        String nome = editText.getText().toString();
        if (nome.isEmpty()) {
            Snackbar.make(view, "Digite o nome do jogador.", Snackbar.LENGTH_SHORT).show();
        } else if (baba == null) {
            Snackbar.make(view, "Nenhum baba foi selecionado.", Snackbar.LENGTH_SHORT).show();
        } else {
            // All fields are set inside a single transaction, so the Jogador is committed together
            // with its baba and flags.
            Realm.getDefaultInstance().beginTransaction();
            Jogador j = Realm.getDefaultInstance().createObject(Jogador.class);
            j.setNome(nome);
            j.setBaba(baba);
            j.setIsGoleiro(checkBoxGol.isChecked());
            j.setIsPresente(checkBoxPres.isChecked());
            j.setIsPrioridade(checkBoxPrio.isChecked());
            Realm.getDefaultInstance().commitTransaction();
            Intent it = new Intent(this.getApplicationContext(), ListaJogadoresActivitiy.class);
            // CLEAR_TOP returns to an existing list screen, and finish() drops this form from the
            // back stack.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
            finish();
        }
    }

    /**
     * Checking checkBoxGol clears and disables checkBoxPrio. Unchecking checkBoxGol only
     * re-enables checkBoxPrio and leaves it unchecked.
     */
    public void regraCheckBox(View v) {
        if (checkBoxGol.isChecked()) {
            checkBoxPrio.setChecked(false);
            checkBoxPrio.setEnabled(false);
        } else {
            checkBoxPrio.setEnabled(true);
        }
    }

    /**
     * Hides the soft keyboard for the view's window; a null view is ignored.
     */
    public void hide(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
