/*
 * Binds battery temperature detail rows into a FixTableAdapter. It passes a click callback that
 * casts the clicked item to BatteryTemperatureDetailItem and calls the listener's onItemClick.
 */
package adapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import ug.FixTableAdapter;
import welratec.trakzee.models.BatteryTemperatureDetailItem;
import za.TitleItem;

/** The battery temperature detail's table: a tapped reading's row goes to the listener, which opens its place on the map. */
public final class TemperatureRequest extends FixTableAdapter<BatteryTemperatureDetailItem> {

    public interface OnItemClickListener {
        void onItemClick(BatteryTemperatureDetailItem item);

        void onItemSelected(BatteryTemperatureDetailItem item);
    }

    public TemperatureRequest(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                              ArrayList<TitleItem> bottomTextItems, String cornerText, OnItemClickListener listener) {
        // The cast expects the table to hand back its row item as a BatteryTemperatureDetailItem.
        super(fixTableLayout, titleItems, bottomTextItems, cornerText, item -> listener.onItemClick((BatteryTemperatureDetailItem) item));
    }
}
