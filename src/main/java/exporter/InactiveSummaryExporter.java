package exporter;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.InactiveSummaryItem;

/** The inactive summary's rows as cards. */
public final class InactiveSummaryExporter extends ReportCardAdapter<InactiveSummaryItem> {
}
