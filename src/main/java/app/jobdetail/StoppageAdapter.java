/*
 * Shows each given string with the localized minutes label after it as a checkable row, and keeps
 * one selected position. A tap works out that position from the tapped value, redraws every row so
 * the old mark clears, then reports the new position to the listener.
 */
package app.jobdetail;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.FilterableAdapter;
import app.viewbinding.DefaultItemRowBinding;

import com.bpntrack.bpntrackv2.R;

import kotlin.Unit;

/**
 * The rows of the stoppage threshold picker, one per entry of the given array, each shown in
 * minutes; the selected row is marked, and a tap marks it and tells the listener its position.
 */
public final class StoppageAdapter extends FilterableAdapter<String, DefaultItemRowBinding> {

    public interface SelectionListener {
        void onSelected(int position);
    }

    private final String minutes;
    /**
     * -1 matches no row, so nothing is checked until a tap or setSelectedPosition changes it.
     */
    private int selectedPosition = -1;

    public StoppageAdapter(Context context, String[] values, SelectionListener listener) {
        super(DefaultItemRowBinding::inflate);
        minutes = context.getString(R.string.min);
        setItems(new ArrayList<>(Arrays.asList(values)));
        setOnItemClickListener((String value) -> {
            // indexOf returns the first match, so with duplicate values a tap on a later duplicate
            // checks and reports the first one's position.
            selectedPosition = getItems().indexOf(value);
            notifyDataSetChanged();
            listener.onSelected(selectedPosition);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(DefaultItemRowBinding binding, String value, int position) {
        binding.tvName.setText(value + " " + minutes);
        binding.tvName.setChecked(position == selectedPosition);
    }

    /**
     * Only stores the position and issues no notify, so the caller must refresh the list for the
     * mark to move.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
