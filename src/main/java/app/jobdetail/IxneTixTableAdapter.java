/*
 * Passes the table layout, column titles, bottom texts and corner text to ReportTableAdapter for
 * IxneTixItem rows, with no extra binding or clicks.
 */
package app.jobdetail;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.IxneTixItem;

import za.TitleItem;

/** The fuel status table: one row a vehicle, with its fuel level and status. */
public final class IxneTixTableAdapter extends ReportTableAdapter<IxneTixItem> {

    public IxneTixTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                               ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
