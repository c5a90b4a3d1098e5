/*
 * Shows the driver alert detail's items as cards; nothing is overridden, so each card is bound by
 * ReportCardAdapter's own onBind.
 */
package card;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.DriverAlertDetailModel;
import welratec.trakzee.reports.driveralert.DriverAlertDetailActivity;

/**
 * One card per alert of the driver alert detail: its time, then the alert, vehicle and location.
 */
public final class DriverAlertDetailCardAdapter extends ReportCardAdapter<DriverAlertDetailModel> {

    public DriverAlertDetailCardAdapter(DriverAlertDetailActivity activity) {
        super();
    }
}
