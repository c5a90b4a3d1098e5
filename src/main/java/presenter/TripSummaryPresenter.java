package presenter;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.TripSummaryItem;

/** The trip summary's rows as cards. */
public final class TripSummaryPresenter extends ReportCardAdapter<TripSummaryItem> {
}
