/*
 * Card list of AC misuse detail items. It overrides nothing, so ReportCardAdapter binds them.
 */
package sf;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.AcMisusedDetailItem;

/** The AC misuse detail's rows as cards. */
public final class AcMisusedDetailExporter extends ReportCardAdapter<AcMisusedDetailItem> {
    public AcMisusedDetailExporter(Context context) {
    }
}
