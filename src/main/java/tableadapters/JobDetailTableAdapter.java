/*
 * Passes the table layout, the column titles, the bottom text items and the corner text straight
 * to ReportTableAdapter and adds no row binding or tap handling, so every row shows only what the
 * base binds.
 */
package tableadapters;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import za.TitleItem;

/** The report table of the temperature detail summary: plain rows, as the report table draws them. */
public final class JobDetailTableAdapter<T> extends ReportTableAdapter<T> {
    public JobDetailTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
