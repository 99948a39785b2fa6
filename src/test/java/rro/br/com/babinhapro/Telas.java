/*
 * Helpers shared by the tests. abrir builds a screen through its full lifecycle and drains the
 * main looper. comTexto, mostra and noDialogo search view trees by leading text. baba and jogador
 * each write one object to the default Realm in their own transaction. prefs and babaSalvo read
 * the preferences file the application writes.
 */
package rro.br.com.babinhapro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.util.BabinhaApplication;

/**
 * What the tests share: opening a screen, finding what it shows, and storing babas and players
 * the way the screens do.
 */
final class Telas {

    /**
     * The looper is drained after setup so that work the screen posted while opening has already
     * run.
     */
    static <T extends Activity> T abrir(Class<T> tela) {
        T activity = Robolectric.buildActivity(tela).setup().get();
        esperar();
        return activity;
    }

    static void esperar() {
        // idle() runs every task now queued on the main looper, which is what lets clicks and
        // posted updates finish before an assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BabinhaApplication app() {
        // The cast works only if the manifest's application class is BabinhaApplication.
        return (BabinhaApplication) RuntimeEnvironment.getApplication();
    }

    /** The settings as BabinhaApplication saved them. */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("__appbabinha", Context.MODE_PRIVATE);
    }

    static String babaSalvo() {
        // Null when no current baba is saved, as after the last baba is deleted.
        return prefs().getString("babaPadrao", null);
    }

    /** The view under raiz whose text starts with texto, or null. */
    static View comTexto(View raiz, String texto) {
        // Searches depth first, checking a view before its children, and the first match wins.
        // Because it matches on a prefix, "Salvar" would also match a longer label. Buttons are
        // TextViews, so they match too.
        if (raiz instanceof TextView && ((TextView) raiz).getText().toString().startsWith(texto)) {
            return raiz;
        }
        if (raiz instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) raiz;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                View achado = comTexto(grupo.getChildAt(i), texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    static boolean mostra(Activity activity, String texto) {
        // Drains the looper first so text changes posted by the screen are in place before the
        // search.
        esperar();
        return comTexto(activity.getWindow().getDecorView(), texto) != null;
    }

    static Dialog dialogo() {
        esperar();
        // Gives the most recent dialog shown, or null if none was shown. noDialogo would then fail
        // on the null.
        return ShadowDialog.getLatestDialog();
    }

    static View noDialogo(String texto) {
        return comTexto(dialogo().getWindow().getDecorView(), texto);
    }

    static Baba baba(String nome) {
        // Each helper opens and commits its own transaction. Calling one while another write
        // transaction is open on this thread makes Realm throw, because it does not allow nested
        // transactions.
        Realm.getDefaultInstance().beginTransaction();
        Baba baba = Realm.getDefaultInstance().createObject(Baba.class);
        baba.setNome(nome);
        Realm.getDefaultInstance().commitTransaction();
        return baba;
    }

    static Jogador jogador(String nome, Baba baba, boolean goleiro, boolean presente, boolean prioridade) {
        Realm.getDefaultInstance().beginTransaction();
        Jogador j = Realm.getDefaultInstance().createObject(Jogador.class);
        j.setNome(nome);
        // Links the player to the baba passed in. That link is what decides whose list the player
        // shows up in.
        j.setBaba(baba);
        j.setIsGoleiro(goleiro);
        j.setIsPresente(presente);
        j.setIsPrioridade(prioridade);
        Realm.getDefaultInstance().commitTransaction();
        return j;
    }
}
