/*
 * Card list of geofence visit items. It overrides nothing, so ReportCardAdapter binds them.
 */
package sf;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.BrivoNorDetailItem;

/** The geofence visit history's rows as cards. */
public final class ReportDefaultModel extends ReportCardAdapter<BrivoNorDetailItem> {
    public ReportDefaultModel(Context context) {
    }
}
