/*
 * Supplies only the intent key of its row, fuelTripSummaryData; the rest comes from
 * ReportRowActivity.
 */
package welratec.trakzee.reports.fueltripcostsummary;

import app.ui.ReportRowActivity;

/** A vehicle's fuel trip cost detail, in its plainest form: the row and range that the summary hands it. */
public final class FuelTripDetailActivity extends ReportRowActivity {

    @Override
    protected String getRowKey() {
        return "fuelTripSummaryData";
    }
}
