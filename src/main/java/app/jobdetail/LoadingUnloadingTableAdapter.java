/*
 * Passes the table layout, column titles, bottom texts and corner text to ReportTableAdapter for
 * LoadingUnloadingSummaryItem rows, with no extra binding or clicks.
 */
package app.jobdetail;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.LoadingUnloadingSummaryItem;

import za.TitleItem;

/** The loading/unloading summary's table. */
public final class LoadingUnloadingTableAdapter extends ReportTableAdapter<LoadingUnloadingSummaryItem> {
    public LoadingUnloadingTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                        ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
