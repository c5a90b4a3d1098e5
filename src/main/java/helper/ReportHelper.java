/*
 * Shows each digital port on or off event as a shared report card, built through the base
 * adapter's no-argument constructor.
 */
package helper;

import app.ui.ReportCardAdapter;

import welratec.trakzee.reports.digitalport.DigitalPortDetailActivity;

import welratec.trakzee.models.DigitalPortDetailItem;

/**
 * One card per on or off period of the digital port detail.
 */
public final class ReportHelper extends ReportCardAdapter<DigitalPortDetailItem.Events> {

    public ReportHelper(DigitalPortDetailActivity activity) {
        super();
    }
}
