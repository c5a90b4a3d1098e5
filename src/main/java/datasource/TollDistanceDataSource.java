package datasource;

import app.ui.ReportItemCardAdapter;

import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity;

import welratec.trakzee.models.TollDistanceDetailItem;

/**
 * One card per toll of the toll distance detail.
 */
public final class TollDistanceDataSource extends ReportItemCardAdapter<TollDistanceDetailItem> {

    public TollDistanceDataSource(TollDistanceDetailActivity activity) {
        super();
    }
}
