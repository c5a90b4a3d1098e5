/*
 * Passes the table layout, column titles, bottom texts and corner text to ReportTableAdapter for
 * AddAlertOverViewItem rows. It adds no row binding or click handling of its own.
 */
package app.jobdetail;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;
import welratec.trakzee.models.AddAlertOverViewItem;
import za.TitleItem;

/** The alert rules' table: the plain report table of their rows. */
public final class AlertOverviewTableAdapter extends ReportTableAdapter<AddAlertOverViewItem> {
    public AlertOverviewTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                     ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
