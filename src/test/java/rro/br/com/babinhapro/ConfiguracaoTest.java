/*
 * Tests the settings screen. Changing the players-per-team value, the save-teams switch or the
 * baba spinner must update both the application object and the SharedPreferences read through
 * Telas.prefs. Invalid numbers must leave the old value in place.
 */
package rro.br.com.babinhapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rro.br.com.babinhapro.Telas.*;

import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rro.br.com.babinhapro.acitvity.ConfiguracaoActivity;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracaoTest {

    /** Types into the players-per-team dialog and presses OK. */
    private static void porTime(ConfiguracaoActivity tela, String valor) {
        // Clicking the number opens an AlertDialog. Its R.id.custom frame holds the EditText as
        // its first child, which is why getChildAt(0) is cast.
        tela.findViewById(R.id.textViewNumeroConfig).performClick();
        AlertDialog dialogo = (AlertDialog) dialogo();
        ((EditText) ((ViewGroup) dialogo.findViewById(R.id.custom)).getChildAt(0)).setText(valor);
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the looper so the click's work and any message are done before the test reads
        // them.
        esperar();
    }

    /** Players per team, the save-teams switch and the current baba, each saved. */
    @Test
    public void salvaConfiguracoes() {
        // A second baba gives the spinner an entry at index 1.
        baba("OUTRO");
        ConfiguracaoActivity tela = abrir(ConfiguracaoActivity.class);

        porTime(tela, "7");
        assertEquals(7, app().getQtdPorTime());
        assertEquals(7, prefs().getInt("qtdPorTime", -1));
        assertEquals("7", ((TextView) tela.findViewById(R.id.textViewNumeroConfig)).getText().toString());

        tela.findViewById(R.id.switch1).performClick();
        assertTrue(prefs().getBoolean("salvarTimes", false));

        ((Spinner) tela.findViewById(R.id.spinnerBabaConfig)).setSelection(1);
        // The spinner's selection callback runs only once the main looper has been drained.
        esperar();
        assertEquals("OUTRO", app().getBaba().getNome());
        assertEquals("OUTRO", babaSalvo());
    }

    /** Opening the screen chooses no baba, so kept teams stay kept. */
    @Test
    public void abrirMantemTimesSalvos() {
        // Stores true before the screen opens, so the test can see whether opening the screen
        // resets it.
        app().setSalvarTimes(true);
        app().saveConfig();
        abrir(ConfiguracaoActivity.class);
        assertTrue(app().isSalvarTimes());
        assertTrue(prefs().getBoolean("salvarTimes", false));
    }

    /** Zero and a non-number keep the old value, each with its message. */
    @Test
    public void valorInvalidoMantemOAnterior() {
        ConfiguracaoActivity tela = abrir(ConfiguracaoActivity.class);
        porTime(tela, "0");
        assertTrue(mostra(tela, "A quantidade de jogadores por time deve ser maior que 0."));
        porTime(tela, "cinco");
        assertTrue(mostra(tela, "Não foi possível salvar a configuração."));
        // 5 is the value in place before the test, so both bad entries, 0 and "cinco", left it
        // untouched.
        assertEquals(5, app().getQtdPorTime());
        assertEquals("5", ((TextView) tela.findViewById(R.id.textViewNumeroConfig)).getText().toString());
    }
}
