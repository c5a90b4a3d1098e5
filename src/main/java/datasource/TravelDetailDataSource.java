/*
 * A card adapter over TravelDetailItem rows; it adds no members, so all its behaviour comes from
 * ReportCardAdapter.
 */
package datasource;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.TravelDetailItem;
import welratec.trakzee.reports.prirenor.TravelDetailActivity;

/** The travel detail's days as cards. */
public final class TravelDetailDataSource extends ReportCardAdapter<TravelDetailItem> {

    public TravelDetailDataSource(TravelDetailActivity activity) {
    }
}
