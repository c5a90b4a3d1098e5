/*
 * Card list of SMS and e-mail alert items. It overrides nothing, so ReportCardAdapter binds each
 * card.
 */
package sf;

import app.ui.ReportCardAdapter;

import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity;

import welratec.trakzee.models.SMSEmailDetailModel;

/**
 * One card per SMS or e-mail alert of the alert detail.
 */
public final class SMSEmailDetailPresenter extends ReportCardAdapter<SMSEmailDetailModel> {

    public SMSEmailDetailPresenter(SMSEmailDetailActivity activity) {
        super();
    }
}
