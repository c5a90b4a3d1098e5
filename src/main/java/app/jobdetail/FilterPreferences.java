/*
 * Loads the rent_status strings as rows and keeps the choice as its row position in text form. A
 * tap stores the tapped row's index through setSelection, which redraws, and onBind then checks
 * the row whose position text equals the selection. getFilterMode parses that same text back to an
 * int.
 */
package app.jobdetail;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.FilterableAdapter;
import app.viewbinding.DefaultItemRowBinding;

import com.bpntrack.bpntrackv2.R;

import kotlin.Unit;

/**
 * The rent status choices of the rent filter, a single-choice list of the rent_status array. The
 * selection is the chosen row's position as text, "0" (all) at first; as a number it is the filter
 * mode that the filter reports. It is kept in memory.
 */
public final class FilterPreferences extends FilterableAdapter<String, DefaultItemRowBinding> {
    /**
     * Stored as text, not as an int, so onBind compares it with String.valueOf(position). For
     * example, "2" checks the third row.
     */
    private String selection = "0";

    public FilterPreferences(FragmentActivity activity) {
        super(DefaultItemRowBinding::inflate);
        setItems(new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.rent_status))));
        setOnItemClickListener((String status) -> {
            // indexOf finds the first equal string, so if two statuses have the same text, the
            // earlier row's position is stored.
            setSelection(String.valueOf(getItems().indexOf(status)));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(DefaultItemRowBinding binding, String status, int position) {
        binding.tvName.setText(status);
        binding.tvName.setChecked(String.valueOf(position).equals(selection));
    }

    public final String getSelection() {
        return selection;
    }

    public final void setSelection(String selection) {
        this.selection = selection;
        // Every row's check mark may change, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public final int getFilterMode() {
        // Throws NumberFormatException if setSelection was given text that is not a whole number.
        return Integer.parseInt(selection);
    }
}
