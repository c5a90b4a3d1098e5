package app.header;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.TravelAndStopSummaryItem;

/** The travel summary's rows as cards. */
public final class PrireNorHeader extends ReportCardAdapter<TravelAndStopSummaryItem> {
}
