package presenter;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.POISummaryItem;

/** The POI visit summary's rows as cards. */
public final class PoiSummaryPresenter extends ReportCardAdapter<POISummaryItem> {
}
