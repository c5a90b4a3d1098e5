/*
 * Keeps the chosen priority's text in selectedItem. setItems resets it to the first new item, or
 * null when the list is empty. A tap or setSelectedItem changes it and redraws, and onBind then
 * checks the row that equals it.
 */
package app.jobdetail;

import app.ui.FilterableAdapter;
import app.viewbinding.ItemFilterOptionBinding;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * A list of priorities of which one is chosen: the first, until the user taps another.
 */
public final class PriorityAdapter extends FilterableAdapter<String, ItemFilterOptionBinding> {
    private String selectedItem;

    public PriorityAdapter() {
        super(ItemFilterOptionBinding::inflate);
        setOnItemClickListener(item -> {
            setSelectedItem(item);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(ItemFilterOptionBinding binding, String item, int position) {
        binding.cbOption.setText(item);
        // Rows are matched by value, so two rows with the same text are both checked. A null
        // selectedItem checks none.
        binding.cbOption.setChecked(item.equals(selectedItem));
    }

    @Override
    public void setItems(ArrayList<String> newItems) {
        super.setItems(newItems);
        // Runs after super.setItems, so getItems already holds the new list when the first item is
        // taken.
        selectedItem = getItems().isEmpty() ? null : getItems().get(0);
    }

    public final String getSelectedItem() {
        return selectedItem;
    }

    public final void setSelectedItem(String item) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    /** The chosen priority's place in the list, or -1. */
    public final int getSelectedPosition() {
        // indexOf gives the first row with that text, or -1 when selectedItem is null or not in
        // the list.
        return getItems().indexOf(selectedItem);
    }
}
