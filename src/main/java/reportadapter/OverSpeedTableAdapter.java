/*
 * Table for overspeed detail rows. Rendering, search and row layout all come from
 * ReportTableAdapter, and the constructor only forwards the table, titles, bottom texts and corner
 * text.
 */
package reportadapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.OverSpeedDetailItem;

import za.TitleItem;

/**
 * The overspeed detail's table. Its listener is the activity itself, whose onItemClick the base
 * report activity already hands each tapped row to, so the table keeps no listener of its own.
 */
public final class OverSpeedTableAdapter extends ReportTableAdapter<OverSpeedDetailItem> {

    /** Told when a row is tapped (through the base activity). */
    public interface Listener {
        void onItemClick(OverSpeedDetailItem item);
    }

    public OverSpeedTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                 ArrayList<TitleItem> bottomTextItems, String cornerText, Listener listener) {
        // The base constructor renders right away, so the titles and any bottom row appear before
        // setItems is called.
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
