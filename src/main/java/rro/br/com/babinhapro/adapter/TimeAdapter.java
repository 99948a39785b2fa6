/*
 * Renders each team as a card with a numbered title and one text line per player, built at bind
 * time inside the card's linear layout. A template TextView in that layout lends its layout params
 * and text colors to every generated line, and goalkeepers get navy text instead. Before new lines
 * are added, every view after the template is removed, so a recycled card never keeps another
 * team's players. The list of teams is the one passed in by the caller.
 */
package rro.br.com.babinhapro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.RealmList;

import java.util.List;

import rro.br.com.babinhapro.R;
import rro.br.com.babinhapro.model.Jogador;
import rro.br.com.babinhapro.model.Time;
import rro.br.com.babinhapro.util.BabinhaApplication;

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is read directly; a change to it shows only after a notify call.
     */
    private List<Time> times;
    private Context context;
    private BabinhaApplication babinhaApplication;

    public TimeAdapter(List<Time> times, BabinhaApplication babinhaApplication, Context context) {
        this.times = times;
        this.babinhaApplication = babinhaApplication;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_time, parent, false);

        return new TimeItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeItemHolder itemHolder = (TimeItemHolder) holder;
        // The team number is one-based: the first position shows " - 1". A holder bound before
        // gets its title back first, and loses the player lines after the template.
        itemHolder.nomeTime.setText(R.string.nomeTime);
        itemHolder.nomeTime.append(" - "+(position + 1));
        int primeiraLinha = itemHolder.linearLayout.indexOfChild(itemHolder.modeloJogador) + 1;
        // Example: if the template is child 1 of 7 children, lines start at index 2 and 7 - 2 = 5
        // old views are removed, leaving the title and the template.
        itemHolder.linearLayout.removeViews(primeiraLinha, itemHolder.linearLayout.getChildCount() - primeiraLinha);
        RealmList<Jogador> jogadores = times.get(position).getJogadores();
        TextView textViewAux;
        for (int i = 0; i < jogadores.size(); i++){
            // Before API 23, setTextAppearance needs a context; from API 23 it takes only the
            // style.
            textViewAux = new TextView(babinhaApplication);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                textViewAux.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Medium);
            } else {
                textViewAux.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
            }
            textViewAux.setText(jogadores.get(i).toString());
            textViewAux.setLayoutParams(itemHolder.modeloJogador.getLayoutParams());
            // This runs after setTextAppearance, so the template's colors replace the style's
            // color. A goalkeeper's navy then replaces them in turn.
            textViewAux.setTextColor(itemHolder.modeloJogador.getTextColors());
            if (jogadores.get(i).getIsGoleiro()) {
                textViewAux.setTextColor(Color.rgb(0, 0, 128));
            }
            itemHolder.linearLayout.addView(textViewAux);
        }
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public class TimeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout linearLayout;
        /**
         * The template for player lines; nomeTime holds the team title.
         */
        private TextView modeloJogador;
        private TextView nomeTime;
        AdapterView.OnItemClickListener onItemClickListener;
        private int position;

        public TimeItemHolder(View view) {
            super(view);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutSorteioTime);
            modeloJogador = (TextView) view.findViewById(R.id.teste);
            nomeTime = (TextView) view.findViewById(R.id.nomeTime);
        }

        @Override
        public void onClick(View v) {
        }

    }
}
