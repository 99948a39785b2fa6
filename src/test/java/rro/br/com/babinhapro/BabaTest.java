/*
 * Robolectric tests of registering and deleting babas through the real screens, built on the Telas
 * helpers. As these tests show, each one starts with one baba, BABA, which is the current baba and
 * is saved in the preferences. Because of that, the tests empty the list before registering a new
 * baba.
 */
package rro.br.com.babinhapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rro.br.com.babinhapro.Telas.*;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rro.br.com.babinhapro.acitvity.AddBabaActivity;
import rro.br.com.babinhapro.acitvity.ListaBabaActivitiy;
import rro.br.com.babinhapro.dao.DAO;
import rro.br.com.babinhapro.model.Baba;
import rro.br.com.babinhapro.util.Util;

@RunWith(RobolectricTestRunner.class)
public class BabaTest {

    /**
     * Clicks the delete icon on row linha, then drains the main looper so the deletion has
     * finished before the asserts run.
     */
    private static void removerNaLista(ListaBabaActivitiy lista, int linha) {
        RecyclerView recycler = (RecyclerView) lista.findViewById(R.id.recycler_view_lista_baba);
        // getChildAt counts rows already laid out, so only rows on screen can be reached this way.
        recycler.getChildAt(linha).findViewById(R.id.imageViewDelete).performClick();
        esperar();
    }

    /**
     * Opens the form, types the name and clicks the first view whose text starts with "Salvar". If
     * there is no such view, comTexto gives null and the click fails.
     */
    private static AddBabaActivity cadastrar(String nome) {
        AddBabaActivity tela = abrir(AddBabaActivity.class);
        ((EditText) tela.findViewById(R.id.editBabaNome)).setText(nome);
        comTexto(tela.getWindow().getDecorView(), "Salvar").performClick();
        return tela;
    }

    /** With no baba left, the fab of the babas list leads to the form, which saves it. */
    @Test
    public void cadastraBabaQuandoNenhumExiste() {
        ListaBabaActivitiy lista = abrir(ListaBabaActivitiy.class);
        // Removing BABA first keeps the one-baba limit from blocking the save.
        removerNaLista(lista, 0);
        lista.findViewById(R.id.fab).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each intent can be
        // read only once.
        assertEquals(AddBabaActivity.class.getName(), shadowOf(lista).getNextStartedActivity().getComponent().getClassName());

        AddBabaActivity tela = cadastrar("quinta");

        // The name is stored in upper case, so "quinta" is found as "QUINTA".
        Baba baba = DAO.getBabaByNome("QUINTA");
        assertNotNull(baba);
        // assertSame checks for the very same object, not just an equal one.
        assertSame(baba, app().getBaba());
        assertEquals("QUINTA", babaSalvo());
        assertEquals(ListaBabaActivitiy.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }

    /** The lite version keeps one baba: a second one, even under the same name, is never written. */
    @Test
    public void limiteDeUmBaba() {
        cadastrar("BABA");
        // This is the message that dialogMaxBaba shows. The count below confirms that nothing was
        // written.
        assertNotNull(noDialogo("A versão lite permite cadastrar apenas um baba."));
        assertEquals(1, DAO.getArrayBaba().length);
    }

    @Test
    public void nomeVazioNaoSalva() {
        removerNaLista(abrir(ListaBabaActivitiy.class), 0);
        AddBabaActivity tela = cadastrar("");
        assertTrue(mostra(tela, "Digite o nome do baba."));
        assertEquals(0, DAO.getArrayBaba().length);
        // No intent was started, so the form stayed open after the empty name.
        assertNull(shadowOf(tela).getNextStartedActivity());
    }

    /**
     * A baba goes with its teams and players, another's stay; the current baba is cleared
     * only when it is the one deleted.
     */
    @Test
    public void removeBabaComSeusTimesEJogadores() {
        Baba baba = app().getBaba();
        // OUTRO and BABA each get one present player and a drawn team, so the test can check that
        // deleting one leaves the other untouched.
        Baba outro = baba("OUTRO");
        jogador("Ana", baba, false, true, false);
        jogador("Bia", outro, false, true, false);
        Util.getTimesDividos(DAO.getListaJogador("BABA"), 0, 5, baba);
        Util.getTimesDividos(DAO.getListaJogador("OUTRO"), 0, 5, outro);

        ListaBabaActivitiy lista = abrir(ListaBabaActivitiy.class);
        assertTrue(mostra(lista, "BABA"));
        assertTrue(mostra(lista, "OUTRO"));
        // Row 1 is OUTRO, as created after BABA; the assert just above only shows that both names
        // are on screen.
        removerNaLista(lista, 1);

        assertNull(DAO.getBabaByNome("OUTRO"));
        assertEquals(0, DAO.getListaJogador("OUTRO").size());
        assertEquals(0, DAO.getListaTimes("OUTRO").size());
        assertEquals(1, DAO.getListaJogador("BABA").size());
        assertEquals(1, DAO.getListaTimes("BABA").size());
        // Deleting a baba that is not current leaves the saved current baba as it was.
        assertEquals("BABA", babaSalvo());

        removerNaLista(lista, 0);
        assertEquals(0, DAO.getArrayBaba().length);
        assertNull(app().getBabaName());
        assertNull(babaSalvo());
    }
}
