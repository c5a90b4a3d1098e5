/*
 * Card list of object efficiency detail items. It overrides nothing, so ReportCardAdapter binds
 * each card.
 */
package reportadapters;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.ObjectEfficiencyDetailItem;

/** The object efficiency detail's cards: one per day of the vehicle. */
public final class ObjectEfficiencyAdapter extends ReportCardAdapter<ObjectEfficiencyDetailItem> {

    public ObjectEfficiencyAdapter(Context context) {
    }
}
