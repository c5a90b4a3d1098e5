package adapter;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.SyraTecSummaryItem;

/** The fuel abnormal summary's cards: one per vehicle. */
public final class FuelAbnormalSummaryAdapter extends ReportCardAdapter<SyraTecSummaryItem> {
}
