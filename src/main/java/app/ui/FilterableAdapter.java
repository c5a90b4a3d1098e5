package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A list adapter over view bindings whose rows can be filtered by a search text: an item stays
 * when the title that its title mapper gives contains the text, ignoring case.
 */
public abstract class FilterableAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<FilterableAdapter.BindingHolder<VB>> implements Filterable {

    /** Gives the text that the search matches for an item. */
    public interface ItemTitleMapper<T> {
        String apply(T item);
    }

    public static final class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater;
    private final ArrayList<T> items = new ArrayList<>();
    private final ArrayList<T> shown = new ArrayList<>();
    private ItemTitleMapper<T> itemTitleMapper;
    private Function1<T, Unit> onItemClickListener;

    protected FilterableAdapter(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        this.inflater = inflater;
    }

    public abstract void onBind(VB binding, T item, int position);

    public final void setItems(ArrayList<T> newItems) {
        // Copied first: a caller may hand back the list that getItems gave it.
        ArrayList<T> given = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        items.clear();
        shown.clear();
        items.addAll(given);
        shown.addAll(given);
        notifyDataSetChanged();
    }

    public final ArrayList<T> getItems() {
        return items;
    }

    public final void setItemTitleMapper(ItemTitleMapper<T> mapper) {
        itemTitleMapper = mapper;
    }

    public final void setOnItemClickListener(Function1<T, Unit> listener) {
        onItemClickListener = listener;
    }

    @Override
    public BindingHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(inflater.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<VB> holder, int position) {
        T item = shown.get(position);
        onBind(holder.binding, item, position);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<T> kept = new ArrayList<>();
                for (T item : items) {
                    String title = itemTitleMapper == null ? String.valueOf(item) : itemTitleMapper.apply(item);
                    if (text.isEmpty() || (title != null && title.toLowerCase(Locale.ROOT).contains(text))) {
                        kept.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown.clear();
                shown.addAll((ArrayList<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
