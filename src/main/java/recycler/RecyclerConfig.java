package recycler;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.FuelConsumptionItem;

/** The fuel consumption summary's cards: one per vehicle. */
public final class RecyclerConfig extends ReportCardAdapter<FuelConsumptionItem> {
}
