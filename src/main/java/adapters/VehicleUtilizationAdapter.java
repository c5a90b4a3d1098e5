/*
 * Binds UtilizationItem rows into the fixed table that ReportTableAdapter drives, and hands each
 * tapped row to the callback given at construction; the header, footer and corner texts go
 * straight to the superclass.
 */
package adapters;

import java.util.ArrayList;

import model.UtilizationItem;
import table.ReportTableAdapter;
import com.welratec.report.overview.FixTableLayout;
import za.TitleItem;

/** The vehicle utilisation table: a tapped row goes to the screen's item callback. */
public class VehicleUtilizationAdapter extends ReportTableAdapter<UtilizationItem> {
    /** Told of the row that was tapped. */
    public interface ItemCallback {
        void onItemClick(UtilizationItem item);
    }

    private final ItemCallback callback;

    public VehicleUtilizationAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                     ArrayList<TitleItem> bottomTextItems, String cornerText, ItemCallback callback) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        this.callback = callback;
    }

    @Override
    protected void onRowClick(UtilizationItem item) {
        // The callback is used with no null check, so the constructor must always be given one.
        callback.onItemClick(item);
    }
}
