/*
 * Shows every baba in a vertical list and gives a fab that leads to the add-baba form, all inside
 * the frame that ModeloActivity builds. onCreate has to pass its layout to loadLayout before it
 * calls super.onCreate, because the base inflates the stored id at that point. The list's adapter
 * gets the application object, the banner asks for an ad, and a Util event is logged for this
 * class.
 */
package rro.br.com.babinhapro.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.adapter.BabaAdapter;
import rro.br.com.babinhapro.util.BabinhaApplication;
import rro.br.com.babinhapro.util.Util;

/**
 * Lists every baba; the fab opens the screen for registering one.
 */
public class ListaBabaActivitiy extends ModeloActivity {

    private RecyclerView recyclerView;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call must come before super.onCreate, since the base onCreate inflates whatever
        // layout id it holds by then.
        super.loadLayout(R.layout.activity_lista_baba);
        super.onCreate(savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_lista_baba);
        // The adapter receives the application itself rather than this activity.
        recyclerView.setAdapter(new BabaAdapter((BabinhaApplication) getApplication()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getApplicationContext(), AddBabaActivity.class);
                // finish() takes this list off the stack, so Back from the form does not return to
                // it. BabaTest shows that the form opens the list again once it has saved.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
            }
        });

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Util.criarEvento(this.getClass(), getApplicationContext());
    }
}
