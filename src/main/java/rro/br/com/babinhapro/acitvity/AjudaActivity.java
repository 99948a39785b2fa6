/*
 * Shows the activity_ajuda layout through ModeloActivity and calls Util.criarEvento with its
 * class.
 */
package rro.br.com.babinhapro.acitvity;

import android.os.Bundle;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.util.Util;

public class AjudaActivity extends ModeloActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.loadLayout(R.layout.activity_ajuda);
        super.onCreate(savedInstanceState);
        Util.criarEvento(this.getClass(), getApplicationContext());
    }
}
