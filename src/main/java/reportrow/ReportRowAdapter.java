/*
 * Card list of analog port detail items, built by the analog detail screen. It overrides nothing,
 * so ReportCardAdapter binds each card.
 */
package reportrow;

import app.ui.ReportCardAdapter;

import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity;

import welratec.trakzee.models.AnalogDataDetailItem;

/**
 * One card per reading of the analog port detail.
 */
public final class ReportRowAdapter extends ReportCardAdapter<AnalogDataDetailItem> {

    public ReportRowAdapter(AnalogDataDetailActivity activity) {
        super();
    }
}
