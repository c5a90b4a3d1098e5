package reportrow;

import app.ui.ReportItemCardAdapter;

import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity;

import welratec.trakzee.models.AnalogDataDetailItem;

/**
 * One card per reading of the analog port detail.
 */
public final class ReportRowAdapter extends ReportItemCardAdapter<AnalogDataDetailItem> {

    public ReportRowAdapter(AnalogDataDetailActivity activity) {
        super();
    }
}
