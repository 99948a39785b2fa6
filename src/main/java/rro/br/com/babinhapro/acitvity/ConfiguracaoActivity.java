/*
 * Screen that edits qtdPorTime, the salvarTimes switch and the selected baba, all held by the
 * application object and persisted with saveConfig. On creation the widgets are filled from the
 * application. If no baba is selected yet and babas exist, the first one is adopted and saved.
 * Switch clicks, spinner selections and the dialog opened by setConfig each update the
 * application, save at once and confirm with a snackbar.
 */
package rro.br.com.babinhapro.acitvity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.util.BabinhaApplication;
import rro.br.com.babinhapro.util.Util;

public class ConfiguracaoActivity extends ModeloActivity {

    private TextView textView;
    private Switch aSwitch;
    private Spinner spinner;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.loadLayout(R.layout.activity_config);
        super.onCreate(savedInstanceState);

        textView = (TextView) findViewById(R.id.textViewNumeroConfig);
        aSwitch = (Switch) findViewById(R.id.switch1);
        spinner = (Spinner) findViewById(R.id.spinnerBabaConfig);

        BabinhaApplication babinhaApplication = (BabinhaApplication) getApplication();

        // The int is joined to an empty string because setText with a plain int would be read as a
        // resource id.
        textView.setText(babinhaApplication.getQtdPorTime() + "");
        aSwitch.setChecked(babinhaApplication.isSalvarTimes());

        aSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((BabinhaApplication) getApplication()).setSalvarTimes(aSwitch.isChecked());
                salvar();
                showMsg("Salvo.", v);
            }
        });

        spinner.setAdapter(new ArrayAdapter<Baba>(this, android.R.layout.simple_list_item_1, DAO.getArrayBaba()));

        Baba[] babaArray = DAO.getArrayBaba();
        int positionBaba = 0;

        if(babinhaApplication.getBaba()!=null){
            // Looks up the selected baba's index by a case-insensitive name match. Index 0 stays
            // when no baba is selected or none matches.
            for(int i=0; i < babaArray.length ; i++){
                Baba b = babaArray[i];
                if(b.getNome().equalsIgnoreCase(babinhaApplication.getBaba().getNome())){
                    positionBaba = i;
                    break;
                }
            }
        }

        spinner.setSelection(positionBaba);

        // Index 0 covers both a real match at the first position and no match at all. The inner
        // check adopts the first baba only when the application has neither a baba nor a name.
        if(positionBaba == 0) {
            if (babinhaApplication.getBaba() == null && babinhaApplication.getBabaName() == null && babaArray != null && babaArray.length > 0) {
                babinhaApplication.setBaba(babaArray[positionBaba]);
                babinhaApplication.setBabaName(babaArray[positionBaba].getNome());
                babinhaApplication.setSalvarTimes(false);
                babinhaApplication.saveConfig();
            }
        }

        // Choosing another baba resets save-teams to false before saving. The spinner also reports
        // its first selection when laid out; the baba in use is not chosen again.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicao, long id) {
                Baba baba = (Baba) parent.getItemAtPosition(posicao);
                Baba atual = ((BabinhaApplication) getApplication()).getBaba();
                if (atual != null && baba.getNome().equals(atual.getNome())) {
                    return;
                }
                ((BabinhaApplication) getApplication()).setBaba(baba);
                ((BabinhaApplication) getApplication()).setBabaName(baba.getNome());
                ((BabinhaApplication) getApplication()).setSalvarTimes(false);
                ((BabinhaApplication) getApplication()).saveConfig();
                showMsg("Salvo", spinner);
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

    /**
     * Asks for qtdPorTime in a dialog; v is used only as the snackbar anchor.
     */
    public void setConfig(final View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(this.getResources().getString(R.string.config));
        alert.setMessage("Quantidade Jogadores por Time");
        final EditText editText = new EditText(this);
        editText.setText("");
        alert.setView(editText);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @SuppressLint("ShowToast")
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The input is parsed as an int. For example, "5" stores 5 and shows it, "0"
                    // or "-2" shows the nrPlmaior0 message, and an empty or non-numeric entry
                    // throws and shows the erroUptSet message.
                    int i = Integer.parseInt(editText.getText().toString());
                    if (i > 0) {
                        ((BabinhaApplication) getApplication()).setQtdPorTime(i);
                        textView.setText(i + "");
                        salvar();
                        showMsg("Salvo.", v);
                    } else {
                        showMsg(ConfiguracaoActivity.this.getResources().getString(R.string.nrPlmaior0), v);
                    }
                } catch (Exception e) {
                    showMsg(ConfiguracaoActivity.this.getResources().getString(R.string.erroUptSet), v);
                }
            }
        });
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //nada
            }
        });

        AlertDialog dia = alert.create();
        // Forces the keyboard open as the dialog appears, so the number can be typed at once.
        dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dia.show();

    }

    /**
     * Shows a short snackbar anchored to the given view.
     */
    public void showMsg(String texto, View view) {
        Snackbar.make(view, texto, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Persists the application's current settings; callers update the application fields first.
     */
    private void salvar() {
        ((BabinhaApplication) getApplication()).saveConfig();
    }


}
