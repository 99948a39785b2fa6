/*
 * Tests the draw screen and Util.getTimesDividos directly. Present players go into teams of the
 * players-per-team count, with any remainder in the last team; goalkeepers and priority players
 * come first. Also covered: locking teams with the fab, sharing the teams as text, and the dialog
 * shown when the count is zero. Players are written straight to Realm through Telas, and none of
 * them is a goalkeeper or priority player unless the call says so.
 */
package rro.br.com.babinhapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rro.br.com.babinhapro.Telas.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.util.List;

import rro.br.com.babinhapro.acitvity.ConfiguracaoActivity;
import rro.br.com.babinhapro.acitvity.SorteioJogadoresActivitiy;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.model.Time;
import rro.br.com.babinhapro.util.Util;

@RunWith(RobolectricTestRunner.class)
public class SorteioTest {

    /**
     * Creates quantos players in the current baba, named "Presente i" or "Ausente i", none of them
     * goalkeeper or priority.
     */
    private static void jogadores(int quantos, boolean presente) {
        for (int i = 0; i < quantos; i++) {
            jogador((presente ? "Presente " : "Ausente ") + i, app().getBaba(), false, presente, false);
        }
    }

    /**
     * Runs the split on BABA's stored players, present or not, using the given players per team.
     */
    private static List<Time> dividir(int porTime) {
        return Util.getTimesDividos(DAO.getListaJogador("BABA"), 0, porTime, app().getBaba());
    }

    /** The present players in teams of "players per team", stored and shown. */
    @Test
    public void sorteiaTimesDosPresentes() {
        app().setQtdPorTime(2);
        // 5 present players at 2 per team give teams of 2, 2 and 1, so 3 teams.
        jogadores(5, true);

        SorteioJogadoresActivitiy tela = abrir(SorteioJogadoresActivitiy.class);

        assertEquals(3, DAO.getListaTimes("BABA").size());
        RecyclerView lista = tela.findViewById(R.id.recycler_view_sorteio_jogadores);
        assertEquals(3, lista.getAdapter().getItemCount());
        assertTrue(mostra(tela, "Time - 1"));
        // Each player row is shown with a bullet before the name.
        assertTrue(mostra(tela, "\u2022 Presente"));

        // A card bound again to another team, as when the list scrolls, shows only that team.
        RecyclerView.ViewHolder cartao = lista.getAdapter().onCreateViewHolder(lista, 0);
        lista.getAdapter().onBindViewHolder(cartao, 0);
        // Position 2 is shown as "Time - 3", since positions start at 0 and titles at 1. Team 3
        // holds only the fifth player, so a card that kept team 1's two rows would have more
        // children than 3.
        lista.getAdapter().onBindViewHolder(cartao, 2);
        assertEquals("Time - 3", ((TextView) cartao.itemView.findViewById(R.id.nomeTime)).getText().toString());
        assertEquals(3, ((ViewGroup) cartao.itemView).getChildCount());
    }

    /** Players per team 0: the draw's message in a dialog that offers the settings screen. */
    @Test
    public void porTimeZeroOfereceConfiguracoes() {
        // With zero players per team the draw cannot split anyone, so the screen offers the
        // settings instead.
        app().setQtdPorTime(0);
        SorteioJogadoresActivitiy tela = abrir(SorteioJogadoresActivitiy.class);

        assertNotNull(noDialogo("A quantidade de jogadores por times deve ser ajustada nas Configurações."));
        // The failed draw left no write transaction open, so the next one can begin.
        Realm.getDefaultInstance().beginTransaction();
        ((AlertDialog) dialogo()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button opens ConfiguracaoActivity, which is read from the intent below.
        esperar();
        assertEquals(ConfiguracaoActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }

    /** Locked teams are kept on the next open; unlocked, they are drawn anew. */
    @Test
    public void travaEDestravaTimes() {
        // 6 present players at the 5-per-team value in place give teams of 5 and 1.
        jogadores(6, true);
        SorteioJogadoresActivitiy tela = abrir(SorteioJogadoresActivitiy.class);
        Time sorteado = DAO.getListaTimes("BABA").get(0);

        // The first fab click turns saving on and writes it to the preferences.
        tela.findViewById(R.id.fab).performClick();
        assertTrue(prefs().getBoolean("salvarTimes", false));
        tela = abrir(SorteioJogadoresActivitiy.class);
        // Reopening returns the same stored team, so it was not drawn again.
        assertSame(sorteado, DAO.getListaTimes("BABA").get(0));

        // The second click turns saving back off.
        tela.findViewById(R.id.fab).performClick();
        assertFalse(app().isSalvarTimes());
        abrir(SorteioJogadoresActivitiy.class);
        // Still 2 teams from the 6 players, but new objects, because the draw ran again.
        assertEquals(2, DAO.getListaTimes("BABA").size());
        assertNotSame(sorteado, DAO.getListaTimes("BABA").get(0));
    }

    /** The teams as text, with the app's name and store link. */
    @Test
    public void compartilhaTimes() {
        // A single present goalkeeper gives one team, shown as "Ana - (G)".
        jogador("Ana", app().getBaba(), true, true, false);
        SorteioJogadoresActivitiy tela = abrir(SorteioJogadoresActivitiy.class);
        shadowOf(tela).clickMenuItem(R.id.share);

        // The share goes through a chooser, and the text sits in the send intent wrapped in
        // EXTRA_INTENT.
        Intent escolha = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        String texto = escolha.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Time 1:\n Ana - (G) \n\nBabinha\n http://play.google.com/store/apps/details?id=com.br.se.rod.appbabinha", texto);
    }

    @Test
    public void semTimesNaoCompartilha() {
        // Only absent players, so there are no teams to share and the screen shows a message
        // instead.
        jogadores(2, false);
        SorteioJogadoresActivitiy tela = abrir(SorteioJogadoresActivitiy.class);
        shadowOf(tela).clickMenuItem(R.id.share);
        assertTrue(mostra(tela, "Nenhum time dividido ainda."));
    }

    /** Absent players stay out; teams hold players per team, the remainder in the last. */
    @Test
    public void divideSoPresentesComORestoNoUltimo() {
        // 7 present at 3 per team give 3, 3 and 1. The 2 absent players are never placed.
        jogadores(7, true);
        jogadores(2, false);
        List<Time> times = dividir(3);
        assertEquals(3, times.size());
        int[] tamanhos = {3, 3, 1};
        for (int i = 0; i < times.size(); i++) {
            assertEquals(tamanhos[i], times.get(i).getJogadores().size());
            for (Jogador j : times.get(i).getJogadores()) {
                assertTrue(j.getIsPresente());
            }
        }
    }

    @Test
    public void goleirosUmPorTime() {
        Baba baba = app().getBaba();
        // 3 goalkeepers and 5 others make 8 present at 4 per team, so 2 teams, each headed by a
        // goalkeeper.
        for (int i = 0; i < 3; i++) {
            jogador("Goleiro " + i, baba, true, true, false);
        }
        jogadores(5, true);
        for (Time time : dividir(4)) {
            assertTrue(time.getJogadores().get(0).getIsGoleiro());
        }
    }

    @Test
    public void prioridadesAntesDosDemais() {
        // 6 present at 3 per team give 2 teams, and both priority players fill the first two
        // places of the first team.
        jogadores(4, true);
        jogador("P1", app().getBaba(), false, true, true);
        jogador("P2", app().getBaba(), false, true, true);
        List<Jogador> primeiro = dividir(3).get(0).getJogadores();
        assertTrue(primeiro.get(0).getIsPrioridade() && primeiro.get(1).getIsPrioridade());
    }
}
