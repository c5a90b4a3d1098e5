package adapter;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.IgnitionSummaryItem;

/** The ignition summary's rows as cards. */
public final class ReportAdapter extends ReportCardAdapter<IgnitionSummaryItem> {
}
