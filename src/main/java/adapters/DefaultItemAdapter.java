/*
 * A single-choice list of DefaultItem rows in which selectedId, not a flag on the items, decides
 * which row is checked, so changing it redraws all rows. The constructor installs the base class's
 * item click callback, which updates selectedId before calling the optional OnItemClickListener
 * with the item's index. getSelectedName looks the id up again in the current items.
 */
package adapters;

import java.util.ArrayList;

import app.ui.FilterableAdapter;
import app.viewbinding.DefaultItemRowBinding;

import kotlin.Unit;

import welratec.trakzee.models.DefaultItem;

/**
 * A single-choice list over DefaultItem rows, searched by name. The row whose id is the selected
 * id is marked; a tap makes its id the selected one and then tells the click listener.
 */
public final class DefaultItemAdapter extends FilterableAdapter<DefaultItem, DefaultItemRowBinding> {

    /** Told of a tapped row, after its id became the selected one. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private int selectedId;
    private OnItemClickListener clickListener;

    public DefaultItemAdapter() {
        super(DefaultItemRowBinding::inflate);
        setItemTitleMapper(DefaultItem::getName);
        setOnItemClickListener((DefaultItem item) -> {
            setSelectedId(item.getId());
            if (clickListener != null) {
                // The position comes from indexOf: the first equal item in the current list, or -1
                // if the item is no longer there.
                clickListener.onItemClick(getItems().indexOf(item));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(DefaultItemRowBinding binding, DefaultItem item, int position) {
        binding.tvName.setText(item.getName());
        // Ids compare by value; if no row carries selectedId, no row is checked.
        binding.tvName.setChecked(item.getId() == selectedId);
    }

    /** Copies the rows first: a caller may hand back the list that getItems gave it. */
    public final void setItems(ArrayList<DefaultItem> items, int selectedId) {
        this.selectedId = selectedId;
        setItems(new ArrayList<>(items));
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public final int getSelectedId() {
        return selectedId;
    }

    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /** The name of the first row with the selected id, or "" when no row has it. */
    public final String getSelectedName() {
        for (DefaultItem item : getItems()) {
            if (item.getId() == selectedId) {
                return item.getName();
            }
        }
        return "";
    }
}
