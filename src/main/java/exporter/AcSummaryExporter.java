package exporter;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.AcSummaryItem;

/** The AC summary's rows as cards. */
public final class AcSummaryExporter extends ReportCardAdapter<AcSummaryItem> {
}
