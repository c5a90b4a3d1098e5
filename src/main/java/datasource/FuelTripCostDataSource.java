/*
 * A card adapter over FuelTripSummaryItem rows; it declares no members of its own, so all its list
 * behaviour comes from ReportCardAdapter.
 */
package datasource;

import app.ui.ReportCardAdapter;

import tablemodel.FuelTripCostTableModel;

import welratec.trakzee.models.FuelTripSummaryItem;

/** The fuel trip cost summary's cards: one per vehicle; a tapped card opens its detail as a row does. */
public final class FuelTripCostDataSource extends ReportCardAdapter<FuelTripSummaryItem> {

    public FuelTripCostDataSource(FuelTripCostTableModel.FuelTripTableCallback callback) {
    }
}
