/*
 * Shows the fuel trip cost summary rows in the shared report table, with one column turned into a
 * playback link. The column's position is found once, by its key, when the adapter is built. Each
 * time a row is bound, that cell's text is replaced by the playback label. It also gets a click
 * listener for the row's item, which goes to FuelTripTableCallback.
 */
package tablemodel;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.FuelTripSummaryItem;

import za.TitleItem;

/** The fuel trip cost summary's table: a tapped playback cell opens the vehicle's playback, through the callback. */
public final class FuelTripCostTableModel extends ReportTableAdapter<FuelTripSummaryItem> {

    public interface FuelTripTableCallback {
        void openPlayback(FuelTripSummaryItem item);
    }

    public FuelTripCostTableModel(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                  ArrayList<TitleItem> bottomTextItems, String cornerText, FuelTripTableCallback callback) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        int playbackColumn = getColumnIndex("playback");
        setOnBindRow((position, texts, images) -> {
            FuelTripSummaryItem item = getItem(position);
            // The label is set on every bind, so whatever the row data holds for this column is
            // never shown.
            texts.get(playbackColumn).setText(com.bpntrack.bpntrackv2.R.string.playback);
            texts.get(playbackColumn).setOnClickListener(view -> callback.openPlayback(item));
            return Unit.INSTANCE;
        });
    }
}
