/*
 * Shows the teams of the current baba in a vertical list, either reusing the teams already stored
 * for it or drawing new ones from its player list. onCreate reads the application's salvarTimes
 * flag. When the flag is set and teams exist, the stored teams are shown. Otherwise the stored
 * teams are deleted in one Realm transaction and Util.getTimesDividos builds a fresh set. The
 * floating button only flips and saves that flag, so the choice is read again the next time the
 * screen is created, and sharing reads the teams back from the DAO.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.realm.Realm;

import java.util.List;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.adapter.TimeAdapter;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.model.Time;
import rro.br.com.babinhapro.util.BabinhaApplication;
import rro.br.com.babinhapro.util.Util;

public class SorteioJogadoresActivitiy extends ModeloActivity {

    private RecyclerView recyclerView;
    private TimeAdapter timeAdapter;
    private FloatingActionButton fab;
    private BabinhaApplication babinhaApplication;

    private AdView mAdView;
    private InterstitialAd interstitialAd;

    /**
     * The interstitial is shown from onAdLoaded, so it appears as soon as loading finishes rather
     * than at a chosen point of the screen's use.
     */
    private void configInter() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interBabinha));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.loadLayout(R.layout.activity_sorteio_jogadores);
        super.onCreate(savedInstanceState);
        configInter();
        this.babinhaApplication = (BabinhaApplication) getApplication();
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockUnlockTimes();
            }
        });

        List<Jogador> jogadores = DAO.getListaJogador(babinhaApplication.getBabaName());
        List<Time> times = DAO.getListaTimes(babinhaApplication.getBabaName());
        try {
            // Stored teams are reused only when both conditions hold. With the flag set but no
            // teams stored, the else branch runs and new teams are drawn.
            if (babinhaApplication.isSalvarTimes() && times.size() > 0  ) {
                timeAdapter = new TimeAdapter(times, babinhaApplication, getApplicationContext());
                fab.setImageResource(R.drawable.lock);
            } else {
                // deleteFromRealm changes stored data, which Realm allows only inside a write
                // transaction. All old teams go in a single commit before new ones are drawn.
                Realm.getDefaultInstance().beginTransaction();
                for (Time time : times) {
                    time.deleteFromRealm();
                }
                Realm.getDefaultInstance().commitTransaction();

                // The team count comes from getQtdTimes over all loaded players, while the players
                // per team come from the application settings.
                List<Time> timesDividos = Util.getTimesDividos(jogadores,
                            getQtdTimes(jogadores.size()), babinhaApplication.getQtdPorTime(),
                            babinhaApplication.getBaba());
                DAO.getListaTimes(babinhaApplication.getBabaName());
                timeAdapter = new TimeAdapter(timesDividos, babinhaApplication, getApplicationContext());
                fab.setImageResource(R.drawable.unlock);
            }
        } catch (IllegalArgumentException e) {
            dialogConfig(findViewById(R.id.fab), e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This resets the icon from the flag alone. With the flag set but no stored teams, the
        // unlock icon chosen above becomes lock again.
        loadLockUnlockTimes();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_sorteio_jogadores);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(timeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Util.criarEvento(this.getClass(),getApplicationContext());

	}


    /**
     * Lock means the teams are kept between visits and unlock means they are redrawn. The icon is
     * read from the application flag, not from which branch onCreate took.
     */
    private void loadLockUnlockTimes() {
        boolean lockUnlock = ((BabinhaApplication) getApplication()).isSalvarTimes();
        if (lockUnlock) {
            fab.setImageResource(R.drawable.lock);
        } else {
            fab.setImageResource(R.drawable.unlock);
        }
    }

    /**
     * Both branches store the negated flag and show the icon for the new state. saveConfig
     * persists it, so the toggle takes effect on the next onCreate, not on the list already shown.
     */
    private void lockUnlockTimes() {
        boolean lockUnlock = ((BabinhaApplication) getApplication()).isSalvarTimes();
        if (!lockUnlock) {
            fab.setImageResource(R.drawable.lock);
            ((BabinhaApplication) getApplication()).setSalvarTimes(!lockUnlock);
        } else {
            fab.setImageResource(R.drawable.unlock);
            ((BabinhaApplication) getApplication()).setSalvarTimes(!lockUnlock);
        }
        ((BabinhaApplication)getApplication()).saveConfig();
    }

    /**
     * Ceiling division by a fixed five. For 12 players, 12 / 5 = 2 with remainder 2, so 3 teams;
     * 10 players give 2 and 0 players give 0.
     */
    private int getQtdTimes(int qtdJogadores) {
        int qtdPorTime = 5;
        int qtdTimes = qtdJogadores / qtdPorTime;
        if ((qtdJogadores % qtdPorTime) != 0) {
            qtdTimes++;
        }
        return qtdTimes;
    }

    /**
     * "Sim" opens ConfiguracaoActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
     * "Não" only closes the dialog.
     */
    private void dialogConfig(View view, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), ConfiguracaoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton("N\u00e3o",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dia = builder.create();
        dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dia.show();
    }

    /**
     * Shows a short Snackbar anchored to the given view.
     */
    public void showMsg(String text, View view) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lista_times, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno;
        // Only the share item is handled here; any other item falls through to the base class.
        switch (item.getItemId()) {
            case R.id.share:
                shareList(findViewById(R.id.share));
                retorno = true;
                break;
            default: retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    public void shareList(View v) {
        try {
            // The teams are read again from the DAO for the current baba name, so only stored
            // teams count, whatever the adapter holds. Exceptions are printed and nothing is
            // shown.
            if (DAO.getListaTimes(babinhaApplication.getBabaName()).size() > 0) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, getStringToShare());
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.sharing)));
            } else {
                showMsg("Nenhum time dividido ainda.", v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each team gets a heading made from nomeTime parsed as an integer plus one, so "0" becomes
     * "Time 1:". A non-numeric name throws NumberFormatException, which shareList catches. Players
     * follow one per line via toShare, a blank line separates teams, and the app name and a store
     * link built from the package name close the text.
     */
    private String getStringToShare() {
        String retorno = "";
        List<Time> times = DAO.getListaTimes(babinhaApplication.getBabaName());
        for (Time time : times) {
            retorno += "Time "+(Integer.parseInt(time.getNomeTime()) + 1) + ":" ;
            for (Jogador jog : time.getJogadores()) {
                retorno += "\n"+jog.toShare();
            }
            retorno += "\n\n";
        }
        retorno += getResources().getString(R.string.appname) + "\n " +
                "http://play.google.com/store/apps/details?id=" + getPackageName();
        return retorno;
    }

}
