/*
 * Supplies only the intent key of its row, branoTixSummaryData; all other behaviour comes from
 * ReportRowActivity.
 */
package welratec.trakzee.reports.branotix;

import app.ui.ReportRowActivity;

/** A job's fuel detail, in its plainest form: the row and range that the summary hands it. */
public final class BranoTixDetailActivity extends ReportRowActivity {

    @Override
    protected String getRowKey() {
        return "branoTixSummaryData";
    }
}
