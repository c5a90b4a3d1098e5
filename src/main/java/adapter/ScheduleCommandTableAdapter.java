/*
 * A report table of scheduled-command history rows that only fixes the row type to
 * ScheduleCommandHistoryItem. The constructor passes the layout, column titles, footer texts and
 * corner text straight through.
 */
package adapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.ReportTableAdapter;

import welratec.trakzee.models.ScheduleCommandHistoryItem;

import za.TitleItem;

/**
 * The table of a scheduled command's history: one row per time the command was sent.
 */
public final class ScheduleCommandTableAdapter extends ReportTableAdapter<ScheduleCommandHistoryItem> {
    public ScheduleCommandTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                                       ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }
}
