/*
 * getRowKey gives the intent key workHourSummaryData, and getTitleItems gives the summary's own
 * column titles, built with no header list.
 */
package welratec.trakzee.reports.workhoursummary;

import app.ui.ReportRowActivity;

import java.util.List;

import welratec.trakzee.models.WorkHourSummaryItem;

import za.TitleItem;

/**
 * A vehicle's work hours, opened from the work hour summary with its row and range.
 */
public final class WorkHourDetailActivity extends ReportRowActivity {
    @Override
    protected String getRowKey() {
        return "workHourSummaryData";
    }

    @Override
    protected List<TitleItem> getTitleItems() {
        return WorkHourSummaryItem.Companion.getTitleItems(this, null);
    }
}
