package summary;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.EfficiencySummaryItem;

/** The efficiency summary's cards: one per vehicle. */
public final class SummaryAdapter extends ReportCardAdapter<EfficiencySummaryItem> {
}
