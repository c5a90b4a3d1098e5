/*
 * Fills a single-selection SelectionAdapter with one FilterOption for each object_status string,
 * using the row's index as its id. The choice lives in each row's selected flag. The name and id
 * getters read the first selected row, and setSelectedValue selects a row by name.
 */
package app.jobdetail;

import androidx.fragment.app.FragmentActivity;

import app.adapter.SelectionAdapter;
import app.model.FilterOption;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

/**
 * The object statuses, one of which is chosen (the first, all objects, until another is). A
 * status's id is its place in the list.
 */
public final class ObjectAdapter extends SelectionAdapter {

    public ObjectAdapter(FragmentActivity context) {
        super(context, 0);
        setSingleSelection(true);
        String[] statuses = context.getResources().getStringArray(R.array.object_status);
        ArrayList<FilterOption> rows = new ArrayList<>();
        for (int i = 0; i < statuses.length; i++) {
            // Only the name and the index come from the array; the other constructor arguments are
            // the same for every row.
            rows.add(new FilterOption(statuses[i], i, 0, 0, null, false));
        }
        setItems(rows);
    }

    /** The chosen status's name, or "" when none is chosen. */
    public final String getSelectedValue() {
        for (FilterOption row : getItems()) {
            if (row.isSelected()) {
                return row.getName();
            }
        }
        return "";
    }

    /** Chooses the status of this name. */
    public final void setSelectedValue(String value) {
        for (FilterOption row : getItems()) {
            // Every row is set, so a name that matches nothing leaves no row chosen, and rows with
            // equal names would all be chosen.
            row.setSelected(row.getName().equals(value));
        }
        notifyDataSetChanged();
    }

    public final int getSelectedStatus() {
        for (FilterOption row : getItems()) {
            if (row.isSelected()) {
                return row.getId();
            }
        }
        // 0 is also the first status's id, so having no choice reads the same as choosing the
        // first status.
        return 0;
    }
}
