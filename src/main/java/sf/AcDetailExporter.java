/*
 * Card list of AC detail items, bound entirely by ReportCardAdapter.
 */
package sf;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.AcDetailItem;

/** The AC detail's rows as cards. */
public final class AcDetailExporter extends ReportCardAdapter<AcDetailItem> {
    public AcDetailExporter(Context context) {
    }
}
