/*
 * Shows the fuel abnormal detail rows in the shared report table and turns each row's trip id cell
 * into a link. The column's position is found once, when the adapter is built. Each time a row is
 * bound, a click listener for that row's item is put on the cell. The screen that owns the adapter
 * receives the tap through OnDetailListener.
 */
package tableadapters;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.SyraTecDetailsItem;

import za.TitleItem;

/** The fuel abnormal detail's table: a tapped trip id opens the trip's fuel graph, through the listener. */
public final class SyraTecTableAdapter extends ReportTableAdapter<SyraTecDetailsItem> {

    /** Told of a trip to open: its graph (isTripDetail) or its playback. */
    public interface OnDetailListener {
        void openDetail(SyraTecDetailsItem item, boolean isTripDetail);
    }

    public SyraTecTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                               ArrayList<TitleItem> bottomTextItems, String cornerText, OnDetailListener listener) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
        // Looked up once by the header key, so every row uses the same position of the cell.
        int tripColumn = getColumnIndex("trip_id");
        // Runs on every bind, so a reused cell view always gets a listener for the item it shows
        // now, not one it showed before.
        setOnBindRow((position, texts, images) -> {
            SyraTecDetailsItem item = getItem(position);
            // This table always passes true, so a tap asks for the trip's graph and never for its
            // playback.
            texts.get(tripColumn).setOnClickListener(view -> listener.openDetail(item, true));
            return Unit.INSTANCE;
        });
    }
}
