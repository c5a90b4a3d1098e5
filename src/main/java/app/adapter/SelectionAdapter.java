/*
 * Keeps the tick state on each FilterOption's own selected flag rather than in the adapter. A tap
 * runs toggle, which changes the flags, redraws every row and then tells the listener.
 * setSelectedIds turns a comma string into ticks, and getSelectedIds, getSelectedItems and
 * getSelectedCount read the ticks back while skipping the All row. singleSelection decides both
 * the tap rule and whether id 0 means All. setItems ticks a first row only if single mode is
 * already on, so setSingleSelection must be called before setItems.
 */
package app.adapter;

import android.content.Context;

import app.model.FilterOption;
import app.ui.FilterableAdapter;
import app.viewbinding.ItemFilterOptionBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.models.DefaultItem;

/**
 * A filter list whose rows the user ticks, one (single selection) or many. In a list of many, a
 * row with id 0 stands for "All": ticking it ticks every row, and it is left out of the ids, items
 * and count that the list gives. Ids go out in list order, joined by commas.
 */
public class SelectionAdapter extends FilterableAdapter<FilterOption, ItemFilterOptionBinding> {

    /** Told after the user ticks or unticks a row. */
    public interface Listener {
        void onSelectionChanged();
    }

    /** The ids that stand for every row. */
    public static final String ALL = "0";

    /**
     * Read on every call rather than cached, so switching it changes both the tap rule and the
     * meaning of id 0 at once.
     */
    private boolean singleSelection;
    /**
     * Stays null until it is set; toggle checks it before calling it.
     */
    private Listener listener;

    /**
     * The int is ignored. The click lambda returns Unit.INSTANCE because the base class takes a
     * Kotlin function.
     */
    public SelectionAdapter(Context context, int unused) {
        super(ItemFilterOptionBinding::inflate);
        setItemTitleMapper(FilterOption::getName);
        setOnItemClickListener(item -> {
            toggle(item);
            return Unit.INSTANCE;
        });
    }

    /** The form with defaults that the dialogs call; the int after the context is kept by no caller. */
    public SelectionAdapter(Context context, int unused, int mask, DefaultConstructorMarker marker) {
        // mask and marker are dropped and the int is passed on as 0, so this form builds the same
        // adapter as the other constructor.
        this(context, 0);
    }

    @Override
    public void onBind(ItemFilterOptionBinding binding, FilterOption item, int position) {
        binding.cbOption.setText(item.getName());
        // The check box is set from the item's flag on each bind, so after any flag change the
        // adapter must be notified for the view to follow.
        binding.cbOption.setChecked(item.isSelected());
    }

    /** A single-selection list given no ticked row ticks its first. */
    @Override
    public void setItems(ArrayList<FilterOption> newItems) {
        super.setItems(newItems);
        // In single mode isAll is always false, so getSelectedCount counts every ticked row here.
        // For example, three unticked rows end with the first one ticked; an empty list is left as
        // it is.
        if (singleSelection && getSelectedCount() == 0 && !getItems().isEmpty()) {
            getItems().get(0).setSelected(true);
        }
    }

    public final void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public final void setOnSelectionChangeListener(Listener listener) {
        this.listener = listener;
    }

    private boolean isAll(FilterOption item) {
        // Id 0 counts as All only in multi mode; in single mode a row with id 0 is an ordinary
        // choice.
        return !singleSelection && item.getId() == 0;
    }

    private void toggle(FilterOption item) {
        if (singleSelection) {
            for (FilterOption row : getItems()) {
                // Rows are compared by identity, so only the object that was tapped stays ticked,
                // and tapping an already ticked row leaves it ticked.
                row.setSelected(row == item);
            }
        } else if (isAll(item)) {
            // For example, tapping an unticked All ticks it and every other row, and tapping it
            // again unticks them all.
            boolean tick = !item.isSelected();
            for (FilterOption row : getItems()) {
                row.setSelected(tick);
            }
        } else {
            item.setSelected(!item.isSelected());
            // After a plain row flips, the All row is worked out again: unticking one of three
            // rows turns All off.
            markAll();
        }
        // Every row is redrawn, because a tap on All or in single mode can change rows other than
        // the one tapped.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /** The "All" row is ticked exactly when every other row is. */
    private void markAll() {
        // Starts true, so a list holding only the All row ends with it ticked.
        boolean every = true;
        for (FilterOption row : getItems()) {
            // The isAll term makes the All row pass, so it never counts against itself.
            every &= isAll(row) || row.isSelected();
        }
        for (FilterOption row : getItems()) {
            if (isAll(row)) {
                row.setSelected(every);
            }
        }
    }

    /** Ticks the rows whose ids are given, comma separated ("0": every row), and unticks the rest. */
    public final void setSelectedIds(String ids) {
        // A null string gives an empty list and unticks every row. The split does not trim spaces,
        // so "1, 2" matches id 1 only.
        List<String> chosen = Arrays.asList(ids == null ? new String[0] : ids.split(","));
        for (FilterOption row : getItems()) {
            // && binds tighter than ||, so a row is ticked when "0" is listed in multi mode or
            // when its own id is listed; in single mode "0" ticks only a row whose id is 0.
            row.setSelected(chosen.contains(ALL) && !singleSelection || chosen.contains(String.valueOf(row.getId())));
        }
        if (!singleSelection) {
            // This fixes the All row when the listed ids cover every other row: with rows 0, 1 and
            // 2, "1,2" also ticks All.
            markAll();
        }
        notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (FilterOption row : getItems()) {
            if (row.isSelected() && !isAll(row)) {
                // A comma goes only between ids: rows 1 and 3 ticked give "1,3". With nothing
                // ticked the result is an empty string, not ALL.
                ids.append(ids.length() == 0 ? "" : ",").append(row.getId());
            }
        }
        return ids.toString();
    }

    /** The ticked rows as named items. */
    public final ArrayList<DefaultItem> getSelectedItems() {
        ArrayList<DefaultItem> chosen = new ArrayList<>();
        for (FilterOption row : getItems()) {
            if (row.isSelected() && !isAll(row)) {
                // Only the id and name are taken from the row; the other constructor values are
                // always the same.
                chosen.add(new DefaultItem(row.getId(), row.getName(), false, null, false, null, 0, null));
            }
        }
        return chosen;
    }

    public final int getSelectedCount() {
        int count = 0;
        for (FilterOption row : getItems()) {
            if (row.isSelected() && !isAll(row)) {
                count++;
            }
        }
        return count;
    }

    /** The place of the first ticked row among the rows shown, or -1. */
    public final int getSelectedPosition() {
        // Searches the rows now shown, so the index matches the list on screen and can differ from
        // the row's place in getItems when a filter is set.
        ArrayList<FilterOption> shown = getShownItems();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).isSelected() && !isAll(shown.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
