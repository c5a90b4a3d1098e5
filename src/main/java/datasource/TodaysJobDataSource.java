/*
 * A card adapter over RaldeViaDetailItem rows; it declares no other members, so all its behaviour
 * comes from ReportCardAdapter.
 */
package datasource;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.RaldeViaDetailItem;
import welratec.trakzee.reports.todaysjobsummary.RaldeViaDetailActivity;

/**
 * One card per checkpoint of a job in today's job summary.
 */
public final class TodaysJobDataSource extends ReportCardAdapter<RaldeViaDetailItem> {

    public TodaysJobDataSource(RaldeViaDetailActivity activity) {
        super();
    }
}
