/*
 * Keeps the ticks in the adapter's own ordered set of id strings rather than on the items, so they
 * outlast setItems and may hold ids that no current row has. A tap changes the set, redraws and
 * calls onSelectionChanged for the subclass. setSelectedId seeds the set with one id, and the
 * getters count only the ids of rows present in the current items. Rows are drawn ticked from set
 * membership in onBind.
 */
package app.adapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.ui.FilterableAdapter;
import app.viewbinding.ItemFilterOptionBinding;

import kotlin.Unit;

import welratec.trakzee.models.SpinnerItem;

/**
 * A picker list over SpinnerItem rows whose ids are numbers: with single selection a tap ticks
 * that row alone, else it ticks or unticks it. "0" is the id of no selection. After each tap the
 * subclass tells its listener.
 */
public abstract class SingleChoiceAdapter extends FilterableAdapter<SpinnerItem, ItemFilterOptionBinding> {
    private static final String NONE = "0";

    /**
     * The set keeps insertion order, but getSelectedId walks the items, so its output follows list
     * order.
     */
    private final LinkedHashSet<String> selected = new LinkedHashSet<>();
    private boolean singleSelection;

    protected SingleChoiceAdapter() {
        super(ItemFilterOptionBinding::inflate);
        setOnItemClickListener(item -> {
            String id = item.getSpinnerId();
            if (singleSelection) {
                // Clearing first means a tap on the already ticked row keeps it ticked.
                selected.clear();
                selected.add(id);
            } else if (!selected.remove(id)) {
                selected.add(id);
            }
            notifyDataSetChanged();
            onSelectionChanged();
            return Unit.INSTANCE;
        });
    }

    /** Tells the listener of the subclass that the user ticked or unticked a row. */
    protected abstract void onSelectionChanged();

    @Override
    public void onBind(ItemFilterOptionBinding binding, SpinnerItem item, int position) {
        binding.cbOption.setText(item.getSpinnerText());
        binding.cbOption.setChecked(selected.contains(item.getSpinnerId()));
    }

    public final void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    /** Ticks the row of this id alone; 0 unticks every row. */
    public final void setSelectedId(int id) {
        selected.clear();
        // 0 clears the set and adds nothing, which matches the "0" that getSelectedId gives for no
        // selection.
        if (id != 0) {
            selected.add(String.valueOf(id));
        }
        notifyDataSetChanged();
    }

    /** The ticked ids among the items, comma-joined in list order; "0" when none is ticked. */
    public final String getSelectedId() {
        ArrayList<String> ids = new ArrayList<>();
        for (SpinnerItem item : getItems()) {
            // Ticked ids with no row in the items are skipped: the set {5} over rows 1 and 2 gives
            // "0".
            if (selected.contains(item.getSpinnerId())) {
                ids.add(item.getSpinnerId());
            }
        }
        return ids.isEmpty() ? NONE : String.join(",", ids);
    }

    public final int getSelectedCount() {
        int count = 0;
        for (SpinnerItem item : getItems()) {
            if (selected.contains(item.getSpinnerId())) {
                count++;
            }
        }
        return count;
    }

    /** The position of the first ticked row among the rows shown, or -1. */
    public final int getSelectedPosition() {
        // Searches the rows now shown, so the index fits the list on screen even while a filter
        // hides some items.
        ArrayList<SpinnerItem> shown = getShownItems();
        for (int i = 0; i < shown.size(); i++) {
            if (selected.contains(shown.get(i).getSpinnerId())) {
                return i;
            }
        }
        return -1;
    }
}
