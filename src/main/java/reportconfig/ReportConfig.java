package reportconfig;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.GeofenceSummaryReportItem;

/** The geofence history summary's rows as cards. */
public final class ReportConfig extends ReportCardAdapter<GeofenceSummaryReportItem> {
}
