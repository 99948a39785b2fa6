/*
 * Tests starting the app from its launcher, moving through the drawer, the help text and the
 * other-apps dialog. Screens are opened with Telas.abrir, and the intents that are started are
 * read from Robolectric shadows.
 */
package rro.br.com.babinhapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rro.br.com.babinhapro.Telas.*;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rro.br.com.babinhapro.acitvity.AjudaActivity;
import rro.br.com.babinhapro.acitvity.ConfiguracaoActivity;
import rro.br.com.babinhapro.acitvity.ListaBabaActivitiy;
import rro.br.com.babinhapro.acitvity.ListaJogadoresActivitiy;
import rro.br.com.babinhapro.acitvity.SorteioJogadoresActivitiy;
import rro.br.com.babinhapro.dao.DAO;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    /** The README's start command: the manifest's launcher with the real application. */
    @Test
    public void iniciaTelaDoLauncher() throws Exception {
        // Comes from the manifest's launcher entry. If the package has none, this is null and the
        // next line fails.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> tela = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's onCreate work has run before the
        // asserts.
        Activity activity = Robolectric.buildActivity(tela, launcher).setup().get();

        assertSame(ListaJogadoresActivitiy.class, activity.getClass());
        assertTrue(mostra(activity, "Nenhum jogador ainda foi adicionado."));
        // After the first start there is exactly one baba, BABA, and it is both current and saved.
        assertSame(DAO.getBabaByNome("BABA"), app().getBaba());
        assertEquals("BABA", babaSalvo());
        assertEquals(1, DAO.getArrayBaba().length);
        System.out.println("Tela inicial: " + activity.getClass().getSimpleName() + ", baba atual: " + app().getBabaName());
    }

    /** The toolbar's toggle handles the home button, and each drawer item opens its screen. */
    @Test
    public void menuLateralAbreCadaTela() {
        // clickMenuItem returns true only because the drawer toggle consumes the home item.
        assertTrue(shadowOf(abrir(ListaJogadoresActivitiy.class)).clickMenuItem(android.R.id.home));

        int[] itens = {R.id.nav_jogadores, R.id.nav_sorteio, R.id.nav_babas, R.id.nav_config, R.id.nav_ajuda};
        Class<?>[] telas = {ListaJogadoresActivitiy.class, SorteioJogadoresActivitiy.class, ListaBabaActivitiy.class,
                ConfiguracaoActivity.class, AjudaActivity.class};
        for (int i = 0; i < itens.length; i++) {
            // A new list screen is opened for each item, because abrirTela finishes the screen it
            // leaves.
            NavigationView menu = (NavigationView) abrir(ListaJogadoresActivitiy.class).findViewById(R.id.nav_view);
            menu.getMenu().performIdentifierAction(itens[i], 0);
            Intent it = shadowOf(app()).getNextStartedActivity();
            assertEquals(telas[i].getName(), it.getComponent().getClassName());
            // Building each target from the intent it was started with checks that the screen
            // itself can open.
            assertNotNull(Robolectric.buildActivity(telas[i].asSubclass(Activity.class), it).setup().get());
        }
    }

    /** The help screen shows its text. */
    @Test
    public void ajudaMostraTexto() {
        assertTrue(mostra(abrir(AjudaActivity.class), "Cadastre os jogadores"));
    }

    /** The other apps, each with its icon and name. */
    @Test
    public void outrosAppsListaTresEntradas() {
        // Any screen built on ModeloActivity has the drawer, so the help screen works as a host
        // here.
        NavigationView menu = (NavigationView) abrir(AjudaActivity.class).findViewById(R.id.nav_view);
        menu.getMenu().performIdentifierAction(R.id.nav_outros, 0);
        AlertDialog dialogo = (AlertDialog) dialogo();
        // Three adapter rows, one per app, and each name is then looked for in the dialog.
        assertEquals(3, dialogo.getListView().getAdapter().getCount());
        assertNotNull(noDialogo("Babinha Pro"));
        assertNotNull(noDialogo("Crazy"));
        assertNotNull(noDialogo("It's Time"));
    }
}
