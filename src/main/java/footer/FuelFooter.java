package footer;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.FuelFillDrainSummaryItem;

/** The fuel fill/drain summary's cards: one per vehicle. */
public final class FuelFooter extends ReportCardAdapter<FuelFillDrainSummaryItem> {
}
