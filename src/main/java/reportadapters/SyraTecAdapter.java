/*
 * Card list of fuel abnormal detail items, built from the screen's context and the table's detail
 * listener. It overrides nothing, so ReportCardAdapter binds each card.
 */
package reportadapters;

import android.content.Context;

import app.ui.ReportCardAdapter;

import tableadapters.SyraTecTableAdapter;

import welratec.trakzee.models.SyraTecDetailsItem;

/** The fuel abnormal detail's cards: one per trip; a tapped card opens playback as a table row does. */
public final class SyraTecAdapter extends ReportCardAdapter<SyraTecDetailsItem> {

    public SyraTecAdapter(Context context, SyraTecTableAdapter.OnDetailListener listener) {
    }
}
