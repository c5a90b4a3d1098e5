/*
 * Generic card list. The adapter owns its own copy of the items, inflates one LayReportCardBinding
 * per holder and passes the item at each position to the subclass's onBind. setItems replaces the
 * whole list and refreshes every card.
 */
package reportcard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.LayReportCardBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards above a detail report's rows, such as its graphs: one card per item, with a title and its
 * text.
 */
public abstract class CardAdapter<T> extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    /**
     * The adapter's own copy, so later changes to the list passed to setItems do not alter the
     * cards.
     */
    private final ArrayList<T> items = new ArrayList<>();

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final LayReportCardBinding binding;

        CardHolder(LayReportCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Subclasses fill the card's views here. It is called again whenever a holder is reused for
     * another position.
     */
    public abstract void onBind(LayReportCardBinding binding, T item);

    public final void setItems(List<T> newItems) {
        items.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        // A full refresh with no per-item diff, so every visible card is bound again.
        notifyDataSetChanged();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayReportCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        onBind(holder.binding, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
