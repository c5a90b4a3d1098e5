/*
 * A report table of reminder status rows that only fixes the row type to ReminderStatusItem. It
 * passes the layout, column titles, footer texts and corner text to its superclass unchanged.
 */
package adapters;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.ReminderStatusItem;

import za.TitleItem;

/**
 * The reminder status report's table: one row per vehicle's reminder.
 */
public final class ReminderStatusTableAdapter extends ReportTableAdapter<ReminderStatusItem> {
    public ReminderStatusTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                      ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
