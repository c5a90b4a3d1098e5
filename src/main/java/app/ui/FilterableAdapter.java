/*
 * Backs a RecyclerView with two lists: items holds everything it was given, and shown holds the
 * subset the last search kept, which is what the adapter counts, binds and reports positions in.
 * setItems, insertItem and resetFilter copy items into shown, so any change to the data drops the
 * search in force; getFilter() rebuilds shown from items. Rows are inflated with the constructor's
 * binding function and filled by the subclass's onBind. A tap goes to whichever click listeners
 * are set, and to both when both are.
 */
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
import kotlin.jvm.functions.Function2;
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
    /**
     * Every item, in order. getItems() returns this list itself, so changes made to it from
     * outside appear only after setItems or resetFilter.
     */
    private final ArrayList<T> items = new ArrayList<>();
    /**
     * Indexed by the positions that onBindViewHolder and getItemCount use, not by positions in
     * items.
     */
    private final ArrayList<T> shown = new ArrayList<>();
    private ItemTitleMapper<T> itemTitleMapper;
    private Function1<T, Unit> onItemClickListener;
    private Function2<Integer, T, Unit> onItemClick;

    protected FilterableAdapter(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        this.inflater = inflater;
    }

    public abstract void onBind(VB binding, T item, int position);

    public void setItems(ArrayList<T> newItems) {
        items.clear();
        shown.clear();
        // Null empties both lists, which is how clear() works.
        if (newItems != null) {
            items.addAll(newItems);
            shown.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public final ArrayList<T> getItems() {
        return items;
    }

    /** Adds an item at the end; a search in force is dropped, so every item shows. */
    public final void addItem(T item) {
        insertItem(items.size(), item);
    }

    public final void insertItem(int index, T item) {
        // index counts within items, not shown, so 0 means first of all items even while a search
        // hides some; an out-of-range index throws, as ArrayList.add does.
        items.add(index, item);
        resetFilter();
    }

    public final void clear() {
        setItems(null);
    }

    /** Drops the search in force, so every item shows again. */
    public final void resetFilter() {
        shown.clear();
        // shown gets its own copy of items, so later filtering never changes items.
        shown.addAll(items);
        notifyDataSetChanged();
    }

    /** The items that the search in force keeps, in the order shown. */
    protected final ArrayList<T> getShownItems() {
        return shown;
    }

    public final void setItemTitleMapper(ItemTitleMapper<T> mapper) {
        itemTitleMapper = mapper;
    }

    public final void setOnItemClickListener(Function1<T, Unit> listener) {
        onItemClickListener = listener;
    }

    /** Taps on an item, with its position among the items shown. */
    public final void setOnItemClick(Function2<Integer, T, Unit> listener) {
        onItemClick = listener;
    }

    @Override
    public BindingHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because RecyclerView adds the row to the list itself.
        return new BindingHolder<>(inflater.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<VB> holder, int position) {
        // The item read here is captured by the click listener, so a tap reports the item that was
        // bound to this row.
        T item = shown.get(position);
        onBind(holder.binding, item, position);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(item);
            }
            if (onItemClick != null) {
                // The position is read when the tap happens; it is RecyclerView.NO_POSITION (-1)
                // if the row is being removed.
                onItemClick.invoke(holder.getBindingAdapterPosition(), item);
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
                // A null or blank search keeps every item. For example, "  Ab " becomes "ab",
                // which matches the titles "LAB" and "abc" but not "a b".
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<T> kept = new ArrayList<>();
                // Filter runs this method on a worker thread, so it builds a new list and leaves
                // shown alone; shown is replaced on the main thread in publishResults.
                for (T item : items) {
                    // Without a mapper, the item's toString() is matched; a null title matches
                    // only an empty search.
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
                // Replaces the whole of shown with the kept list and redraws.
                shown.clear();
                shown.addAll((ArrayList<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
