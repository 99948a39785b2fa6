/*
 * Screen for creating a baba: the user types a name and taps the button wired to addBaba. Only one
 * baba may exist, so when one is already stored the keyboard is hidden and dialogMaxBaba runs
 * instead. A new baba is stored in upper case inside a Realm transaction. It becomes the
 * application's selected baba if none was set, and the screen then returns to the baba list.
 */
package rro.br.com.babinhapro.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.util.BabinhaApplication;
import rro.br.com.babinhapro.util.Util;

public class AddBabaActivity extends ModeloActivity {

    private EditText editText;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.loadLayout(R.layout.activity_add_baba);
        super.onCreate(savedInstanceState);

        editText = (EditText) findViewById(R.id.editBabaNome);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setVisibility(View.INVISIBLE);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Util.criarEvento(this.getClass(), getApplicationContext());
    }

    public void addBaba(View view){

        // Any stored baba blocks creation, so with one baba present nothing is written.
        if(DAO.getArrayBaba().length>0){
            hide(view);
            dialogMaxBaba();
        }else{
            if(editText.getText()==null){
                Snackbar.make(view, "Digite o nome do baba.", Snackbar.LENGTH_SHORT).show();
            }else {
                String nome = editText.getText().toString();
                if(nome!=null && nome.isEmpty()==false){
                    // Duplicates are rejected before a transaction is opened, so nothing is
                    // written for them.
                    if(DAO.existeBabaByNome(nome)){
                        Snackbar.make(view, "Baba já cadastrado.", Snackbar.LENGTH_SHORT).show();
                    }else{
                        // Creating the object and setting its name sit between begin and commit
                        // because Realm only accepts writes inside a transaction.
                        Realm.getDefaultInstance().beginTransaction();
                        Baba baba = Realm.getDefaultInstance().createObject(Baba.class);
                        baba.setNome(nome.toUpperCase());
                        Realm.getDefaultInstance().commitTransaction();
                        BabinhaApplication babinhaApplication = (BabinhaApplication) getApplication();

                        Baba[] babaArray = DAO.getArrayBaba();
                        // The new baba is adopted only when the application has neither a selected
                        // baba nor a stored name, so an existing selection is left alone. Adopting
                        // it turns salvarTimes off and persists the config.
                        if(babinhaApplication.getBaba()==null&&babinhaApplication.getBabaName()==null&&babaArray!=null&&babaArray.length>0){
                            babinhaApplication.setBaba(baba);
                            babinhaApplication.setBabaName(baba.getNome());
                            babinhaApplication.setSalvarTimes(false);
                            babinhaApplication.saveConfig();

                        }

                        Intent it = new Intent(this.getApplicationContext(),ListaBabaActivitiy.class);
                        // CLEAR_TOP reuses a list screen already in the back stack and drops the
                        // screens above it. finish() removes this form so that back does not
                        // return to it.
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(it);
                        finish();

                    }
                }else{
                    Snackbar.make(view, "Digite o nome do baba.", Snackbar.LENGTH_SHORT).show();
                }

            }
        }




    }

    /**
     * Hides the soft keyboard attached to the given view's window; a null view does nothing.
     */
    public void hide(View view){
        if(view!=null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
