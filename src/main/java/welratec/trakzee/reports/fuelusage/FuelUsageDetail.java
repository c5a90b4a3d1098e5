/*
 * Supplies only the intent key of its row, FuelUsageSummaryData; the rest comes from
 * ReportRowActivity.
 */
package welratec.trakzee.reports.fuelusage;

import app.ui.ReportRowActivity;

/** A vehicle's fuel usage detail, in its plainest form: the row and range that the summary hands it. */
public final class FuelUsageDetail extends ReportRowActivity {

    @Override
    protected String getRowKey() {
        return "FuelUsageSummaryData";
    }
}
