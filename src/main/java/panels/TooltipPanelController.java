package panels;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.reports.ignition.IgnitionDetailActivity;

/** The ignition events of the ignition detail as cards. */
public final class TooltipPanelController extends ReportCardAdapter<IgnitionDetailItem> {

    public TooltipPanelController(IgnitionDetailActivity activity) {
    }
}
