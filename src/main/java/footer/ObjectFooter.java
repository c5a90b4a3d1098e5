package footer;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.ObjectSummaryItem;

/** The object summary's rows as cards. */
public final class ObjectFooter extends ReportCardAdapter<ObjectSummaryItem> {
}
