/*
 * Card list of idle detail items. It overrides nothing, so every card is bound by
 * ReportCardAdapter.
 */
package panels;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.reports.idle.IdleDetail;

/** The idle periods of the idle detail as cards. */
public final class IdleTooltipPanelController extends ReportCardAdapter<IdleDetailItem> {

    public IdleTooltipPanelController(IdleDetail activity) {
    }
}
