package helper;

import app.ui.ReportItemCardAdapter;

import welratec.trakzee.reports.digitalport.DigitalPortDetailActivity;

import welratec.trakzee.models.DigitalPortDetailItem;

/**
 * One card per on or off period of the digital port detail.
 */
public final class ReportHelper extends ReportItemCardAdapter<DigitalPortDetailItem.Events> {

    public ReportHelper(DigitalPortDetailActivity activity) {
        super();
    }
}
