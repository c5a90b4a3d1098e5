/*
 * Names its row key, jobSummaryData, and takes its column titles from JobSummaryItem with null as
 * the second argument; the rest comes from ReportRowActivity.
 */
package welratec.trakzee.reports.job;

import app.ui.ReportRowActivity;

import java.util.List;

import welratec.trakzee.models.JobSummaryItem;

import za.TitleItem;

/**
 * A job of the job summary, opened from its row with the row.
 */
public final class JobDetailActivity extends ReportRowActivity {
    @Override
    protected String getRowKey() {
        return "jobSummaryData";
    }

    @Override
    protected List<TitleItem> getTitleItems() {
        return JobSummaryItem.Companion.getTitleItems(this, null);
    }
}
