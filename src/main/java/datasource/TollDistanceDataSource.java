/*
 * A card adapter over TollDistanceDetailItem rows; it declares no other members, so all its
 * behaviour is inherited from ReportCardAdapter.
 */
package datasource;

import app.ui.ReportCardAdapter;

import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity;

import welratec.trakzee.models.TollDistanceDetailItem;

/**
 * One card per toll of the toll distance detail.
 */
public final class TollDistanceDataSource extends ReportCardAdapter<TollDistanceDetailItem> {

    public TollDistanceDataSource(TollDistanceDetailActivity activity) {
        super();
    }
}
