/*
 * Card list of e-lock status items, bound entirely by ReportCardAdapter.
 */
package sf;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.CyviLixItem;

/** The e-lock status summary's rows as cards. */
public final class CyviLixCardAdapter extends ReportCardAdapter<CyviLixItem> {
    public CyviLixCardAdapter(Context context) {
    }
}
