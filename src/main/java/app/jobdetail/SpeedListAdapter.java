/*
 * Turns the speed strings into rows, each shown as the speed, a space and the unit. selectedIndex
 * starts at -1, so no row is checked at first. A tap sets the index from the tapped string,
 * redraws, then passes that index to the listener.
 */
package app.jobdetail;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.FilterableAdapter;
import app.viewbinding.DefaultItemRowBinding;

import kotlin.Unit;

/**
 * The rows of the speed picker, one per entry of the given array, each shown with the speed
 * unit; the selected row is marked, and a tap marks it and tells the listener its index.
 */
public final class SpeedListAdapter extends FilterableAdapter<String, DefaultItemRowBinding> {

    public interface SpeedClickListener {
        void onSpeedClick(int index);
    }

    private final String speedUnit;
    /**
     * -1 matches no position, so no row is checked until a tap or setSelectedIndex.
     */
    private int selectedIndex = -1;

    public SpeedListAdapter(Context context, String[] speeds, String speedUnit, SpeedClickListener listener) {
        super(DefaultItemRowBinding::inflate);
        this.speedUnit = speedUnit;
        setItems(new ArrayList<>(Arrays.asList(speeds)));
        setOnItemClickListener((String speed) -> {
            // indexOf gives the first equal entry, so a speed that appears twice always gives the
            // index of its first row.
            setSelectedIndex(getItems().indexOf(speed));
            listener.onSpeedClick(selectedIndex);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(DefaultItemRowBinding binding, String speed, int position) {
        // For example, "80" with the unit "km/h" shows as "80 km/h".
        binding.tvName.setText(speed + " " + speedUnit);
        // For example, a selectedIndex of 2 checks the third row.
        binding.tvName.setChecked(position == selectedIndex);
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }
}
