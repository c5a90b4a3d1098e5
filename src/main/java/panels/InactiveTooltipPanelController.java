/*
 * Card list of inactive detail items. It overrides nothing, so all binding and layout come from
 * ReportCardAdapter.
 */
package panels;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.reports.inactive.InactiveDetail;

/** The inactive periods of the inactive detail as cards. */
public final class InactiveTooltipPanelController extends ReportCardAdapter<InactiveDetailItem> {

    public InactiveTooltipPanelController(InactiveDetail activity) {
    }
}
