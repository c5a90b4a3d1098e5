/*
 * Passes the table layout, column titles, bottom texts and corner text to ReportTableAdapter for
 * CyviLixItem rows, with no extra binding or clicks.
 */
package app.jobdetail;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.CyviLixItem;

import za.TitleItem;

/** The e-lock status summary's table. */
public final class CyviLixTableAdapter extends ReportTableAdapter<CyviLixItem> {
    public CyviLixTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                               ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
