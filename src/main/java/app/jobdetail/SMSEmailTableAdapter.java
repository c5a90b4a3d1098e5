/*
 * Passes the table layout, column titles, bottom texts and corner text to ReportTableAdapter for
 * SMSEmailDetailModel rows, with no extra binding or clicks.
 */
package app.jobdetail;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.SMSEmailDetailModel;

import za.TitleItem;

/**
 * The SMS/e-mail alert table: one row per alert, led by its alert type.
 */
public final class SMSEmailTableAdapter extends ReportTableAdapter<SMSEmailDetailModel> {

    public SMSEmailTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
