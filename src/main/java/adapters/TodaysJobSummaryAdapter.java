package adapters;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.RaldeViaWasteSummaryItem;

/**
 * One card per job of today's job summary.
 */
public final class TodaysJobSummaryAdapter extends ReportCardAdapter<RaldeViaWasteSummaryItem> {
}
