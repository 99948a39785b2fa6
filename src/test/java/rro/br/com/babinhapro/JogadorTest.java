/*
 * Tests the add-player form and the players list. In the form, ticking goalkeeper turns priority
 * off. In the list, each tick writes to the player at once, a single player can be deleted, and
 * the trash menu deletes every player of the current baba after confirmation.
 */
package rro.br.com.babinhapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rro.br.com.babinhapro.Telas.*;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rro.br.com.babinhapro.acitvity.AddJogadorActivity;
import rro.br.com.babinhapro.acitvity.ListaJogadoresActivitiy;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.model.Jogador;

@RunWith(RobolectricTestRunner.class)
public class JogadorTest {

    /**
     * Every player added this way has the goalkeeper box ticked, which the first test depends on.
     */
    private static AddJogadorActivity adicionar(String nome) {
        AddJogadorActivity tela = abrir(AddJogadorActivity.class);
        ((EditText) tela.findViewById(R.id.editText)).setText(nome);
        tela.findViewById(R.id.checkBoxGolAdd).performClick();
        comTexto(tela.getWindow().getDecorView(), "Salvar").performClick();
        return tela;
    }

    /** A goalkeeper locks priority, and the player is saved to the chosen baba. */
    @Test
    public void adicionaJogadorAoBaba() {
        AddJogadorActivity tela = adicionar("Rodrigo");

        // Once goalkeeper is ticked, the priority box can no longer be used.
        assertFalse(tela.findViewById(R.id.checkBoxPrioAdd).isEnabled());
        List<Jogador> jogadores = DAO.getListaJogador("BABA");
        assertEquals(1, jogadores.size());
        Jogador j = jogadores.get(0);
        assertEquals("Rodrigo", j.getNome());
        // The form leaves presence on by default, so the player counts as present.
        assertTrue(j.getIsGoleiro() && j.getIsPresente() && !j.getIsPrioridade());
        assertEquals(ListaJogadoresActivitiy.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nomeVazioNaoSalva() {
        assertTrue(mostra(adicionar(""), "Digite o nome do jogador."));
        // The empty name was refused, so BABA still has no players.
        assertEquals(0, DAO.getCountListaJogador("BABA"));
    }

    /** Only the current baba's players, each tick saved at once, and one player deleted. */
    @Test
    public void listaMarcaERemoveJogadores() {
        // Ana is present, Bia is absent, and Caio belongs to another baba, so only two rows
        // appear.
        Baba baba = app().getBaba();
        Jogador ana = jogador("Ana", baba, false, true, false);
        jogador("Bia", baba, false, false, false);
        jogador("Caio", baba("OUTRO"), false, true, false);

        ListaJogadoresActivitiy tela = abrir(ListaJogadoresActivitiy.class);
        // The count includes absent players: Ana and Bia make 2.
        assertTrue(mostra(tela, "2 Jogadores já adicionados."));
        RecyclerView recycler = (RecyclerView) tela.findViewById(R.id.recycler_view_lista_jogadores);
        View linhaAna = recycler.getChildAt(0);
        // Bia is absent and not a goalkeeper, and her priority box is disabled.
        assertFalse(recycler.getChildAt(1).findViewById(R.id.checkBoxPrioridade).isEnabled());

        linhaAna.findViewById(R.id.checkBoxPrioridade).performClick();
        // ana is the object the test created, and its getters show the click at once, with no
        // reload.
        assertTrue(ana.getIsPrioridade());
        // Ticking goalkeeper on a priority player turns priority off, as in the form.
        linhaAna.findViewById(R.id.checkBoxGoleiro).performClick();
        assertTrue(ana.getIsGoleiro());
        assertFalse(ana.getIsPrioridade());
        linhaAna.findViewById(R.id.checkBoxPresente).performClick();
        assertFalse(ana.getIsPresente());

        // Deletes Bia's row, leaving Ana as the only player and the only row.
        recycler.getChildAt(1).findViewById(R.id.imageViewDelete).performClick();
        esperar();
        assertEquals(1, DAO.getCountListaJogador("BABA"));
        assertEquals("Ana", DAO.getListaJogador("BABA").get(0).getNome());
        assertEquals(1, recycler.getAdapter().getItemCount());
    }

    /** After the confirm, the current baba's players go and another baba's stay. */
    @Test
    public void removeTodosDoBabaAtual() {
        jogador("Ana", app().getBaba(), false, true, false);
        jogador("Bia", app().getBaba(), true, true, false);
        jogador("Caio", baba("OUTRO"), false, true, false);

        ListaJogadoresActivitiy tela = abrir(ListaJogadoresActivitiy.class);
        // The trash item asks first. This list uses the framework AlertDialog, not the support
        // one, which is why the cast below uses android.app.AlertDialog.
        shadowOf(tela).clickMenuItem(R.id.trash);
        ((AlertDialog) dialogo()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar();

        assertEquals(0, DAO.getCountListaJogador("BABA"));
        assertEquals(1, DAO.getCountListaJogador("OUTRO"));
        assertTrue(mostra(tela, "Jogadores removidos com sucesso."));
        assertEquals(0, ((RecyclerView) tela.findViewById(R.id.recycler_view_lista_jogadores)).getAdapter().getItemCount());
    }
}
