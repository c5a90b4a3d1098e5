/*
 * Shows each of a tyre's events as a shared report card, created through the base adapter's
 * no-argument constructor.
 */
package listadapters;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.TireEventDetailItem;

/** A tyre's events as plain report cards. */
public final class TireEventAdapter extends ReportCardAdapter<TireEventDetailItem> {
    public TireEventAdapter(Context context) {
        super();
    }
}
