/*
 * Acts as the base of the app's screens. A subclass stores its layout with loadLayout and then
 * calls onCreate, which sets activity_modelo, inflates that layout into R.id.conteudo, and wires
 * up the toolbar, the drawer toggle and the navigation listener. Each drawer item replaces the
 * current screen with the chosen one, because abrirTela starts it with CLEAR_TOP and then finishes
 * this activity. The exception is "outros", which stays on the screen and opens a dialog. The
 * drawer and toggle fields are set in onCreate, and both menu handlers read them.
 */
package rro.br.com.babinhapro.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.adapter.OutrosAdapter;

/**
 * Base of every screen: the toolbar, the fab and the banner of activity_modelo around the screen's
 * own layout, and the navigation drawer.
 */
public class ModeloActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds 0 until loadLayout runs, so a subclass that skips that call gives onCreate no layout
     * of its own to inflate.
     */
    private int layout;
    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;

    /**
     * Keeps the screen's layout; onCreate places it inside the base layout.
     */
    protected void loadLayout(int layout) {
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modelo);
        // Passing true attaches the inflated root to conteudo, so it takes that container's layout
        // params.
        getLayoutInflater().inflate(layout, (ViewGroup) findViewById(R.id.conteudo), true);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two strings are the toggle's content descriptions for opening and closing the
        // drawer.
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.abrirMenu, R.string.fecharMenu);
        drawer.addDrawerListener(toggle);
        // setSupportActionBar on the line above is what makes getSupportActionBar return a bar
        // here. syncState then matches the indicator to whether the drawer is open.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button by opening or closing the drawer and returns true for
        // it. Any other item goes on to the superclass.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed first, so it does not stay open when the dialog appears.
        drawer.closeDrawer(GravityCompat.START);
        // An id not listed here does nothing, but the method still returns true.
        switch (item.getItemId()) {
            case R.id.nav_jogadores:
                abrirTela(ListaJogadoresActivitiy.class);
                break;
            case R.id.nav_sorteio:
                abrirTela(SorteioJogadoresActivitiy.class);
                break;
            case R.id.nav_babas:
                abrirTela(ListaBabaActivitiy.class);
                break;
            case R.id.nav_config:
                abrirTela(ConfiguracaoActivity.class);
                break;
            case R.id.nav_ajuda:
                abrirTela(AjudaActivity.class);
                break;
            case R.id.nav_outros:
                dialogOutros();
                break;
        }
        return true;
    }

    /**
     * Every drawer target, and the fab in ListaBabaActivitiy, goes through this same pattern, so
     * screens replace one another instead of piling up.
     */
    private void abrirTela(Class<?> tela) {
        Intent it = new Intent(getApplicationContext(), tela);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        finish();
    }

    /**
     * Lists the other apps with their icons and names.
     */
    private void dialogOutros() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.outros);
        // The list has no click listener, so its entries only show icon and name.
        builder.setAdapter(new OutrosAdapter(this), null);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

    /**
     * This version keeps a single baba: tells the user so, and nothing is written.
     */
    public void dialogMaxBaba() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.maxBaba);
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }
}
