package welratec.trakzee.reports.branotix;

import app.ui.RowDetailActivity;

/** A job's fuel detail, in its plainest form: the row and range that the summary hands it. */
public final class BranoTixDetailActivity extends RowDetailActivity {

    @Override
    protected String getRowKey() {
        return "branoTixSummaryData";
    }
}
