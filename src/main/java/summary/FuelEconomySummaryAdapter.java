package summary;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.FuelEconomySummaryItem;

/** The fuel economy summary's cards: one per vehicle. */
public final class FuelEconomySummaryAdapter extends ReportCardAdapter<FuelEconomySummaryItem> {
}
